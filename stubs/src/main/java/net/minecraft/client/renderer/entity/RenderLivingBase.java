/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	protected ModelBase field_77045_g;	// mainModel
	protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();	// layerRenderers
	public RenderLivingBase(RenderManager m, ModelBase model, float shadow) { super(m); field_77045_g = model; field_76989_e = shadow; }
	public ModelBase func_177087_b() { return field_77045_g; }	// getMainModel
	@SuppressWarnings("unchecked")
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) { return field_177097_h.add((LayerRenderer<T>) layer); }	// addLayer
	public void func_76986_a(T e, double x, double y, double z, float yaw, float pt) {	// doRender: callbacks, model and layers, no drawing
		float age = e.field_70173_aa + pt;
		func_77041_b(e, pt);
		func_77043_a(e, age, yaw, pt);
		func_180548_c(e);
		// Limb swing, its amount, head yaw and pitch are all passed as 0 here; the game works them
		// out from the entity each frame.
		field_77045_g.func_78086_a(e, 0, 0, pt);
		field_77045_g.func_78088_a(e, 0, 0, age, 0, 0, 0.0625F);
		for (LayerRenderer<T> l : field_177097_h) l.func_177141_a(e, 0, 0, pt, age, 0, 0, 0.0625F);
		super.func_76986_a(e, x, y, z, yaw, pt);
	}
	protected void func_77043_a(T e, float a, float yaw, float pt) {}	// applyRotations
	protected void func_77041_b(T e, float pt) {}	// preRenderCallback
	protected float func_77037_a(T e) { return 90; }	// getDeathMaxRotation
}
