/*
 * Drives a villager's monologs: while one is active, each update counts toward its duration. With
 * none active, a new one is tried every 200 updates if speech is allowed, drawn by weight from
 * those whose conditions a fresh SpeechContext accepts. An active monolog is cleared as soon as
 * the villager's goal is a GoalSleep or GoalChat.
 */
package org.bravator.speech;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

import org.bravator.BravaTor;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.Goal;
import org.bravator.goals.global.GoalChat;
import org.bravator.goals.global.GoalSleep;
import org.bravator.reference.dialog.MonologReference;

public class MonologManager {
	private EntityVillager villager;

	private MonologReference monolog;
	/**
	 * Taken from the monolog's getTime when it is set; ticks counts update calls against it.
	 */
	private int durationTicks;
	private int ticks;
	/**
	 * Counts update calls made while no monolog is active; it pauses while one is shown and is not
	 * reset when one ends.
	 */
	private int noMonologTicks;

	public MonologManager(EntityVillager villager) {
		this.villager = villager;
	}

	public void update() {
		if (monolog != null) {
			if (canVillagerMonolog()) {
				// Once the duration is reached, a successor is picked at once; if none qualifies,
				// the villager is left with empty text.
				if (tick()) {
					removeMonolog();
					pickMonolog();
				}
			} else {
				removeMonolog();
			}
		} else if (shouldCheckMonolog() && canVillagerMonolog()) {
			pickMonolog();
		}
	}

	public boolean canVillagerMonolog() {
		Goal goal = this.villager.goalManager.getGoal();
		// if a villager is chating or sleeping no monlogs
		return !(goal instanceof GoalSleep) && !(goal instanceof GoalChat);
	}

	public boolean tick() {
		ticks++;
		if (ticks >= durationTicks) {
			return true;
		}
		return false;
	}

	private boolean shouldCheckMonolog() {
		noMonologTicks++;
		if (noMonologTicks >= 2 * 10 * 10) {
			noMonologTicks = 0;
			return true;
		}
		return false;
	}

	private void removeMonolog() {
		this.monolog = null;
		this.ticks = 0;
		this.durationTicks = 0;
		this.villager.setText("");
	}

	private void setMonolog(MonologReference monolog) {
		this.monolog = monolog;
		this.durationTicks = monolog.getTime();
		this.ticks = 0;
		this.villager.setText(monolog.getRegistryName() + "."
				+ monolog.getSentence());
	}

	private void pickMonolog() {
		WeightedCollection<MonologReference> monologs = new WeightedCollection<>();
		SpeechContext context = new SpeechContext(this.villager);

		for (MonologReference monolog : villager.villagerType.getMonologs()) {
			if (context.isMonologConditionPossible(monolog.getConditions())) {
				BravaTor.debugConsole(monolog.getRegistryName());
				monologs.add(monolog.getWeight(), monolog);
			}
		}
		if (!monologs.isEmpty()) {
			setMonolog(monologs.next());
		}
	}

	/**
	 * Random picker where each element's chance follows its weight;
	 * elements with a weight of zero or less are never picked.
	 */
	public static class WeightedCollection<E> {

		private NavigableMap<Integer, E> map = new TreeMap<Integer, E>();
		private Random random;
		private int total = 0;

		public WeightedCollection() {
			this(new Random());
		}

		public WeightedCollection(Random random) {
			this.random = random;
		}

		public void add(int weight, E object) {
			if (weight <= 0)
				return;
			this.total += weight;
			this.map.put(this.total, object);
		}

		public E next() {
			// Draws from 1 to total. With weights 3 and 5 the keys are 3 and 8, so 1-3 picks the
			// first and 4-8 the second. Callers must check isEmpty first, as nextInt(0) throws.
			int value = this.random.nextInt(this.total) + 1;
			return this.map.ceilingEntry(value).getValue();
		}

		public boolean isEmpty() {
			return this.map.isEmpty();
		}
	}
}
