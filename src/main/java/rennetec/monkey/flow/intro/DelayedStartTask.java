/*
 * A ScreenTask that, when run, puts the owner screen's centerActor into its hold state. The
 * AbstractAlien goes only to the ScreenTask constructor.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class DelayedStartTask extends ScreenTask {
	final MainSequence owner;
	
	DelayedStartTask(MainSequence owner, AbstractAlien main) {
		super(main);
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.screen.centerActor.setStateHold();
	}
}
