/*
 * Keeps a villager's active goals in a priority queue and decides each tick which one runs.
 * initVillager fixes the list of candidate goal names and their check timers. update then drops
 * finished goals, offers fresh goal instances whose timers have fired, runs the head, and stops or
 * pauses every other queued goal. The timer arrays are indexed by position in villagerGoals, so
 * that list and the timers must be rebuilt together.
 */
package org.bravator.goals;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.bravator.BravaTor;
import org.bravator.entity.EntityVillager;
import org.bravator.reference.VillagerReference;

public class GoalList {
    private EntityVillager villager;
	/**
	 * The comparator puts the highest priority at the head. Priorities are read only when the
	 * queue is changed, so a goal whose priority changes in place keeps its spot until the next
	 * add or remove.
	 */
	public PriorityQueue<Goal> goals = new PriorityQueue<Goal>(new Comparator<Goal>() {
		@Override
		public int compare(Goal goal1, Goal goal2) {
			int p1 = goal1.getPriority();
			int p2 = goal2.getPriority();
			if(p1 < p2) return 1;
			if(p1 > p2) return -1;
			return 0;
		}
	});
	
	private int currentPriority;
	private int[] timersTicks = new int[100]; // 100 goals allowed maximum
	private int[] timers = new int[100];
	private boolean[] shouldCheckTimers = new boolean[100];
	private ArrayList<String> villagerGoals = new ArrayList<>();

	public GoalList(EntityVillager villager) {
		this.villager = villager;
	}

	public void initVillager(VillagerReference reference) {
		villagerGoals = new ArrayList<>(reference.getGoals());
		initCheckTimers();
	}
	
	private void initCheckTimers() {
		int i = 0;
		List<Goal> goals = new ArrayList<>();
		for(String goal : villagerGoals) {
			Goal g = GoalRegistry.getGoal(goal, villager);
			if(g != null) {
				goals.add(g);
			}
		}
		// Sorts by max priority, highest first; the comparator never returns 0, so equal values
		// get no defined order.
		goals.sort((g1, g2) -> g1.getMaxPriority() < g2.getMaxPriority() ? 1 : -1);
		ArrayList<String> goalsList = new ArrayList<>();
		for(Goal g : goals) {
			goalsList.add(g.getName());
		}
		villagerGoals = goalsList;
		for(String goal : villagerGoals) {
			Goal g = GoalRegistry.getGoal(goal, villager);
			shouldCheckTimers[i] = g.getCheckTick() > 0;
			if(g.getCheckTick() > 0) {
				shouldCheckTimers[i] = true;
				timersTicks[i] = g.getCheckTick();
				// A random start in [0, checkTick) spreads out the checks, so villagers with the
				// same goals do not all check on the same tick.
				timers[i] = BravaTor.RANDOM.nextInt(timersTicks[i]);
			}
			i++;
		}
	}

	public void update(){
		sortGoals(); //Remove all done Goals
		// An empty queue counts as current priority 0.
		currentPriority = !goals.isEmpty() ? getGoal().getPriority() : 0;
		int i = 0;
		for(String goalID : villagerGoals) {
			if(updateCheckTick(i)) {
				Goal goal = GoalRegistry.getGoal(goalID, villager);
				if(goal == null) {
					i++;
					continue;
				}
				// Goals with a limit are skipped once the head reaches it: a goal with max 5 is
				// skipped when the head has priority 5.
				if(goal.getMaxPriority() > 0 && goal.getMaxPriority() <= currentPriority) {
					i++;
					continue;
				}
				int priority = goal.getPriority();
				if(!goals.isEmpty()) {
					// A new instance joins only if it beats the head, while with an empty queue
					// any non-negative priority is enough. Each check builds a new instance, so
					// two instances of the same goal can be queued.
					if(priority > currentPriority && priority >= 0) {
						goals.add(goal);
						goal.onAccept();
					}
				} else {
					if(priority >= 0) {
						goals.add(goal);
						goal.onAccept();
					}
				}
			}
			i++;
		}
		
		if(!goals.isEmpty()) {
			getGoal().run();
		} else {
			villager.setGoalText("idle");
		}
		
		boolean first = true;
		List<Goal> toRemove = new ArrayList<>();
		// The first goal the iterator yields is left alone. Every other queued goal is stopped and
		// dropped, or paused and kept when stopOnPause is false.
		for(Goal goal : goals) {
			if(first) {
				first = false;
				continue;
			}
			if(goal.stopOnPause()) {
				goal.stop();
				toRemove.add(goal);
			} else {
				goal.pause();
			}
		}
		goals.removeAll(toRemove);
	}

	public void stopAllGoals() {
		for(Goal goal : goals) {
			goal.stop();
		}
	}
	
	private boolean updateCheckTick(int i) {
		if(!shouldCheckTimers[i]) return true;
		int time = timersTicks[i];
		timers[i]++;
		// Fires once the counter exceeds checkTick, so a checkTick of 20 fires every 21 calls.
		if(timers[i] > time) {
			timers[i] = 0;
			return true;
		}
		return false;
	}

	private void sortGoals(){
		ArrayList<Goal> toRemove = new ArrayList<>();
		for(Goal goal : goals){
			if(goal.isDone()){
				goal.stop();
				toRemove.add(goal);
			}
		}
		goals.removeAll(toRemove);
	}

	public Goal getGoal(){
		return goals.peek();
	}
	
	public String getGoalData(){
		Goal goal = getGoal();
		return goal == null ? "" : goal.getGoalData();
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		NBTTagList goals = new NBTTagList();
		for (Goal goal : this.goals) {
			// Only goals that opt in are saved, each as a compound tagged with its goal name.
			if (goal.saveNBT()) {
				NBTTagCompound goalNBT = new NBTTagCompound();
				goalNBT.func_74778_a("Goal", goal.getName());
				goal.writeToNBT(goalNBT);
				goals.func_74742_a(goalNBT);
			}
		}
		nbt.func_74782_a("Goals", goals);
		return nbt;
	}

	public void readFromNBT(NBTTagCompound nbt) {
		// Type 10 selects compound entries. Unknown names are skipped, and restored goals are
		// queued without onAccept.
		NBTTagList goals = nbt.func_150295_c("Goals", Constants.NBT.TAG_COMPOUND);
		for (NBTBase tag : goals) {
			NBTTagCompound goalNBT = (NBTTagCompound) tag;
			Goal goal = GoalRegistry.getGoal(goalNBT.func_74779_i("Goal"), this.villager);
			if (goal != null) {
				goal.readFromNBT(goalNBT);
				this.goals.add(goal);
			}
		}
	}
}
