/*
 * Difficulty tabs for StatsPage. When a tab is picked, the choice is copied into the page. The
 * subtitle is rebuilt for local, planet or online mode, and the page is filled again.
 */
package rennetec.monkey.flow.screens;

import android.widget.LinearLayout;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

class StatsDifficultyPanel extends DifficultySelector2 {
	final StatsPage page;
	
	StatsDifficultyPanel(StatsPage page, LinearLayout layout) {
		super(layout);
		this.page = page;
	}

	@Override
	public void onDifficultyChanged() {
		// The copy is needed because populate makes a new panel and sets its selection from
		// page.difficulty.
		page.difficulty = page.difficultyPanel.selected;
		if(page.local) {
			if(page.profile != null) {
				page.subtitle = page.profile.getTitle() + " (" + HighscoreScreen.difficultyName(page.difficultyPanel.selected) + ")";
			} else {
				page.subtitle = StringCache.getString(TextResourceIds.stats_local) + " (" + HighscoreScreen.difficultyName(page.difficultyPanel.selected) + ")";
			}
		} else {
			page.subtitle = StringCache.getString(TextResourceIds.stats_online) + " (" + HighscoreScreen.difficultyName(page.difficultyPanel.selected) + ")";
		}
		// Replaces this panel with a new one; populate calls setDifficulty with changed false, so
		// this method is not run again.
		page.populate();
		page.setTitle(page.title, page.subtitle);
	}

}
