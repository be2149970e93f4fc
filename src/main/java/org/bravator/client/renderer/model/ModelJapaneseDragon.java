/*
 * Builds a serpent model from a head that carries the jaw, snout and two horns as children, and a
 * chain of ten body boxes. Each body segment is a child of the one before, so rotations add up
 * along the chain. Each render first sets angles from head yaw and pitch and from the age counter.
 * It then draws only the head and the first segment, and the other segments follow through their
 * parent links. One pair of legs hangs from segment 1 and another from segment 6.
 */
package org.bravator.client.renderer.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A long serpent dragon: horned head with a moving jaw, a chain of body segments waving behind it, four short legs
 */
public class ModelJapaneseDragon extends ModelBase {

	private static final int SEGMENTS = 10;

	private final ModelRenderer head;
	private final ModelRenderer jaw;
	private final ModelRenderer[] body = new ModelRenderer[SEGMENTS];

	public ModelJapaneseDragon() {
		// Texture sheet size: 128 by 64.
		this.field_78090_t = 128;
		this.field_78089_u = 64;
		this.head = new ModelRenderer(this, 0, 0);
		this.head.func_78789_a(-4f, -4f, -10f, 8, 7, 10);
		this.head.func_78793_a(0f, 8f, -8f);
		// The jaw is a child of the head, so its pitch is added to the head's.
		this.jaw = new ModelRenderer(this, 0, 17).func_78789_a(-3f, 0f, -16f, 6, 2, 8);
		this.jaw.func_78793_a(0f, 2f, -2f);
		this.head.func_78792_a(this.jaw);
		this.head.func_78792_a(new ModelRenderer(this, 36, 0).func_78789_a(-3f, -3f, -16f, 6, 4, 6));
		this.head.func_78792_a(new ModelRenderer(this, 60, 0).func_78789_a(-3.5f, -9f, -3f, 1, 5, 1));
		this.head.func_78792_a(new ModelRenderer(this, 60, 0).func_78789_a(2.5f, -9f, -3f, 1, 5, 1));
		for (int i = 0; i < SEGMENTS; i++) {
			// Thickness shrinks toward the tail: 2*(10-i) is capped at 6, so segments 0 to 7 are 6
			// thick, segment 8 is 4 and segment 9 is 2.
			int size = Math.min(6, 2 * (SEGMENTS - i));
			// Each box is centred on x and y and runs 8 units along z from its pivot.
			this.body[i] = new ModelRenderer(this, 0, 30).func_78789_a(-size / 2f, -size / 2f, 0f, size, size, 8);
			if (i == 0) {
				// The first segment shares the head's pivot, so the body starts where the head
				// attaches.
				this.body[i].func_78793_a(0f, 8f, -8f);
			} else {
				// Each later segment pivots 8 units behind its parent, at the end of the parent's
				// box.
				this.body[i].func_78793_a(0f, 0f, 8f);
				this.body[i - 1].func_78792_a(this.body[i]);
			}
			// Legs go on segment 1 and on segment SEGMENTS-4, which is 6.
			if (i == 1 || i == SEGMENTS - 4) {
				for (int side = -1; side <= 1; side += 2) {
					ModelRenderer leg = new ModelRenderer(this, 30, 30).func_78789_a(-1f, 0f, -1f, 2, 6, 2);
					// side takes -1 and 1, so the legs sit 3 units to each side, 2 down and 4
					// along the segment.
					leg.func_78793_a(side * 3f, 2f, 4f);
					this.body[i].func_78792_a(leg);
				}
			}
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		this.head.func_78785_a(scale);
		// Only segment 0 is drawn directly; rendering it draws its child chain and legs.
		this.body[0].func_78785_a(scale);
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		// Degrees are turned into radians (pi/180).
		this.head.field_78796_g = netHeadYaw * 0.017453292f;
		this.head.field_78795_f = headPitch * 0.017453292f;
		// The jaw opens between 0 and 0.3 radians, with a period of about 63 ticks (2*pi/0.1).
		this.jaw.field_78795_f = 0.15f + (float) Math.sin(ageInTicks * 0.1f) * 0.15f;
		// Segment 0 stays unrotated. Each later segment gets a phase 0.7 further on for yaw and
		// 0.5 for pitch, so a wave runs down the body. Yaw stays within ±0.25 rad and pitch within
		// ±0.1 rad, and each adds to its parent's.
		for (int i = 1; i < SEGMENTS; i++) {
			this.body[i].field_78796_g = (float) Math.sin(ageInTicks * 0.15f - i * 0.7f) * 0.25f;
			this.body[i].field_78795_f = (float) Math.cos(ageInTicks * 0.1f - i * 0.5f) * 0.1f;
		}
	}
}
