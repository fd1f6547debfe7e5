/*
 * Queues one tutorial text line from the string cache on the level's messenger when this
 * transition step is prepared, passing it to addItemFull with both trailing flags false.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialBla2Step extends LevelTransition {

	final TutorialLevel2 screen;

	TutorialBla2Step(TutorialLevel2 screen, BaseRenderer2 board) {
		super(board);
		this.screen = screen;
	}

	@Override
	public void prepare() {
		addItemFull(screen.messenger,
				StringCache.getString(TextResourceIds.level_tutorial1_bla2_3), false,
				false);
	}
}
