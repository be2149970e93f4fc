/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.state;

import java.util.Collection;
import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;

public interface IBlockState {
	Block func_177230_c();	// getBlock
	Material func_185904_a();	// getMaterial
	IBlockState func_185907_a(Rotation r);	// withRotation
	<T extends Comparable<T>> T func_177229_b(IProperty<T> p);	// getValue
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> p, V v);	// withProperty
	Collection<IProperty<?>> func_177227_a();	// getPropertyKeys
}
