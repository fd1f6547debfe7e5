/*
 * Switches the stats page to online stats and rebuilds it, which loads the web overlay. The
 * subtitle becomes just the online label, with no difficulty.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

class OnlineStatsListener implements View.OnClickListener {
	final StatsPage page;
	
	OnlineStatsListener(StatsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.local = false;
		page.populate();

		page.subtitle = StringCache.getString(TextResourceIds.stats_online);
		page.setTitle(page.title, page.subtitle);
	}

}
