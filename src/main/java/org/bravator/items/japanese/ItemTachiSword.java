/*
 * A plain sword on the given tool material that tells IItem it has zero preset metadata variants.
 */
package org.bravator.items.japanese;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

import org.bravator.items.IItem;

public class ItemTachiSword extends ItemSword implements IItem 
{

	public ItemTachiSword(Item.ToolMaterial material) 
	{
		super(material);
	}

	@Override
	public int getPresetMetaSize() {
		return 0;
	}

}
