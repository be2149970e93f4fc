/*
 * An IReference that also gives a generic goal as a String.
 */
package org.bravator.reference.goals;

import org.bravator.reference.IReference;

public interface IGoalReference extends IReference {

    String getGenericGoal();
}
