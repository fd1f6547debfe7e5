/*
 * Brings in the target ship. After a three-second pause it builds a KaosEnemy at 40% of its scale,
 * places it at the right edge, moves it to 95% of the width and adds it to the conductor. It then
 * queues three dialogue lines around an arrival move past the right edge. The sleeps block the
 * calling thread.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * Sequence that brings in the target ship.
 */
class IntroSequence extends LevelTransition {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	IntroSequence(TutorialLevel3 parent, BaseRenderer2 r) {
		super(r);

		this.parent = parent;
	}

	final TutorialLevel3 parent;

	@Override
	public void prepare() {
		sleep(3000);

		parent.targetShip = new KaosEnemy(parent.conductor);
		parent.targetShip.killed = true;
		parent.targetShip.locked = true;
		parent.targetShip.scale *= 0.4f;
		parent.targetShip.x = parent.conductor.width;
		parent.targetShip.dead2 = true;

		// resumeTimer runs while dead2 is set, and dead2 is cleared right after, so keep these
		// three lines in this order.
		parent.targetShip.resumeTimer();
		parent.targetShip.dead2 = false;
		parent.targetShip.depth = -1;

		parent.targetShip.moveTo(0.95f * parent.conductor.width);

		parent.conductor.addSprite(parent.targetShip);

		sleep(2500);

		addItem(parent.targetShip,
				StringCache.getString(TextResourceIds.level_alpha3_bla1_1));
		addItem(parent.targetShip,
				StringCache.getString(TextResourceIds.level_alpha3_bla1_2));

		// The target of 1.1 times the width lies past the screen edge.
		parent.targetShip.arriveAt(1.1f * parent.conductor.width,
				new IntroArrivalTask(this, parent.targetShip));

		addItem(parent.targetShip,
				StringCache.getString(TextResourceIds.level_alpha3_bla1_3));

		parent.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
