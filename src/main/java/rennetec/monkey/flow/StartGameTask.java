package rennetec.monkey.flow;

import rennetec.monkey.game.GameContext;

/**
 * Switches the activity to the start screen held by the shared game context.
 */
class StartGameTask implements Runnable {
	
	final GameActivity activity;
	
	StartGameTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.switchToScreen(GameContext.instance.startScreen);
	}

}
