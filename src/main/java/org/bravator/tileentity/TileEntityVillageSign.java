/*
 * Holds one village's display data on a sign block entity and turns it into a top-down ground map.
 * VillageData and its nested VillageDataBuild, VillageDataPath and VillageDataProject are built as
 * NBT compounds from live Village, Building, Path and Project objects by the static getData
 * methods, read back with initData, and saved and loaded with the block entity through the two
 * overridden NBT hooks. createVillageMap then pairs that data with a VillageClientMapSignGround,
 * which samples the client world once into a fixed grid of colors that VillageClientMapSign scales
 * to any requested resolution.
 */
package org.bravator.tileentity;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.Constants;

import org.bravator.building.Building;
import org.bravator.building.Project;
import org.bravator.building.ProjectBuilding;
import org.bravator.building.ProjectPath;
import org.bravator.building.ProjectPathUpgrade;
import org.bravator.building.ProjectUpgrade;
import org.bravator.building.path.Path;
import org.bravator.building.path.PathBlock;
import org.bravator.entity.EntityVillager;
import org.bravator.utils.GeneralUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class TileEntityVillageSign extends TileEntityBase
{

	/**
	 * getConstructionResources returns this list as-is, so callers edit this list directly.
	 */
	public List<ItemStack> construction_items = new ArrayList<ItemStack>();

	/**
	 * Starts unloaded with placeholder strings; the NBT hooks and the map both use this one
	 * instance.
	 */
	public VillageData villageData = new VillageData();
	/**
	 * Null until createVillageMap runs.
	 */
	public VillageClientMapSign map;

	public String getVillageName()
	{
		return villageData.getVillageName();
	}

	public String getVillageType()
	{
		return villageData.getVillageType();
	}

	public List<ItemStack> getConstructionResources()
	{
		return construction_items;
	}

	public VillageClientMapSign getVillageMap()
	{
		return map;
	}

	/**
	 * Restores the village data from the same compound before handing it to the base class;
	 * readFromNBT leaves the data unchanged unless the compound carries the Loaded flag.
	 */
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		villageData.readFromNBT(compound);

		super.func_145839_a(compound);
	}

	/**
	 * Adds the village fields only when the data is loaded, then lets the base class add its own
	 * entries to the same compound and return it.
	 */
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		villageData.writeToNBT(compound);

		return super.func_189515_b(compound);
	}

	/**
	 * Centres a 150 by 150 block area on the sign: the corner sits 75 blocks back on x and z, and
	 * with 70 samples per side, sample 35 falls at 35*150/70 = 75, the sign's own column. The map
	 * object is always replaced, but its colors are filled only when the world check on the box
	 * from that corner to 150 blocks across and up succeeds; otherwise isGroundInit stays false.
	 */
	public void createVillageMap()
	{
		int offset = 75;

		BlockPos mapPos = func_174877_v().func_177982_a(-offset, 0, -offset);
		this.map = new VillageClientMapSign(mapPos, villageData, 70);

		if (this.field_145850_b.func_175707_a(mapPos, mapPos.func_177982_a(offset * 2, 150, offset * 2)))
			this.map.getGround().initMap();
	}

	public int itemFlickerTick = 0;

	/**
	 * Flat copy of one village's state for display; isLoaded turns true only through initData, and
	 * writeToNBT writes nothing until then.
	 */
	public static class VillageData
	{
		private boolean isLoaded = false;
		private UUID villageUUID;
		private BlockPos villagePos;

		private String culture = "culture";
		private String villageName = "Village Name";
		private String villageType = "village_type";
		private List<UUID> villagerList = new ArrayList<UUID>();

		private List<VillageDataBuild> buildsList = new ArrayList<VillageDataBuild>();
		private List<VillageDataPath> pathsList = new ArrayList<VillageDataPath>();

		private VillageDataProject project;

		public boolean isLoaded()
		{
			return isLoaded;
		}

		public String getVillageCulture()
		{
			return culture;
		}

		public UUID getVillageID()
		{
			return villageUUID;
		}

		public BlockPos getVillagePos()
		{
			return villagePos;
		}

		public String getVillageName()
		{
			return villageName;
		}

		public String getVillageType()
		{
			return villageType;
		}

		public List<UUID> getVillagers()
		{
			return this.villagerList;
		}

		public List<VillageDataBuild> getVillageBuilds()
		{
			return this.buildsList;
		}

		public List<VillageDataPath> getVillagePaths()
		{
			return this.pathsList;
		}

		public VillageDataProject getVillageProject()
		{
			return project;
		}

		/**
		 * Relies on the Loaded flag that writeToNBT sets; compounds made by getDataFromVillage
		 * carry no such flag, so they must go through initData directly.
		 */
		public void readFromNBT(NBTTagCompound nbt)
		{
			if (nbt.func_74767_n("Loaded"))
				this.initData(nbt);
		}

		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			if (isLoaded())
			{
				nbt.func_74757_a("Loaded", true);
				nbt.func_186854_a("UUID", villageUUID);
				nbt.func_74778_a("Culture", culture);
				nbt.func_74772_a("Pos", villagePos.func_177986_g());
				nbt.func_74778_a("VillageName", villageName);
				nbt.func_74778_a("VillageType", villageType);

				NBTTagList villagerList = new NBTTagList();
				for (UUID villager : this.villagerList)
				{
					villagerList.func_74742_a(new NBTTagString(villager.toString()));
				}
				nbt.func_74782_a("VillagerList", villagerList);

				NBTTagList buildList = new NBTTagList();
				for (VillageDataBuild build : this.buildsList)
				{
					// Unloaded builds and paths are dropped from the saved lists rather than
					// written as empty compounds.
					if (build.isLoaded())
						buildList.func_74742_a(build.writeToNBT(new NBTTagCompound()));
				}
				nbt.func_74782_a("BuildList", buildList);

				NBTTagList pathList = new NBTTagList();
				for (VillageDataPath path : this.pathsList)
				{
					if (path.isLoaded())
						pathList.func_74742_a(path.writeToNBT(new NBTTagCompound()));
				}

				// The Project tag is optional; initData reads its absence as no project.
				if (project != null)
					nbt.func_74782_a("Project", project.writeToNBT(new NBTTagCompound()));

				nbt.func_74782_a("PathList", pathList);
			}

			return nbt;
		}

		/**
		 * Replaces every list rather than appending, so calling it again on the same object does
		 * not duplicate villagers, builds or paths. Missing keys fall back to the NBT getters'
		 * defaults.
		 */
		public void initData(NBTTagCompound nbt)
		{
			this.villagePos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
			this.villageUUID = nbt.func_186857_a("UUID");
			this.culture = nbt.func_74779_i("Culture");
			this.villageName = nbt.func_74779_i("VillageName");
			this.villageType = nbt.func_74779_i("VillageType");

			this.villagerList = new ArrayList<UUID>();
			NBTTagList villagerList = nbt.func_150295_c("VillagerList", Constants.NBT.TAG_STRING);
			for (NBTBase villager : villagerList)
			{
				// Each villager is stored as its UUID text, so this parse throws if an entry is
				// not a valid UUID string.
				this.villagerList.add(UUID.fromString(((NBTTagString) villager).func_150285_a_()));
			}

			this.buildsList = new ArrayList<VillageDataBuild>();
			NBTTagList buildList = nbt.func_150295_c("BuildList", Constants.NBT.TAG_COMPOUND);
			for (NBTBase build : buildList)
			{
				VillageDataBuild buildData = new VillageDataBuild();
				buildData.initData((NBTTagCompound) build);
				this.buildsList.add(buildData);
			}

			this.pathsList = new ArrayList<VillageDataPath>();
			NBTTagList pathList = nbt.func_150295_c("PathList", Constants.NBT.TAG_COMPOUND);
			for (NBTBase path : pathList)
			{
				VillageDataPath pathData = new VillageDataPath();
				pathData.initData((NBTTagCompound) path);
				this.pathsList.add(pathData);
			}

			// Cleared first so an earlier project does not survive a reload whose data has none.
			project = null;
			if (nbt.func_74764_b("Project"))
			{
				project = new VillageDataProject();
				project.initData(nbt.func_74775_l("Project"));
			}

			// Set last, so an exception part way through leaves the flag as it was.
			this.isLoaded = true;
		}

		/**
		 * Builds the same key layout initData reads, straight from a live Village. A path entry is
		 * added only for buildings whose getPath is non-null, so PathList can be shorter than
		 * BuildList, and a finished project is left out so the reader sees no project.
		 */
		public static NBTTagCompound getDataFromVillage(Village village)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			NBTTagList builds = new NBTTagList();
			NBTTagList paths = new NBTTagList();

			for (Building building : village.getBuildingList())
			{
				builds.func_74742_a(VillageDataBuild.getDataFromBuild(building));

				if (building.getPath() != null)
					paths.func_74742_a(VillageDataPath.getDataFromPath(building.getPath()));
			}

			nbt.func_74782_a("BuildList", builds);
			nbt.func_74782_a("PathList", paths);

			NBTTagList villagers = new NBTTagList();
			for (EntityVillager villager : village.getVillagerList())
				villagers.func_74742_a(new NBTTagString(villager.func_110124_au().toString()));
			nbt.func_74782_a("VillagerList", villagers);

			nbt.func_74772_a("Pos", village.getVillageCenter().func_177986_g());
			nbt.func_186854_a("UUID", village.getVillageID());
			nbt.func_74778_a("VillageName", village.getVillageName());
			nbt.func_74778_a("VillageType", village.getVillageVariant().getRegistryName());

			if (village.getProject() != null && !village.getProject().isFinished())
				nbt.func_74782_a("Project", VillageDataProject.getDataFromProject(village.getProject()));

			nbt.func_74778_a("Culture", village.getCulture().getName());

			return nbt;
		}
	}

	/**
	 * Position, type name and footprint of one building, saved with the same keys whichever way it
	 * was built.
	 */
	public static class VillageDataBuild
	{
		private boolean isLoaded = false;

		private BlockPos pos;
		private String type;
		private int width, length;

		public boolean isLoaded()
		{
			return isLoaded;
		}

		public BlockPos getPosition()
		{
			return this.pos;
		}

		public int getWidth()
		{
			return this.width;
		}

		public int getLength()
		{
			return this.length;
		}

		public void readFromNBT(NBTTagCompound nbt)
		{
			if (nbt.func_74767_n("Loaded"))
				this.initData(nbt);
		}

		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			if (isLoaded())
			{
				nbt.func_74757_a("Loaded", true);
				nbt.func_74778_a("Type", type);
				nbt.func_74772_a("Pos", pos.func_177986_g());
				nbt.func_74768_a("Width", width);
				nbt.func_74768_a("Length", length);
			}

			return nbt;
		}

		/**
		 * Reads without checking the Loaded flag, which is how compounds from the getDataFromBuild
		 * overloads, which lack that flag, get loaded.
		 */
		public void initData(NBTTagCompound nbt)
		{
			this.pos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));
			this.type = nbt.func_74779_i("Type");
			this.width = nbt.func_74762_e("Width");
			this.length = nbt.func_74762_e("Length");

			this.isLoaded = true;
		}

		/**
		 * Takes width and length from the existing building itself.
		 */
		public static NBTTagCompound getDataFromBuild(Building building)
		{
			NBTTagCompound build = new NBTTagCompound();

			build.func_74772_a("Pos", building.getPosition().func_177986_g());
			build.func_74778_a("Type", building.build.getRegistryName());
			build.func_74768_a("Width", building.getWidth());
			build.func_74768_a("Length", building.getLength());

			return build;
		}

		/**
		 * Same four keys, but the footprint comes from the schematic that is still to be built.
		 */
		public static NBTBase getDataFromBuild(ProjectBuilding proj)
		{
			NBTTagCompound build = new NBTTagCompound();

			build.func_74772_a("Pos", proj.getPosition().func_177986_g());
			build.func_74778_a("Type", proj.getBuildReference().getRegistryName());
			build.func_74768_a("Width", proj.getBuildSchematic().width);
			build.func_74768_a("Length", proj.getBuildSchematic().length);

			return build;
		}
	}

	/**
	 * Start position plus ordered node positions, each packed into a long.
	 */
	public static class VillageDataPath
	{
		private boolean isLoaded = false;

		private BlockPos pos;
		private List<BlockPos> nodes = new ArrayList<BlockPos>();

		public boolean isLoaded()
		{
			return isLoaded;
		}

		public List<BlockPos> getPathNodes()
		{
			return nodes;
		}

		public void readFromNBT(NBTTagCompound nbt)
		{
			if (nbt.func_74767_n("Loaded"))
				this.initData(nbt);
		}

		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			if (isLoaded())
			{
				nbt.func_74757_a("Loaded", true);
				nbt.func_74772_a("Pos", pos.func_177986_g());

				NBTTagList nodes = new NBTTagList();
				for (BlockPos node : this.nodes)
				{
					nodes.func_74742_a(new NBTTagLong(node.func_177986_g()));
				}
				nbt.func_74782_a("Nodes", nodes);
			}

			return nbt;
		}

		public void initData(NBTTagCompound nbt)
		{
			this.pos = BlockPos.func_177969_a(nbt.func_74763_f("Pos"));

			// 4 is the NBT long tag id, matching the NBTTagLong entries that writeToNBT and
			// getDataFromPath add; each entry is cast back before unpacking.
			NBTTagList nodesList = nbt.func_150295_c("Nodes", 4);
			for (NBTBase node : nodesList)
				this.nodes.add(BlockPos.func_177969_a(((NBTTagLong) node).func_150291_c()));

			this.isLoaded = true;
		}

		/**
		 * Packs each PathBlock with the same long encoding initData unpacks.
		 */
		public static NBTTagCompound getDataFromPath(Path path)
		{
			NBTTagCompound nbt = new NBTTagCompound();

			nbt.func_74772_a("Pos", path.getPosition().func_177986_g());

			NBTTagList nodes = new NBTTagList();
			for (PathBlock node : path.getPathNodes())
			{
				nodes.func_74742_a(new NBTTagLong(node.func_177986_g()));
			}
			nbt.func_74782_a("Nodes", nodes);

			return nbt;
		}
	}

	/**
	 * Summary of the village's current construction job: a building or a path target, type
	 * strings, a color and the remaining resources.
	 */
	public static class VillageDataProject
	{
		private boolean isLoaded = false;

		private String projectType = "project_type";
		private String projectConstructionType = "project_construction_type";
		private VillageDataBuild buildProject;
		private VillageDataPath pathProject;
		private List<WorldAccesser.ItemDataCount> projectResources = new ArrayList<WorldAccesser.ItemDataCount>();
		private int color = 0;

		public VillageDataBuild getBuildProject()
		{
			return buildProject;
		}

		public VillageDataPath getPathProject()
		{
			return pathProject;
		}

		public List<WorldAccesser.ItemDataCount> getProjectResources()
		{
			return projectResources;
		}

		public String getProjectType()
		{
			return projectType;
		}

		public String getProjectConstructionType()
		{
			return projectConstructionType;
		}

		public int getColor()
		{
			return color;
		}

		public boolean isLoaded()
		{
			return isLoaded;
		}

		public void readFromNBT(NBTTagCompound nbt)
		{
			if (nbt.func_74767_n("Loaded"))
				this.initData(nbt);
		}

		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			if (isLoaded())
			{
				nbt.func_74757_a("Loaded", true);

				// A project carries at most one target here; if both were set, only the building
				// is written.
				if (buildProject != null)
				{
					nbt.func_74757_a("IsBuildingProject", true);
					nbt.func_74782_a("BuildingProject", buildProject.writeToNBT(new NBTTagCompound()));
				}
				else if (pathProject != null)
				{
					nbt.func_74757_a("IsPathProject", true);
					nbt.func_74782_a("PathProject", pathProject.writeToNBT(new NBTTagCompound()));
				}

				nbt.func_74768_a("Color", color);
				nbt.func_74778_a("ProjectType", projectType);
				nbt.func_74778_a("ProjectConstructionType", projectConstructionType);

				GeneralUtils.writeItemListToNBT(this.projectResources, nbt);
			}

			return nbt;
		}

		public void initData(NBTTagCompound nbt)
		{
			// Marked loaded at the start, unlike the other data classes, so the flag is set even
			// if a later read throws.
			this.isLoaded = true;

			// The flags are exclusive on reading too: IsBuildingProject wins when both are
			// present.
			if (nbt.func_74767_n("IsBuildingProject"))
			{
				this.buildProject = new VillageDataBuild();
				this.buildProject.initData(nbt.func_74775_l("BuildingProject"));
			}
			else if (nbt.func_74767_n("IsPathProject"))
			{
				this.pathProject = new VillageDataPath();
				this.pathProject.initData(nbt.func_74775_l("PathProject"));
			}

			this.color = nbt.func_74762_e("Color");
			this.projectType = nbt.func_74779_i("ProjectType");
			this.projectConstructionType = nbt.func_74779_i("ProjectConstructionType");

			// Read with the same helper and key layout that writeToNBT and getDataFromProject
			// write.
			this.projectResources = GeneralUtils.readItemListFromNBT(nbt);
		}

		/**
		 * Maps each project class to a flag, target data, type string and color: the two new-build
		 * kinds share 0xFFEF1C and the two upgrade kinds share 0x820000. A project of none of
		 * these four classes gets only its resource list, which every case writes last from the
		 * remaining resources converted to stacks.
		 */
		public static NBTTagCompound getDataFromProject(Project project)
		{
			NBTTagCompound nbt = new NBTTagCompound();

			if (project instanceof ProjectBuilding)
			{
				nbt.func_74757_a("IsBuildingProject", true);
				nbt.func_74782_a("BuildingProject", VillageDataBuild.getDataFromBuild((ProjectBuilding) project));
				nbt.func_74768_a("Color", 0xFFEF1C);
				nbt.func_74778_a("ProjectType", "building_build");
				// Uses the planned build reference, while the other branches take the registry
				// name from an existing building's build.
				nbt.func_74778_a("ProjectConstructionType", ((ProjectBuilding) project).getBuildReference().getRegistryName());
			}
			else if (project instanceof ProjectPath)
			{
				nbt.func_74757_a("IsPathProject", true);
				nbt.func_74782_a("PathProject", VillageDataPath.getDataFromPath(((ProjectPath) project).getPath()));
				nbt.func_74778_a("ProjectType", "path_build");
				nbt.func_74778_a("ProjectConstructionType", ((ProjectPath) project).getBuilding().build.getRegistryName());
				nbt.func_74768_a("Color", 0xFFEF1C);
			}
			else if (project instanceof ProjectUpgrade)
			{
				nbt.func_74757_a("IsBuildingProject", true);
				nbt.func_74782_a("BuildingProject", VillageDataBuild.getDataFromBuild(((ProjectUpgrade) project).getBuilding()));
				nbt.func_74778_a("ProjectType", "building_upgrade");
				nbt.func_74778_a("ProjectConstructionType", ((ProjectUpgrade) project).getBuilding().build.getRegistryName());
				nbt.func_74768_a("Color", 0x820000);
			}
			else if (project instanceof ProjectPathUpgrade)
			{
				nbt.func_74757_a("IsPathProject", true);
				nbt.func_74782_a("PathProject", VillageDataPath.getDataFromPath(((ProjectPathUpgrade) project).getPath()));
				nbt.func_74778_a("ProjectType", "path_upgrade");
				nbt.func_74778_a("ProjectConstructionType", ((ProjectPathUpgrade) project).getBuilding().build.getRegistryName());
				nbt.func_74768_a("Color", 0x820000);
			}

			GeneralUtils.writeItemListToNBT(GeneralUtils.getStackListFromItems(project.getRemainingResources()), nbt);

			return nbt;
		}
	}

	/**
	 * Pairs the village data with a ground color grid; it stores the same VillageData object the
	 * sign holds, so later loads into it show through the map.
	 */
	public static class VillageClientMapSign
	{
		private Vec3i villagePos;
		private VillageData villageData;
		private VillageClientMapSignGround ground;

		public VillageClientMapSign(Vec3i villagePos, VillageData villageData, int res)
		{
			this.villagePos = villagePos;
			this.villageData = villageData;
			this.ground = new VillageClientMapSignGround(villagePos, res);
		}

		public Vec3i getVillagePos()
		{
			return this.villagePos;
		}

		public VillageData getVillageData()
		{
			return this.villageData;
		}

		/**
		 * Scales a coordinate from a caller's grid of res cells to the stored grid by integer
		 * division: with size 70 and res 140, x = 100 maps to 100*70/140 = 50. A res of zero
		 * throws ArithmeticException, and coordinates that scale outside the grid get 0 from
		 * getColorAt.
		 */
		public int getGroundColor(int x, int z, int res)
		{
			int size = getGround().getSize();
			return getGround().getColorAt(x * size / res, z * size / res);
		}

		public VillageClientMapSignGround getGround()
		{
			return this.ground;
		}
	}

	/**
	 * Square grid of size by size colors, sampled over 150 blocks on x and z from pos.
	 */
	public static class VillageClientMapSignGround
	{
		private Vec3i pos;
		private int[][] map;
		private int size;

		private boolean groundInit = false;

		public VillageClientMapSignGround(Vec3i pos, int size)
		{
			this.pos = pos;
			this.size = size;
		}

		public int getSize()
		{
			return this.size;
		}

		public boolean isGroundInit()
		{
			return this.groundInit;
		}

		/**
		 * Reads the client's world, so it works only where the client instance and its world
		 * exist. Cell i, j samples the column at pos plus i*150/size and j*150/size; with size 70
		 * the step is about 2.14 blocks and cell 69 lands 147 blocks out.
		 */
		public void initMap()
		{
			WorldClient world = (Minecraft.func_71410_x()).field_71441_e;
			int villageSize = 150;
			map = new int[size][size];
			for (int i = 0; i < size; i++)
				for (int j = 0; j < size; j++)
				{
					BlockPos indexPos = new BlockPos(pos.func_177958_n() + i * villageSize / size, 255, pos.func_177952_p() + j * villageSize / size);
					Chunk chunk = world.func_175726_f(indexPos);

					// Scan down from the top of the chunk to the first non-air block
					BlockPos scanPos;
					BlockPos belowPos;
					// Ends with scanPos one block above the first non-air block below the start,
					// which sits 16 above a height the chunk reports; if none is found, the loop
					// ends once scanPos drops below 0.
					for (scanPos = new BlockPos(indexPos.func_177958_n(), chunk.func_76625_h() + 16, indexPos.func_177952_p()); scanPos.func_177956_o() >= 0; scanPos = belowPos)
					{
						belowPos = scanPos.func_177977_b();
						IBlockState state = chunk.func_177435_g(belowPos);

						if (!(state.func_177230_c() instanceof BlockAir))
							break;
					}

					// Steps down onto the surface block itself.
					scanPos = scanPos.func_177977_b();
					Block block = world.func_180495_p(scanPos).func_177230_c();
					// Any block not matched below keeps this default color and the highest
					// brightening rate.
					Color c = new Color(0xB7F0F);
					double brightFactor = 1.7;
					int minHeight = 50;
					// Brightening scales over this height band; some branches lower maxHeight,
					// which narrows the band and speeds up brightening.
					int maxHeight = 90;

					if (block instanceof BlockStone)
					{
						c = new Color(0x4C4C4C);
						brightFactor = 1;
					}
					else if (block instanceof BlockSand)
					{
						c = new Color(0xDBBA00);
						brightFactor = 0.5;
						maxHeight = 70;
					}
					else if (block instanceof BlockLeaves || block instanceof BlockLog)
					{
						c = new Color(0x591C);
						brightFactor = 0;
					}
					else if (block == Blocks.field_150419_aX)
					{
						c = new Color(0xDB3A00);
						brightFactor = 0;
					}
					else if (block == Blocks.field_150420_aW)
					{
						c = new Color(0xDBB18A);
						brightFactor = 0;
					}
					else if (block == Blocks.field_150433_aE || block == Blocks.field_150431_aC)
					{
						c = new Color(0xDBDBDB);
						maxHeight = 80;
						brightFactor = 0.5;
					}
					else if (block == Blocks.field_150355_j || block == Blocks.field_150358_i)
					{
						c = new Color(0x1857BC);
						brightFactor = 0;
					}
					else if (block == Blocks.field_150353_l || block == Blocks.field_150356_k)
					{
						c = new Color(0xE85500);
						brightFactor = 0;
					}

					// Brightening steps grow with height above minHeight times brightFactor over
					// the band: a default block at y 90 gives 40*1.7/40 = 1.7, cast to 1 step;
					// stone at y 80 gives 30/40 = 0.75, so 0; sand at y 110 gives 60*0.5/20 = 1.5,
					// so 1. Heights at or below minHeight and blocks with brightFactor 0 never
					// brighten, and heights above maxHeight keep adding steps.
					int factor = (int) ((scanPos.func_177956_o() - minHeight > 0 ? scanPos.func_177956_o() - minHeight : 0) * (brightFactor) / (maxHeight - minHeight));
					for (int b = 0; b < factor; b++)
						c = c.brighter();

					// Stored as the packed ARGB int from getRGB; the RGB-only Color constructors
					// used here give full alpha.
					map[i][j] = c.getRGB();
				}

			// Set only after every cell is filled.
			groundInit = true;
		}

		/**
		 * Out-of-grid coordinates return 0 instead of throwing; inside the grid it reads the
		 * array, so initMap must have run first.
		 */
		public int getColorAt(int x, int z)
		{
			if (x >= 0 && x < size && z >= 0 && z < size)
				return map[x][z];

			return 0;
		}

	}
}
