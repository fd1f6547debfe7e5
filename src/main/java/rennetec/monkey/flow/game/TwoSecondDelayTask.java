/*
 * Waits two seconds on its own thread, then fills the scoreboard's next star.
 */
package rennetec.monkey.flow.game;

class TwoSecondDelayTask implements Runnable {
	TwoSecondDelayTask(GameOverScreen ctx) {
		this.game = ctx;
	}

	final GameOverScreen game;

	@Override
	public void run() {
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException ignored) {
		}
		this.game.scoreboard.stars.fillNextStar();
	}
}
