package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.AbstractAlien;

/**
 * A runnable that spawns a random ship and unlocks it after a delay.
 */
class ShipLaunchWithDelayRunner implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	ShipLaunchWithDelayRunner(TutorialLevel3 parent) {
		this.owner = parent;
	}

	final TutorialLevel3 owner;

	/**
	 * The run() implementation; creates a randomly picked ship, lowers it
	 * into place and unlocks it after a random delay.
	 */
	@Override
	public void run() {
		AbstractAlien a = owner.createRandomShip();

		a.scale *= 0.7f;
		a.x = owner.bgEffect.centerX();
		a.y = owner.conductor.height * 0.550f - a.scale * owner.conductor.width;

		owner.conductor.addSprite(a);

		a.setStateSlide();

		a.setState2(8);
		// The ship stays locked while it lowers and for a random wait afterward.
		a.locked = true;

		while (a.y < owner.conductor.height * 0.580f - a.scale
				* owner.conductor.width) {
			a.y += 0.003f * owner.conductor.height;

			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		a.resumeTimer();

		a.setState2(3);
		// The motion speed is random between 1.0 and 2.0.
		a.setMotionSpeed((float) (1.0f + Math.random()));

		try {
			// The unlock comes 2 to 4 seconds after landing.
			Thread.sleep((long) (2000.0f + Math.random() * 2000.0f));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		a.locked = false;
	}
}
