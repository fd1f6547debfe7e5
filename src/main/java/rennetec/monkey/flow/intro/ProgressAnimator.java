/*
 * A Runnable that steps the owner screen's centerActor forward every 40 ms until it reaches 60% of
 * the width, then sets animationDone. Each pass updates the mover's sequence and keeps the
 * progress bar trailing the actor.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.pose.SpiderAnimation;

class ProgressAnimator implements Runnable {
	final MainSequence owner;
	
	ProgressAnimator(MainSequence owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// Walks the lead alien to 60% of the screen width, moving the progress bar along with it
		while (owner.screen.centerActor.x < owner.screen.conductor.width * 0.6f) {
			if (owner.cancelled) {
				// Cancelling jumps the actor to the target, so the loop ends after this pass.
				owner.screen.centerActor.x = owner.screen.conductor.width * 0.6f; 
			}
			owner.screen.centerActor.mover.getSequence().update(owner.screen.centerActor.mover.computeProgress());
			owner.screen.centerActor.mover.getSequence().update(0.7f);
			// The bar sits 15% of the width behind the actor. For example, width 1000 and x 500
			// put it at 350, at 2% of the height from the top.
			owner.screen.progressBar.setPosition(
					(int) (owner.screen.centerActor.x - 0.15 * owner.screen.conductor.width), 
					0.02f * owner.screen.conductor.height);
			try {
				// An interrupt only shortens this pause, and the loop keeps running.
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		owner.screen.animationDone = true;
	}
}
