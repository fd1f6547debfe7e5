/*
 * The completion callback for the planet screen's progress refresh. It moves onto the UI thread
 * and lets UpdateRanksUiRunnable rebuild the rank and points texts.
 */
package rennetec.monkey.flow.screens;

import rennetec.monkey.flow.GameActivity;

class UpdateRanksRunnable implements Runnable {

	final PlanetInfoView screen;

	UpdateRanksRunnable(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void run() {

		GameActivity.instance.runOnUiThread(new UpdateRanksUiRunnable(this));
	}
}
