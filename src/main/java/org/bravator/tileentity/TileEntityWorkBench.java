/*
 * Keeps a workbench's build box, marked points and export settings, and turns the blocks in that
 * box into schematic NBT files. Setters store a value and call func_70296_d, while the NBT read
 * and write methods save the points as offsets from getFirstPos, so moving the box moves the
 * points with it. export reads the box through getBlocks, rotates the blocks and points to match
 * facing, and writes them as level 0 or adds a higher level to an existing file.
 * updateFakeAirBlocks runs after each update, after NBT load and on func_145843_s, to reset fake
 * air in the box.
 */
package org.bravator.tileentity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants.GeneralConstants;
import org.bravator.block.global.BlockFakeAir;
import org.bravator.building.BuildingPoint;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.building.BuildingPointList;
import org.bravator.init.BravaTorBlocks;
import org.bravator.network.BravaTorNetwork;
import org.bravator.network.ServerMessageFabric;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldAccesser.BlockData;

public class TileEntityWorkBench extends TileEntityBase{

	/**
	 * Points the player has marked, grouped by type and stored as absolute world positions.
	 * changePoint edits the list of selectedPointType, adding a new list if that type has none
	 * yet.
	 */
	public Map<PointType, List<BlockPos>> pointList = new HashMap<>();
	private PointType selectedPointType = PointType.ENTRANCE;
	
	private String schematicName = "";
	
	private int buildLevel;
	private int buildHeight = 5, buildLength = 5, buildWidth = 5;
	//How many blocks under "Center" of the selected area where to start the building
	private int surface = 1;
	private boolean surfaceBlockTop = false;
	
	public boolean isLoaded = false;
	public int pathLevel = 0;
	public EnumFacing facing = EnumFacing.NORTH;
	
	public void updateSchematicName(String schematic){
		this.schematicName = schematic;
		this.func_70296_d();
	}
	
	/**
	 * Refreshes the fake air blocks, then performs the base update
	 */
	@Override
	public void notifyUpdate() {
		// Fake air is reset before the base update so the refreshed states go out with it.
		updateFakeAirBlocks();
		super.notifyUpdate();
	}
	
	@Override
	public void func_145843_s(){
		super.func_145843_s();
		// Passes true so each fake air block gets null instead of this workbench when its state is
		// recomputed.
		updateFakeAirBlocks(true);
	}
	
	public void updateFakeAirBlocks(){
		updateFakeAirBlocks(false);
	}
	
	/**
	 * Update the {@link BlockFakeAir} to clip correctly
	 * @param ignoreActivated whether should ignore the activation of the workbench
	 */
	public void updateFakeAirBlocks(boolean ignoreActivated){
		// Runs only when a world is set and it is not the client side; the client gets its states
		// from the server.
		if(field_145850_b == null || field_145850_b.field_72995_K) return;
		int x1 = this.field_174879_c.func_177958_n();
		// The bounds are inclusive and start at the bench itself, so with the bench at x 10 and
		// width 5 the loop covers x 10 to 15, six columns. The box is one block wider in each
		// direction than the one at getFirstPos that export reads.
		int x2 = x1 + buildWidth;
		int z1 = this.field_174879_c.func_177952_p();
		int z2 = z1 + buildLength;
		int y1 = this.field_174879_c.func_177956_o();
		int y2 = y1 + buildHeight;
		for(int i = x1; i <= x2; i++){
			for(int j = z1; j <= z2; j++){
				for(int k = y1; k <= y2; k++){
					BlockPos pos = new BlockPos(i, k, j);
					// Only blocks that are already fake air are replaced; no other block is
					// changed.
					if(field_145850_b.func_180495_p(pos).func_177230_c() == BravaTorBlocks.fake_air){
						field_145850_b.func_175656_a(pos, BravaTorBlocks.fake_air.getIncorrectBlockState(ignoreActivated? null : this, pos));
					}
				}
			}
		}
	}
	
	public String getSchematicName(){
		return this.schematicName;
	}

	public boolean getSurfaceBlockTop() {
		return surfaceBlockTop;
	}
	
	public void setSurfaceBlockTop(boolean surfaceTop) {
		this.surfaceBlockTop = surfaceTop;
		this.func_70296_d();
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.schematicName = compound.func_74779_i("SchematicName");
		this.buildHeight = compound.func_74762_e("Height");
		this.buildLength = compound.func_74762_e("Length");
		this.buildWidth = compound.func_74762_e("Width");
		this.surface = compound.func_74762_e("Surface");
		for(PointType pointType : PointType.values()){
			List<BlockPos> points = new ArrayList<>();
			// The 4 selects long tags, the type the write method stores each point as.
			NBTTagList pointTags = compound.func_150295_c(pointType.getTypeName(), 4);
			for(int i = 0; i < pointTags.func_74745_c(); i++){
				// Turns each stored offset back into a world position by adding getFirstPos, and
				// wraps it as a BuildingPoint of this type.
				points.add(new BuildingPoint(BlockPos.func_177969_a(((NBTTagLong) pointTags.func_179238_g(i)).func_150291_c()).func_177971_a(this.getFirstPos()), pointType));
			}
			this.pointList.put(pointType, points);
		}
		this.buildLevel = compound.func_74762_e("Level");
		this.pathLevel = compound.func_74762_e("PathLevel");
		// The type is stored by its enum constant name, so the name written below must match a
		// PointType constant.
		this.selectedPointType = PointType.valueOf(compound.func_74779_i("PointType"));
		this.facing = EnumFacing.func_82600_a(compound.func_74762_e("Facing"));
		this.surfaceBlockTop = compound.func_74767_n("SurfaceBlockTop");
		// Loaded sizes may differ from the defaults, so fake air is reset against the new box.
		updateFakeAirBlocks();
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		nbt.func_74778_a("SchematicName", schematicName);
		nbt.func_74768_a("Height", buildHeight);
		nbt.func_74768_a("Length", buildLength);
		nbt.func_74768_a("Width", buildWidth);
		
		nbt.func_74768_a("Surface", surface);
		
		for(Entry<PointType, List<BlockPos>> entry : pointList.entrySet()){
			NBTTagList pointTags = new NBTTagList();
			for(BlockPos point : entry.getValue()){
				// Saves each point as its offset from getFirstPos packed into one long. A point at
				// (13, 65, 22) with first pos (11, 64, 21) is stored as offset (2, 1, 1).
				pointTags.func_74742_a(new NBTTagLong(point.func_177973_b(this.getFirstPos()).func_177986_g()));
			}
			nbt.func_74782_a(entry.getKey().getTypeName(), pointTags);
		}

		nbt.func_74768_a("Level", buildLevel);
		nbt.func_74768_a("PathLevel", pathLevel);
		nbt.func_74778_a("PointType", selectedPointType.name());
		nbt.func_74768_a("Facing", facing.func_176745_a());
		nbt.func_74757_a("SurfaceBlockTop", surfaceBlockTop);
		
		return nbt;
	}
	
	@Override
	public void onLoad(){
		// On the client, asks the server for this workbench's data once the tile is loaded.
		if(field_145850_b.field_72995_K) BravaTorNetwork.sendToServer(ServerMessageFabric.createWorkbenchRequestMessage(this));
	}
	
	@Override
	public AxisAlignedBB getRenderBoundingBox(){
		// The marked area extends past the bench block, so rendering is not clipped to the block's
		// own bounds.
		return INFINITE_EXTENT_AABB;
	}
	
	/**
	 * Adds the point to the list of the selected type, or removes it if it is already there
	 */
	public void changePoint(BlockPos pos){
		if(pointList.get(selectedPointType) == null) pointList.put(selectedPointType, new ArrayList<BlockPos>());
		// A point that is already in the list is removed and a new one is added, so a second click
		// on the same block clears it.
		if(!removePoint(pos, pointList.get(selectedPointType))){
			pointList.get(selectedPointType).add(pos);
		}
		notifyUpdate();
	}
	
	/**
	 * This will compare the BlockPos and remove from the list if it exists, otherwise return false
	 * @return Whether the item has been removed
	 */
	private boolean removePoint(BlockPos pos1, List<BlockPos> list){
		for(BlockPos pos2 : list){
			// Coordinates are compared one by one, so a BuildingPoint loaded from NBT matches a
			// plain BlockPos at the same spot.
			if(pos1.func_177958_n() == pos2.func_177958_n() && pos1.func_177956_o() == pos2.func_177956_o() && pos1.func_177952_p() == pos2.func_177952_p()){
				// Removing while looping is only done just before returning, so the loop never
				// continues over the changed list.
				list.remove(pos2);
				return true;
			}
		}
		return false;
	}
	
	public void setSelectedPointType(PointType selectedPointType) {
		this.selectedPointType = selectedPointType;
		this.func_70296_d();
	}
	
	public PointType getSelectedPointType(){
		return this.selectedPointType;
	}
	
	public BlockPos getFirstPos(){
		// The build box starts one block off the bench in x and z; all point offsets and block
		// reads are measured from here.
		return this.field_174879_c.func_177982_a(1, 0, 1);
	}
	
	public BlockPos getSecondPos(){
		// Corner opposite getFirstPos. With the bench at (10, 64, 20) and all sizes 5 this is (16,
		// 69, 26).
		return this.getFirstPos().func_177982_a(buildWidth, buildHeight, buildLength);
	}
	
	public int getHeight() {
		return buildHeight;
	}

	public void setHeight(int buildHeight) {
		this.buildHeight = buildHeight;
		this.func_70296_d();
	}

	public int getLength() {
		return buildLength;
	}

	public void setLength(int buildLength) {
		this.buildLength = buildLength;
		this.func_70296_d();
	}

	public int getWidth() {
		return buildWidth;
	}

	public void setWidth(int buildWidth) {
		this.buildWidth = buildWidth;
		this.func_70296_d();
	}

	public int getSurface() {
		return surface;
	}

	public void setSurface(int surface) {
		this.surface = surface;
		this.func_70296_d();
	}

	public int getLevel(){
		return this.buildLevel;
	}
	
	public void setLevel(int level){
		this.buildLevel = level;
		this.func_70296_d();
	}

	public EnumFacing getFacing() {
		return facing;
	}

	public void setFacing(EnumFacing facing) {
		this.facing = facing;
		this.func_70296_d();
	}
	
	private int getRotateCount(){
		// Number of rotate steps applied to blocks and points on export; NORTH and any other
		// facing give 0, each step to EAST, SOUTH, WEST adds one.
		switch(facing){
		case EAST:
			return 1;
		case SOUTH:
			return 2;
		case WEST:
			return 3;
		default:
			return 0;
		}
	}
	
	/**
	 * Whether the player is within reach to use this workbench, as container screens check
	 */
	public boolean isUsableByPlayer(EntityPlayer player){
		// func_70092_e gives the squared distance to the block center, so 64 allows up to 8
		// blocks.
		return player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}
	
	public void export(EntityPlayer player){
		File file = new File(GeneralConstants.EXPORTS_DIRECTORY, schematicName + ".schematic");
		// Rejects names that leave the exports directory, such as ones starting with "../", before
		// any file is touched.
		if(!isInExportsDirectory(file)){
			player.func_145747_a(new TextComponentString("BravaTor: Invalid schematic name \"" + schematicName + "\""));
			return;
		}
		// Level 0 creates or overwrites the file with sizes, block ids, points and blocks. Other
		// levels only add to a file that already exists; if it does not, nothing is written and no
		// message is sent.
		if(buildLevel == 0){
			try {
				NBTTagCompound nbt = new NBTTagCompound();
				BlockData[][][] schematic = this.getBlocks(buildHeight, buildLength, buildWidth);
				
				nbt.func_74774_a("Levels", (byte) buildLevel);
				nbt.func_74777_a("Height", (short) buildHeight);
				// Length and Width come from the rotated array, so they swap for odd facings:
				// length 5 and width 8 facing EAST are saved as Length 8 and Width 5.
				nbt.func_74777_a("Length", (short) schematic[0].length);
				nbt.func_74777_a("Width", (short) schematic[0][0].length);
				nbt.func_74777_a("Surface", (short) surface);
				
				nbt.func_74782_a("BlocksID", getBlocksID());
				
				NBTTagCompound buildingPoints = new NBTTagCompound();
				
				buildingPoints.func_74782_a("Level0", getPointsNBT());
				nbt.func_74782_a("BuildingPoints", buildingPoints);
				
				
				NBTTagCompound building = new NBTTagCompound();
				
				building.func_74782_a("Level0", getBlocksNBT(schematic));
				nbt.func_74782_a("Buildings", building);
				// The directory is created first so createNewFile has a parent to create the file
				// in.
				if(!GeneralConstants.EXPORTS_DIRECTORY.exists()) GeneralConstants.EXPORTS_DIRECTORY.mkdirs();
				if (!file.exists()) {
					if(file.createNewFile()){
						FileOutputStream stream = new FileOutputStream(file);
						CompressedStreamTools.func_74799_a(nbt, stream);
						stream.close();
					}
				}else{
					FileOutputStream stream = new FileOutputStream(file);
					CompressedStreamTools.func_74799_a(nbt, stream);
					stream.close();
				}
				player.func_145747_a(new TextComponentString("BravaTor: Exported the \"" + schematicName + "\" building size and level 0 at location " + file.getAbsolutePath()));
			} catch (Exception e) {
				BravaTor.errorConsole("Error while attempting to write nbt from file");
				e.printStackTrace();
				player.func_145747_a(new TextComponentString("BravaTor: Error while exporting the \"" + schematicName + "\" building size and level 0 at location " + file.getAbsolutePath() + ". See logs for details and report to mod owner"));
			}
		}else{
			if(file.exists()){
				try {
					FileInputStream stream = new FileInputStream(file);
					NBTTagCompound nbt = CompressedStreamTools.func_74796_a(stream);
					stream.close();
					
					int saveBuildLevel = nbt.func_74771_c("Levels");
					// Levels only grows, so exporting a lower level again keeps the highest level
					// count.
					if(buildLevel > saveBuildLevel) nbt.func_74768_a("Levels", buildLevel);		//Saves in case of the new built level is greater
					
					NBTTagCompound buildingPoints = nbt.func_74775_l("BuildingPoints");
					NBTTagCompound level = getPointsNBT();
					// Replaces any earlier data for this level in both the points and the blocks
					// compounds.
					buildingPoints.func_74782_a("Level" + buildLevel, level);
					
					NBTTagCompound building = nbt.func_74775_l("Buildings");
					// Higher levels reuse the size saved by level 0. For odd rotate counts the
					// saved Width is read as length and Length as width, so that after one turn
					// the array matches the saved sizes again: Length 7 and Width 4 facing EAST
					// read 4 rows of 7 and rotate to 7 rows of 4.
					NBTTagCompound buildingLevel = getBlocksNBT(getBlocks(nbt.func_74765_d("Height"), nbt.func_74765_d(getRotateCount() % 2 == 1 ? "Width" : "Length"), nbt.func_74765_d(getRotateCount() % 2 == 1 ? "Length" : "Width")));
					building.func_74782_a("Level" + buildLevel, buildingLevel);
					
					if (!file.exists()) {
						if(file.createNewFile()){
							CompressedStreamTools.func_74799_a(nbt, new FileOutputStream(file));
						}
					}else{
						CompressedStreamTools.func_74799_a(nbt, new FileOutputStream(file));
					}
					player.func_145747_a(new TextComponentString("BravaTor: Exported the \"" + schematicName + "\" building level " + buildLevel + " at location " + file.getAbsolutePath()));
				} catch (Exception e) {
					player.func_145747_a(new TextComponentString("BravaTor: Error while exporting the \"" + schematicName + "\" building level " + buildLevel + " at location " + file.getAbsolutePath() + ". See logs for details and report to mod owner"));
					BravaTor.errorConsole("Error while attempting to read nbt from file");
					e.printStackTrace();
				}
			}
		}
	}
	
	private static boolean isInExportsDirectory(File file){
		try {
			File base = GeneralConstants.EXPORTS_DIRECTORY.getCanonicalFile();
			File target = file.getCanonicalFile();
			// The exports directory itself is refused as a target, as is anything whose canonical
			// path is outside it. An IO error while resolving paths counts as outside.
			return !target.equals(base) && target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}
	
	private NBTTagCompound getPointsNBT(){
		NBTTagCompound level = new NBTTagCompound();
		// First stores each point as its offset from getFirstPos, the format BuildingPointList
		// reads.
		for(Entry<PointType, List<BlockPos>> entry : pointList.entrySet()){
			PointType type = entry.getKey();
			NBTTagList points = new NBTTagList();
			for(BlockPos pos : entry.getValue()){
				points.func_74742_a(new NBTTagLong(pos.func_177973_b(this.getFirstPos()).func_177986_g()));
			}
			level.func_74782_a(type.getTypeName(), points);
		}
		BuildingPointList positions = new BuildingPointList();
		positions.readFromNBT(level);

		int rotateCount = getRotateCount();
		// Rotates the points with the same count as the blocks, so the point x matches the block
		// array's inner index.
		positions.rotateRight(buildLength, buildWidth, rotateCount);
		
		//Shift the points down by the surface offset
		level = new NBTTagCompound();
		for(Entry<PointType, List<BuildingPoint>> entry : positions.points.entrySet()){
			PointType type = entry.getKey();
			NBTTagList points = new NBTTagList();
			for(BlockPos pos : entry.getValue()){
				points.func_74742_a(new NBTTagLong(pos.func_177979_c(surface).func_177986_g()));
			}
			level.func_74782_a(type.getTypeName(), points);
		}
		return level;
	}
	
	private NBTTagCompound getBlocksNBT(BlockData[][][] schematic){
		NBTTagCompound level = new NBTTagCompound();
		// Sizes are taken from the array, so they are the rotated ones and may differ from
		// buildLength and buildWidth.
		int length = schematic[0].length;
		int width = schematic[0][0].length;
		int height = schematic.length;
		
		int[] blocks = new int[height * length * width];
		byte[] data = new byte[height * length * width];
		int i = 0;
		// Flattens in y, then z, then x order, so a block sits at (y * length + z) * width + x.
		// With length 4 and width 7, block (y 1, z 2, x 3) is at index 45.
		for(int y = 0; y < height; y++){
			for (int z = 0; z < length; z++){
				for (int x = 0; x < width; x++){
					BlockData block = schematic[y][z][x];
					Block blockType = block.getBlock();
					blocks[i] = Block.func_149682_b(blockType);
					data[i] = (byte) block.getMeta();
					i++;
				}
			}
		}
		
		// Block ids are the numeric ones of this world; getBlocksID is saved next to them at level
		// 0 to map each id back to a name.
		level.func_74783_a("Blocks", blocks);
		level.func_74773_a("Data", data);
		level.func_74768_a("PathLevel", pathLevel);
		level.func_74757_a("SurfaceBlockTop", surfaceBlockTop);
		
		return level;
	}
	
	public BlockData[][][] getBlocks(int height, int length, int width){
		WorldAccesser world = new WorldAccesser(field_145850_b);
		int[] blocks = new int[height * length * width];
		byte[] data = new byte[height * length * width];
		
		int i = 0;
		for(int y = 0; y < height; y++){
			for(int z = 0; z < length; z++){
				for(int x = 0; x < width; x++){
					// Reads the box at getFirstPos in world order, before any rotation.
					BlockData block = world.getBlockData(this.getFirstPos().func_177982_a(x, y, z));
					Block blockType = block.getBlock();
					// This vanilla block and fake air flagged INCORRECT are both saved as air.
					if(blockType == Blocks.field_180401_cv){
						blockType = Blocks.field_150350_a;
						block = GeneralConstants.AIR_BLOCK;
					}else if(blockType == BravaTorBlocks.fake_air && block.getBlockState().func_177229_b(BlockFakeAir.INCORRECT)){
						blockType = Blocks.field_150350_a;
						block = GeneralConstants.AIR_BLOCK;
					}
					blocks[i] = Block.func_149682_b(blockType);
					// Stores metadata from the possibly replaced state, so replaced blocks get
					// air's metadata.
					data[i] = (byte) blockType.func_176201_c(block.getBlockState());
					i++;
				}
			}
		}
		

		int rotateCount = getRotateCount();
		// Blocks go through ids and metadata first, so each cell of the result is rebuilt from
		// those values, not from the world state read above.
		return rotateBlocks(blocks, data, height, length, width, rotateCount);
	}
	
	/**
	 * The first array will be the height array, the second array will be the Length of the building and the third will be the blockData of the width
	 * At the end, we want that the BuildingPointList x matches blockData[][z][x]
	 * @return the rotated array
	 */
	private static BlockData[][][] rotateBlocks(int[] blocks, byte[] data, int height, int length, int width, int count){
		int currentY, currentZ, currentX;
		BlockData[][][] structure = new BlockData[height][][];
		int i = 0;
		for(currentY = 0; currentY < height; currentY++){
			BlockData[][] layer = new BlockData[length][width];
			for (currentZ = 0; currentZ < length; currentZ++){
				for (currentX = 0; currentX < width; currentX++){
					layer[currentZ][currentX] = new BlockData(Block.func_149729_e(blocks[i]).func_176203_a(data[i]));
					i++;
				}
			}
			
			// Each layer is turned on its own, so the height never changes.
			layer = rotateRight(layer, count);
			structure[currentY] = layer;
		}
		return structure;
	}
	
	/**
	 * Rotation applied for the given count:
	 * 0 - 0°
	 * 1 - 90°
	 * 2 - 180°
	 * 3 - 270°
	 */
	private static BlockData[][] rotateRight(BlockData[][] array, int count){
		// Applies one quarter turn and recurses with count minus one, so count 2 turns twice. Each
		// pass makes rotated[i][j] = array[j][h - i - 1]: rows "abc" and "def" become "cf", "be",
		// "ad".
		if(count >= 1){
			int w = array.length;
			int h = array[0].length;
			BlockData[][] rotated = new BlockData[h][w];
			for (int i = 0; i < h; i++) {
				for (int j = 0; j < w; j++) {
					rotated[i][j] = getRotated(array[j][h - i - 1]);
				}
			}
			count--;
			return rotateRight(rotated, count);
		}return array;
	}
	
	private static BlockData getRotated(BlockData block){
		// Rotating the cells alone would leave directional blocks facing the old way, so each
		// state is turned too.
		return new BlockData(block.getBlockState().func_185907_a(Rotation.COUNTERCLOCKWISE_90));
	}
	
	private NBTTagCompound getBlocksID(){
		NBTTagCompound nbt = new NBTTagCompound();
		// Covers every registered block, so any numeric id in the block arrays can be resolved
		// when the file is read.
		for (Block block : Block.field_149771_c) {
			ResourceLocation resource = block.getRegistryName();
			nbt.func_74778_a(String.valueOf(Block.func_149682_b(block)), resource.func_110624_b() + ":" + resource.func_110623_a());
		}
		
		return nbt;
	}
	
	public int getPathLevel() {
		return pathLevel;
	}

	public void setPathLevel(int pathLevel) {
		this.pathLevel = pathLevel;
		this.func_70296_d();
	}
}
