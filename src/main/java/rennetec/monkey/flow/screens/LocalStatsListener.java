/*
 * Switches the stats page to local stats, rebuilds it, and sets the subtitle to the local label
 * with the selected difficulty's name.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

class LocalStatsListener implements View.OnClickListener {
	final StatsPage page;
	
	LocalStatsListener(StatsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.local = true;
		page.populate();

		// populate has already built a new panel, so this reads the selection restored from
		// page.difficulty.
		page.subtitle = StringCache.getString(TextResourceIds.stats_local) + " (" + HighscoreScreen.difficultyName(page.difficultyPanel.selected) + ")";
		page.setTitle(page.title, page.subtitle);
	}

}
