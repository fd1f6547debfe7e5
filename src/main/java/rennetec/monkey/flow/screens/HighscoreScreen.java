/*
 * Lists stored high scores for one level and one difficulty inside the shared menu frame from
 * Screen. The constructor takes the difficulty from the activity and sets the subtitle early, so
 * buildLayout keeps it. populate inflates the list layout, wires Back (hide) and Stats
 * (StatsPage), and adds one row per score. It then attaches a DifficultyListener. When the
 * difficulty changes, that listener updates difficulty and subtitle and calls populate again,
 * which replaces the whole content and the listener.
 */
package rennetec.monkey.flow.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.storage.HighScore;

public class HighscoreScreen extends Screen {
	protected Level game;
	protected int difficulty;
	protected DifficultySelector2 scoreList;
	
	public HighscoreScreen(final Level game) {
		this.difficulty = GameActivity.instance.difficulty;
		this.game = game;
		titleRes = TextResourceIds.neo_title_highscore;
		subtitle = game.getTitle()+ "(" + difficultyName(difficulty)+")";
	}
	
	/**
	 * Maps 0, 1 and -1 to localized names and -23 to the literal "All". Any other value yields
	 * "Error" instead of throwing.
	 */
	public static String difficultyName(int selected) {
		if (selected == 0) {
			return StringCache.getString(TextResourceIds.game_start_normal);
		} else if (selected == 1) {
			return StringCache.getString(TextResourceIds.game_start_pro);
		} else if (selected == -1) {
			return StringCache.getString(TextResourceIds.game_start_noob);
		} else if (selected == -23) {
			// -23 stands for all difficulties
			return "All";
		} else {
			return "Error";
		}
	}
	
	public void onHide() {
		
	}

	/**
	 * Never returns null, so Screen.hide leaves the main screen's button bar visible when this
	 * screen closes.
	 */
	public Screen nextScreen() {
		return new PlanetInfoView(game);
	}
	
	public void populate() {
		LayoutInflater inf = (LayoutInflater) GameActivity.instance
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View highscores = inf.inflate(LayoutIds.highscores,
				(ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));
		
		// Needs content from Screen.buildLayout, so populate must follow build(). Clearing first
		// keeps repeated calls from stacking lists.
		content.removeAllViews();
		content.addView(highscores);
		
		LinearLayout buttonParent = (LinearLayout) highscores.findViewById(ViewIds.linearLayoutDifficulty);
		
		final Button buttonBack = (Button) highscores
				.findViewById(ViewIds.button1);
		buttonBack.setOnClickListener(new BackClickListener(this));
		buttonBack.setText(TextResourceIds.back);
		
		final Button buttonStats = (Button) highscores
				.findViewById(ViewIds.button2);
		buttonStats.setOnClickListener(new StatsClickListener(this));
		buttonStats.setText("Stats");
		
		List<HighScore> scores = HighScore.listAll(game.getId(),
				difficulty);
		LinearLayout highscoreView = (LinearLayout) highscores.findViewById(ViewIds.linearLayoutScores);

		
		// pos is the 1-based rank shown in each row, in the order HighScore.listAll returns
		// scores.
		int pos = 1;
		for (HighScore s : scores) {
			final View hv = inf.inflate(LayoutIds.highscore_item,
				(ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));
			final int color;
			// Even ranks get a translucent grey background and lighter text; odd ranks keep the
			// default background. Example: rank 1 uses 0xffcccccc text, and rank 2 gets the grey
			// background and 0xffdddddd text.
			if(pos%2==0) {
				hv.setBackgroundColor(0x99666666);
				color = 0xffdddddd;
			} else {
				color = 0xffcccccc;
			}
			TextView textViewRank = (TextView) hv.findViewById(ViewIds.textViewRank);
			textViewRank.setText(pos+".");
			textViewRank.setTextColor(color);
			TextView textViewName = (TextView) hv.findViewById(ViewIds.textViewName);
			textViewName.setText(s.getName());
			textViewName.setTextColor(color);
			TextView textViewScore = (TextView) hv.findViewById(ViewIds.textViewScore);
			textViewScore.setText(ScoreHud.formatScore(s.getScore()));
			textViewScore.setTextColor(color);
			highscoreView.addView(hv);
			pos++;
		}

		scoreList = new DifficultyListener(this, buttonParent);

		scoreList.setProfile(game);
		// selected is set before setDifficulty so the selector starts on the difficulty whose
		// scores were just listed.
		scoreList.selected = difficulty;
		scoreList.setDifficulty(difficulty, false);
	}
}
