/*
 * Opens a HighscoreScreen for the stats page's planet; populate wires this only when that profile
 * is set.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class HighscoresListener implements View.OnClickListener {
	final StatsPage page;
	
	HighscoresListener(StatsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		new HighscoreScreen(page.profile).show();
	}

}
