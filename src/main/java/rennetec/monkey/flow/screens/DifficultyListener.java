/*
 * On a difficulty change, copies the chosen difficulty to the highscore screen, rebuilds its
 * subtitle from level title and difficulty name, refreshes the title and rebuilds the list.
 */
package rennetec.monkey.flow.screens;

import android.widget.LinearLayout;

class DifficultyListener extends DifficultySelector2 {
	private final HighscoreScreen owner;

	DifficultyListener(HighscoreScreen owner, LinearLayout linearLayoutDifficulty) {
		super(linearLayoutDifficulty);
		this.owner = owner;
	}
	
	@Override
	public void onDifficultyChanged() {
		owner.difficulty = owner.scoreList.selected;
		owner.subtitle = owner.game.getTitle()+ "(" + 
				HighscoreScreen.difficultyName(owner.scoreList.selected)+")";
		owner.setTitle(owner.title, owner.subtitle);
		owner.populate();
	}
}
