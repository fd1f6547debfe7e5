/*
 * Back button handler that hides the highscore screen it was created for.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	private final HighscoreScreen highscores;

	BackClickListener(HighscoreScreen highscores) {
		this.highscores = highscores;
	}

	public void onClick(View v) {
		highscores.hide();
	}
}
