package rennetec.monkey.flow;

/**
 * Waits until the view has a size and the intro has loaded its backdrop, then hands over to state
 * 6, in which the intro or a touch begins the game.
 */
class ScenePreloadTask implements Runnable {
	
	final GameView view;
	
	ScenePreloadTask(GameView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		// The backdrop is only loaded while the screen is on, so with the screen off this keeps
		// waiting in state 5.
		while (view.getWidth() == 0 || view.sceneState == null || view.sceneState.backdrop == null) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		view.state = 6;
	}

}
