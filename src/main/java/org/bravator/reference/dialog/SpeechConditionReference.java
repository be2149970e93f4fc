/*
 * Groups six speech conditions, each checked against its own kind of context: weather, a time
 * value from the world, the current goal, goal data, the villager type and the village. All of
 * them share the Condition base, which turns a raw match from checkContext into a verdict by its
 * ConditionResult: NONE ignores the match, MUST requires it, MUST_NOT forbids it. The fields are
 * public and set once by the constructor.
 */
package org.bravator.reference.dialog;

import java.util.List;

import net.minecraft.world.World;

import org.bravator.goals.Goal;
import org.bravator.reference.VillagerReference;
import org.bravator.speech.SpeechContext;
import org.bravator.village.Village;

public class SpeechConditionReference {

    public WeatherCondition weather;
    public TimeCondition time;
    public GoalCondition goal;
    public VillagerCondition villager;
    public ReputationCondition reputation;
    public GoalDataCondition goalData;

    /**
     * Note the argument order: goalData comes fourth, before villager and reputation.
     */
    public SpeechConditionReference(WeatherCondition weather, TimeCondition time, GoalCondition goal,
                                    GoalDataCondition goalData, VillagerCondition villager, ReputationCondition reputation) {
        this.weather = weather;
        this.time = time;
        this.goal = goal;
        this.villager = villager;
        this.reputation = reputation;
        this.goalData = goalData;
    }

    public static class WeatherCondition extends Condition<List<String>, SpeechContext.WeatherContextEnum> {

        public WeatherCondition(List<String> type, ConditionResult result) {
            super(type, result);
        }

        @Override
        public boolean checkContext(SpeechContext.WeatherContextEnum ctx) {
            // Maps each weather value to the string it must appear as in the configured list;
            // RAIN, for example, passes only if the list contains "rain", and List.contains makes
            // the match case-sensitive.
            switch (ctx) {
                case SUN:
                    return type.contains("sun");
                case RAIN:
                    return type.contains("rain");
                case THUNDER:
                    return type.contains("thunder");
            }

            // Reached for any weather value not named in the switch, which counts as a match.
            return true;
        }
    }

    public static class TimeCondition extends Condition<TimeCondition.TimeInterval, World> {

        public TimeCondition(TimeInterval type, ConditionResult result) {
            super(type, result);
        }

        @Override
        public boolean checkContext(World ctx) {
            // Reduces the value to its place in a 24000 cycle, so 30500 becomes 6500 and passes an
            // interval of 6000 to 7000; both ends are inclusive, and an interval whose start
            // exceeds its end never passes.
            long time = ctx.func_72820_D() % 24000;
            return type.getStart() <= time && type.getEnd() >= time;
        }

        public static class TimeInterval {

            private int start;
            private int end;

            public TimeInterval(int start, int end) {
                this.start = start;
                this.end = end;
            }

            public int getStart() {
                return start;
            }

            public int getEnd() {
                return end;
            }
        }

    }

    public static class GoalCondition extends Condition<List<String>, Goal> {

        public GoalCondition(List<String> type, ConditionResult result) {
            super(type, result);
        }

        @Override
        public boolean checkContext(Goal ctx) {
            // A null goal never matches, so MUST then fails and MUST_NOT passes.
            return ctx != null && type.contains(ctx.getName());
        }
    }

    public static class GoalDataCondition extends Condition<List<String>, String> {

        public GoalDataCondition(List<String> type, ConditionResult result) {
            super(type, result);
        }

        @Override
        public boolean checkContext(String ctx) {
            // Same null rule as GoalCondition, applied to a plain string.
            return ctx != null && type.contains(ctx);
        }

    }

    public static class VillagerCondition extends Condition<List<String>, VillagerReference> {

        public VillagerCondition(List<String> type, ConditionResult result) {
            super(type, result);
        }

        @Override
        public boolean checkContext(VillagerReference ctx) {
            // Compares the villager type's registry name with the configured names.
            return type.contains(ctx.getRegistryName());
        }
    }

    public static class ReputationCondition extends Condition<Integer, Village> {

        public ReputationCondition(Integer type, ConditionResult result) {
            super(type, result);
        }

        @Override
        public boolean checkContext(Village ctx) {
            return true;
        }
    }

    /**
     * T is the configured value to test against; C is the context handed in at check time.
     */
    public static abstract class Condition<T, C> {
        protected T type;
        private ConditionResult result;

        public Condition(T type, ConditionResult result) {
            this.type = type;
            this.result = result;
        }

        public abstract boolean checkContext(C ctx);

        /**
         * Inactive conditions always pass; otherwise MUST returns the match and MUST_NOT its
         * negation, so a WeatherCondition listing "rain" with MUST_NOT rejects RAIN and accepts
         * SUN.
         */
        public boolean isValid(C context) {
            if (isActive()) {
                boolean test = checkContext(context);
                if (result == ConditionResult.MUST) {
                    return test;
                } else {
                    return !test;
                }
            } else {
                return true;
            }
        }

        private boolean isActive() {
            return result != ConditionResult.NONE;
        }

        public static enum ConditionResult {
            NONE, MUST, MUST_NOT;

            /**
             * Case-insensitive, so "Must" and "MUST" both give MUST; null or any other text gives
             * NONE, which switches the condition off.
             */
            public static ConditionResult getResult(String type) {
                if (type != null) {
                    if (type.equalsIgnoreCase("must")) {
                        return MUST;
                    }
                    if (type.equalsIgnoreCase("must_not")) {
                        return MUST_NOT;
                    }
                    return NONE;
                } else {
                    return NONE;
                }
            }
        }
    }
}
