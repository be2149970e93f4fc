/*
 * Models a settlement villager whose identity, looks, age and held or worn items are copied into
 * synced data parameters so clients can render them. The server builds a villager in one of two
 * ways: directly through the full constructor, or lazily from saved NBT. Reading NBT only stores
 * the "VillagerNBT" compound, and each server tick retries loading it until the world save knows
 * its village. Once loaded, each server tick drives the goal list and the monolog manager and ages
 * a child until it grows up. Saving writes fresh data when loaded and otherwise writes the stored
 * compound back unchanged.
 */
package org.bravator.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import org.apache.commons.lang3.StringUtils;
import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.entity.position.EntityPositionManager;
import org.bravator.goals.GoalList;
import org.bravator.goals.GoalRegistry;
import org.bravator.inventory.InventoryVillager;
import org.bravator.reference.VillagerClothReference;
import org.bravator.reference.VillagerReference;
import org.bravator.speech.MonologManager;
import org.bravator.utils.GeneralUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldSaveHandler;
import org.bravator.world.WorldSaveHandlerManager;

public class EntityVillager extends EntityVillagerBase {
	//GeneralEntityVariables
    private static final DataParameter<Boolean> SLEEPING = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187198_h);
	
    private static final DataParameter<String> NAME = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> GOAL = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> TEXT = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> CULTURE = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> SKIN_BODY = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> SKIN_CLOTH = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> SKIN_HAIR = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187194_d);

    private static final DataParameter<Boolean> BREASTS = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187198_h);
    /**
     * Age packed into a byte from -128 (newborn) to 127 (adult), computed as villagerAge / 141 -
     * 128.
     */
    private static final DataParameter<Byte> AGE = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187191_a);

    /**
     * Display stacks for the held item and the four armour slots; this class changes them only
     * through the public setters.
     */
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187196_f);

    private static final DataParameter<ItemStack> HEAD = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187196_f);
    private static final DataParameter<ItemStack> CHEST = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187196_f);
    private static final DataParameter<ItemStack> LEGS = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187196_f);
    private static final DataParameter<ItemStack> FEET = EntityDataManager.func_187226_a(EntityVillager.class, DataSerializers.field_187196_f);

	/**
	 * Server-side state. For a villager read from disk these stay null until readVillagerNBT
	 * succeeds.
	 */
	public VillagerReference villagerType;
	public Village village;
	public Building villagerBuilding;
    public GoalList goalManager = new GoalList(this);
    public MonologManager monologManager = new MonologManager(this);
    public EntityPositionManager<EntityVillager> positionManager = new EntityPositionManager<>(this);

    /**
     * skinHair holds both the child and the adult variant, so growing up switches hair without
     * rolling a new one.
     */
    public String skinBody;
    public VillagerReference.VillagerHairReference skinHair;
    public VillagerClothReference skinCloth;

	public String villagerName;
    /**
     * Counts server ticks while a child, up to 36000, after which growAdult runs.
     */
    public int villagerAge;
    public boolean isAdult;

    private WorldAccesser worldAccesser;
    private InventoryVillager inventory = new InventoryVillager(this);
    /**
     * Saved compound kept until the villager's village can be resolved; isVillagerLoaded becomes
     * true once it is turned into live fields.
     */
    private NBTTagCompound villagerNBT;
    private boolean isVillagerLoaded;

	/**
	 * Creates a villager without game data, as when loading from disk; it stays unloaded until its
	 * NBT is read and resolved.
	 */
	public EntityVillager(World worldIn) {
		super(worldIn);
		this.worldAccesser = new WorldAccesser(this.field_70170_p);
	}

    /**
     * Spawns a fully loaded villager whose skins and name are rolled from the reference; adults
     * start at the 36000-tick cap and children at zero. village must be non-null because
     * initVillager reads its culture, and goals are set up only after the synced values exist.
     */
    public EntityVillager(World worldIn, VillagerReference millagerType, Village village, Building building, boolean adult) {
        this(worldIn);
        this.village = village;
        this.villagerType = millagerType;
        this.skinBody = millagerType.getNewSkinBody();
        this.skinCloth = millagerType.getNewSkinCloth();
        this.skinHair = millagerType.getNewSkinHair();
        this.villagerName = millagerType.getRandomName();
        this.villagerBuilding = building;
        this.villagerAge = adult ? 36000 : 0;
        this.isAdult = adult;
        this.initVillager();
        this.goalManager.initVillager(this.villagerType);
        this.isVillagerLoaded = true;
    }

    /**
     * Replaces the type and rerolls body and cloth but keeps skinHair. isAdult is set first so
     * getHair returns the adult variant. AGE is not set here because the last 200-tick sync, at
     * age 36000, already stored 127 (36000 / 141 - 128).
     */
    private void growAdult(VillagerReference reference) {
        this.villagerType = reference;
        this.skinCloth = reference.getNewSkinCloth();
        this.skinBody = reference.getNewSkinBody();
        this.isAdult = true;
        this.villagerAge = 36000;
        this.field_70180_af.func_187227_b(SKIN_BODY, skinBody);
        this.field_70180_af.func_187227_b(SKIN_CLOTH, skinCloth.getRegistryName());
        this.field_70180_af.func_187227_b(SKIN_HAIR, getHair());
    }

    /**
     * Chooses the hair variant from the live isAdult field, not from the synced AGE.
     */
    public String getHair(){
	    return this.isAdult ? skinHair.getAdultHair() : skinHair.getChildHair();
    }

    /**
     * Copies the current live fields into the synced keys; runs after construction and after
     * reading NBT. A child aged 14100 gets AGE 14100 / 141 - 128 = -28, and an adult always gets
     * 127.
     */
    private void initVillager() {
	    this.field_70180_af.func_187227_b(SLEEPING, false);
        this.field_70180_af.func_187227_b(BREASTS, this.villagerType.hasBreasts());
        this.field_70180_af.func_187227_b(GOAL, "idle");
        this.field_70180_af.func_187227_b(CULTURE, village.getCulture().getName());
        this.field_70180_af.func_187227_b(SKIN_BODY, skinBody);
        this.field_70180_af.func_187227_b(SKIN_CLOTH, skinCloth.getRegistryName());
        this.field_70180_af.func_187227_b(SKIN_HAIR, getHair());
        this.field_70180_af.func_187227_b(NAME, villagerName);
        this.field_70180_af.func_187227_b(AGE, this.isAdult ? Byte.valueOf((byte) 127) : Byte.valueOf((byte) (this.villagerAge / 141 - 128)));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SLEEPING, false);
        this.field_70180_af.func_187214_a(BREASTS, false);
        this.field_70180_af.func_187214_a(GOAL, "idle");
        this.field_70180_af.func_187214_a(CULTURE, "none");
        this.field_70180_af.func_187214_a(SKIN_BODY, "none");
        this.field_70180_af.func_187214_a(SKIN_CLOTH, "none_cloth");
        this.field_70180_af.func_187214_a(SKIN_HAIR, "none");
        this.field_70180_af.func_187214_a(NAME, "Not loaded");
        this.field_70180_af.func_187214_a(AGE, (byte) -128);
        this.field_70180_af.func_187214_a(HEAD, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(CHEST, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(LEGS, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(FEET, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(ITEM, ItemStack.field_190927_a);
        this.field_70180_af.func_187214_a(TEXT, "");
    }
    
    @Override
    public void func_70071_h_(){
        super.func_70071_h_();
        this.positionManager.updateTick();
        if (this.getSleeping()) {
        	this.func_70105_a(0.6F, 0.6F);
        } else {
        	this.func_70105_a(0.6F, 1.8F);
        }
        if (this.field_70729_aU) return;
        if (!this.field_70170_p.field_72995_K){
            if(this.isLoaded()) {
                this.tickServer();
            }
        } else {
            this.tickClient();
        }
    }
    
    /**
     * A child's age rises by one per tick, but AGE is resent only every 200 ticks, so the client
     * value lags by up to 200 ticks. When a child's age reaches 36000, the next tick calls
     * growAdult.
     */
    private void tickServer() {
        this.goalManager.update();
        this.monologManager.update();
        if (!this.isAdult && this.villagerAge < 36000) {
            this.villagerAge++;
            if (this.villagerAge % 200 == 0) {
                this.field_70180_af.func_187227_b(AGE, new Byte((byte) (this.villagerAge / 141 - 128)));
            }
        } else if (!this.isAdult) {
        	this.growAdult(this.villagerType);
        }
    }
    
    private void tickClient() {
    }
    
    public void unloadVillager() {
    }
    
    @Override
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand){
    	if(this.isVillagerLoaded && !this.field_70170_p.field_72995_K && hand == EnumHand.MAIN_HAND && this.goalManager.getGoal() != null) {
    		this.goalManager.getGoal().playerInteracts(player);
    	}
		return super.func_184645_a(player, hand);
	}
    
    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        if(this.isVillagerLoaded) {
            NBTTagCompound villagerNBT = new NBTTagCompound();
            this.writeVillagerNBT(villagerNBT);
            nbt.func_74782_a("VillagerNBT", villagerNBT);
        } else if(this.villagerNBT != null) {
            nbt.func_74782_a("VillagerNBT", this.villagerNBT);
        }
    }
    
    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        if(!this.isVillagerLoaded) {
            this.villagerNBT = nbt.func_74775_l("VillagerNBT");
        }
    }
    
    /**
     * Lazy loader used by ticks, death and the debug output; once it returns true it never
     * retries.
     */
    private boolean isLoaded() {
        if(this.isVillagerLoaded) return true;
        if(this.villagerNBT != null) {
            this.isVillagerLoaded = this.readVillagerNBT(this.villagerNBT);
        }
        return this.isVillagerLoaded;
    }
    
    /**
     * Building and village are stored by UUID and looked up again through the village on read, so
     * villagerBuilding and village must be non-null here.
     */
    private void writeVillagerNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("SkinBody", skinBody);
        nbt.func_74778_a("SkinCloth", skinCloth.getRegistryName());
        nbt.func_74778_a("SkinHairChild", skinHair.getChildHair());
        nbt.func_74778_a("SkinHairAdult", skinHair.getAdultHair());
        nbt.func_74778_a("VillagerType", this.villagerType.getRegistryName());
        nbt.func_74778_a("VillagerName", this.villagerName);
        nbt.func_186854_a("BuildingUUID", this.villagerBuilding.buildingID);
        nbt.func_186854_a("VillageUUID", this.village.getVillageID());
        nbt.func_74768_a("VillagerAge", this.villagerAge);
        nbt.func_74757_a("IsAdult", this.isAdult);
        nbt.func_74782_a("Inventory", this.inventory.writeToNBT(new NBTTagCompound()));
        nbt.func_74782_a("GoalManager", this.goalManager.writeToNBT(new NBTTagCompound()));
    }
    
    /**
     * Returns false, leaving the villager unloaded, while the world save lacks the village UUID,
     * and the caller retries later. Goals are set up from the type before their saved state is
     * read. initVillager runs last so the synced values match the restored fields.
     */
    private boolean readVillagerNBT(NBTTagCompound nbt) {
        WorldSaveHandler worldSave = WorldSaveHandlerManager.getWorldSaveHandler(this.field_70170_p);
        if(worldSave.hasVillage(nbt.func_186857_a("VillageUUID"))) {
            this.village = worldSave.getVillage(nbt.func_186857_a("VillageUUID"));
            this.villagerName = nbt.func_74779_i("VillagerName");
            this.skinBody = nbt.func_74779_i("SkinBody");
            this.skinCloth = village.getCulture().clothList.get(nbt.func_74779_i("SkinCloth"));
            this.skinHair = new VillagerReference.VillagerHairReference(nbt.func_74779_i("SkinHairAdult"), nbt.func_74779_i("SkinHairChild"));
            this.villagerType = this.village.getCulture().getVillager(nbt.func_74779_i("VillagerType"));
            this.villagerBuilding = this.village.villageBuildsList.get(nbt.func_186857_a("BuildingUUID"));
            this.villagerAge = nbt.func_74762_e("VillagerAge");
            this.isAdult = nbt.func_74767_n("IsAdult");
            this.goalManager.initVillager(this.villagerType);
        	this.goalManager.readFromNBT(nbt.func_74775_l("GoalManager"));
        	this.inventory.readFromNBT(nbt.func_74775_l("Inventory"));
            this.initVillager();
            return true;
        }
        return false;
    }
    
    /**
     * Reads only from the stored compound, so a villager made by the full constructor reports
     * null.
     */
    public UUID getVillageUniqueID() {
        return this.villagerNBT != null ? this.villagerNBT.func_186857_a("VillageUUID") : null;
    }
    
    /**
     * Block changes go through the world accessor built in the constructor.
     */
    public void breakBlock(BlockPos pos) {
    	this.worldAccesser.setBlock(pos, BravaTorConstants.GeneralConstants.AIR_BLOCK);
	}
    
    public void placeBlock(BlockPos pos, WorldAccesser.BlockData block) {
    	this.worldAccesser.setBlock(pos, block);
    }
    
    public void dropItems(List<ItemStack> items) {
        for (ItemStack stack : items) this.dropItem(stack, false);
    }
    
    /**
     * Turns item-to-count totals into stacks before dropping them.
     */
    public void dropItems(HashMap<WorldAccesser.ItemData, Integer> collected) {
        for (WorldAccesser.ItemDataCount item : GeneralUtils.getStackListFromItems(collected)) this.dropItem(item.getItemStack(), false);
    }
    
    public void lookAtPosition(Vec3d vec) {
        func_70671_ap().func_75650_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 20.0F, 20.0F);
    }
    
    /**
     * Adds 0.5 on each axis so the villager looks at the block's centre; 20 is the yaw and pitch
     * change allowed per tick.
     */
    public void lookAtPosition(BlockPos pos) {
        func_70671_ap().func_75650_a(((float)pos.func_177958_n() + 0.5F), ((float)pos.func_177956_o() + 0.5F), ((float)pos.func_177952_p() + 0.5F), 20.0F, 20.0F);
    }
    
    @Override
    public void func_70645_a(DamageSource cause) {
        if(this.isLoaded()) {
            this.goalManager.stopAllGoals();
            this.village.removeVillager(this.func_110124_au());
        }
        super.func_70645_a(cause);
    }
    
    public InventoryVillager getInventory() {
        return this.inventory;
    }

    public ItemStack getDisplayedHeldItem() {
		return this.field_70180_af.func_187225_a(ITEM);
	}

    public void setText(String text) {
		this.field_70180_af.func_187227_b(TEXT, text);
	}

	public String getText() {
		return this.field_70180_af.func_187225_a(TEXT);
	}

    public void setDisplayedHeldItem(ItemStack item) {
	    this.field_70180_af.func_187227_b(ITEM, item);
    }

	public ItemStack getDisplayedHeadSlotItem() {
		return this.field_70180_af.func_187225_a(HEAD);
	}

	public void setDisplayedHeadSlotItem(ItemStack item) {
		this.field_70180_af.func_187227_b(HEAD, item);
	}

	public ItemStack getDisplayedChestSlotItem() {
		return this.field_70180_af.func_187225_a(CHEST);
	}

	public void setDisplayedChestSlotItem(ItemStack item) {
		this.field_70180_af.func_187227_b(CHEST, item);
	}

	public ItemStack getDisplayedLegsSlotItem() {
		return this.field_70180_af.func_187225_a(LEGS);
	}

	public void setDisplayedLegsSlotItem(ItemStack item) {
		this.field_70180_af.func_187227_b(LEGS, item);
	}

	public ItemStack getDisplayedFeetSlotItem() {
		return this.field_70180_af.func_187225_a(FEET);
	}

	public void setDisplayedFeetSlotItem(ItemStack item) {
		this.field_70180_af.func_187227_b(FEET, item);
	}

	@Override
	public ItemStack func_184614_ca() {
		return this.inventory.getItemToDisplay();
	}

    public String getVillagerName() {
        return this.field_70180_af.func_187225_a(NAME);
    }

    public String getCultureName() {
        return this.field_70180_af.func_187225_a(CULTURE);
    }

    public String getSkinBody() {
        return this.field_70180_af.func_187225_a(SKIN_BODY);
    }

    public String getSkinCloth() {
        return this.field_70180_af.func_187225_a(SKIN_CLOTH);
    }

    public String getSkinHair() {
        return this.field_70180_af.func_187225_a(SKIN_HAIR);
    }

    public byte getAge() {
        return this.field_70180_af.func_187225_a(AGE);
    }

    public boolean hasBreasts() {
        return this.field_70180_af.func_187225_a(BREASTS);
    }

    /**
     * Maps AGE linearly to a scale offset, -(0.3 - (age + 127) / 254 * 0.3). An adult at 127 gives
     * 0, -28 gives about -0.183, and a newborn at -128 gives about -0.301.
     */
    public float getAgeScaleFactor() {
        byte age = this.field_70180_af.func_187225_a(AGE);

        float scaleFactor = 0.3F;
        scaleFactor = -(scaleFactor - ((age + 127)/254.0F * scaleFactor));

        return scaleFactor;
    }

    public String getGoalText() {
        return this.field_70180_af.func_187225_a(GOAL);
    }

    public boolean getSleeping() {
		return this.field_70180_af.func_187225_a(SLEEPING);
	}

	public void setSleeping(boolean sleeping) {
		this.field_70180_af.func_187227_b(SLEEPING, sleeping);
	}

    public void setGoalText(String goalText) {
        this.field_70180_af.func_187227_b(GOAL, goalText);
    }
    
    @Override
    public String toString() {
        // When loaded, village must be non-null for the name lookup.
        return this.isVillagerLoaded ? String.format("[x=%.2f, y=%.2f, z=%.2f, name=%s, village=%s]", this.field_70165_t, this.field_70163_u, this.field_70161_v, this.villagerName, this.village.getVillageName()) : super.toString();
    }
    
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if(this.field_70170_p.field_72995_K || !source.func_180136_u()) {
            return super.func_70097_a(source, amount);
        }
    	EntityPlayer player = (EntityPlayer) source.func_76346_g();
    	if(player.func_184614_ca().func_77973_b() == Items.field_151048_u) {	// Debug: kill the villager outright
    		this.func_174812_G();
    		return false;
    	}
    	if(!player.func_184614_ca().func_190926_b() || !this.isLoaded()) {
    		return super.func_70097_a(source, 0);
    	}
		player.func_145747_a(new TextComponentString("-------------------------"));
		player.func_145747_a(new TextComponentString(this.villagerName));
		player.func_145747_a(new TextComponentString(this.func_110124_au().toString()));
		player.func_145747_a(new TextComponentString("Reference: " + this.villagerType.getRegistryName()));
		if(this.goalManager.getGoal() != null) {
			String goals = "";
			for(String goal : this.villagerType.getGoals()) {
				// Goals the registry cannot build for this villager are wrapped in asterisks, and
				// the list is joined with slashes without a trailing one.
				if(GoalRegistry.getGoal(goal, this) == null) {
					goal = "*" + goal + "*";
				}
				goals += goal + "/";
			}
			goals = StringUtils.removeEnd(goals, "/");
			player.func_145747_a(new TextComponentString("Goal: " + this.goalManager.getGoal().getName() + "{" + this.goalManager.getGoalData() + "} " + this.goalManager.getGoal().hashCode() + " (" + goals + ")"));
		}
		player.func_145747_a(new TextComponentString("Building: " + this.villagerBuilding.build.getRegistryName() + "/" + this.villagerBuilding.getVariant()));
		player.func_145747_a(new TextComponentString("Inventory: "));
		// Lists each building's stored stacks, followed by the private inventory.
		for(Map.Entry<Building, List<ItemStack>> entry : this.inventory.buildingInventories.entrySet()) {
			player.func_145747_a(new TextComponentString(entry.getKey().build.getRegistryName() + ": " + entry.getValue().toString()));
		}
		player.func_145747_a(new TextComponentString("Private: " + this.inventory.privateInventory));
		player.func_145747_a(new TextComponentString("-------------------------"));
    	return false;
    }

}
