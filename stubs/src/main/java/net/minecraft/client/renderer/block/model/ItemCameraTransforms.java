/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {

	public static enum TransformType {	// how an item model is placed: here only in an entity's right hand
		THIRD_PERSON_RIGHT_HAND;
	}
}
