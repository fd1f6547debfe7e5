/*
 * Stats button handler that opens a new stats page for the level shown on its highscore screen.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class StatsClickListener implements View.OnClickListener {
	private final HighscoreScreen highscores;

	StatsClickListener(HighscoreScreen highscores) {
		this.highscores = highscores;
	}

	public void onClick(View v) {
		new StatsPage(highscores.game).show();
	}
}
