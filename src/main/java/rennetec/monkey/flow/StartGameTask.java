package rennetec.monkey.flow;

import rennetec.monkey.game.GameContext;

/**
 * Switches the activity back to its current screen.
 */
class StartGameTask implements Runnable {
	
	final GameActivity activity;
	
	StartGameTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.switchToScreen(activity.getCurrentScreen());
	}

}
