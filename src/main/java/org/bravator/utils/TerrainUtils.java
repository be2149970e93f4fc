package org.bravator.utils;

import java.util.ArrayDeque;
import java.util.Arrays;

import net.minecraft.block.BlockDirt;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants;
import org.bravator.building.BuildSchematic;
import org.bravator.building.path.Path;
import org.bravator.village.VillageMap;
import org.bravator.world.WorldAccesser;

public class TerrainUtils {

	public static WorldAccesser.BlockData getFoundationBlockForPos(WorldAccesser world, BlockPos position) {
    	Biome biome = world.getWorld().func_180494_b(position); //getBiome
    	WorldAccesser.BlockData block;
    	if(biome == Biomes.field_76769_d || biome == Biomes.field_76786_s || biome == Biomes.field_185442_R) {
    		block = new WorldAccesser.BlockData(Blocks.field_150322_A);
    	}else if(biome == Biomes.field_150589_Z) {
    		block = new WorldAccesser.BlockData(Blocks.field_150405_ch);
    	}else if(biome == Biomes.field_150608_ab || biome == Biomes.field_150607_aa) {
    		block = new WorldAccesser.BlockData(Blocks.field_150405_ch);
    	}else if(biome ==Biomes.field_76774_n) {
    		block = new WorldAccesser.BlockData(Blocks.field_150433_aE);
    	}
    	else {
    		block = new WorldAccesser.BlockData(Blocks.field_150346_d); // dirt
    	}
    	return block;
	}
	
	
	/**
	 * Return the foundation blocks to build to the stable position with the specified block type.
	 */
	public static WorldAccesser.BlockData[][][] getFoundationBlocks(WorldAccesser world, BlockPos position, VillageMap map, BuildSchematic schematic){
		int maxHeight = 10;
		int marge = 30; //dimensions of foud area : -15 al bords, build, +15 aux bords
		int halfMarge = 15;
		WorldAccesser.BlockData block = getFoundationBlockForPos(world,
				position);
		boolean needGreen = block.getBlock() instanceof BlockDirt;
		position = position.func_177977_b();
		BlockPos mapPos = position.func_177973_b(map.firstPos).func_177982_a(-halfMarge, 0, -halfMarge);
		int mapX = mapPos.func_177958_n();
		int mapZ = mapPos.func_177952_p();

		int height = schematic.height;
		int length = schematic.length;
		int width = schematic.width;

		WorldAccesser.BlockData[][][] foundationBlocks = new WorldAccesser.BlockData[height+maxHeight][length+marge][width+marge];
		int[][] smoothedHeightMap = new int[length+marge][width+marge];

		boolean[][] buildingMap = schematic.getGroundLayerBlocks();
		boolean[][] smoothedBlocks = new boolean[buildingMap.length][];
		for(int a=0;a<smoothedBlocks.length;a++){
			smoothedBlocks[a] = buildingMap[a].clone();
		}

		for(int i=0; i<3;i++) {// multiples step for lissage : applique plusieurs fois lalgo avec soit les hauteurs smooth, soit oriignal en fonction du pattern map buildingMap.
			boolean[][] borders = MathUtils.substract(MathUtils.enlarge(buildingMap,i+1),MathUtils.enlarge(buildingMap,i)); //Multiple rows border for smoothing
			boolean[][] toSmoothBlocks = MathUtils.enlarge(smoothedBlocks, 1);
			smoothedBlocks = new boolean[length+marge][width+marge];


			for(int z=0;z<length+marge;z++) {
				for(int x=0;x<width+marge;x++) {
					int smoothHeight = -1;

					if(i == 0 && buildingMap[z][x]) { //if directly on top of building, put to top of the building
						smoothHeight = position.func_177956_o()+1;
					}else if(borders[z][x] && toSmoothBlocks[z][x]) {
						if(map.pathMap[x+mapX][z+mapZ] == 0 && map.buildingMap[x+mapX][z+mapZ] == 0) { //si on ne construit pas directement dans un path.

							//look at surrounding block in a donught pattern of range 1
							int iterations = 0;
			    			BlockPos originPos = new BlockPos(x,0,z);  //init to base pos for mathUtils operations, y = 0
			    			ArrayDeque<BlockPos> queue = new ArrayDeque<>();

			    			queue.add(originPos.func_177982_a(0+1, 0, 0));
			    			queue.add(originPos.func_177982_a(0+1, 0, 0+1));
			    			queue.add(originPos.func_177982_a(0+1, 0, 0-1));
			    			queue.add(originPos.func_177982_a(-1, 0, 0));
			    			queue.add(originPos.func_177982_a(-1, 0, 0+1));
			    			queue.add(originPos.func_177982_a(-1, 0, 0-1));
			    			queue.add(originPos.func_177982_a(0, 0, 0+1));
			    			queue.add(originPos.func_177982_a(0, 0, 0-1));


			    			for(BlockPos pos : queue) {
			    				int posZ = pos.func_177952_p();
			    				int posX = pos.func_177958_n();
			    				if(buildingMap[posZ][posX]) {
									smoothHeight = position.func_177956_o()+1;
									iterations = 1;
									break;
								}
								if(!borders[posZ][posX] && smoothedHeightMap[posZ][posX] != 0) {
									smoothHeight = smoothHeight + (smoothedHeightMap[posZ][posX]*3);
									iterations += 3;
								}else {
									smoothHeight = smoothHeight + world.getGroundBlockHeight(posX+position.func_177958_n()-halfMarge, position.func_177956_o(), posZ+position.func_177952_p()-halfMarge,4);
		    						iterations ++;
								}

							}


							smoothHeight = (int) Math.round((double)smoothHeight/(double)iterations);
						}
					}

					if(smoothHeight != -1) {
						int groundHeight = world.getGroundBlockHeight(position.func_177958_n()+x-halfMarge, position.func_177956_o(), position.func_177952_p()+z-halfMarge,4);
						if(smoothHeight > position.func_177956_o() - maxHeight && smoothHeight < position.func_177956_o()+(height)) {
							if(groundHeight < position.func_177956_o()-maxHeight) {
								groundHeight = position.func_177956_o()-maxHeight;
							}else if(groundHeight >= position.func_177956_o()+(height)) {
								groundHeight = position.func_177956_o()+(height)-1;
							}

							if(groundHeight != smoothHeight) {
								smoothedBlocks[z][x] = true; //save it to smooth next on
								smoothedHeightMap[z][x] = smoothHeight;
								if(smoothHeight < groundHeight) { //replace groundHeight block by air
									int extra = 0; //empty matrix by default
									while(smoothHeight + extra < groundHeight) {
										extra++;
										foundationBlocks[-(position.func_177956_o()-(smoothHeight+extra))+maxHeight][z][x] = new WorldAccesser.BlockData(Blocks.field_150350_a);
									}

									//si le block dessous est une couche de dirt entree en surface alors on rajoute une couche de green
									if(needGreen) {
										boolean dirtBelow = world.getBlock(position.func_177958_n()+x-halfMarge, smoothHeight-1, position.func_177952_p()+z-halfMarge) instanceof BlockDirt;
										if(dirtBelow ){
											foundationBlocks[-(position.func_177956_o()-smoothHeight)+maxHeight][z][x] = new WorldAccesser.BlockData(Blocks.field_150349_c); //grass on top
										}
									}
								}else if(smoothHeight > groundHeight) {
									int offset = 0; //empty matrix by default

									while(smoothHeight + offset > groundHeight) {
										foundationBlocks[-(position.func_177956_o()-(smoothHeight+offset))+maxHeight][z][x] = block;
										offset--;
									}

									//si surface alors fait une couche de green
									if(needGreen) {
										foundationBlocks[-(position.func_177956_o()-smoothHeight)+maxHeight][z][x] =  new WorldAccesser.BlockData(Blocks.field_150349_c); //grass on top
									}
								}
							}
						}
					}
				}
			}
		}

		return foundationBlocks;
	}


	/**
	 * Return the area up the foundation blocks need to clean before build.
	 */
	public static WorldAccesser.BlockData[][][] getToCleanBlocks(WorldAccesser world,BlockPos position, BuildSchematic schematic){
		int marge = 30; //dimensions of foud area : -15 al bords, build, +15 aux bords
		int halfMarge = 15;
		int height = schematic.height;
		int length = schematic.length;
		int width = schematic.width;

		boolean[][] toClean = schematic.getGroundLayerBlocks();

		WorldAccesser.BlockData[][][] cleanBlocks = new WorldAccesser.BlockData[height][length+marge][width+marge];

		for(int z=0;z<length+marge;z++) {
			for(int x=0;x<width+marge;x++) {
				for(int y = 0;y<height;y++) {
					if(toClean[z][x]) {
						if(!world.isAir(new BlockPos(x - halfMarge, y, z - halfMarge).func_177971_a(position))) {
							cleanBlocks[y][z][x] = BravaTorConstants.GeneralConstants.AIR_BLOCK;
						}
					}
				}
			}
		}


		return cleanBlocks;
	}


	/**
	 * Returns an array of block (Air) with the specified tree position.
	 */
	public static WorldAccesser.BlockData[][][] getTreeBlocks(WorldAccesser world,BlockPos position, BuildSchematic schematic, VillageMap map){

		int cleanRadius = 5; //build area + this marge will be cleaned of the trees
		int unCleanRadius = 3; // build area + this this will leave full trees

		double cleanRadiusPrecise = 4.5; //build area + this marge will be cleaned of the trees
		double unCleanRadiusPrecise = 2.5; // build area + this this will leave full trees

		int height = schematic.height;
		int length = schematic.length;
		int width = schematic.width;
		int marge = 30; //dimensions of foud area : -15 al bords, build, +15 aux bords
		int halfMarge = marge / 2;
		BlockPos mapPos = position.func_177973_b(map.firstPos).func_177982_a(-halfMarge, 0, -halfMarge);
		int mapX = mapPos.func_177958_n();
		int mapZ = mapPos.func_177952_p();

		BlockPos offsetPos = position.func_177982_a(-halfMarge, (-cleanRadius) + -halfMarge, -halfMarge); //go down cleanRadius to get rid of unrealistic square on top


		boolean[][] areaToClean = MathUtils.enlarge(schematic.getFullLayerBlocks(),cleanRadius); //we enlarge the border to get rif of leaves arround the base schem
		boolean[][] areaToUnClean = MathUtils.substract(MathUtils.enlarge(areaToClean, cleanRadius+1), areaToClean); //get the border


		WorldAccesser.BlockData[][][] blocks = new WorldAccesser.BlockData[height+marge+15][length+marge][width+marge];

		for(int z=0;z<length+marge;z++) {
			for(int x=0;x<width+marge;x++) {
				for(int y = 0;y<height+marge+15;y++) {
					if(areaToClean[z][x] && map.buildingMap[x+mapX][z+mapZ] != 1) {
						if(world.isLog(offsetPos.func_177982_a(x, y, z))) {
							blocks[y][z][x] = new WorldAccesser.BlockData(Blocks.field_150350_a); //remove trees that are too close to structure
							for(int i=-cleanRadius;i<cleanRadius;i++) {
								for(int j=-cleanRadius;j<cleanRadius;j++) {
									for(int k=-cleanRadius;k<cleanRadius;k++) {

										//on rempalce les leaves par une matrice vide si pas trop large en axe X par rapport au base scjem
										if(x+i > 0 && x+i < (width+marge) && y+j > 0 && y+j < (height+marge+15) && z+i > 0 && z+i <(length+marge)) {
											double dz = (z) - (z+i);
											double dx = (x) - (x+j);
											double dy = (y) - (y+k);
											double dist = Math.sqrt(dz*dz + dx*dx + dy*dy);
											if(dist <= cleanRadiusPrecise && world.isLeaves(offsetPos.func_177982_a(x+i, y+j, z+k))) {
												blocks[y+j][z+k][x+i] = new WorldAccesser.BlockData(Blocks.field_150350_a);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		for(int z=0;z<length+marge;z++) {
			for(int x=0;x<width+marge;x++) {
				for(int y = 0;y<height+marge+15;y++) {
					if(areaToUnClean[z][x] && world.isLog(offsetPos.func_177982_a(x, y, z))) {
						boolean hasLeaves = false;
						for(EnumFacing facing : EnumFacing.field_82609_l) {
							if(world.isLeaves(offsetPos.func_177982_a(x,y,z).func_177972_a(facing))) {
								hasLeaves = true;
								break;
							}
						}

						if(hasLeaves) {
							blocks[y][z][x] = null; //keep the trunk
							for(int i=-unCleanRadius;i<unCleanRadius;i++) {
								for(int j=-unCleanRadius;j<unCleanRadius;j++) {
									for(int k=-unCleanRadius;k<unCleanRadius;k++) {

										//on rempalce les leaves par une matrice vide si pas trop large en axe X par rapport au base scjem
										if(x+i > 0 && x+i < (width+marge) && y+j > 0 && y+j < (height+marge+15) && z+i > 0 && z+i <(length+marge)) {
											double dz = (z) - (z+i);
											double dx = (x) - (x+j);
											double dy = (y) - (y+k);
											double dist = Math.sqrt(dz*dz + dx*dx + dy*dy);
											if(dist <= unCleanRadiusPrecise && world.isLeaves(offsetPos.func_177982_a(x+i, y+j, z+k))) {
												blocks[y+j][z+k][x+i] = null;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return blocks;

	}

	public static int constructabilityCheck(WorldAccesser world, BlockPos pos, boolean[][] blocks) {
		int valid = 0;
		return valid;
	}

	public static WorldAccesser.BlockData[][][] getPathBlocks(WorldAccesser world, WorldAccesser.BlockData pathBlock, Path path) {
		int marge = 2;
		int heightMarge = 5;
		int height = path.getHeight();
		int length = path.getLength();
		int width = path.getWidth();

		boolean[][][] pathBlocks = path.getPathBlocks();
		WorldAccesser.BlockData[][][] blocks = new WorldAccesser.BlockData[height+heightMarge][length+marge][width+marge];

		int posY = 0;
		int posZ = 0;
		int posX = 0;
		//pour chaque layer en y
		for(boolean[][] layer: pathBlocks){
			//pour chaque ligne en z
			for(boolean[] row : layer){
				//pour chaque ligne en x
				for(boolean block : row){
					blocks[posY][posZ][posX] = block ? pathBlock : null;
					posX ++;
				}
				posX = 0;
				posZ ++;
			}
			posZ = 0;
			posY ++;
		}

		return blocks;
	}

	public static WorldAccesser.BlockData[][][] getPathFoundation(WorldAccesser world, Path path){
		BlockPos pos = path.getPosition();
		WorldAccesser.BlockData groundBlock = getFoundationBlockForPos(world, pos);

		int marge = 2;
		int heightMarge = 20;
		int halfHeightMarge = heightMarge /2;
		int height = path.getHeight();
		int length = path.getLength();
		int width = path.getWidth();

		WorldAccesser.BlockData[][][] blocks = new WorldAccesser.BlockData[height+heightMarge][length+marge][width+marge];

		boolean[][][] pathBlocks = path.getPathBlocks();
		int posY = 0;
		int posZ = 0;
		int posX = 0;
		//pour chaque layer en y
		for(boolean[][] layer: pathBlocks){
			//pour chaque ligne en z
			for(boolean[] row : layer){
				//pour chaque ligne en x
				for(boolean block : row){
					if(block){ //for each block add foundation
						int groundHeight = world.getGroundBlockHeight(new BlockPos(posX, posY, posZ).func_177971_a(pos), 1) -1;
						int pathHeight = posY+pos.func_177956_o();

						if(pathHeight > groundHeight && groundHeight > (pos.func_177956_o() - halfHeightMarge)) {
							while(pathHeight > groundHeight) {
								blocks[halfHeightMarge+(groundHeight-pos.func_177956_o())][posZ][posX] = groundBlock; //add foundation
								groundHeight++;
							}
						}else if(pathHeight < groundHeight && groundHeight < pos.func_177956_o()+height+halfHeightMarge-1) {
							while(pathHeight < groundHeight) {
								blocks[halfHeightMarge+(pathHeight-pos.func_177956_o()) + (groundHeight-pathHeight)][posZ][posX] = BravaTorConstants.GeneralConstants.AIR_BLOCK; //remove volume
								groundHeight--;
							}
						}
					}
					posX ++;
				}
				posX = 0;
				posZ ++;
			}
			posZ = 0;
			posY ++;
		}

		return blocks;
	}


	/**
	 * @param first
	 * @param second
	 * @return
	 */
	public static WorldAccesser.BlockData[][][] merge(WorldAccesser.BlockData[][][] first, WorldAccesser.BlockData[][][] second){
		int height = first.length;
		int length = first[0].length;
		int width = first[0][0].length;
		try {
			WorldAccesser.BlockData[][][] array = Arrays.copyOf(second,second.length);
			for(int i=0;i<height;i++) {
				for(int j=0;j<length;j++) {
					for(int k=0;k<width;k++) {
						if(first[i][j][k] != null) {
							array[i][j][k] = first[i][j][k];
						}
					}
				}
			}
			return array;
		}catch(Exception e) {
			BravaTor.errorConsole("Error while merging to block layers for a project.");
		}
		return null;
	}

}
