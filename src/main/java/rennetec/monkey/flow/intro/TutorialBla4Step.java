package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.R;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialBla4Step extends LevelTransition {

	final TutorialLevel2 screen;

	TutorialBla4Step(TutorialLevel2 screen, BaseRenderer2 board) {
		super(board);
		this.screen = screen;
	}

	@Override
	public void prepare() {
		try {
			TutorialLevel2.showText(screen.messenger,
					StringCache.getString(R.string.level_tutorial1_bla4_1),
					false, false);
			// Only a 10 ms pause, so the dialog follows the line almost at once.
			Thread.sleep(10L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Also reached after an interrupted pause.
		String s = StringCache.getString(R.string.level_tutorial1_dg2);
		screen.showDialog(s);
	}
}
