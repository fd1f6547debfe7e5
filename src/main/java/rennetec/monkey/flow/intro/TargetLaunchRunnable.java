/*
 * Lowers the player built by SquadronSequence into place on a worker thread. It shrinks the player
 * to 70%, centres it on the background effect, adds it to the conductor and slides it down in
 * 0.3%-of-height steps every 40 ms. Then it resumes the player and sets it idle.
 */
package rennetec.monkey.flow.intro;

class TargetLaunchRunnable implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	TargetLaunchRunnable(SquadronSequence parent) {
		this.stage = parent;
	}

	final SquadronSequence stage;

	/**
	 * Runnable implementation.
	 */
	@Override
	public void run() {
		stage.parent.player.scale *= 0.7f;
		stage.parent.player.x = stage.parent.bgEffect.centerX();
		stage.parent.player.y = stage.parent.conductor.height * 0.550f
				- stage.parent.player.scale * stage.parent.conductor.width;

		stage.parent.conductor.addSprite(stage.parent.player);

		stage.parent.player.setStateSlide();

		stage.parent.player.setState2(8);

		while (stage.parent.player.y < stage.parent.conductor.height
				* 0.580f - stage.parent.player.scale
				* stage.parent.conductor.width) {
			stage.parent.player.y += 0.003f
					* stage.parent.conductor.height;

			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// On interrupt, the flag is restored and the run ends early. The player then stays
				// mid-descent, without resumeTimer or the state changes below.
				Thread.currentThread().interrupt();
				return;
			}
		}

		stage.parent.player.resumeTimer();

		stage.parent.player.setState2(3);
		stage.parent.player.setStateIdle();
	}
}
