package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.RhythmGame;

/**
 * Runs after the orbiter's lines: waits for the last bar of the current segment, hands the taps
 * and holds back to the beat input and moves the level on to its next stage.
 */
class Bla3Task implements Runnable {
	final Bla3Sequence sequence;

	Bla3Task(Bla3Sequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public void run() {
		PlanetLevel2 screen = sequence.screen;
		// Polls every 100 ms, like the level's other waits for the end of a segment.
		while (screen.conductor.beatStep != screen.pattern.getCurrentSegment().bars) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
		screen.conductor.getBeatInput().hitEnabled = true;
		screen.conductor.getBeatInput().followBeat = true;
		((RhythmGame) screen.conductor).levelUp();
	}
}
