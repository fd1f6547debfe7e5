/*
 * Shows the stats for all difficulties by selecting the -23 value on the page's difficulty panel.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class AllButtonListener implements View.OnClickListener {
	final StatsPage page;
	
	AllButtonListener(StatsPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.difficultyPanel.select(-23);
	}

}
