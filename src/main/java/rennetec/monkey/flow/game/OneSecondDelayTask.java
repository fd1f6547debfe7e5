/*
 * Waits one second on its own thread, then fills the scoreboard's next star.
 */
package rennetec.monkey.flow.game;

class OneSecondDelayTask implements Runnable {
	OneSecondDelayTask(GameOverScreen ctx) {
		this.game = ctx;
	}

	final GameOverScreen game;

	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException ignored) {
		}
		this.game.scoreboard.stars.fillNextStar();
	}
}
