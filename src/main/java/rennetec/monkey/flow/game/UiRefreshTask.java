package rennetec.monkey.flow.game;

/**
 * Runs on the UI thread and refreshes the layout of the menu and restart buttons.
 */
class UiRefreshTask implements Runnable {
	UiRefreshTask(DelayedUiTask ctx) {
		this.delayedUiTask = ctx;
	}

	final DelayedUiTask delayedUiTask;

	@Override
	public void run() {
		this.delayedUiTask.game.menuButton.refreshLayout();
		this.delayedUiTask.game.restartButton.refreshLayout();
	}
}
