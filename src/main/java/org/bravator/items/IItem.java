package org.bravator.items;

public interface IItem {

	/**
	 * @return how many metas have their own model (<name>_<meta>), 0 for a single model
	 */
	int getPresetMetaSize();
}
