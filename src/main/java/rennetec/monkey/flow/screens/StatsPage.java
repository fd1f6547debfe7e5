/*
 * A screen showing play statistics, either for one planet (profile set) or overall (profile null).
 * populate rebuilds the whole view every time it is called. It makes a new difficulty panel and
 * restores the selection from the difficulty field, then adds the buttons for the mode. Rows come
 * from PlanetStats when a planet is set or local is true; otherwise a web overlay is loaded. The
 * listener classes change local or difficulty and then call populate again.
 */
package rennetec.monkey.flow.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.storage.PlanetStats;

public class StatsPage extends Screen {

	/**
	 * Survives rebuilds; StatsDifficultyPanel writes each pick here so the next populate can
	 * restore it.
	 */
	protected int difficulty = GameActivity.instance.difficulty;
	protected Level profile;
	protected DifficultySelector2 difficultyPanel;
	boolean local = true;
	
	/**
	 * Without a planet, the subtitle comes from a resource id; with one, it is the planet title
	 * and the difficulty name.
	 */
	public StatsPage(Level profile) {
		this.profile = profile;
		titleRes = TextResourceIds.neo_title_stats;
		if(profile != null) {
			subtitle = profile.getTitle() + "(" + HighscoreScreen.difficultyName(difficulty) + ")";
		} else {
			subtitleRes = TextResourceIds.neo_title_stats_global;
		}
	}
	
	/**
	 * Shows the two largest units: 90,061,000 ms is 90,061 s, which prints "1d 1h"; 3,725,000 ms
	 * gives "1h 2m"; 59,999 ms gives "0m 59s".
	 */
	public static String formatTime(long milliseconds) {
		long seconds = milliseconds / 1000;
		long days = seconds / 86400;
		long hours = (seconds % 86400) / 3600;
		long minutes  = (seconds % 3600) / 60;
		seconds = seconds % 60;
		String str;
		if (days>0) {
			str = String.format("%dd %dh",days, hours);
		} else if (hours>0) {
			str = String.format("%dh %dm",hours, minutes);
		} else {
			str = String.format("%dm %ds",minutes, seconds);
		}
		return str;
	}

	/**
	 * Zero or negative values add no row, so stats that never happened are left out.
	 */
	private void addIntRow(LinearLayout layout, String column1, int column2) {
		if(column2 > 0) {
			addRow(layout, column1, ScoreHud.formatScore(column2));
		}
	}
	
	/**
	 * The value is cast to int before formatting, so counts above Integer.MAX_VALUE wrap.
	 */
	private void addLongRow(LinearLayout layout, String column1, long column2) {
		if(column2 > 0) {
			addRow(layout, column1, ScoreHud.formatScore((int) column2));
		}
	}
	
	private void addRow(LinearLayout layout, String column1, String column2) {
		View row_view = createRow(column1, column2);
		int color = 0xffcccccc;
		// Rows at even child positions (0, 2, …) get a background and a different text color,
		// which stripes the list.
		if(layout.getChildCount() % 2 == 0) {
			color = 0xffdddddd;
			row_view.setBackgroundColor(0x99666666);
		}
		((TextView) row_view.findViewById(ViewIds.textView1)).setTextColor(color);
		((TextView) row_view.findViewById(ViewIds.textView2)).setTextColor(color);
		layout.addView(row_view);
	}
	
	private View createRow(String column1, String column2) {
		GameActivity activity = GameActivity.instance;
		LayoutInflater inflater = activity.getLayoutInflater();
		View row_view = inflater.inflate(LayoutIds.stats_view_item, (ViewGroup) activity.findViewById(LayoutIds.main));
		((TextView) row_view.findViewById(ViewIds.textView1)).setText(column1);
		((TextView) row_view.findViewById(ViewIds.textView2)).setText(column2);
		return row_view;
	}
	
	private void addTimeRow(LinearLayout layout, String column1, long column2) {
		if(column2 > 0) {
			addRow(layout, column1, formatTime(column2));
		}
	}
	
	/**
	 * Online mode: with -23 (all difficulties) no difficulty parameter is added; otherwise d is
	 * the selected difficulty, for example "?d=1" for pro.
	 */
	private void buildLayout() {
		String urlStr = "http://stats.example/flow/stats";
		if(difficultyPanel.selected != -23) {
			urlStr += "?d=" + difficultyPanel.selected;
		}
		WebOverlay overlay = new WebOverlay();
		LinearLayout layout = (LinearLayout) root.findViewById(ViewIds.linearLayoutStats);
		overlay.load(layout, urlStr, true);
	}
	
	@Override
	public void onHide() {
	}

	@Override
	public void populate() {
		// Each call inflates a new view and throws away the old content, so listeners and panels
		// are made again every time.
		LayoutInflater inflater = (LayoutInflater) GameActivity.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View stats_view = inflater.inflate(LayoutIds.stats_view, (ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));
		content.removeAllViews();
		content.addView(stats_view);
		
		LinearLayout difficultyLayout = (LinearLayout) stats_view.findViewById(ViewIds.linearLayoutDifficulty);
		// setProfile runs before the saved difficulty is restored, so the lock step has no earlier
		// selection to move.
		difficultyPanel = new StatsDifficultyPanel(this, difficultyLayout);
		difficultyPanel.setProfile(profile);

		final Button allButton = new Button(GameActivity.instance);
		allButton.setText("All");
		allButton.setOnClickListener(new AllButtonListener(this));
		difficultyPanel.addButton(allButton, 1f);
		
		// Restores the last pick, including -23 for "All".
		difficultyPanel.selected = difficulty;
		Button back_button = (Button) stats_view.findViewById(ViewIds.button1);
		back_button.setOnClickListener(new BackButtonListener(this));
		back_button.setText(TextResourceIds.back);

		// The Button named local exists only inside this block, so the later check reads the
		// field.
		if(profile == null) {	
			
			Button local = (Button) stats_view.findViewById(ViewIds.button2);
			local.setOnClickListener(new LocalStatsListener(this));
			local.setText(StringCache.getString(TextResourceIds.stats_local));
			
			Button online = (Button) stats_view.findViewById(ViewIds.button3);
			online.setOnClickListener(new OnlineStatsListener(this));
			online.setText(StringCache.getString(TextResourceIds.stats_online));
			
			// Disable Online button
			if(!GameActivity.instance.settings.onlineStuff) {
				// Online stats stay unavailable while the online setting is off.
				online.setEnabled(false);
			}
			
			
		} else {
			
			Button highscores_button = (Button) stats_view.findViewById(ViewIds.button2);
			highscores_button.setOnClickListener(new HighscoresListener(this));
			highscores_button.setText(StringCache.getString(TextResourceIds.highscores));
			
			Button button3 = (Button) stats_view.findViewById(ViewIds.button3);
			button3.setVisibility(View.GONE);
			
		}
		
		// A planet always shows its local stored stats; overall stats use local storage unless
		// online mode was chosen.
		if(profile != null || local) {
			PlanetStats stats;
			if(profile == null) {
				stats = PlanetStats.loadByDifficulty(difficultyPanel.selected);
			} else {
				stats = PlanetStats.loadByPlanetAndDifficulty(profile.getId(), difficultyPanel.selected);
			}
			if(stats != null) {
				LinearLayout layout = (LinearLayout) stats_view.findViewById(ViewIds.linearLayoutStats);
				layout.removeAllViews();
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_games_played), stats.getGamesPlayed());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_games_won), stats.getGamesWon());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_games_lost), stats.getGamesLost());
				addTimeRow(layout, StringCache.getString(TextResourceIds.stats_time_played), stats.getTimePlayed());
				addLongRow(layout, StringCache.getString(TextResourceIds.stats_drums_hit), stats.getDrumsHit());
				addLongRow(layout, StringCache.getString(TextResourceIds.stats_special_drums_hit), stats.getSpecialDrumsHit());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_beats_played), stats.getBeatsPlayed());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_beats_perfect), stats.getPerfectBeats());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_beats_messed_up), stats.getBeatsMessedUp());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_aliens_rescued), stats.getAliensRescued());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_cops_shut_down), stats.getCopsStunned());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_passwords_cracked), stats.getPasswordsCracked());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_beats_in_a_row), stats.getBestBeatsInARow());
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_special_beats_in_a_row), stats.getBestSpecialBeatsInARow());

				if(stats.getPlanetId() != null && stats.getPlanetId().length() > 0) {
					// The best percentage is stored as a fraction; 0.875 shows as 87.
					addIntRow(layout, StringCache.getString(TextResourceIds.stats_best_percentage), (int) (stats.getBestPercentage() * 100));
				} 
				
				addIntRow(layout, StringCache.getString(TextResourceIds.stats_goals_reached), stats.getNbGoals());
				
				// If every value was zero, one "no data" row is added; the value 1 gets past
				// addIntRow's positive check.
				if(layout.getChildCount() == 0) {
					addIntRow(layout, StringCache.getString(TextResourceIds.stats_no_data), 1);
				}
			}

			// Applies any lock fallback, stores the choice and tints the tabs; changed false keeps
			// onDifficultyChanged from running again.
			difficultyPanel.setDifficulty(difficultyPanel.selected, false);
		} else {
			buildLayout();
			difficultyPanel.setDifficulty(difficultyPanel.selected, false);
		}
	}

	@Override
	public Screen nextScreen() {
		// No next screen for the overall stats, so SwapRunnable treats moving on from it as a
		// slide-out.
		return profile == null ? null : new PlanetInfoView(profile);
	}
	
}
