package rennetec.monkey.flow.game;

import rennetec.monkey.flow.GameActivity;

class DelayedUiTask implements Runnable {
	DelayedUiTask(GameOverScreen ctx) {
		this.game = ctx;
	}

	final GameOverScreen game;

	@Override
	public void run() {
		// Thread.sleep rejects negative values, so the delay is clamped to 0.
		if (this.game.delay < 0)
			this.game.delay = 0;
		try {
			Thread.sleep(this.game.delay);
		} catch (InterruptedException ignored) {
		}
		// The button layout refresh is posted to the UI thread.
		GameActivity.instance.runOnUiThread(new UiRefreshTask(this));
	}
}
