package rennetec.monkey.flow.screens2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.io.File;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.achievement.DrumkitAchievement;
import rennetec.monkey.flow.achievement.SongAchievement;
import rennetec.monkey.flow.drums.NoHitRule;
import rennetec.monkey.flow.effects2.GradientPainter;
import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.monkey.flow.motion.SimpleMotion;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.level.UnavailableSong;
import rennetec.monkey.flow.level.WrappedTrack;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRanking;
import rennetec.monkey.flow.planet.PlanetRankings;
import rennetec.monkey.flow.screens.StarRatingDrawable;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.OnlineAchievement;
import rennetec.monkey.flow.storage.Planet;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.monkey.storage.HighScore;
import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.net.DiskCache;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.ui.drawable.TextDrawable;
import rennetec.swipe.PageNode;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.CarouselView;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LabelItem;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

public class PlanetScreen extends TitleScreen {

	protected TextDrawable messageView;
	protected HighlightNode primaryButton;
	protected LabelItem helpButton;
	protected GradientPainter menuPanel;
	protected CarouselView levelList;
	protected int lowScore, midScore, highScore;
	private Drawable leftDrawable, rightDrawable;
	private boolean leftUnlocked, rightUnlocked;
	private boolean built;
	private ScaleEffect[] menuItems;
	long nextHintTime;
	private long shownAt;
	private FloatingImage backdrop;

	protected StatsItemView flowState;

	protected Level planet;

	int selected = -7;
	boolean supportAvailable = true;
	boolean dlxAvailable = true;

	private boolean pendingRefresh = false;

	public PlanetScreen(Scene scene, StatsItemView flowState) {
		super(scene);
		backdrop = new FloatingImage(this);
		this.flowState = flowState;
		this.planet = flowState.track;
	}

	// links the three score pages into a ring and returns the one to show first
	private PageNode buildCarousel(boolean autoSwipeToStats) {
		HighscoreScreen scoresPage = new HighscoreScreen(this.getGame(), planet);
		PageNode scoresNode = new PageNode(scoresPage);
		scoresNode.above = pageNode;

		LocalStatsScreen localPage = new LocalStatsScreen(this.getGame(), planet);
		PageNode localNode = new PageNode(localPage);
		localNode.above = pageNode;

		OnlineStatsScreen onlinePage = new OnlineStatsScreen(this.getGame(), planet);
		PageNode onlineNode = new PageNode(onlinePage);
		onlineNode.above = pageNode;

		scoresNode.prev = onlineNode;
		scoresNode.next = localNode;

		localNode.prev = scoresNode;
		localNode.next = onlineNode;

		onlineNode.prev = localNode;
		onlineNode.next = scoresNode;

		// Auto-swipe starts on the local stats page instead of scores.
		PageNode initial = autoSwipeToStats ? localNode : scoresNode;

		renumber((TitleScreen)initial.page);
		return initial;
	}

	/**
	 * Scrolls the map so the planet sits half a screen width from the left edge. For example, a
	 * map position of 2.0 with a scaled width of 800 gives 1200. The result is clamped to the
	 * scroller's travel range. A null planet leaves the scroll unchanged.
	 */
	public static void scrollToPlanet(Level planet) {
		if (planet != null) {
			GameView game = GameActivity.instance.getGame();
			float value = (planet.getMapPosition() - 0.5f) * game.scaledWidth;
			if (value < 0f) {
				value = 0f;
			}
			else if (value > game.sceneController.scene.scroller.getParent().getLocalBounds().width() - game.sceneController.scene.scroller.getLocalBounds().width()) {
				value = game.sceneController.scene.scroller.getParent().getLocalBounds().width() - game.sceneController.scene.scroller.getLocalBounds().width();
			}

			game.sceneController.scene.scroller.scrollTo(value, 0f);
		}
	}

	private void refreshSlot(int index) {
		levelList.showItem(levelList.getIndexOffset(index, true));

		// now and then flip the list between horizontal and vertical
		if (Math.random() > 0.5) {
			boolean horizontal = levelList.isHorizontal() ? false : true;
			// The item size becomes the list's extent along the new axis, so one item fills the
			// view.
			float size = horizontal ? levelList.getLocalBounds().width() : levelList.getLocalBounds().height();

			levelList.setItemSize(size);
			levelList.setHorizontal(horizontal);
		}
	}
	
	/**
	 * Clears and rebuilds every info item. Each item is inserted at index 0, so the list ends up
	 * in reverse order of the code: the planet name first, then stats, rankings and high score,
	 * and the song and drumkit row last.
	 */
	final void populateInfo() {
		levelList.getItems().clear();

		// A pro lock takes precedence over a support lock. Both branches depend on flags set by
		// buildButtons, so it must run before this method.
		if (planet.isProLocked() && dlxAvailable) {
			ScaleEffect item = new MenuBackgroundScreen();
			item.setIcon(BitmapCache.loadBitmap(Drawables.locked));
			item.setIconScale(0.2f);
			item.setTitle(StringCache.getString(TextResourceIds.planet_prolock_text1));
			item.setText(StringCache.getString(TextResourceIds.planet_prolock_text2));

			levelList.addItem(0, item);
		}
		else if (planet.isSupportLocked() && supportAvailable) {
			OnlineAchievement achievement = OnlineAchievement.findById(planet.getId()); 
			
			ScaleEffect item = new MenuBackgroundScreen();
			item.setIcon(BitmapCache.loadBitmap(Drawables.locked));
			item.setIconScale(0.2f);
			item.setTitle(StringCache.getString(TextResourceIds.planet_supportlock_text1));
			
			// Without an achievement record no cost is known, so the text without a cost
			// placeholder is used.
			if (achievement == null) {
				item.setText(StringCache.getString(TextResourceIds.planet_supportlock_text2));
			}
			else {
				item.setText(String.format(StringCache.getString(TextResourceIds.planet_supportlock_text2b), achievement.getCost()));
			}

			levelList.addItem(0, item);
		}
		else {
			ScaleEffect item = null;
			
			// The song and drumkit row needs both a song and a drumkit.
			if (planet.getSong() != null && planet.getDrumkit() != null) {
				int colorIndex = 0;
				
				String trackName = null;
				SoundTrack trackType = null;
				
				// the song icon is colored by the position of its track among the known tracks
				for (int i = 0, itemTypesLength = GameActivity.instance.getItemTypes().length; i < itemTypesLength; i++) {
					// getSong is read again on every pass and unwrapped one level. If no known
					// track matches the name, colorIndex stays 0. If getItemTypes is empty, the
					// loop never runs, trackType stays null, and an UnavailableSong is shown
					// instead.
					trackType = planet.getSong();
					if (trackType instanceof WrappedTrack) {
						trackType = ((WrappedTrack)trackType).getTrack();
					}
					
					if (trackType != null) {
						trackName = trackType.getName();
						
						SoundTrack arranged = GameActivity.instance.getItemTypes()[i];
						if (arranged != null && arranged.getName().equals(trackName)) {
							colorIndex = i;
							
							break;
						}
					}							
				}
								
				SongAchievement songAchievement = null;
				DrumkitAchievement drumkitAchievement;
				
				Bitmap bitmap1 = null;
				Bitmap bitmap2 = null;
				
				if (trackType != null) {
					songAchievement = new SongAchievement(planet.getSong());
					// The hue is spread evenly over the known tracks. For example, index 2 of 6
					// tracks gives 2 * 360 / 6 = 120 degrees at full saturation and value.
					songAchievement.iconColor = Color.HSVToColor(new float[] {
							((float)colorIndex * 360f) / GameActivity.instance.getItemTypes().length, 1f, 1f });
				}
				else {
					songAchievement = new SongAchievement(new UnavailableSong(new NoHitRule()));
				}
				
				drumkitAchievement = new DrumkitAchievement(planet.getDrumkit());
				
				if (GameActivity.instance.settings.useDrawables) {
					leftDrawable = songAchievement.getDrawable();
					rightDrawable = drumkitAchievement.getDrawable();
				}
				else {
					bitmap1 = songAchievement.createIcon();
					bitmap2 = drumkitAchievement.createIcon();					
				}
				
				// These flags are only ever set to true, so once set they stay set for the life of
				// this screen.
				if (songAchievement.getState() != null) {
					leftUnlocked = true;
				}
				
				if (drumkitAchievement.getState() != null) {
					rightUnlocked = true;
				}
				
				ButtonBar item2 = new ButtonBar();
				
				item = new MenuBackgroundScreen();
				// This must follow the same useDrawables choice as above. Otherwise the item gets
				// a null drawable or a null icon.
				if (GameActivity.instance.settings.useDrawables) {
					item.setDrawable(leftDrawable);
				}
				else {
					item.setIcon(bitmap1);
				}
				item.setIconScale(0.2f);
				// Song on the left half and drumkit on the right half of the list width.
				item.setLocalBounds(new RectF(0f, 0f, levelList.getLocalBounds().width() * 0.5f, levelList.getLocalBounds().height()));
				item.setTitle(leftUnlocked ? songAchievement.getTitle() : "- LOCKED -");
				item2.appendChild(item);
				
				item = new MenuBackgroundScreen();
				if (GameActivity.instance.settings.useDrawables) {
					item.setDrawable(rightDrawable);
				}
				else {
					item.setIcon(bitmap2);
				}
				item.setIconScale(0.2f);
				item.setLocalBounds(new RectF(levelList.getLocalBounds().width() * 0.5f, 0f, levelList.getLocalBounds().width(), levelList.getLocalBounds().height()));
				item.setTitle(rightUnlocked ? drumkitAchievement.getTitle() : "- LOCKED -");
				item2.appendChild(item);					
					
				levelList.addItem(0, item2);
			}

			// The best score is per difficulty. With no score, 0 is shown and "-" stands in for
			// the name.
			HighScore highScore = HighScore.getBest(planet.getId(), GameActivity.instance.difficulty);

			int maxScore = highScore != null ? highScore.getScore() : 0;
			String maxScoreName = highScore != null ? highScore.getName() : "-";

			item = new MenuBackgroundScreen();
			item.setIcon(BitmapCache.loadBitmap(Drawables.achievements));
			item.setIconScale(0.2f);
			item.setTitle(StringCache.getString(TextResourceIds.highscores));
			item.setText(new StringBuilder(String.valueOf(ScoreHud.formatScore(maxScore))).append(" (")
					.append(maxScoreName).append(")").toString());

			levelList.addItem(0, item);
				
			String bestPercentage = "N/A";
			String rank = "N/A";
			int winCount = 0, missCount = 0, perfectCount = 0;
			
			// The lookup uses selected, so updateSelection must assign selected before calling
			// here. With no ranking, the texts stay "N/A" and the counts stay zero.
			PlanetRanking stats = PlanetRankings.find(planet, selected);
			if (stats != null) {
				bestPercentage = stats.bestPercentage;
				rank = stats.rank;
				winCount = stats.winCount;
				missCount = stats.missCount;
				perfectCount = stats.perfectCount;
			}
			
			item = new MenuBackgroundScreen();
			item.setIcon(BitmapCache.loadBitmap(Drawables.achievements));
			item.setIconScale(0.2f);
			item.setTitle(StringCache.getString(TextResourceIds.neo_title_scores));
			item.setText(bestPercentage);

			levelList.addItem(0, item);				

			item = new MenuBackgroundScreen();
			item.setIcon(BitmapCache.loadBitmap(Drawables.achievements));
			item.setIconScale(0.2f);
			item.setTitle(StringCache.getString(TextResourceIds.achievement_medal_rank));
			item.setText(rank);

			levelList.addItem(0, item);
			
			item = new MenuBackgroundScreen();
			item.setIcon(BitmapCache.loadBitmap(Drawables.achievements));
			item.setIconScale(0.2f);
			item.setTitle(new StringBuilder().append(perfectCount)
					.append(StringCache.getString(TextResourceIds.stats_progress_win1b))
					.append(StringCache.getString(TextResourceIds.stats_progress_win2)).toString());
			item.setText(new StringBuilder().append(missCount)
					.append(" ")
					.append(StringCache.getString(TextResourceIds.stats_progress_win1))
					.append(" ").append(winCount)
					.append(" ")
					.append(StringCache.getString(TextResourceIds.stats_progress_win2))
					.toString());

			levelList.addItem(0, item);			

			PlanetStats stats2 = PlanetStats.loadByPlanetAndDifficulty(
					planet.getId(), GameActivity.instance.difficulty);

			// The stats rows appear only when stats are stored for this planet and difficulty.
			if (stats2 != null) {
				item = new MenuBackgroundScreen();
				item.setIcon(BitmapCache.loadBitmap(Drawables.stats));
				item.setIconScale(0.2f);
				item.setTitle(StringCache.getString(TextResourceIds.stats));

				item.setText(new StringBuilder(String.valueOf(StringCache.getString(TextResourceIds.stats_games_played))).append(": ")
						.append(stats2.getGamesPlayed()).append(" >> ")
						.append(StringCache.getString(TextResourceIds.stats_games_won)).append(": ")
						.append(stats2.getGamesWon()).toString());

				levelList.addItem(0, item);

				item = new MenuBackgroundScreen();
				item.setIcon(BitmapCache.loadBitmap(Drawables.stats));
				item.setIconScale(0.2f);
				item.setTitle(StringCache.getString(TextResourceIds.stats));

				item.setText(new StringBuilder(String.valueOf(StringCache.getString(TextResourceIds.stats_drums_hit))).append(": ")
						.append(stats2.getDrumsHit()).append(" >> ")
						.append(StringCache.getString(TextResourceIds.stats_beats_played)).append(": ")
						.append(stats2.getBeatsPlayed()).toString());

				levelList.addItem(0, item);

				item = new MenuBackgroundScreen();
				item.setIcon(BitmapCache.loadBitmap(Drawables.stats));
				item.setIconScale(0.2f);
				item.setTitle(StringCache.getString(TextResourceIds.stats));
				item.setText(new StringBuilder(String.valueOf(StringCache.getString(TextResourceIds.stats_best_percentage))).append(": ")
						.append((int) (stats2.getBestPercentage() * 100))
						.append("% >> ")
						.append(StringCache.getString(TextResourceIds.stats_beats_in_a_row)).append(": ")
						.append(stats2.getBestBeatsInARow()).toString());

				levelList.addItem(0, item);
			}

			item = new MenuBackgroundScreen();

			// With drawables enabled and no artwork, the item has no image.
			if (GameActivity.instance.settings.useDrawables) {
				if (planet.artwork != null) {
					item.setDrawable(planet.artwork.getDrawable());
				}
			}
			else {
				item.setIcon(BitmapCache.loadBitmap(planet.getIconId()));
			}
			item.setIconScale(0.2f);						
			item.setTitle(planet.getName());

			levelList.addItem(0, item);			
		}

		if (pageNode != null && pageNode.prev == null) {
			renumber(this);
		}
	}

	/**
	 * Difficulty is clamped for display only; the global setting is not written back. Values below
	 * -1 become -1. Hard (1) falls back to 0 while both easier ratings are zero. -1 falls back to
	 * 0 unless easy is unlocked. Values above 1 pass through.
	 */
	final void updateSelection() {
		int value = GameActivity.instance.difficulty;
		if (value < -1) {
			value = -1;
		}

		// lowScore and midScore are zero until buildMenuItems has run, so before that hard always
		// maps to 0.
		if (value == 1 && (lowScore == 0 && midScore == 0)) {
			value = 0;
		}

		if (value == -1 && !planet.easyUnlocked) {
			value = 0;
		}

		selected = value;

		if (menuItems != null) {
			// Maps 0 to 1, 1 to 2, and anything else to 0, matching the menuItems order set up in
			// buildMenuItems.
			int selectedIndex = value == 0 ? 1 : value == 1 ? 2 : 0;
			for (int i = 0; i < menuItems.length; ++i) {
				menuItems[i].setSelected(i == selectedIndex);
			}
		}

		// These defaults stay in effect for any value other than -1, 0 or 1.
		int backColor1 = 0xff000000;
		int strokeColor1 = -1;

		if (value == -1) {
			backColor1 = 0x99666600;
			strokeColor1 = -256;
		}
		else if (value == 0) {
			backColor1 = 0x99006600;
			strokeColor1 = -16711936;
		}
		else if (value == 1) {
			backColor1 = 0x99660066;
			strokeColor1 = -65281;
		}

		menuPanel.setFillColors(0xff999999, backColor1, -1, -1);
		menuPanel.setStrokeColors(0xff999999, strokeColor1, -1, -1);

		if (messageView != null) messageView.setColor(-1);

		populateInfo();
	}
	
	/**
	 * Reads the star count for each difficulty, then lays out the difficulty styles vertically in
	 * the top 15% of the content area.
	 */
	private void buildMenuItems() {
		lowScore = planet.getStars(-1);
		midScore = planet.getStars(0);
		highScore = planet.getStars(1);

		LinearLayout2 layout = new LinearLayout2();
		contentArea.getParent().appendChild((SceneNode) layout);
		layout.setLocalBounds(new RectF(contentArea.getLocalBounds().width() * 0.02f, 0f, contentArea.getLocalBounds().width(),
				contentArea.getLocalBounds().height() * 0.15f));
		layout.setVertical(true);

		SimpleMotion motionEngine = new SimpleMotion();

		menuItems = DifficultyStyles.allStyles();

		// the first style is only listed when the planet offers that mode
		for (int i = (planet.easyUnlocked || planet.easyListed) ? 0 : 1; i < menuItems.length - 1; ++i) {
			ScaleEffect item = menuItems[i];
			item.setAutoScale(true);
			item.setLocalBounds(new RectF(0, 0, layout.getLocalBounds().width(),
					layout.getLocalBounds().height()));
			item.setWeight(1f);
			item.setIconScale(0.5f);
			// A third of the content height, times 0.1. For example, a height of 900 gives a text
			// size of 30.
			item.setTextSize(contentArea.getLocalBounds().height() / 3f * 0.1f);
			layout.appendChild(item);

			item.setGroup(motionEngine);
			motionEngine.getItems().add(item);

			item.setTextAlign(Paint.Align.RIGHT);
		}

		int selectedIndex = GameActivity.instance.difficulty == 0 ? 1
				: GameActivity.instance.difficulty == 1 ? 2 : 0;
		menuItems[selectedIndex].setSelected(true);

		menuItems[0].setOnClickListener(new PlayClickListener(this));
		StarRatingDrawable ratingDrawable1 = new StarRatingDrawable(
				menuItems[0].getLocalBounds().height() / 3f);
		ratingDrawable1.setStars(lowScore);
		menuItems[0].setDrawable(ratingDrawable1);

		menuItems[1].setOnClickListener(new EasyModeClickListener(this));
		StarRatingDrawable ratingDrawable2 = new StarRatingDrawable(
				menuItems[1].getLocalBounds().height() / 3f);
		ratingDrawable2.setStars(midScore);
		menuItems[1].setDrawable(ratingDrawable2);

		menuItems[2].setOnClickListener(new HardModeClickListener(this));
		StarRatingDrawable ratingDrawable3 = new StarRatingDrawable(
				menuItems[2].getLocalBounds().height() / 3f);
		ratingDrawable3.setStars(highScore);
		menuItems[2].setDrawable(ratingDrawable3);

		// Hard stays locked until an easier mode has earned at least one star.
		if (midScore == 0 && lowScore == 0) {
			menuItems[2].setState(0);
			menuItems[2].setTitle("LOCKED");
		}

		layout.applyAnchorsToChildren(layout.getLocalBounds().width(), layout
				.getLocalBounds().height());

		layout.arrange();
	}
	
	/**
	 * Any existing buttons are scheduled for removal first, so a rebuild does not stack a second
	 * set. When unlockAll is set, neither lock branch runs and the plain next button is shown.
	 */
	final void buildButtons() {
		if (primaryButton != null) {
			this.scheduleRemoval(primaryButton);
		}

		if (helpButton != null) {
			this.scheduleRemoval(helpButton);
		}

		primaryButton = new HighlightNode();

		primaryButton.setLocalBounds(new RectF(contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.72f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height()*0.3f), contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.98f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.7f)));

		primaryButton.setTitle("");
		primaryButton.setPainter(menuPanel);

		boolean controlButtonsVisible = !GameActivity.instance.settings.unlockAll;

		if (planet.isSupportLocked() && controlButtonsVisible) {
			supportAvailable = true;

			// A planet whose stored model is already unlocked offers no support unlock.
			Planet planetModel = Planet.findOrCreate(planet.getId());
			if (planetModel != null) {
				if (planetModel.isUnlocked()) {
					supportAvailable = false;
				}
			}
		}
		else {
			supportAvailable = false;
		}

		if (planet.isProLocked() && controlButtonsVisible) {
			dlxAvailable = true;

			primaryButton.setIcon(BitmapCache.loadBitmap(Drawables.flow_dlx_button));
			primaryButton.setLocalBounds(new RectF(contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.72f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.15f), contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.98f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.8f)));
			primaryButton.setOnClickListener(new FullVersionClickListener(this));
		}
		else if (planet.isSupportLocked() && supportAvailable) {
			int supportScore = Dictionary.getInt("supportPoints", 0);
			
			OnlineAchievement achievement = OnlineAchievement.findById(planet.getId()); 
			
			// The fallback cost of 100 only feeds the comparison. The unlock button also needs an
			// achievement record, so without one the plain unlock_txt button is shown.
			int planetCost = achievement != null ? achievement.getCost() : 100;
			
			if (supportScore >= planetCost && achievement != null) {
				// This LabelItem replaces the node created above, so the painter and bounds set
				// earlier do not carry over to it.
				primaryButton = new LabelItem();
				primaryButton.setTitle("UNLOCK");
				((LabelItem)primaryButton).setText(""+planetCost+" Support Coins");
				primaryButton.setIcon(BitmapCache.loadBitmap(Drawables.support_coin));
				primaryButton.setLocalBounds(new RectF(contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.72f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height()*0.15f), contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.98f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.45f)));
				primaryButton.setOnClickListener(new SupportUnlockClickListener(this));
				
				helpButton = new LabelItem();
				// The help button is attached here right away. The primary button is only attached
				// at the end of the method.
				this.appendChild(helpButton);
				helpButton.setLocalBounds(new RectF(contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.72f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.5f), contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.98f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.8f)));
				helpButton.setTitle("HOW TO UNLOCK");
				helpButton.setText(StringCache.getString(TextResourceIds.planet_supportlock_text2));
				helpButton.setIcon(BitmapCache.loadBitmap(Drawables.unlock_txt));

				helpButton.setOnClickListener(new SupportUnlockClickListener2(this));
			}
			else {
				primaryButton.setIcon(BitmapCache.loadBitmap(Drawables.unlock_txt));
				primaryButton.setLocalBounds(new RectF(contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.72f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.15f), contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.98f), contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height() * 0.8f)));
				primaryButton.setOnClickListener(new LevelStartClickListener(this));
			}
		}
		else {
			dlxAvailable = false;
			supportAvailable = false;

			primaryButton.setIcon(BitmapCache.loadBitmap(Drawables.next));
			primaryButton.setOnClickListener(new PrevPageClickListener(this));
		}

		appendChild(primaryButton);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The layout is created once, on the first draw, not in the constructor.
		if (!built) {
			createLayout();
			built = true;
		}

		float margin = contentArea.getScreenBounds().width() * 0.02f;
		float myY = contentArea.getScreenBounds().top + contentArea.getScreenBounds().height() * 0.15f;
		Rect rect = Geometry.toRect(new RectF(contentArea.getScreenBounds().left + margin, myY + margin, contentArea.getScreenBounds().left + (contentArea.getScreenBounds().width() * 0.7f) - margin, contentArea.getScreenBounds().top + (contentArea.getScreenBounds().height()*0.8f) - margin));

		if (backdrop != null && backdrop.bitmap != null) {
			// The backdrop skips the top 15% band of the content area.
			backdrop.draw(canvas, new RectF(contentArea.getScreenBounds().left, contentArea.getScreenBounds().top + contentArea.getScreenBounds().height() * 0.15f, contentArea.getScreenBounds().left + (contentArea.getScreenBounds().width()) * 1.00f, contentArea.getScreenBounds().top + (contentArea.getScreenBounds().height()) * 1f));
		}

		// nextHintTime starts at 0, so the first draw refreshes at once. After that it refreshes
		// at most every 7000 ms.
		if (System.currentTimeMillis() > nextHintTime) {
			nextHintTime = System.currentTimeMillis() + 7000;
			refreshSlot(1);
		}
			
		// The message is drawn after the children so it sits on top of them.
		super.draw(canvas);
		
		if (messageView != null) {
			messageView.setBounds(rect);
			messageView.draw(canvas);
		}
	}

	@Override
	public void onEnter(PageElement sender) {
		super.onEnter(sender);
		
		PlanetScreen.scrollToPlanet(planet);

		long currentTime = System.currentTimeMillis();

		if (currentTime - shownAt > 5 * 60 * 1000) {
			openAchievements();
		}
		
		float margin = contentArea.getLocalBounds().width() * 0.02f;
		float myY = contentArea.getLocalBounds().top + contentArea.getLocalBounds().height() * 0.15f;
		Rect rect = Geometry.toRect(new RectF(contentArea.getLocalBounds().left + margin, myY + margin, contentArea.getLocalBounds().left + (contentArea.getLocalBounds().width() * 0.7f) - margin, contentArea.getLocalBounds().top + (contentArea.getLocalBounds().height()*0.8f) - margin));

		messageView = new TextDrawable();
		messageView.setTextSize(0.12f * SpriteManager.instance.getGame().scaledHeight);
		messageView.setColor(0xffffffff);
		messageView.setAlignment(0);
		messageView.setBounds(rect);
		messageView.setPadding(20);
		messageView.setText(planet.getDescription());
		
		// This writes the global difficulty, unlike updateSelection, which only adjusts its local
		// copy.
		if (!planet.easyUnlocked && planet.easyListed && GameActivity.instance.difficulty < 0) {
			GameActivity.instance.difficulty = 0;
		}
		
		updateSelection();

		// The background is reloaded only when arriving from another planet page or from home.
		if (sender != null && (sender instanceof PlanetScreen || sender instanceof HomeScreen)) {
			loadBackground();
		}

		if (GameActivity.instance.settings.useDrawables) {
			backdrop = null;
		}
		else {
			boolean useImage = false;
	
			if (planet.imageFile != null) {
				// A missing cache directory, a missing file or a failed decode all fall through to
				// the default flow_screen image below.
				File cacheDir = DiskCache.instance.getDirectory(DiskCache.instance.isEnabled());
				if (cacheDir != null) {
					File file = new File(cacheDir.getAbsolutePath() + "/" + planet.imageFile);
					if (file.exists()) {
						Bitmap img = BitmapFactory.decodeFile(file.toString());
						if (img != null) {
							// The downloaded image leaves room for the list. For example, a
							// content height of 1000 and a list height of 200 give 870 - 200 =
							// 670, against 870 for the default image.
							backdrop.load(img, contentArea.getLocalBounds().width(), contentArea.getLocalBounds().height() * 0.87f - levelList.getLocalBounds().height());
							useImage = true;
						}
					}
				}
			}
	
			if (!useImage) {
				Bitmap bmp = BitmapCache.loadBitmap(Drawables.flow_screen);
				backdrop.load(bmp, contentArea.getLocalBounds().width(), contentArea.getLocalBounds().height() * 0.87f);
			}
		}
	}

	/**
	 * Order matters here. menuPanel must exist before buildButtons hands it to the primary button.
	 * buildButtons sets supportAvailable and dlxAvailable, which populateInfo reads.
	 * buildMenuItems fills the star counts and menuItems that updateSelection needs. levelList
	 * must exist before populateInfo fills it.
	 */
	public void createLayout() {
		menuPanel = new GradientPainter();

		buildButtons();

		titleText.setText(planet.getName());

		buildMenuItems();

		levelList = new ScrollTouchListener(this);
		appendChild(levelList);
		// The list fills the bottom 20% of the content area and scrolls horizontally with
		// wrap-around.
		levelList.setLocalBounds(new RectF(
				contentArea.getLocalBounds().left, contentArea.getLocalBounds().top
						+ (contentArea.getLocalBounds().height() * 0.8f),
				contentArea.getLocalBounds().right, contentArea.getLocalBounds().bottom));
		levelList.setHorizontal(true);
		levelList.setWrapAround(true);
		levelList.setItemSize(contentArea.getLocalBounds().width());
		levelList.setBackground((Drawable)null);
		levelList.setDecoration((Drawable)null);
		levelList.setItemBackground((NodeDrawable) null);
		
		levelList.setBackgroundColor(0xff000000);

		populateInfo();

		HighlightNode scoresButton = new HighlightNode();
		scoresButton.setTextOnly(true);
		scoresButton.setTitle("Scores");
		scoresButton.setWeight(1f);
		scoresButton.setOnClickListener(new PrevPageClickListener2(this));
		scoresButton.setBackgroundVisible(false);
		scoresButton.setTextSize(viewBounds.height() * 0.04f);
		navigationBar.appendChild(scoresButton);

		HighlightNode statsButton = new HighlightNode();
		statsButton.setTextOnly(true);
		statsButton.setTitle("Stats");
		statsButton.setWeight(1f);
		statsButton.setOnClickListener(new NextPageClickListener(this));
		statsButton.setBackgroundVisible(false);
		statsButton.setTextSize(viewBounds.height() * 0.04f);
		navigationBar.appendChild(statsButton);

		navigationBar.arrange();

		updateSelection();
		updateCarouselHints();
	}
	
	/**
	 * Returns true only when the background file exists in the disk cache. It then flags the scene
	 * controller so the new background is picked up.
	 */
	public boolean loadBackground() {
		if (planet.backgroundFile != null) {
			File cacheDir = DiskCache.instance.getDirectory(DiskCache.instance.isEnabled());
			if (cacheDir != null) {
				File file = new File(cacheDir.getAbsolutePath() + "/" + planet.backgroundFile);
				if (file.exists()) {
					GameActivity.instance.applyBackground(file);
					GameActivity.instance.getGame().sceneController.backgroundChanged = true;
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void onHide() {
		super.onHide();
		
		pendingRefresh = false;
		// messageView is recreated on every onEnter, so it is dropped here.
		messageView = null;
		
		if (backdrop != null) {
			backdrop.recycle();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Only a screen that has already built its layout schedules a refresh.
		if (built) {
			new Thread(new DelayedRefreshRunnable(this));
		}
	}

	protected void openAchievements() {
		PageView pageView = new PageLoadResponseHandler(this);
		pageView.setLocalBounds(new RectF(0f, 0f, 1f, 1f));
		// The support id is passed as the z query parameter of the achievements page.
		pageView.load("neo/achievements?z=" + SupportManager.loadSupportId());
	}
}
