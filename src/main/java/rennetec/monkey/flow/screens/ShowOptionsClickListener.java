/*
 * Handles a click by hiding the planet info screen and doing nothing else.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class ShowOptionsClickListener implements View.OnClickListener {

	final PlanetInfoView screen;

	ShowOptionsClickListener(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.hide();
	}

}
