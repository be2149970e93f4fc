package org.bravator.crafts;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.bravator.init.BravaTorItems;

/**
 * One little flag and one or more dyes give the flag with the average color of the dyes (and of its own color if it was dyed)
 */
public class RecipeItemLittleFlag extends RecipeBase {

	public RecipeItemLittleFlag() {
		this.setRegistryName("little_flag");
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world) {
		return !this.func_77572_b(inv).func_190926_b();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		ItemStack flag = ItemStack.field_190927_a;
		int[] sum = new int[4];
		for(int i = 0; i < inv.func_70302_i_(); i++){
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b()) continue;
			if(stack.func_77973_b() == BravaTorItems.little_flag && flag.func_190926_b()){
				flag = stack;
			}else if(stack.func_77973_b() == Items.field_151100_aR){
				addColor(sum, EnumDyeColor.func_176766_a(stack.func_77960_j()).func_193350_e());
			}else return ItemStack.field_190927_a;
		}
		if(flag.func_190926_b() || sum[3] == 0) return ItemStack.field_190927_a;

		ItemStack result = flag.func_77946_l();
		result.func_190920_e(1);
		NBTTagCompound nbt = result.func_190925_c("BlockEntityTag");
		if(nbt.func_74764_b("Color")) addColor(sum, nbt.func_74762_e("Color"));
		nbt.func_74768_a("Color", (sum[0] / sum[3]) << 16 | (sum[1] / sum[3]) << 8 | sum[2] / sum[3]);
		return result;
	}

	/**
	 * Adds the red, green and blue of the color to the sums and counts it
	 */
	private static void addColor(int[] sum, int color) {
		sum[0] += color >> 16 & 255;
		sum[1] += color >> 8 & 255;
		sum[2] += color & 255;
		sum[3]++;
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		return width * height >= 2;
	}

	@Override
	public ItemStack func_77571_b() {
		return ItemStack.field_190927_a;
	}
}
