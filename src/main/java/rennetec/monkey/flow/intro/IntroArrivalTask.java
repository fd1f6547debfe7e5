package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

/**
 * Task run when the target ship arrives.
 */
class IntroArrivalTask extends ScreenTask {

	/**
	 * The arrival callback has an empty run(), so arriving triggers nothing more here.
	 */
	final IntroSequence parent;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	IntroArrivalTask(IntroSequence parent, AbstractAlien parent1) {
		super(parent1);
		
		this.parent = parent;
	}

	@Override
	public void run() {
	}
}
