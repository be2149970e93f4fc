/*
 * A WalkNodeProcessor subclass with no overrides, so it behaves exactly like its parent.
 */
package org.bravator.pathfinding;

import net.minecraft.pathfinding.WalkNodeProcessor;

public class BravaTorWalkNodeProcessor extends WalkNodeProcessor {
}
