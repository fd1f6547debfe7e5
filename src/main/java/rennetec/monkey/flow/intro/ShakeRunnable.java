/*
 * On its own thread, calls startBackgroundTask five times with a random gap of 1.234 to 3.234
 * seconds after each call. The whole run lasts roughly 6 to 16 seconds.
 */
package rennetec.monkey.flow.intro;

class ShakeRunnable implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	ShakeRunnable(SquadronSequence parent) {
		this.stage = parent;
	}

	final SquadronSequence stage;

	/**
	 * Runnable implementation.
	 */
	@Override
	public void run() {
		for (int i = 0; i < 5; i++) {
			stage.parent.startBackgroundTask();

			try {
				Thread.sleep((long) (1234.0f + Math.random() * 2000.0f));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
