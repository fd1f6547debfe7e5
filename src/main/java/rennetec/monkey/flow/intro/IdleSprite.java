/*
 * An interval timer tied to a TutorialLevel3 owner whose fire step does nothing.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.IntervalTimer;

class IdleSprite extends IntervalTimer {

	/**
	 * Constructor.
	 * 
	 * @param v
	 */
	IdleSprite(TutorialLevel3 parent, int v) {
		super(v);
		
		this.owner = parent;
	}

	final TutorialLevel3 owner;

	@Override
	public void fire() {
	}
}
