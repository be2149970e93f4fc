/*
 * Runs an animal farm building: it keeps a herd of one animal type inside the building's bounds,
 * then breeds it and marks animals for killing. Tags read for each level give the animal class,
 * its spawn NBT, the breeding timings, a herd cap, a kill threshold, the breed item and the kill
 * tool. Each tick advances a counter towards a randomly chosen breeding time. When the time is
 * reached, a baby is spawned if fewer than two animals exist. Otherwise, with automatic breeding
 * on, two adults are bred every 400 ticks. Villagers use shouldVillagerBreed, shouldKillAnimals
 * and animalsToKill to do the same work by hand.
 */
package org.bravator.building.builds;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.bravator.BravaTor;
import org.bravator.building.BuildingPoint;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class BuildingAnimalFarm extends BuildingFarm {
	/*
	 * TAGS
	 */

	/** Animal Tags */
	public Class<? extends EntityAnimal> animal;
	/**
	 * Registry name of the animal class. It is written into the spawn NBT as "id".
	 */
	private ResourceLocation animalID;
	/**
	 * Extra JSON NBT for spawned babies. An empty string means no extra tags.
	 */
	private String animalNBT;
	
	/** Breeding tags */
	private boolean automaticBreeding;
	private int minBreedTicks;
	private int maxBreedTicks;
	/**
	 * Herd cap: breeding is only offered while the total number of animals is below this.
	 */
	private int animalCount;
	private WorldAccesser.ItemData breedItem;
	
	/** Kill tags */
	private int killCount;
	private String killTool;
	
	/*
	 * VALUES
	 */

	private int breedTicks;
	/**
	 * Ticks since the last spawn. Breeding does not reset it.
	 */
	private int ticks;

	public BuildingAnimalFarm(BuildingReference build, String variant, WorldAccesser world, BlockPos pos,
			EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingAnimalFarm(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);

		try {
			// If the class name is not found, the exception is only printed and animal, animalID
			// and animalNBT keep their previous values. The remaining tags are still read.
			this.animal = (Class<? extends EntityAnimal>) Class.forName(reference.getTag("animal"));
			this.animalID = EntityRegistry.getEntry(this.animal).getRegistryName();
			this.animalNBT = reference.getTag("animal_nbt", level);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		this.automaticBreeding = Boolean.valueOf(reference.getTag("automatic_breeding", level));
		this.breedItem = new WorldAccesser.ItemData(reference.getTag("breed_item"));
		// Integer.valueOf throws if these level tags are not numbers.
		this.minBreedTicks = Integer.valueOf(reference.getTag("min_breed_ticks", level));
		this.maxBreedTicks = Integer.valueOf(reference.getTag("max_breed_ticks", level));
		this.animalCount = Integer.valueOf(reference.getTag("animal_count", level));
		this.killCount = Integer.valueOf(reference.getTag("kill_count", level));
		this.killTool = reference.getTag("kill_tool");

	}

	public WorldAccesser.ItemData getBreedItem() {
		return breedItem;
	}

	public String getKillTool() {
		return killTool;
	}
	
	@Override
	public void updateTick() {
		super.updateTick();

		if (ticks == 0) {
			// Picks a value in [minBreedTicks, maxBreedTicks). For example, 2000 and 6000 give
			// 2000 to 5999. maxBreedTicks must exceed minBreedTicks, because Random.nextInt needs
			// a positive bound.
			this.breedTicks = minBreedTicks + BravaTor.RANDOM.nextInt(maxBreedTicks - minBreedTicks);
		}

		ticks++;

		if (ticks >= breedTicks) {
			if (shouldSpawn()) {
				this.spawnBaby();
				// Only spawning resets the counter.
				ticks = 0;
			} else if (this.automaticBreeding && (ticks % 400) == 0) {
				List<EntityAnimal> adults = shouldBreed();

				// A non-empty result from shouldBreed always holds exactly two animals.
				if (!adults.isEmpty()) {
					this.breedAnimal(adults.get(0));
					this.breedAnimal(adults.get(1));
				}
			}
		}
	}

	/*
	 * BREEDING
	 */

	private List<EntityAnimal> shouldBreed() {
		// Counts all animals, adults and young, against the herd cap.
		if (getAnimals(false).size() < this.animalCount) {
			List<EntityAnimal> adults = getAnimals(true);

			if (adults.size() >= 2) {
				EntityAnimal first = adults.get(BravaTor.RANDOM.nextInt(adults.size()));
				// The first pick is removed so that the second random pick is a different animal.
				adults.remove(first);
				EntityAnimal second = adults.get(BravaTor.RANDOM.nextInt(adults.size()));
				
				List<EntityAnimal> breeds = new ArrayList<>();
				breeds.add(first);
				breeds.add(second);
				
				return breeds;
			}
		}

		return Collections.emptyList();
	}

	public List<EntityAnimal> shouldVillagerBreed() {
		// Offered to villagers only when automatic breeding is off, once the breeding time is
		// reached.
		if (!this.automaticBreeding && ticks >= breedTicks) {
			return shouldBreed();
		}

		return Collections.emptyList();
	}
	
	public boolean shouldKillAnimals() {
		return (getAnimals(true).size() > killCount);
	}
	
	public ArrayDeque<EntityAnimal> animalsToKill(){
		ArrayDeque<EntityAnimal> toKill = new ArrayDeque<>();
		List<EntityAnimal> adults = getAnimals(true);
		// Walks indices from the surplus down to 1. For example, 5 adults with killCount 2 queue
		// the adults at indices 3, 2 and 1.
		for(int i = adults.size() - killCount; i > 0; i--) {
			toKill.add(adults.get(i));
		}
		return toKill;
	}

	public void breedAnimal(EntityAnimal animal) {
		// No player is passed to this call.
		animal.func_146082_f(null);
	}

	/*
	 * SPAWNING
	 */

	@SuppressWarnings("deprecation")
	private void spawnBaby() {
		try {
			// The baby appears at a random ANIMAL point of the building.
			BuildingPoint point = this.positions.getPointRandom(BuildingPoint.PointType.ANIMAL);
			BlockPos position = point.getWorldPosition(this);

			NBTTagCompound nbt = this.animalNBT.isEmpty() ? new NBTTagCompound() : JsonToNBT.func_180713_a(this.animalNBT);
			nbt.func_74778_a("id", this.animalID.toString());

			// The entity is created from the NBT at the point's coordinates.
			EntityAnimal entity = (EntityAnimal) AnvilChunkLoader.func_186054_a(nbt, this.world.world, position.func_177958_n(),
					position.func_177956_o(), position.func_177952_p(), false);

			// The baby is given a negative age value. getAnimals only counts animals whose
			// func_70874_b value is at least 0 as adults.
			entity.func_70873_a(-24000);
			world.world.func_72838_d(entity);

			((WorldServer) world.world).func_180505_a(EnumParticleTypes.CLOUD, false, position.func_177958_n() + 0.5,
					position.func_177956_o() + 0.5, position.func_177952_p() + 0.5, 10, 0.1, 0.1, 0.1, 0.1);
		} catch (NBTException e) {
			// On malformed animal NBT nothing is spawned, but updateTick still resets ticks.
			e.printStackTrace();
		}
	}

	private boolean shouldSpawn() {
		if (this.getAnimals(false).size() < 2) {
			return true;
		}

		return false;
	}
	
	/*
	 * UTILS
	 */

	public List<EntityAnimal> getAnimals(boolean adult) {
		List<EntityAnimal> animals = new ArrayList<>();

		for (EntityAnimal e : this.world.getWorld().func_72872_a(this.animal,
				new AxisAlignedBB(getPosition(), getPosition().func_177982_a(getWidth(), getHeight(), getLength())))) {
			if(adult) {
				// Adults are those whose func_70874_b value is at least 0. Each one found also
				// gets func_70873_a(0), so every adult query changes the entities it returns.
				if(e.func_70874_b() >= 0) {
					e.func_70873_a(0);
					animals.add(e);
				}
			}else {
				animals.add(e);
			}
		}

		return animals;
	}

}
