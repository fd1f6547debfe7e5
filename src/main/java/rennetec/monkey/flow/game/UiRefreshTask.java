package rennetec.monkey.flow.game;

/**
 * Runs on the UI thread and refreshes the menu and restart button labels.
 */
class UiRefreshTask implements Runnable {
	UiRefreshTask(DelayedUiTask ctx) {
		this.delayedUiTask = ctx;
	}

	final DelayedUiTask delayedUiTask;

	@Override
	public void run() {
		this.delayedUiTask.game.menuButton.getLabel().refresh();
		this.delayedUiTask.game.restartButton.getLabel().refresh();
	}
}
