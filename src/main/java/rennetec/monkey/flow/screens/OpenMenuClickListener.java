/*
 * Handles a click by disabling the buttons in the planet screen's content and then opening the
 * highscore screen for the same planet.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class OpenMenuClickListener implements View.OnClickListener {

	final PlanetInfoView screen;

	OpenMenuClickListener(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		PlanetInfoView.disableButtons(screen.content);

		new HighscoreScreen(screen.planet).show();
	}

}
