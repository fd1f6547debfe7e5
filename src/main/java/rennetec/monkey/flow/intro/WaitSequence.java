/*
 * A level transition whose prepare only logs the level_tutorial1_dg2 text resource through its
 * TutorialLevel3 parent, without moving any sprite.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * Sequence that only shows the level message.
 */
class WaitSequence extends LevelTransition {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	WaitSequence(TutorialLevel3 parent, BaseRenderer2 r) {
		super(r);

		this.parent = parent;
	}

	final TutorialLevel3 parent;

	@Override
	public void prepare() {
		parent.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
