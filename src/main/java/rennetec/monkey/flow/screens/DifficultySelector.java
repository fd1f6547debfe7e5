/*
 * Hooks the planet info screen to difficulty changes. Each change reloads the rank data for the
 * newly selected difficulty, then refreshes the highscore, rank icon hue and points texts.
 */
package rennetec.monkey.flow.screens;

import android.widget.LinearLayout;

class DifficultySelector extends DifficultySelector2 {

	final PlanetInfoView screen;

	DifficultySelector(PlanetInfoView screen, LinearLayout difficultyLayout) {
		super(difficultyLayout);

		this.screen = screen;
	}

	@Override
	public void onDifficultyChanged() {
		screen.statsDrawable
				.loadRankFor(screen.difficultySelector.selected);

		screen.refreshHighscore();
	}

}
