package rennetec.monkey.flow.screens;

/**
 * Completion callback for a GameScreen animation; it returns the alien to its idle chain.
 */
class GameScreenTask implements Runnable {
	private final GameScreen screen;

	GameScreenTask(GameScreen gameScreen) {
		this.screen = gameScreen;
	}

	public void run() {
		screen.finishRound();
	}
}
