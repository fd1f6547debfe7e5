/*
 * Handles clicks on the easiest difficulty button while the planet's easy mode is not unlocked. A
 * click shows the no_noobs text as a game message with no callback.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

class NoobsWarningClickListener implements View.OnClickListener {

	final PlanetInfoView screen;

	NoobsWarningClickListener(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		GameActivity.instance.getGame().showMessage(StringCache.getString(TextResourceIds.no_noobs),null);
	}

}
