/*
 * Polls every 40 ms until the target ship passes 1.1 times the width. Whenever the ship is more
 * than one scaled width ahead of turret 1, it restarts the drag animation and pulls the turret to
 * exactly that distance behind. After the loop, both are killed.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.pose.SpiderAnimation;

class ShipChaseRunnable implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	ShipChaseRunnable(SquadronSequence parent) {
		this.stage = parent;
	}

	final SquadronSequence stage;

	/**
	 * Runnable implementation.
	 */
	@Override
	public void run() {
		// Nothing in this loop moves the ship, so it ends only when another move takes x past 1.1
		// times the width.
		while (stage.parent.targetShip.x < 1.1f * stage.parent.conductor.width) {
			if (stage.parent.targetShip.x > stage.parent.turrets[1].x
					+ stage.parent.targetShip.scale
					* stage.parent.conductor.width) {
				stage.parent.targetShip.mover
						.start(SpiderAnimation.drag.buildKeyframes(
								stage.parent.targetShip.body.getChain()));
				stage.parent.targetShip.mover.setScale(0.7f);
				stage.parent.turrets[1].x = stage.parent.targetShip.x
						- stage.parent.targetShip.scale
						* stage.parent.conductor.width;
			}

			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		stage.parent.targetShip.kill();
		stage.parent.turrets[1].kill();
	}
}
