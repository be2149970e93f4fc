/*
 * Draws culture-specific villagers: a biped body with hair, clothing, armour and held-item layers
 * on top, a lying pose while sleeping, scaling by age, and a stack of floating labels. The body
 * texture path and the label text both come from the villager's culture name, so a villager with a
 * different culture swaps skin and translation together. When a villager sleeps, func_77043_a and
 * renderLivingLabel both move down by 0.3, which keeps the labels over the lying body.
 * func_177067_a decides whether labels appear at all and hands over to renderLivingLabel.
 */
package org.bravator.client.renderer.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockBed;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.StringUtils;
import org.bravator.client.RendererUtils;
import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.client.renderer.layers.LayerVillagerArmor;
import org.bravator.client.renderer.layers.LayerVillagerClothing;
import org.bravator.client.renderer.layers.LayerVillagerHair;
import org.bravator.client.renderer.layers.LayerVillagerHeldItem;
import org.bravator.client.renderer.model.ModelVillager;
import org.bravator.entity.EntityVillager;

@SideOnly(Side.CLIENT)
public class RenderVillager extends RenderBiped<EntityVillager> {

	public RenderVillager(RenderManager renderManagerIn) {
		// Layers are added in this order, so hair goes on over the body, clothing over hair, then
		// armour, then the held item.
		super(renderManagerIn, new ModelVillager(), 0.5F);
		// The slightly inflated models (0.503, then 0.506) put hair just outside the body and
		// clothing just outside the hair, so the surfaces do not share a depth and flicker.
		this.func_177094_a(new LayerVillagerHair(this, new ModelVillager(0.503F)));
		this.func_177094_a(new LayerVillagerClothing(this, new ModelVillager(0.506f)));
		// The anonymous subclass supplies its own leggings and armour models through initArmor,
		// inflated by 0.5 and 1 like the vanilla biped armour.
		LayerVillagerArmor armorLayer = new LayerVillagerArmor(this) {
			@Override
			protected void initArmor() {
				this.modelLeggings = new ModelBiped(0.5f);
				this.modelArmor = new ModelBiped(1f);
			}
		};
		this.func_177094_a(armorLayer);
		this.func_177094_a(new LayerVillagerHeldItem(this));
	}

	@Override
	public void func_76986_a(EntityVillager entity, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	@Override
	protected void func_77043_a(EntityVillager villager, float limbSwing, float rotationYaw, float partialTicks) {
		// Sleeping replaces the normal rotation: first turn to the bed or open-side yaw, then tip
		// over by the renderer's lying angle about Z, drop 0.3, and finally turn 270 degrees about
		// Y to line the body up along the bed.
		if (villager.getSleeping()) {
			GlStateManager.func_179114_b(getBedOrientationInDegrees(villager), 0f, 1f, 0f);
			GlStateManager.func_179114_b(this.func_77037_a(villager), 0f, 0f, 1f);
			GlStateManager.func_179137_b(0, -0.3, 0);
			GlStateManager.func_179114_b(270, 0f, 1f, 0f);
		} else {
			super.func_77043_a(villager, limbSwing, rotationYaw, partialTicks);
		}
	}
	
	/**
	 * Reads the block below the villager. On a bed it maps the bed's direction to a yaw; otherwise
	 * it uses the first open horizontal neighbour. It returns 0 if the state is null.
	 */
	private float getBedOrientationInDegrees(EntityVillager v) {
        IBlockState state = v.field_70170_p.func_180495_p(v.func_180425_c().func_177977_b());
        if (state != null) {
            if (state.func_177230_c() instanceof BlockBed) {
                EnumFacing bedFacing = state.func_177230_c().getBedDirection(state, v.field_70170_p, v.func_180425_c().func_177977_b());
                switch (bedFacing) {
                    case SOUTH:
                        return 90f;
                    case WEST:
                        return 0F;
                    case EAST:
                        return 180f;
                    default:
                        // NORTH and any other direction fall through to 270.
                        return 270f;
                }
            } else {
                // Not on a bed: face the first horizontal side that is not blocked
                EnumFacing openFacing = EnumFacing.NORTH;
                for (EnumFacing facing : EnumFacing.field_176754_o) {
                	// The fraction of posY picks which level to test. For example, at posY 64.3
                	// the fraction is 0.3, which is 0.5 or less, so the block one below the
                	// neighbour is tested; at 64.7 the neighbour at the villager's own level is
                	// tested.
                	double fractionY = v.field_70163_u - Math.floor(v.field_70163_u);
                	int offset = 0;
                	if (fractionY <= 0.5) offset = 1;
                    // A side counts as open when that block is not a normal cube. If all four are
                    // blocked, openFacing stays NORTH and the yaw is 270.
                    if (!v.field_70170_p.func_175665_u(v.func_180425_c().func_177972_a(facing).func_177979_c(offset))) {
                        openFacing = facing;
                        break;
                    }
                }
                switch (openFacing) {
                    case SOUTH:
                        return 90f;
                    case WEST:
                        return 0F;
                    case NORTH:
                        return 270f;
                    case EAST:
                        return 180f;
                    default:
                        return 0f;
                }
            }

        }
        return 0f;
    }
	
	@Override
	protected void func_77041_b(EntityVillager entity, float partialTicks) {
		// The same age factor is added on each axis, so scaling stays uniform; for example, an age
		// factor of 0.05 gives exactly 1.0.
		float ageScale = entity.getAgeScaleFactor();
		GlStateManager.func_179152_a(0.95f + ageScale, 0.95f + ageScale, 0.95f + ageScale);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityVillager entity) {
		// Resolves to bravator:cultures/<culture>/skins/body/<skin>.png, so the culture and skin
		// names must match folder and file names.
		return new ResourceLocation("bravator", "cultures/" + entity.getCultureName() + "/skins/body/" + entity.getSkinBody() + ".png");
	}
	
	@Override
	public void func_177067_a(EntityVillager entity, double x, double y, double z) {
		// Labels are skipped while the GUI is hidden.
		if (Minecraft.func_71382_s()) {
	        // Only the entity under the crosshair counts as hovered, and only that one also gets
	        // the goal line and is drawn with depth testing off.
	        boolean hovering = field_76990_c.field_147941_i == entity;
	        double distanceSq = entity.func_70068_e(this.field_76990_c.field_78734_h);
	        float renderDistanceSq = 100;
	        // The squared-distance gate of 100 limits labels to within 10 blocks, which is nearer
	        // than the 64-block limit passed below.
	        if (distanceSq < renderDistanceSq) {
	            renderLivingLabel(entity, entity.getVillagerName(), x, y, z, 64, hovering);
	        }
	    }
	}
	
	@Override
	protected boolean func_177070_b(EntityVillager entity) {
        return super.func_177070_b(entity);
    }
	
	protected void renderLivingLabel(EntityVillager villager, String name, double x, double y, double z, int maxDistance, boolean hovering) {
		double distanceSq = villager.func_70068_e(this.field_76990_c.field_78734_h);
		if (distanceSq <= maxDistance * maxDistance) {
			// lineOffset starts at 5 and drops by 10 for each line drawn, so the speech lines,
			// goal and name each get their own offset.
			int lineOffset = 5;
			boolean sneaking = villager.func_70093_af();
			float playerViewY = this.field_76990_c.field_78735_i;
			float playerViewX = this.field_76990_c.field_78732_j;
			boolean frontView = this.field_76990_c.field_78733_k.field_74320_O == 2;
			// The label base sits half a block above the entity's height, and a quarter block
			// lower while sneaking.
			float labelY = villager.field_70131_O + 0.5F - (sneaking ? 0.25F : 0.0F);
			GlStateManager.func_179094_E();
			if (villager.getSleeping()) GlStateManager.func_179109_b(0.0F, -0.3F, 0.0F);
			if (hovering) GlStateManager.func_179097_i();
			
			String key = villager.getText();
			
			if (key != null && !key.isEmpty()) {
				String text = BravaTorLanguage.getSpeechTraduction(villager.getCultureName(), key);
				List<String> lines = new ArrayList<String>();
				String line = "";
				// Greedy wrap: words are appended until the line passes 20 characters, then the
				// line is flushed. For example, "the quick brown fox jumps over" gives "the quick
				// brown fox jumps" (25 characters) and "over".
				for (String word : StringUtils.split(text)) {
					line += (line.isEmpty() ? "" : " ") + word;
					if (line.length() > 20) {
						lines.add(line);
						line = new String();
					}
				}
				if (!line.isEmpty()) lines.add(line);
				// Reversing means the last wrapped line takes offset 5 and earlier lines take
				// lower offsets. The goal and name then continue below the first line's offset.
				Collections.reverse(lines);
				for (String textLine : lines) {
					RendererUtils.drawNameplate(this.func_76983_a(), textLine, (float)x, (float)y + labelY, (float)z, lineOffset, playerViewY, playerViewX, frontView, sneaking, 14079702);
					lineOffset -= 10;
				}
			}
			if (hovering) {
				RendererUtils.drawNameplate(this.func_76983_a(), BravaTorLanguage.getGoalTraduction(villager.getGoalText()), (float)x, (float)y + labelY, (float)z, lineOffset, playerViewY, playerViewX, frontView, sneaking, 16053314);
				lineOffset -= 10;
			}
			
			RendererUtils.drawNameplate(this.func_76983_a(), name, (float)x, (float)y + labelY, (float)z, lineOffset, playerViewY, playerViewX, frontView, sneaking, 16777215);
			lineOffset -= 10;
			
			// Matches the push at the top of the label block and so undoes the sleeping shift.
			GlStateManager.func_179121_F();
		}
	}
}
