/*
 * Shows two alien messages about five seconds apart when this step is prepared, then logs another
 * tutorial string through the level. The pause blocks whichever thread calls prepare.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialBla3Step extends LevelTransition {

	final TutorialLevel2 screen;

	TutorialBla3Step(TutorialLevel2 screen, BaseRenderer2 board) {
		super(board);
		this.screen = screen;
	}

	@Override
	public void prepare() {
		try {
			TutorialLevel2.showAlienMessage(screen.messenger,
					StringCache.getString(TextResourceIds.level_tutorial1_bla3_1),
					false, false);
			// If this wait is interrupted, the catch prints the trace and the second message is
			// skipped, but the log call after the catch still runs.
			Thread.sleep(5000L);
			TutorialLevel2.showAlienMessage(screen.messenger,
					StringCache.getString(TextResourceIds.level_tutorial1_bla3_2),
					false, false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		String s = StringCache.getString(TextResourceIds.level_tutorial1_dg2);
		screen.logInfo(s);
	}
}
