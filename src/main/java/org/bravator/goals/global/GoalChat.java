/*
 * Pairs two villagers of a village for a scripted dialog. A villager without a link looks for a
 * partner and a dialog during getPriority. On accept it becomes the leader, takes the nearest
 * available chat point, and adds a linked GoalChat to the partner's goals that points back to it.
 * The partner walks to the leader, marks itself arrived and shows the leader's current line on the
 * second villager's turns. The leader moves to the next sentence every 60 ticks and gives up if
 * the partner takes more than 600 ticks to arrive. A villager that stops is barred from chatting
 * for 1200 world ticks.
 */
package org.bravator.goals.global;

import java.util.Map;
import java.util.WeakHashMap;

import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.Goal;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.generic.GoalSell;
import org.bravator.reference.dialog.DialogReference;
import org.bravator.speech.MonologManager;
import org.bravator.speech.SpeechContext;

public class GoalChat extends Goal {

	/**
	 * Ticks each sentence stays shown before the next one.
	 */
	private static final int SENTENCE_TICKS = 60;
	/**
	 * Ticks the leader waits for the partner to arrive.
	 */
	private static final int MEET_TICKS = 600;
	/** The partner leaves any goal but sleep to answer */
	private static final int PARTNER_PRIORITY = 999;
	/** Ticks after a chat before either villager chats again */
	private static final int CHAT_PAUSE = 1200;
	/**
	 * Total world time at each villager's last stop. Weak keys let an entry go once its villager
	 * is no longer referenced.
	 */
	private static final Map<EntityVillager, Long> LAST_CHAT = new WeakHashMap<>();

	/** The villager spoken to, and that villager's GoalChat once the chat is accepted */
	private EntityVillager partner;
	/**
	 * The leader's goal points to the partner's and the partner's to the leader's; it stays null
	 * on the leader side until onAccept.
	 */
	private GoalChat linked;
	/**
	 * Only the goal that found the partner is the leader, and it runs the dialog.
	 */
	private boolean leader;

	private DialogReference dialog;
	private DialogReference.DialogTextReference text;
	private Building chatBuilding;
	private BuildingPoint chatPoint;

	/**
	 * firstLeft and secondLeft are the sentences each side still has. turn starts at -1, so the
	 * first key ends in ".0".
	 */
	private int firstLeft, secondLeft, turn = -1, ticks, waitTicks;
	/**
	 * arrived is set by the partner's goal, done only by the leader, and stopped by stop on either
	 * side.
	 */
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
		// The partner's side runs no timer. It shows the leader's key when the leader is not
		// speaking, and otherwise shows nothing.
		if (!leader) {
			arrived = true;
			villager.setText(linked.firstSpeaks ? "" : linked.key);
			return;
		}
		if (linked.arrived) {
			// ticks++ % 60 fires at ticks 0, 60, 120 and so on, so the first sentence starts on
			// the first tick after arrival.
			if (ticks++ % SENTENCE_TICKS == 0 && !nextSentence()) {
				done = true;
			}
		} else if (++waitTicks > MEET_TICKS) {
			done = true;
		}
		// The leader is the first villager and shows the key only on its own turns.
		villager.setText(firstSpeaks ? key : "");
	}

	/** First and second villager take turns while both have sentences left; key is dialog.text.turn */
	private boolean nextSentence() {
		if (firstLeft <= 0 && secondLeft <= 0) return false;
		// Sides alternate, and the first villager opens. Example with 2 and 1 sentences: turn -1
		// makes the first speak (.0); then the second (.1); then the second has none left, so the
		// first speaks again (.2); the next call returns false.
		firstSpeaks = firstLeft > 0 && (secondLeft <= 0 || turn < 0 || !firstSpeaks);
		if (firstSpeaks) {
			firstLeft--;
		} else {
			secondLeft--;
		}
		// The key is the dialog's registry name, the text name and the turn number after
		// increment.
		key = dialog.getRegistryName() + "." + text.getTextName() + "." + ++turn;
		return true;
	}

	@Override
	public int getPriority() {
		if (linked == null) {
			// Once a partner is set, it is kept. Otherwise a search runs only when this villager
			// is past its pause.
			return partner != null || !hasChatted(villager) && findPartner() ? getMaxPriority() : -1;
		}
		// Both sides drop to -1 when either has stopped, the leader is done, or the partner has
		// died. While the chat runs, the leader holds 50 and the partner 999.
		return stopped || done || linked.stopped || partner.field_70128_L ? -1 : leader ? getMaxPriority() : PARTNER_PRIORITY;
	}

	private boolean findPartner() {
		SpeechContext context = new SpeechContext(villager);
		for (EntityVillager other : villager.village.getVillagerList()) {
			// A candidate must be another villager that is awake, is not chatting or selling, and
			// is past its pause. It must also cost less than the current partner; the first
			// candidate is accepted on any cost.
			if (other != villager && !other.getSleeping() && !(other.goalManager.getGoal() instanceof GoalChat) && !(other.goalManager.getGoal() instanceof GoalSell)
					&& !hasChatted(other) && (partner == null || cost(other) < cost(partner))) {
				SpeechContext otherContext = new SpeechContext(other);
				// Only dialogs whose first-villager conditions can hold for this villager and
				// whose second-villager conditions can hold for the candidate are kept, with their
				// weights.
				MonologManager.WeightedCollection<DialogReference> dialogs = new MonologManager.WeightedCollection<>();
				for (DialogReference reference : villager.village.getCulture().getDialogs()) {
					if (context.isDialogConditionPossible(reference.getFirstVillagerConditions())
							&& otherContext.isDialogConditionPossible(reference.getSecondVillagerConditions())) {
						dialogs.add(reference.getWeight(), reference);
					}
				}
				// A cheaper candidate replaces the current partner only if at least one dialog
				// fits the pair.
				if (!dialogs.isEmpty()) {
					partner = other;
					dialog = dialogs.next();
				}
			}
		}
		return partner != null;
	}

	/** Idle villagers are asked first, then the nearest busy one */
	private double cost(EntityVillager other) {
		// Busy villagers get 1e4 added to their squared distance, so an idle villager 99 blocks
		// away (9801) still beats a busy one standing next to this villager.
		return villager.func_70068_e(other) + (other.goalManager.getGoal() != null ? 1e4 : 0);
	}

	private static boolean hasChatted(EntityVillager villager) {
		Long end = LAST_CHAT.get(villager);
		// True while less than 1200 ticks have passed since this villager's recorded stop.
		return end != null && villager.field_70170_p.func_72912_H().func_82573_f() - end < CHAT_PAUSE;
	}

	@Override
	public void onAccept() {
		super.onAccept();
		// The partner's goal is already set up by the leader; only the leader runs the rest.
		if (linked != null) return;
		leader = true;
		text = dialog.getText();
		firstLeft = text.getFirstVillagerCount();
		secondLeft = text.getSecondVillagerCount();
		// Takes the nearest available CHAT point across all buildings by squared distance. If none
		// is found it stays null, and the leader then keeps its own position.
		for (Building building : villager.village.getBuildingList()) {
			BuildingPoint point = building.positions.getAvailablePointRandom(BuildingPoint.PointType.CHAT);
			if (point != null && (chatPoint == null || villager.func_180425_c().func_177951_i(point.getWorldPosition(building))
					< villager.func_180425_c().func_177951_i(chatPoint.getWorldPosition(chatBuilding)))) {
				chatBuilding = building;
				chatPoint = point;
			}
		}
		// The partner's goal is accepted before it is added to the partner's goal list.
		linked = new GoalChat(partner, this);
		linked.onAccept();
		partner.goalManager.goals.add(linked);
	}

	@Override
	public void stop() {
		stopped = true;
		// Records the pause start for this villager only; the other side records its own when it
		// stops.
		LAST_CHAT.put(villager, villager.field_70170_p.func_72912_H().func_82573_f());
		villager.setText("");
		// The chat point is freed only when it records this villager's UUID.
		if (chatPoint != null && villager.func_110124_au().equals(chatPoint.getEntity())) {
			chatPoint.removeEntity();
		}
		super.stop();
	}

	@Override
	public GoalDestination getPosition() {
		// The partner walks to within 1 of the leader.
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
