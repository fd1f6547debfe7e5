/*
 * A DrFlowActor whose resumeTimer does the normal resume and then sets the owning screen's
 * introReady flag, so the flag turns true only after the base resume returns.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.game.BaseGame;

class IntroReadyTask extends DrFlowActor {
	final MainSequence owner;
	
	IntroReadyTask(MainSequence owner, BaseGame settings) {
		super(settings);
		this.owner = owner;
	}
	
	@Override
	public void resumeTimer() {
		super.resumeTimer();
		owner.screen.introReady = true;
	}
}
