/*
 * Plays a scripted exchange inside a level transition. Turret 1 shows a message and the calling
 * thread pauses for one second. Then a second message appears, all three turrets start dances, and
 * the target ship is placed on the right and walks left with a label. When it arrives,
 * DialogueSequenceTask puts a new label on it.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * Dialogue between the turrets and the target ship.
 */
class DialogueSequence extends LevelTransition {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	DialogueSequence(TutorialLevel3 parent, BaseRenderer2 r) {
		super(r);

		this.parent = parent;
	}

	final TutorialLevel3 parent;

	@Override
	public void prepare() {
		TutorialLevel3.showAlienMessage(parent.turrets[1],
				StringCache.getString(TextResourceIds.level_alpha3_bla2_1),
				false, true);

		try {
			// Keeps the first message alone on screen for a second before the dances start. An
			// interrupt is only printed, and the sequence goes on.
			Thread.sleep(1000);
		} catch (InterruptedException e3) {
			e3.printStackTrace();
		}

		parent.turrets[1].startWaveWith(
				SpiderAnimation.spiderDance7, 0, 16);

		TutorialLevel3.showAlienMessage(parent.turrets[1],
				StringCache.getString(TextResourceIds.level_alpha3_bla2_2),
				false, true);
		parent.turrets[0].startWaveWith(
				SpiderAnimation.spiderDance7, 0, 16);
		parent.turrets[2].startWaveWith(
				SpiderAnimation.spiderDance7, 0, 16);
		parent.turrets[1].startWaveWith(
				SpiderAnimation.spiderDance6, 0, 16);

		parent.targetShip.depth = -2;
		parent.targetShip.x = 0.8f * parent.conductor.width;
		// y is 49% of the height minus the ship's size in width units. For example, on a 1000x600
		// screen with scale 0.1, y = 294 - 100 = 194.
		parent.targetShip.y = 0.49f * parent.conductor.height
				- parent.conductor.width * parent.targetShip.scale;

		// The walk runs from 80% to 20% of the width. The task passed here runs on arrival and
		// creates the bla4_1 label on the ship.
		parent.targetShip.arriveAt(0.2f * parent.conductor.width,
				new DialogueSequenceTask(this, parent.targetShip));
		parent.targetShip.mover.start(SpiderAnimation.spiderWalkSneak
				.buildKeyframes(parent.targetShip.body.getChain()));
		parent.targetShip.mover.setScale(-1.6f);

		parent.targetShip.createLabel(StringCache
				.getString(TextResourceIds.level_alpha3_bla1_4));

		parent.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
