/*
 * Fades both emitters in over about eight seconds on its own thread. It takes 200 steps of 40 ms,
 * and each step raises alphaScale by 1/200.
 */
package rennetec.monkey.flow.intro;

class FadeInRunnable implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	FadeInRunnable(SquadronSequence parent) {
		this.stage = parent;
	}

	final SquadronSequence stage;

	/**
	 * Runnable implementation.
	 */
	@Override
	public void run() {
		for (int i = 0; i < 200; i++) {

			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			stage.parent.topEmitter.alphaScale = i / 200.0f;
			stage.parent.bottomEmitter.alphaScale = stage.parent.topEmitter.alphaScale;
		}

		// The loop's last step sets 199/200, so full opacity is set here.
		stage.parent.topEmitter.alphaScale = 1;
		stage.parent.bottomEmitter.alphaScale = 1;
	}
}
