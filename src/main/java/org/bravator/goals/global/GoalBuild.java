/*
 * Makes a villager work on the village's started project. It first walks to the ground beside the
 * town hall chest nearest to it, then places the project's blocks one at a time. run switches from
 * walking to execute once that destination is reached. execute asks the project for the next block
 * near the villager, walks to a spot on the villager's own level beside that block, places it and
 * waits a few random ticks before the next one. Only the arrival flag is saved, and the project is
 * fetched again from the village on acceptance and on load.
 */
package org.bravator.goals.global;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants;
import org.bravator.building.Project;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.Goal;
import org.bravator.goals.GoalDestination;
import org.bravator.utils.GeneralUtils;

public class GoalBuild extends Goal {

    private Project project;
    /**
     * Once true, run calls execute on every tick instead of walking; it is the only state written
     * to NBT.
     */
    private boolean hasArrived;

    private BlockPos blockPos;
    private BlockPos lastPlacedBlcokPos;
    private BlockPos placingPos;
    /**
     * Ticks left to wait before walking to the next block; set to 5 to 9 after each placement.
     */
    private int randomTick;
    /**
     * Layer of the current target, read from the project when the target is chosen and passed back
     * when placing.
     */
    private int layerIndex;

    private BlockPos chestPos;
    private GoalDestination destination;

    public GoalBuild(EntityVillager villager) {
        super(villager);
    }

    @Override
    public String getName() {
        return BravaTorConstants.GoalsConstants.BUILD.getRegistryName();
    }

    @Override
    public String getWalkingText() {
        return "getting_resources";
    }

    @Override
    public GoalDestination getPosition()
    {
        // The chest is looked up and kept; if the town hall has none, the villager's own position
        // is used for the ground search instead.
        if (this.chestPos == null)
        {
            TileEntityChest chest = this.villager.village.getTownHall().getInventory().getClosestChest(this.villager.func_180425_c());

            if (chest != null)
                this.chestPos = chest.func_174877_v();
        }

        // Kept for the walk, as a fresh one may pick another side at each step
        if (this.destination == null)
            this.destination = new GoalDestination(this.villager.village.getWorldAccesser().getGroundBlock(chestPos != null ? chestPos : this.villager.func_180425_c(), 2), 2, this.villager);

        return this.destination;
    }

    @Override
    public void run() {

        if (!this.hasArrived)
        {
            GoalDestination dest = getPosition();

            // The walking text shows until arrival, after which the project-type text replaces it.
            if (this.walkToPos(dest))
            {
                this.setGoalText(this.getText());
                this.hasArrived = true;
            }
            else
                this.setGoalText(this.getWalkingText());
        }
        else
        {
            this.setGoalText(this.getText());
            execute();
        }
    }

    @Override
    public int getPriority() {
        return this.villager.village.hasProject() && this.villager.village.isProjectStarted() ? 800 : -1;
    }

    @Override
    public int getMaxPriority()
    {
        return 800;
    }

    @Override
    public void onAccept()
    {
        // The project is fetched once at acceptance; execute and isDone work on this reference.
        this.project = this.villager.village.getProject();
    }

    @Override
    public void stop() {
        // Stopping and pausing both drop the block shown in the villager's hand, since it was set
        // only for the current target.
        this.villager.getInventory().removeFakeItem();
    }

    @Override
    public void pause() {
        this.villager.getInventory().removeFakeItem();
    }

    @Override
    public String getText() {
        if (this.project != null) {
            switch (this.project.getProjectType()) {
                case BUILDING:
                    return "build";
                case BUILDING_UPGRADE:
                    return "build_upgrade";
                case BUILDING_REPAIR:
                    return "repair";
                case PATH:
                    return "path";
                case PATH_UPGRADE:
                    return "path_upgrade";
                default:
                    return getName();
            }
        } else {
            return getName();
        }
    }


    @Override
    public void execute()
    {
        // Keeps the villager facing the current target while it walks and waits.
        if (this.blockPos != null)
            this.villager.lookAtPosition(new Vec3d(this.blockPos));

        // A new target is chosen only after the previous block was placed, which clears blockPos.
        if (this.blockPos == null && project.isStarted())
        {
            this.layerIndex = project.getLayerIndex();
            // The next block index is picked relative to the villager's position and turned into a
            // world position for the current layer; a null index leaves no target this tick.
            BlockPos index = project.getNextBlockIndex(this.villager.func_180425_c());

            this.blockPos = index != null ? project.getRealPosition(index, this.layerIndex) : null;

            if (this.blockPos != null)
            {
                // The walk target keeps the block's x and z but uses the villager's own height, so
                // the approach is planned on the villager's level rather than the block's.
                BlockPos villagerLevelPos = new BlockPos(this.blockPos.func_177958_n(), this.villager.func_180425_c().func_177956_o(), this.blockPos.func_177952_p());

                // A destination with range 2 around that point supplies the standing position.
                this.placingPos = new GoalDestination(villagerLevelPos, 2, this.villager).getPos();

                // Shows the block about to be placed as a fake item in the villager's hand.
                this.villager.getInventory().setFakeItem(GeneralUtils.getItemStackFromItemData(GeneralUtils.getItemFromBlock(project.getBlockAtIndexPos(index, this.layerIndex), this.villager.func_130014_f_(), this.blockPos)));
            }
        }

        // walkToBlock returns false while the random pause runs, so a block is placed only after
        // the pause and the arrival.
        if (this.placingPos != null && this.walkToBlock(this.placingPos))
        {
            project.placeNextBlock(this.blockPos, this.layerIndex);
            this.villager.func_184609_a(EnumHand.MAIN_HAND);

            this.lastPlacedBlcokPos = this.blockPos;
            this.blockPos = null;
            this.placingPos = null;

            // Sets a pause of 5 to 9 ticks before the villager walks to its next block.
            this.randomTick = BravaTor.RANDOM.nextInt(5) + 5;
        }
    }

    @Override
    public boolean isDone() {
        // A missing project also counts as done, so the goal ends when the village has no project.
        return this.project == null || this.project.isFinished();
    }

    // Waits a few random ticks between two placed blocks before walking on
    private boolean walkToBlock(BlockPos pos)
    {

        // Each call during the pause uses up one tick and reports no arrival.
        if (this.randomTick > 0)
        {
            this.randomTick--;

            return false;
        }

        return this.villager.positionManager.walkToPosition(pos, null, 2.0);
    }

    @Override
    public boolean saveNBT() {
        return true;
    }

    @Override
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        super.writeToNBT(nbt);

        // The current target is not stored, so after loading execute picks a fresh next block.
        nbt.func_74757_a("HasArrived", this.hasArrived);

        return nbt;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        super.readFromNBT(nbt);

        this.hasArrived = nbt.func_74767_n("HasArrived");

        // The project is not stored with the goal and is taken again from the village.
        this.project = this.villager.village.getProject();
    }

}
