/*
 * An interval timer built with a period and a reference to a tutorial level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.IntervalTimer;

class IdleTask extends IntervalTimer {
	final TutorialLevel tutorial;

	IdleTask(TutorialLevel tl, int i) {
		super(i);
		this.tutorial = tl;
	}

	@Override
	public void fire() {
	}
}
