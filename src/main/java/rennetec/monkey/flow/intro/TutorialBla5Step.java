/*
 * Shows one alien message when this step is prepared, waits 10 ms, then logs a tutorial string
 * through the level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialBla5Step extends LevelTransition {

	final TutorialLevel2 screen;

	TutorialBla5Step(TutorialLevel2 screen, BaseRenderer2 board) {
		super(board);
		this.screen = screen;
	}

	@Override
	public void prepare() {
		try {
			TutorialLevel2.showAlienMessage(screen.messenger,
					StringCache.getString(TextResourceIds.level_tutorial1_bla5_1),
					false, false);
			// If this pause is interrupted, the trace is printed and execution falls through to
			// the logging below.
			Thread.sleep(10L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		String s = StringCache.getString(TextResourceIds.level_tutorial1_dg2);
		screen.logInfo(s);
	}
}
