package org.bravator.goals.global;

import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.Goal;
import org.bravator.goals.GoalDestination;
import org.bravator.reference.dialog.DialogReference;
import org.bravator.speech.MonologManager;
import org.bravator.speech.SpeechContext;

public class GoalChat extends Goal {

	private static final int SENTENCE_TICKS = 60;
	private static final int MEET_TICKS = 600;

	/** The villager spoken to, and that villager's GoalChat once the chat is accepted */
	private EntityVillager partner;
	private GoalChat linked;
	private boolean leader;

	private DialogReference dialog;
	private DialogReference.DialogTextReference text;
	private Building chatBuilding;
	private BuildingPoint chatPoint;

	private int firstLeft, secondLeft, turn = -1, ticks, waitTicks;
	private boolean firstSpeaks, arrived, done, stopped;
	private String key = "";

	public GoalChat(EntityVillager villager) {
		super(villager);
	}

	private GoalChat(EntityVillager villager, GoalChat leader) {
		super(villager);
		this.linked = leader;
		this.partner = leader.villager;
	}

	@Override
	public void execute() {
		villager.func_70671_ap().func_75651_a(partner, 30, 30);
		if (!leader) {
			arrived = true;
			villager.setText(linked.firstSpeaks ? "" : linked.key);
			return;
		}
		if (linked.arrived) {
			if (ticks++ % SENTENCE_TICKS == 0 && !nextSentence()) {
				done = true;
			}
		} else if (++waitTicks > MEET_TICKS) {
			done = true;
		}
		villager.setText(firstSpeaks ? key : "");
	}

	/** First and second villager take turns while both have sentences left; key is dialog.text.turn */
	private boolean nextSentence() {
		if (firstLeft <= 0 && secondLeft <= 0) return false;
		firstSpeaks = firstLeft > 0 && (secondLeft <= 0 || turn < 0 || !firstSpeaks);
		if (firstSpeaks) {
			firstLeft--;
		} else {
			secondLeft--;
		}
		key = dialog.getRegistryName() + "." + text.getTextName() + "." + ++turn;
		return true;
	}

	@Override
	public int getPriority() {
		if (linked == null) {
			return partner != null || findPartner() ? getMaxPriority() : -1;
		}
		return stopped || done || linked.stopped || partner.field_70128_L ? -1 : getMaxPriority();
	}

	private boolean findPartner() {
		SpeechContext context = new SpeechContext(villager);
		for (EntityVillager other : villager.village.getVillagerList()) {
			if (other != villager && other.village == villager.village && !other.getSleeping() && other.goalManager.getGoal() == null
					&& (partner == null || villager.func_70068_e(other) < villager.func_70068_e(partner))) {
				SpeechContext otherContext = new SpeechContext(other);
				MonologManager.WeightedCollection<DialogReference> dialogs = new MonologManager.WeightedCollection<>();
				for (DialogReference reference : villager.village.getCulture().getDialogs()) {
					if (context.isDialogConditionPossible(reference.getFirstVillagerConditions())
							&& otherContext.isDialogConditionPossible(reference.getSecondVillagerConditions())) {
						dialogs.add(reference.getWeight(), reference);
					}
				}
				if (!dialogs.isEmpty()) {
					partner = other;
					dialog = dialogs.next();
				}
			}
		}
		return partner != null;
	}

	@Override
	public void onAccept() {
		super.onAccept();
		if (linked != null) return;
		leader = true;
		text = dialog.getText();
		firstLeft = text.getFirstVillagerCount();
		secondLeft = text.getSecondVillagerCount();
		for (Building building : villager.village.getBuildingList()) {
			BuildingPoint point = building.positions.getAvailablePointRandom(BuildingPoint.PointType.CHAT);
			if (point != null && (chatPoint == null || villager.func_180425_c().func_177951_i(point.getWorldPosition(building))
					< villager.func_180425_c().func_177951_i(chatPoint.getWorldPosition(chatBuilding)))) {
				chatBuilding = building;
				chatPoint = point;
			}
		}
		linked = new GoalChat(partner, this);
		linked.onAccept();
		partner.goalManager.goals.add(linked);
	}

	@Override
	public void stop() {
		stopped = true;
		villager.setText("");
		if (chatPoint != null && villager.func_110124_au().equals(chatPoint.getEntity())) {
			chatPoint.removeEntity();
		}
		super.stop();
	}

	@Override
	public GoalDestination getPosition() {
		if (!leader) return new GoalDestination(partner, 1, villager);
		return chatPoint != null ? new GoalDestination(chatPoint, chatBuilding.getPosition(), 0, villager) : new GoalDestination(villager);
	}

	@Override
	public boolean lookAtGoal() {
		return false;
	}

	@Override
	public double getRadius() {
		return 1.5D;
	}

	@Override
	public int getCheckTick() {
		return 100;
	}

	@Override
	public int getMaxPriority() {
		return 50;
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.CHAT.getRegistryName();
	}

}
