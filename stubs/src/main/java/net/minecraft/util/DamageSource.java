/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld");	// OUT_OF_WORLD
	public final String field_76373_n;	// damageType
	private final Entity source;

	public DamageSource(String type) { this(type, null); }

	protected DamageSource(String type, Entity source) {
		field_76373_n = type;
		this.source = source;
	}

	public static DamageSource func_76365_a(EntityPlayer p) { return new DamageSource("player", p); }	// causePlayerDamage
	public Entity func_76346_g() { return source; }	// getTrueSource
	public boolean func_180136_u() { return source instanceof EntityPlayer && ((EntityPlayer) source).field_71075_bZ.field_75098_d; }	// isCreativePlayer
}
