/*
 * Base type for a villager task that is chosen by priority and run each tick. run asks the
 * subclass for a GoalDestination and walks toward it through the villager's position manager. Only
 * once the villager has arrived does it set the goal text, optionally look at the target and call
 * execute; until then it shows the walking text. Priority also signals completion, and stop and
 * pause clear the villager's fake item unless a subclass opts out.
 */
package org.bravator.goals;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import org.bravator.BravaTor;
import org.bravator.entity.EntityVillager;

public abstract class Goal {
	public EntityVillager villager;
	
	/**
	 * Set by onAccept and never cleared in this class.
	 */
	protected boolean started;

	/**
     * @param villager the villager performing this goal
	 */
	public Goal(EntityVillager villager) {
		this.villager = villager;
	}

	/**
	 * @return the codename of the goal.
	 * This SHOULD be a single word, like "farming"
	 */
	public abstract String getName();

	/**
	 * @return the position before the walkToPos(); call
	 */
	public abstract GoalDestination getPosition();

	/**
	 * @return The current priority of this goal, everything below 0 meaning the goal is done
	 */
	public abstract int getPriority();
	
	/**
	 * @return the priority the current goal must stay below for this goal to be considered, 0 or less for no limit
	 */
	public abstract int getMaxPriority();

	/**
	 * will be executed every time a villager is at target destination and enabled
	 */
	public abstract void execute();

	/**
	 * Will be executed upon player interaction with villager
     * @param player the player that clicks on the villager
	 */
	public void playerInteracts(EntityPlayer player) {}

	/**
	 * sends data to the goal's title
	 */
	public String getGoalData() {
		return "";
	}

	/**
	 * Executed when the goal stops
	 */
	public void stop() {
		if(emptyFakeItemOnStopOrPause()) {
			villager.getInventory().removeFakeItem();
		}
	}
	
	public void pause() {
		if(emptyFakeItemOnStopOrPause()) {
			villager.getInventory().removeFakeItem();
		}
	}
	
	public String getText() {
		return this.getName();
	}
	
	public String getWalkingText() {
		return getText();
	}

	public void run() {
		GoalDestination dest = getPosition();
        // Called every tick, so the destination and its building point are sent again each time.
        boolean hasWalkedToPos = walkToPos(dest);
		if (hasWalkedToPos) {
			this.setGoalText(getText());
            if (this.lookAtGoal()) {
                dest.lookAtDestination();
            }

            this.execute();
        } else {
			this.setGoalText(getWalkingText());
        }
    }

	/**
	 * Causes the villager to walk to the destination instead of sitting still
	 *
	 * @param pos, the position in the world the villager should walk to
	 * @return true if the villager has arrived
	 */
	public boolean walkToPos(GoalDestination pos) {
		if(pos == null){
			BravaTor.warnConsole("Goal " + getName() + " has returned a null position for villager " + villager.toString() + ". Check for errors");
		}
        // A null destination does not stop the goal: it retargets the villager's own block with no
        // building point and radius 0, and the warning is logged on every such call.
        return pos != null ?
                villager.positionManager.walkToPosition(pos.getPos(), pos.getBuildingPoint(), getRadius()) :
                villager.positionManager.walkToPosition(null, null, 0.0D);
    }

	/**
	 * @return true if the priority is below 0, meaning the goal is done
	 */
	public boolean isDone() {
		// Priority 0 still counts as active; only negative values end the goal.
		return getPriority() < 0;
	}

	/**
	 * called when the goal is added to the goal list
	 * not before every execute
	 */
	public void onAccept() {
		this.started = true;
	}

	public int getCheckTick() {
		return 0;
	}

	/**
	 * @return true if the goal is to be stopped and removed instead of paused
	 */
	public boolean stopOnPause() {
		return true;
	}

	public boolean emptyFakeItemOnStopOrPause() {
		return true;
	}

	public void setGoalText(String text) {
		// Text is prefixed with the goal name, so a goal named farming that overrides no text
		// methods shows farming.farming.
		villager.setGoalText(this.getName() + "." + text);
	}

	/**
	 * Dictates how close the villager must be from the position before using the execute method
     */
	public double getRadius(){
		// Passed on as the arrival radius, measured from the centre of the destination block.
		return 0.6D;
	}

    public boolean lookAtGoal() {
        return true;
    }

    public boolean saveNBT() {
        return false;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        return nbt;
    }

    public void readFromNBT(NBTTagCompound nbt) {
    }
}
