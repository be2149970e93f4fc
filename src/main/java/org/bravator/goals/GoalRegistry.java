/*
 * Maps goal names to classes and builds a fresh goal instance by reflection whenever a name is
 * looked up. init fills two maps: one for goals built from the villager alone, and one for generic
 * goals that also take a reference object. GOAL_REFERENCE_REGISTRY links a name to such a
 * reference. getGoal checks the reference map first, so a name found there wins over a plain
 * registration, and any failure to build an instance returns null instead of throwing.
 */
package org.bravator.goals;

import java.util.HashMap;

import org.bravator.BravaTorConstants;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.generic.GoalCraft;
import org.bravator.goals.generic.GoalFurnace;
import org.bravator.goals.generic.GoalMoveItems;
import org.bravator.goals.generic.GoalSell;
import org.bravator.goals.generic.GoalTools;
import org.bravator.goals.global.GoalBreedAnimals;
import org.bravator.goals.global.GoalBuild;
import org.bravator.goals.global.GoalChat;
import org.bravator.goals.global.GoalChopTrees;
import org.bravator.goals.global.GoalFarming;
import org.bravator.goals.global.GoalFish;
import org.bravator.goals.global.GoalKillAnimals;
import org.bravator.goals.global.GoalMining;
import org.bravator.goals.global.GoalShearSheep;
import org.bravator.goals.global.GoalSleep;
import org.bravator.goals.japanese.GoalFishSquid;
import org.bravator.reference.goals.IGoalReference;

public class GoalRegistry {
    private final static HashMap<String, Class<? extends Goal>> GOAL_REGISTRY = new HashMap<>();
    /**
     * Generic goal classes are keyed by the name a reference returns from getGenericGoal, not by
     * the name being looked up.
     */
    public final static HashMap<String, Class<? extends Goal>> GOAL_GENERIC_REGISTRY = new HashMap<>();

    public final static HashMap<String, IGoalReference> GOAL_REFERENCE_REGISTRY = new HashMap<>();

    private static void register(String name, Class<? extends Goal> goal) {
        GOAL_REGISTRY.put(name, goal);
    }

    private static void registerGeneric(String name, Class<? extends Goal> goal) {
        GOAL_GENERIC_REGISTRY.put(name, goal);
    }

    /**
     * IMPORTANT, this is where all goals should be registered
     */
    public static void init() {
        // init must run before getGoal, and registering a name twice keeps only the last class.
        register(BravaTorConstants.GoalsConstants.SLEEP.getRegistryName(), GoalSleep.class);
        register(BravaTorConstants.GoalsConstants.BUILD.getRegistryName(), GoalBuild.class);
        register(BravaTorConstants.GoalsConstants.CHAT.getRegistryName(), GoalChat.class);
        register(BravaTorConstants.GoalsConstants.FISHING.getRegistryName(), GoalFish.class);
        register(BravaTorConstants.GoalsConstants.FARMING.getRegistryName(), GoalFarming.class);
        register(BravaTorConstants.GoalsConstants.MINING.getRegistryName(), GoalMining.class);
        register(BravaTorConstants.GoalsConstants.CHOP_TREE.getRegistryName(), GoalChopTrees.class);
        register(BravaTorConstants.GoalsConstants.BREED_ANIMALS.getRegistryName(), GoalBreedAnimals.class);
        register(BravaTorConstants.GoalsConstants.KILL_ANIMALS.getRegistryName(), GoalKillAnimals.class);
        register(BravaTorConstants.GoalsConstants.SHEAR_SHEEP.getRegistryName(), GoalShearSheep.class);

        // Cultural
        register(BravaTorConstants.GoalsConstants.FISH_SQUID.getRegistryName(), GoalFishSquid.class);

        // Generic
        registerGeneric(BravaTorConstants.GoalsConstants.CRAFT.getRegistryName(), GoalCraft.class);
        registerGeneric(BravaTorConstants.GoalsConstants.FURNACE.getRegistryName(), GoalFurnace.class);
        registerGeneric(BravaTorConstants.GoalsConstants.MAKE_TOOLS.getRegistryName(), GoalTools.class);
        registerGeneric(BravaTorConstants.GoalsConstants.MOVE_ITEMS.getRegistryName(), GoalMoveItems.class);
        registerGeneric(BravaTorConstants.GoalsConstants.SELL.getRegistryName(), GoalSell.class);
    }

    /**
     * Every call returns a new instance, so goals never share state across lookups.
     */
    public static Goal getGoal(String name, EntityVillager villager) {
        try {
            IGoalReference reference = GOAL_REFERENCE_REGISTRY.get(name);
            if (reference != null){
                // The constructor is found by exact parameter types: the villager class and the
                // reference's runtime class. A generic goal therefore needs a constructor that
                // takes that exact reference class.
                return GOAL_GENERIC_REGISTRY.get(reference.getGenericGoal())
                        .getConstructor(EntityVillager.class, reference.getClass())
                        .newInstance(villager, reference);
            }
            // A name found in neither map makes get return null and this call throw, which the
            // catch turns into a null result; callers such as GoalList skip null goals.
            return GOAL_REGISTRY.get(name).getConstructor(EntityVillager.class).newInstance(villager);
        } catch (Exception e) {
            // Goal could not be found or created
            return null;
        }
    }
}
