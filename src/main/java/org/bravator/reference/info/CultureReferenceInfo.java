/*
 * Culture-wide settings read from JSON by Gson. getCultureReference makes a BlockData from each
 * path_blocks string in list order and passes the prices map on as it is. It returns null when
 * path_blocks is missing or empty, or when prices is null.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.bravator.reference.CultureReference;
import org.bravator.world.WorldAccesser.BlockData;

public class CultureReferenceInfo
{

	@SerializedName("path_blocks")
	private List<String> pathBlocks;
	@SerializedName("prices")
	private HashMap<String, int[]> prices = new HashMap<>();

	public CultureReference getCultureReference()
	{
		if(this.pathBlocks == null || this.pathBlocks.isEmpty() || this.prices == null) return null;
		BlockData[] blocks = new BlockData[this.pathBlocks.size()];
		for(int i = 0; i < blocks.length; i++)
		{
			blocks[i] = new BlockData(this.pathBlocks.get(i));
		}
		return new CultureReference(blocks, this.prices);
	}
}
