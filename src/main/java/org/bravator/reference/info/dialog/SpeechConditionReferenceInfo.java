/*
 * Holds the raw JSON form of speech conditions and turns it into a SpeechConditionReference made
 * of weather, time, goal, goal-data, villager and reputation conditions. Each condition pairs its
 * value with a ConditionResult parsed from the matching *_condition string. All six conditions are
 * built on every call, even when a value list or mode string was absent from the JSON. Handling of
 * null lists and null modes is therefore left to the condition classes and to
 * ConditionResult.getResult.
 */
package org.bravator.reference.info.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.dialog.SpeechConditionReference;
import org.bravator.reference.dialog.SpeechConditionReference.Condition.ConditionResult;
import org.bravator.reference.dialog.SpeechConditionReference.GoalCondition;
import org.bravator.reference.dialog.SpeechConditionReference.GoalDataCondition;
import org.bravator.reference.dialog.SpeechConditionReference.ReputationCondition;
import org.bravator.reference.dialog.SpeechConditionReference.TimeCondition;
import org.bravator.reference.dialog.SpeechConditionReference.VillagerCondition;
import org.bravator.reference.dialog.SpeechConditionReference.WeatherCondition;

public class SpeechConditionReferenceInfo
{

	@SerializedName("weather")
	public List<String> weathers;
	@SerializedName("weather_condition")
	public String weather_condition;
	@SerializedName("goal")
	public List<String> goals;
	@SerializedName("goal_condition")
	public String goal_condition;
	@SerializedName("goal_data")
	public List<String> goal_datas;
	@SerializedName("goal_data_condition")
	public String goal__data_condition;
	@SerializedName("villager")
	public List<String> villagers;
	@SerializedName("villager_condition")
	public String villager_condition;
	/**
	 * Reputation is a primitive, so an absent key reads as 0.
	 */
	@SerializedName("reputation")
	public int reputation;
	@SerializedName("reputation_condition")
	public String reputation_condition;
	/**
	 * Both bounds default to 0, giving a 0 to 0 interval when the JSON sets neither.
	 */
	@SerializedName("time_start")
	public int time_start = 0;
	@SerializedName("time_end")
	public int time_end = 0;
	@SerializedName("time_condition")
	public String time_condition;

	public SpeechConditionReference getDialogConditionReference(Culture culture)
	{
		WeatherCondition weather = new WeatherCondition(this.weathers, this.getResult(this.weather_condition));
		GoalCondition goal = new GoalCondition(this.goals, this.getResult(this.goal_condition));
		VillagerCondition villager = new VillagerCondition(this.villagers, this.getResult(this.villager_condition));
		ReputationCondition reputation = new ReputationCondition(this.reputation, this.getResult(this.reputation_condition));
		TimeCondition time = new TimeCondition(new TimeCondition.TimeInterval(this.time_start, this.time_end), this.getResult(this.time_condition));
		GoalDataCondition goalData = new GoalDataCondition(this.goal_datas, this.getResult(this.goal__data_condition));
		// The argument order here is weather, time, goal, goal data, villager, reputation, which
		// differs from the construction order above; keep it matching the SpeechConditionReference
		// constructor.
		return new SpeechConditionReference(weather,time, goal, goalData, villager, reputation);
	}

	/**
	 * This is the single point where mode strings are mapped, so every condition interprets the
	 * same string the same way.
	 */
	private static ConditionResult getResult(String type)
	{
		return ConditionResult.getResult(type);
	}
}
