/*
 * Sleeps for the target's delay in milliseconds, then sets its state to 1, even if interrupted.
 */
package rennetec.scene.view;

class DelayedTask implements Runnable {
	final AnimatedNode target;
	
	DelayedTask(AnimatedNode t)
	{
		target = t;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(target.delay);
		} catch (InterruptedException e) {
		}
		target.setState(1);
	}
}
