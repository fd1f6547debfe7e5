/*
 * Runs on the UI thread and calls buildLayout on the planet screen held by the outer runnable.
 */
package rennetec.monkey.flow.screens;

class UpdateRanksUiRunnable implements Runnable {

	final UpdateRanksRunnable screen;

	UpdateRanksUiRunnable(UpdateRanksRunnable screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.screen.buildLayout();
	}

}
