/*
 * While the owner is active and no game over is shown, restarts the sing1 sequence on mover with
 * speed 4, step 16 and a random offset, then polls the beat count every 40 ms until
 * mover.loopLimit reaches 1 or active clears. Any exception ends only the current pass, and
 * flashing is cleared once the outer loop ends.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.SpiderAnimation;

class WeldoSpeakTask implements Runnable {
	final WeldoEnemy owner;

	WeldoSpeakTask (WeldoEnemy owner) {
		this.owner = owner;
	}

	@Override
	public void run () {
		while (owner.active && !owner.game.isGameOverShown()) {
			try {
				int time = 0;
				owner.mover.reset();
				owner.mover.stepSize = 16;
				owner.mover.offset = (float) Math.random();
				owner.mover.setSpeed(4.00f);
				owner.mover.setSequence(SpiderAnimation.sing1.buildKeyframes(owner.body.getChain()));
				while (owner.mover.loopLimit < 1 && owner.active) {
					time = owner.game.getTiming().getBeatCount();
					// Flashing covers beats below 3, 8 to 10 and 12 to 13, so beat 9 flashes and
					// beat 11 does not.
					if (time < 3) {
						owner.speaker.flashing = true;
					} else if (time >= 8 && time <= 10) {
						owner.speaker.flashing = true;
					} else if (time >= 12 && time <= 13) {
						owner.speaker.flashing = true;
					} else {
						owner.speaker.flashing = false;
					}
					Thread.sleep(40);
				}
			} catch (Exception e) {
			}
		}
		owner.speaker.flashing = false;
	}
}
