/*
 * Waits 1.5 seconds on its own thread, then fills the scoreboard's next star.
 */
package rennetec.monkey.flow.game;

class OneAndHalfSecondDelayTask implements Runnable {
	OneAndHalfSecondDelayTask(GameOverScreen ctx) {
		this.game = ctx;
	}

	final GameOverScreen game;

	@Override
	public void run() {
		try {
			Thread.sleep(1500L);
		} catch (InterruptedException ignored) {
		}
		this.game.scoreboard.stars.fillNextStar();
	}
}
