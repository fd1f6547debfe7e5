/*
 * Runnable that shows two alien messages 1.5 seconds apart and marks the level's game as started
 * between them.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;

class TutorialSpeechSequence implements Runnable {

	final TutorialLevel2 screen;

	TutorialSpeechSequence(TutorialLevel2 screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {
			TutorialLevel2.showAlienMessage(screen.messenger,
					StringCache.getString(TextResourceIds.level_tutorial1_bla2_4),
					false, false);
			// Set before the pause, so the flag is already true even if the sleep is interrupted
			// and the second message is skipped.
			screen.gameStarted = true;
			Thread.sleep(1500L);
			TutorialLevel2.showAlienMessage(screen.messenger,
					StringCache.getString(TextResourceIds.level_tutorial1_bla2_5),
					false, false);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
