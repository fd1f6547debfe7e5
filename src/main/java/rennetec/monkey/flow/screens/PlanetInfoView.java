/*
 * Shows a planet's details for the difficulty values -1, 0 and 1: the best local score and name,
 * rank texts, and earned and maximum points from a RankDrawable, plus the unlock state of the
 * planet's song and drumkit. populate inflates the layout, builds the drawable and the difficulty
 * selector, wires the buttons, and creates and retains the achievement icons. It then starts the
 * rank/winners page swap and a progress refresh whose callback reruns buildLayout on the UI
 * thread. tick redraws the info image and flips the rank page every toggleIntervalMs. onHide
 * resets the drawable and releases the retained icons from a background thread.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rennetec.scene.BitmapCache;
import rennetec.monkey.storage.HighScore;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.achievement.DrumkitAchievement;
import rennetec.monkey.flow.achievement.SongAchievement;
import rennetec.monkey.flow.effects.HueRotation;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.support.SupportManager;

public class PlanetInfoView extends Screen {
	/**
	 * Only stores the planet and its title; all view work happens in populate.
	 */
	public PlanetInfoView(Level planet) {
		this.planet = planet;
		this.title = planet.getTitle();
	}

	@Override
	public void tick() {
		// postInvalidate makes the info image draw its drawable again on every tick.
		// lastToggleTime holds the time the next flip is due, so its starting value of 0 makes the
		// first tick flip at once, and later flips come every 8000 ms.
		infoImage.postInvalidate();
		if (System.currentTimeMillis() > lastToggleTime) {
			toggleRankPage();
			lastToggleTime = System.currentTimeMillis() + toggleIntervalMs;
		}
	}

	protected DifficultySelector2 difficultySelector;
	protected ImageView infoImage;

	protected TextView localHighscoreView;
	protected TextView localHighscoreNameView;

	protected TextView rankTodayView;
	protected TextView rankAlltimeView;

	protected TextView winsView;
	protected TextView attemptsView;

	/**
	 * Starts from the activity's difficulty. populate may lower it from 1 to 0 before handing it
	 * to the selector.
	 */
	protected int selectedDifficulty = GameActivity.instance.difficulty;

	protected RankDrawable statsDrawable;

	protected Bitmap songBitmap;
	protected Bitmap drumkitBitmap;
	protected boolean songUnlocked;
	protected boolean drumkitUnlocked;

	protected Level planet;

	/**
	 * Alternates between 0 and 1 in toggleRankPage. SwapRankWinnersRunnable reads it to choose
	 * which layout fades out.
	 */
	protected int rankPage = 0;

	protected long lastToggleTime = 0;
	protected long toggleIntervalMs = 8000;

	/**
	 * Shows the best score and name for the planet at the selected difficulty, or 0 and "-" when
	 * none exists. It then tints the rank icon and rebuilds the rank and points texts.
	 */
	final void refreshHighscore() {
		HighScore game_highscore = HighScore.getBest(planet.getId(),
				difficultySelector.selected);
		
		int hScore;
		String hName;
		if(game_highscore != null){
			hScore = game_highscore.getScore();
			hName = game_highscore.getName();
		}
		else{
			hScore = 0;
			hName = "-";
		}

		localHighscoreView.setText(""+ScoreHud.formatScore(hScore));
		localHighscoreNameView.setText(hName);

		ImageButton rankIcon = (ImageButton) root
				.findViewById(ViewIds.imageButton1);

		// Each difficulty value gets its own hue from the selector. A selected value outside -1, 0
		// and 1 leaves the icon's hue unchanged.
		if (difficultySelector.selected == -1) {
			HueRotation.applyHueRotation(rankIcon.getBackground(),
					difficultySelector.noobMax);
		}
		if (difficultySelector.selected == 0) {
			HueRotation.applyHueRotation(rankIcon.getBackground(),
					difficultySelector.normalMax);
		}
		if (difficultySelector.selected == 1) {
			HueRotation.applyHueRotation(rankIcon.getBackground(),
					difficultySelector.proMax);
		}

		buildLayout();
	}

	/**
	 * Depends on the bitmaps and unlock flags that populate sets before calling it. Each locked
	 * item has its image desaturated to grey and its text replaced by "LOCKED".
	 */
	private View createAchievementView() {

		LayoutInflater inflater = GameActivity.instance.getLayoutInflater();
		View achView = inflater.inflate(
				LayoutIds.planet_info_bottom_achievement,
				(ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));

		ImageView achImage = ((ImageView) achView
				.findViewById(ViewIds.imageViewSong));
		achImage.setImageBitmap(songBitmap);

		TextView achDescription = (TextView) achView
				.findViewById(ViewIds.textViewSong);
		achDescription.setText(planet.getSoundTrack().getDisplayName());

		if (!songUnlocked) {
			ColorMatrix greyscale = new ColorMatrix();
			greyscale.setSaturation(0);

			ColorFilter filter = new ColorMatrixColorFilter(greyscale);

			achImage.setColorFilter(filter);
			achDescription.setText("LOCKED");
		}

		TextView achTitleDrumkit = (TextView) achView
				.findViewById(ViewIds.textViewDrumkit);

		achTitleDrumkit.setText(planet.getDrumKit().getName());

		achImage = ((ImageView) achView.findViewById(ViewIds.imageViewDrumkit));
		achImage.setImageBitmap(drumkitBitmap);

		if (!drumkitUnlocked) {
			ColorMatrix greyscale = new ColorMatrix();
			greyscale.setSaturation(0);

			ColorFilter filter = new ColorMatrixColorFilter(greyscale);

			achImage.setColorFilter(filter);
			achTitleDrumkit.setText("LOCKED");
		}
		return achView;
	}

	/**
	 * Hides both achievement images, clears shown, and asks the planet for a game at the given
	 * difficulty. When createGame returns null, no screen is resumed.
	 */
	public void showAchievement(int difficulty) {
		ImageView achImageDrumkit = (ImageView) content
				.findViewById(ViewIds.imageViewSong);
		achImageDrumkit.setImageResource(Drawables.achievement_beats_inarow);
		achImageDrumkit.setVisibility(View.GONE);

		ImageView achImageSong = (ImageView) content
				.findViewById(ViewIds.imageViewDrumkit);
		achImageSong.setImageResource(Drawables.achievement_beats_inarow);
		achImageSong.setVisibility(View.GONE);


		shown = false;

		BaseGame newGame = planet.createGame(difficulty);

		if (newGame != null) {
			GameActivity.instance.resumeScreen(newGame);
		}
	}

	@Override
	public void populate() {
		LayoutInflater inflater = GameActivity.instance.getLayoutInflater();

		View mainView = inflater.inflate(LayoutIds.planet_info2,
				(ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));

		localHighscoreView = (TextView) mainView
				.findViewById(ViewIds.textViewLocalHighscore);
		localHighscoreNameView = (TextView) mainView
				.findViewById(ViewIds.textViewLocalHighscoreName);

		winsView = (TextView) mainView.findViewById(ViewIds.textViewWins);
		attemptsView = (TextView) mainView
				.findViewById(ViewIds.textViewAttempts);

		rankTodayView = (TextView) mainView
				.findViewById(ViewIds.textViewRankToday);
		rankAlltimeView = (TextView) mainView
				.findViewById(ViewIds.textViewRankAlltime);

		LinearLayout difficultyLayout = (LinearLayout) mainView
				.findViewById(ViewIds.linearLayoutDifficulty);

		statsDrawable = new RankDrawable(this);

		// True only when all three counts from the drawable are zero. In that case the pro
		// difficulty is locked, and a preselected 1 drops to 0.
		boolean isFlawless = statsDrawable.countMinus == 0
				&& statsDrawable.countZero == 0
				&& statsDrawable.countPlus == 0;

		difficultySelector = new DifficultySelector(this, difficultyLayout);

		if (isFlawless) {
			if (selectedDifficulty == 1) {
				selectedDifficulty = 0;
			}
			difficultySelector.lockProDifficulty();
		}

		difficultySelector.setProfile(planet);

		// When easy mode is still locked, the noob button gets the warning listener.
		if (!planet.easyUnlocked) {
			difficultySelector.noobButton
					.setOnClickListener(new NoobsWarningClickListener(this));
		}

		difficultySelector.selected = selectedDifficulty;

		LinearLayout infoLayout = (LinearLayout) mainView
				.findViewById(ViewIds.linearLayoutInfo);

		infoImage = (ImageView) infoLayout.findViewById(ViewIds.imageViewInfo);

		infoImage.setImageDrawable(statsDrawable);

		((Button) mainView.findViewById(ViewIds.button1))
				.setOnClickListener(new ShowOptionsClickListener(this));
		((Button) mainView.findViewById(ViewIds.button2))
				.setOnClickListener(new OpenMenuClickListener(this));
		((Button) mainView.findViewById(ViewIds.button3))
				.setOnClickListener(new OpenShopClickListener(this));

		((ImageButton) mainView.findViewById(ViewIds.imageButton1))
				.setOnClickListener(new ReloadClickListener(this));

		// Icons are built only when the planet has both a soundtrack and a drumkit. Otherwise the
		// bottom layout keeps its inflated content.
		if (planet.getSoundTrack() != null && planet.getDrumKit() != null) {
			// index of this planet's song, used to pick its icon hue
			int type = 0;
			// The first item type whose track name matches wins. With no match the index stays 0,
			// which gives a red hue.
			for (int i = 0; i < GameActivity.instance.getItemTypes().length; i++) {
				if (GameActivity.instance.getItemTypes()[i].getTrackName().equals(
						planet.getSoundTrack().getTrackName())) {
					type = i;
					break;
				}
			}

			SongAchievement songAchievement = new SongAchievement(
					planet.getSoundTrack());
			// Example: with 6 item types and a match at index 2, the hue is 2 * 360 / 6 = 120
			// degrees, at full saturation and value.
			songAchievement.iconColor = Color.HSVToColor(new float[] {
					type * 360f / GameActivity.instance.getItemTypes().length, 1, 1 });

			DrumkitAchievement drumkitAchievement = new DrumkitAchievement(
					planet.getDrumKit());

			songBitmap = songAchievement.createIcon();
			drumkitBitmap = drumkitAchievement.createIcon();
			// Both icons stay retained until RecycleBitmapsRunnable recycles them after the screen
			// hides.
			BitmapCache.retain(songBitmap);
			BitmapCache.retain(drumkitBitmap);

			// A non-null achievement state counts as unlocked. Otherwise the flag keeps its
			// default of false.
			if (songAchievement.getState() != null) {
				songUnlocked = true;
			}
			if (drumkitAchievement.getState() != null) {
				drumkitUnlocked = true;
			}
			View achievementView = createAchievementView();
			LinearLayout bottomLayout = (LinearLayout) mainView
					.findViewById(ViewIds.linearLayoutBottom);
			// Clearing the layout first leaves the achievement view as its only child.
			bottomLayout.removeAllViews();
			bottomLayout.addView(achievementView);
		}

		content.addView(mainView);

		// The button icons are set only after mainView has been added to content, and then the
		// stored difficulty is selected.
		difficultySelector.setButtonIcons(statsDrawable.countMinus,
				statsDrawable.countZero, statsDrawable.countPlus);

		difficultySelector.select(selectedDifficulty);

		// The first call flips rankPage from 0 to 1, so the layouts swap straight away.
		toggleRankPage();

		SupportManager supportManager = new SupportManager();

		// UpdateRanksRunnable receives the refresh's completion and moves the rebuild onto the UI
		// thread.
		supportManager.refreshProgress(null, selectedDifficulty, 900000,
				new UpdateRanksRunnable(this));
	}

	/**
	 * Rank texts come from the drawable. The points shown are the earned and total counts for the
	 * selected difficulty, and any other value shows 0 and 0.
	 */
	public void buildLayout() {
		rankTodayView.setText(statsDrawable.rankStatus);
		rankAlltimeView.setText(statsDrawable.rankLabel);

		int pointsEarned = 0;
		int pointsMax = 0;
		if (difficultySelector.selected == -1) {
			pointsEarned = statsDrawable.pointsMinus;
			pointsMax = statsDrawable.totalMinus;
		} else if (difficultySelector.selected == 0) {
			pointsEarned = statsDrawable.pointsZero;
			pointsMax = statsDrawable.totalZero;
		} else if (difficultySelector.selected == 1) {
			pointsEarned = statsDrawable.pointsPlus;
			pointsMax = statsDrawable.totalPlus;
		}

		winsView.setText(pointsEarned + "");
		attemptsView.setText(pointsMax + "");
	}

	@Override
	public void onHide() {
		// statsDrawable is still null if populate never ran.
		if (statsDrawable != null)
			statsDrawable.reset();

		// The bitmaps are released on a new thread because RecycleBitmapsRunnable sleeps before
		// recycling.
		new Thread(new RecycleBitmapsRunnable(this)).start();
	}

	@Override
	public Screen nextScreen() {
		return null;
	}

	private float offset = 0;

	/**
	 * Assigned by SwapRankWinnersRunnable on each swap: ranksView is the layout being faded in,
	 * and winnersView is the one being faded out.
	 */
	protected View ranksView;
	protected View winnersView;

	protected void toggleRankPage() {
		if (rankPage == 0) {
			rankPage = 1;
		} else {
			rankPage = 0;
		}

		// Only rankPage changes here. The view lookup and the animations run on the UI thread.
		GameActivity.instance.runOnUiThread(new SwapRankWinnersRunnable(this));
	}
}
