/*
 * Runs on a background thread started by PageSwitcher.switchTo. It waits half a second, then posts
 * a SwapRunnable to the UI thread, where the views are changed.
 */
package rennetec.monkey.flow.screens;

import rennetec.monkey.flow.GameActivity;

class DelayedSwap implements Runnable {
	final PageSwitcher switcher;
	
	DelayedSwap(PageSwitcher switcher) {
		this.switcher = switcher;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		GameActivity.instance.runOnUiThread(new SwapRunnable(this));
	}
}
