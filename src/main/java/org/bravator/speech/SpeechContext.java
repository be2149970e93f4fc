/*
 * Tests a SpeechConditionReference against one villager. The shared checks compare its villager,
 * weather, time and reputation parts with the villager's type, the current weather, the world and
 * the village. Monologs also compare the goal parts with the villager's active goal and goal data.
 * Each shared check re-reads the weather, so one context stays current across a loop of
 * conditions.
 */
package org.bravator.speech;

import net.minecraft.world.World;

import org.bravator.entity.EntityVillager;
import org.bravator.reference.dialog.SpeechConditionReference;

public class SpeechContext {
	private WeatherContextEnum	weather;
	private World				world;
	private EntityVillager		villager;

	public SpeechContext(EntityVillager villager) {
		this.villager = villager;
		this.world = villager.func_130014_f_();
	}

	private void initContext() {
		weather = WeatherContextEnum.getWeather(world);
	}

	public boolean isMonologConditionPossible(SpeechConditionReference condition) {
		if (!isConditionPossible(condition)) {
			return false;
		}
		if (!condition.goal.isValid(villager.goalManager.getGoal())) {
			return false;
		}
		if (!condition.goalData.isValid(villager.goalManager.getGoalData())) {
			return false;
		}

		return true;
	}

	public boolean isDialogConditionPossible(SpeechConditionReference condition) {
		if (!isConditionPossible(condition)) {
			return false;
		}

		return true;
	}

	private boolean isConditionPossible(SpeechConditionReference condition) {
		initContext();

		if (!condition.villager.isValid(villager.villagerType)) {
			return false;
		}

		if (!condition.weather.isValid(weather)) {
			return false;
		}
		if (!condition.time.isValid(world)) {
			return false;
		}
		if (!condition.reputation.isValid(villager.village)) {
			return false;
		}

		return true;
	}

	public static enum WeatherContextEnum {
		SUN, RAIN, THUNDER;

		public static WeatherContextEnum getWeather(World world) {
			// Both checks true gives THUNDER, only the first gives RAIN, and otherwise SUN.
			if (world.func_72896_J()) {
				if (world.func_72911_I()) {
					return THUNDER;
				} else {
					return RAIN;
				}
			} else {
				return SUN;
			}
		}
	}
}
