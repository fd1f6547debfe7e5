package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.AbstractAlien;

/**
 * A runnable that spawns a random ship.
 */
class ShipLaunchRunner implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	ShipLaunchRunner(TutorialLevel3 parent) {
		this.owner = parent;
	}

	final TutorialLevel3 owner;

	/**
	 * The run() implementation; creates a randomly picked ship and lowers it
	 * into place.
	 */
	@Override
	public void run() {
		// Runs on its own thread and moves the sprite while the game keeps drawing it.
		AbstractAlien a = owner.createRandomShip();

		a.scale *= 0.7f;
		a.x = owner.bgEffect.centerX();
		a.y = owner.conductor.height * 0.550f - a.scale * owner.conductor.width;

		owner.conductor.addSprite(a);

		a.setStateSlide();

		a.setState2(8);

		// The ship drops from 0.55 to 0.58 of the height in steps of 0.003 every 40 ms. That is
		// about 10 steps, roughly 400 ms.
		while (a.y < owner.conductor.height * 0.580f - a.scale
				* owner.conductor.width) {
			a.y += 0.003f * owner.conductor.height;

			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				// An interrupt is only printed and the loop keeps going.
				e.printStackTrace();
			}
		}

		a.resumeTimer();

		a.setState2(3);
		a.setStateHold();
	}
}
