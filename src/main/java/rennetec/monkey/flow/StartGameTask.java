package rennetec.monkey.flow;

import rennetec.monkey.game.GameContext;

/**
 * Runs when the headset is plugged or unplugged: switches the activity back to its current screen,
 * or, in the menu, where no screen is open, turns the bonus planets on or off.
 */
class StartGameTask implements Runnable {
	
	final GameActivity activity;
	
	StartGameTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.getCurrentScreen() != null)
			activity.switchToScreen(activity.getCurrentScreen());
		else
			activity.getGame().updateHeadsetState(GameContext.instance.headsetConnected);
	}

}
