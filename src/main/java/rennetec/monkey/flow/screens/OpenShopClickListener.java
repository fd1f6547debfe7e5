/*
 * Handles a click by opening the stats page for the planet shown on the info screen.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class OpenShopClickListener implements View.OnClickListener {

	final PlanetInfoView screen;

	OpenShopClickListener(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		new StatsPage(screen.planet).show();
	}

}
