/*
 * Handles a click by hiding the info screen and then passing the selected difficulty to
 * showAchievement, which starts a new game.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final PlanetInfoView screen;

	ReloadClickListener(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.hide();

		screen.showAchievement(screen.difficultySelector.selected);
	}

}
