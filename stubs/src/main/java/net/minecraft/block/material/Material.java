/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.material;

/**
 * Only five flags are kept; the game's Material also holds a map colour, flammability, tool need
 * and push mobility, none of which exist here.
 */
public class Material {
	private static final int SOLID = 1, MOVEMENT = 2, LIQUID = 4, REPLACEABLE = 8, TRANSLUCENT = 16;
	public static final Material field_151579_a = new Material(REPLACEABLE);	// AIR
	public static final Material field_151577_b = new Material(SOLID | MOVEMENT);	// GRASS
	public static final Material field_151578_c = new Material(SOLID | MOVEMENT);	// GROUND
	public static final Material field_151575_d = new Material(SOLID | MOVEMENT);	// WOOD
	public static final Material field_151576_e = new Material(SOLID | MOVEMENT);	// ROCK
	public static final Material field_151573_f = new Material(SOLID | MOVEMENT);	// IRON
	public static final Material field_151586_h = new Material(LIQUID | REPLACEABLE);	// WATER
	public static final Material field_151587_i = new Material(LIQUID | REPLACEABLE);	// LAVA
	public static final Material field_151584_j = new Material(SOLID | MOVEMENT | TRANSLUCENT);	// LEAVES
	public static final Material field_151585_k = new Material(0);	// PLANTS
	public static final Material field_151582_l = new Material(REPLACEABLE);	// VINE (tall grass)
	public static final Material field_151580_n = new Material(SOLID | MOVEMENT);	// CLOTH
	public static final Material field_151595_p = new Material(SOLID | MOVEMENT);	// SAND
	public static final Material field_151594_q = new Material(0);	// CIRCUITS (torches, ladders)
	public static final Material field_151593_r = new Material(0);	// CARPET
	public static final Material field_151592_s = new Material(SOLID | MOVEMENT | TRANSLUCENT);	// GLASS
	public static final Material field_151597_y = new Material(REPLACEABLE);	// SNOW (layer)
	public static final Material field_151596_z = new Material(SOLID | MOVEMENT);	// CRAFTED_SNOW
	public static final Material field_151571_B = new Material(SOLID | MOVEMENT);	// CLAY
	public static final Material field_151572_C = new Material(SOLID | MOVEMENT);	// GOURD (also huge mushrooms)
	public static final Material field_175972_I = new Material(SOLID | MOVEMENT | TRANSLUCENT);	// BARRIER
	private final int flags;

	protected Material(int flags) { this.flags = flags; }
	public boolean func_76224_d() { return (flags & LIQUID) != 0; }	// isLiquid
	public boolean func_76220_a() { return (flags & SOLID) != 0; }	// isSolid
	public boolean func_76230_c() { return (flags & MOVEMENT) != 0; }	// blocksMovement
	public boolean func_76222_j() { return (flags & REPLACEABLE) != 0; }	// isReplaceable
	public boolean func_76218_k() { return (flags & TRANSLUCENT) == 0 && func_76230_c(); }	// isOpaque
}
