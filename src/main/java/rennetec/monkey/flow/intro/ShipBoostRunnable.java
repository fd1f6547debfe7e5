/*
 * Stages the target ship again on a worker thread. It clears depth, doubles the scale, centres the
 * ship on the background effect and lowers it in 40 ms steps. Then it resumes the ship and sends
 * it to turret 1's x.
 */
package rennetec.monkey.flow.intro;

class ShipBoostRunnable implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	ShipBoostRunnable(SquadronSequence parent) {
		this.stage = parent;
	}

	final SquadronSequence stage;

	/**
	 * Runnable implementation.
	 */
	@Override
	public void run() {
		stage.parent.targetShip.depth = 0;
		stage.parent.targetShip.scale *= 2.0f;
		stage.parent.targetShip.x = stage.parent.bgEffect.centerX();
		stage.parent.targetShip.y = stage.parent.conductor.height * 0.550f
				- stage.parent.targetShip.scale * stage.parent.conductor.width;

		stage.parent.targetShip.setStateSlide();

		stage.parent.targetShip.setState2(8);

		// The start and stop heights are 55% and 58% of the height minus scale times width. Each
		// step adds 0.3% of the height, so the 3% gap takes about ten steps, roughly 0.4 s.
		while (stage.parent.targetShip.y < stage.parent.conductor.height
				* 0.580f - stage.parent.targetShip.scale
				* stage.parent.conductor.width) {
			stage.parent.targetShip.y += 0.003f
					* stage.parent.conductor.height;

			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		stage.parent.targetShip.resumeTimer();
		stage.parent.targetShip.setState2(3);
		stage.parent.targetShip.setStateIdle();
		stage.parent.targetShip.moveTo(stage.parent.turrets[1].x);
	}
}
