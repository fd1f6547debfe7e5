/*
 * Shows one planet's detail page: a difficulty menu, a main action button whose role depends on
 * the planet's lock state, a caption, a backdrop image and a wrapping carousel of info cards. The
 * layout is built on the first draw by createLayout, which runs buildButtons, buildMenuItems,
 * populateInfo and updateSelection in that order. buildButtons sets the supportAvailable and
 * dlxAvailable flags, and populateInfo reads them to choose between a single locked card and the
 * full set of song, score and stats cards. Each later onEnter refreshes the caption, backdrop,
 * preview song and selection, and onLeave drops the caption and recycles the backdrop.
 * buildCarousel links the high score, local stats and online stats pages into a three-page ring.
 */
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
import rennetec.monkey.flow.level.SongLoader;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.DifficultySummary;
import rennetec.monkey.flow.planet.LevelSummaryCache;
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
	/**
	 * Goal counts per difficulty, filled by buildMenuItems from planet.getGoals(-1), (0) and (1)
	 * and shown as star ratings; when lowScore and midScore are both 0 the third menu item is
	 * locked and updateSelection turns a chosen 1 into 0.
	 */
	protected int lowScore, midScore, highScore;
	private Drawable leftDrawable, rightDrawable;
	private boolean leftUnlocked, rightUnlocked;
	/**
	 * Set once createLayout has run on the first draw; onEnter only refreshes and calls
	 * updateSelection after that, because levelList, menuPanel and menuItems exist only from then
	 * on.
	 */
	private boolean built;
	/**
	 * Styles from DifficultyStyles.allStyles(); index 0 gets PlayClickListener with the lowScore
	 * stars, index 1 EasyModeClickListener with midScore and index 2 HardModeClickListener with
	 * highScore.
	 */
	private ScaleEffect[] menuItems;
	/**
	 * Timestamp in milliseconds after which draw calls refreshSlot(1); it starts at 0, so the
	 * first draw moves the carousel at once.
	 */
	long nextHintTime;
	/**
	 * Time of the last onEnter; it starts at 0, so the first entry is more than five minutes later
	 * and opens the achievements page.
	 */
	long shownAt;
	private FloatingImage backdrop;

	protected StatsItemView flowState;

	protected Level planet;

	/**
	 * Difficulty chosen by updateSelection and used by populateInfo for the stats and rank
	 * lookups; -7 is seen only by the first populateInfo call in createLayout, whose cards
	 * updateSelection rebuilds right after.
	 */
	int selected = -7;
	/**
	 * Both flags start true and are set by buildButtons; populateInfo shows the support-locked or
	 * pro-locked card only while its flag is true.
	 */
	boolean supportAvailable = true;
	boolean dlxAvailable = true;

	private boolean pendingRefresh = false;

	/**
	 * The planet shown is the track held by flowState, fixed for the life of this screen.
	 */
	public PlanetScreen(Scene scene, StatsItemView flowState) {
		super(scene);
		backdrop = new FloatingImage(this);
		this.flowState = flowState;
		this.planet = flowState.track;
	}

	// links the three score pages into a ring and returns the one to show first
	PageNode buildCarousel(boolean autoSwipeToStats) {
		HighscoreScreen scoresPage = new HighscoreScreen(getRoot(), planet);
		PageNode scoresNode = new PageNode(scoresPage);
		// Each page points up to this screen's swipeNode.
		scoresNode.above = swipeNode;

		LocalStatsScreen localPage = new LocalStatsScreen(getRoot(), planet);
		PageNode localNode = new PageNode(localPage);
		localNode.above = swipeNode;

		OnlineStatsScreen onlinePage = new OnlineStatsScreen(getRoot(), planet);
		PageNode onlineNode = new PageNode(onlinePage);
		onlineNode.above = swipeNode;

		// The ring runs scores, local, online and back to scores, so prev and next never become
		// null.
		scoresNode.prev = onlineNode;
		scoresNode.next = localNode;

		localNode.prev = scoresNode;
		localNode.next = onlineNode;

		onlineNode.prev = localNode;
		onlineNode.next = scoresNode;

		// With autoSwipeToStats the local stats page comes first; otherwise the high score page
		// does.
		PageNode initial = autoSwipeToStats ? localNode : scoresNode;

		renumber((TitleScreen)initial.page);
		return initial;
	}

	/**
	 * Turns the planet's horizontal position into a background scroll offset, shifted left by half
	 * a screen width and clamped to between 0 and content width minus viewport width. With
	 * scaledWidth 800 and posX 2.0 the offset is 1200, kept if the content is 2000 wide and the
	 * viewport 800; posX 0.3 gives -160, which becomes 0. A null planet does nothing.
	 */
	public static void scrollToPlanet(Level planet) {
		if (planet != null) {
			GameView game = GameActivity.instance.getGame();
			float value = (planet.getPosX() - 0.5f) * game.scaledWidth;
			if (value < 0f) {
				value = 0f;
			}
			else if (value > game.sceneController.rootPanel.background.getContent().getLocalBounds().width() - game.sceneController.rootPanel.background.getLocalBounds().width()) {
				value = game.sceneController.rootPanel.background.getContent().getLocalBounds().width() - game.sceneController.rootPanel.background.getLocalBounds().width();
			}

			game.sceneController.rootPanel.background.animateScrollTo(value, 0f);
		}
	}

	/**
	 * Positions the carousel at the index that getIndexOffset derives from the given index; draw
	 * passes 1.
	 */
	void refreshSlot(int index) {
		levelList.setIndex(levelList.getIndexOffset(index, true));

		// now and then flip the list between horizontal and vertical
		if (Math.random() > 0.5) {
			boolean horizontal = levelList.isHorizontal() ? false : true;
			// The item size follows the new axis, matching createLayout, which sizes items to the
			// full list width.
			float size = horizontal ? levelList.getLocalBounds().width() : levelList.getLocalBounds().height();

			levelList.setItemSize(size);
			levelList.setHorizontal(horizontal);
		}
	}
	
	/**
	 * Rebuilds every carousel card from scratch, so it can be called again whenever the difficulty
	 * or lock state changes. A pro-locked planet shows one card (when dlxAvailable), a
	 * support-locked planet shows one card with the unlock cost (when supportAvailable), and any
	 * other planet gets the song and drum kit pair, the best score, the stats cards and a title
	 * card. Every card goes to position 0 of the list.
	 */
	final void populateInfo() {
		levelList.getItems().clear();

		if (planet.isProLocked() && dlxAvailable) {
			ScaleEffect item = new MenuBackgroundScreen();
			item.setBitmap(BitmapCache.loadBitmap(Drawables.locked));
			item.setScale(0.2f);
			item.setText(StringCache.getString(TextResourceIds.planet_prolock_text1));
			item.setText2(StringCache.getString(TextResourceIds.planet_prolock_text2));

			levelList.addItem(0, item);
		}
		else if (planet.isSupportLocked() && supportAvailable) {
			OnlineAchievement achievement = OnlineAchievement.findById(planet.getId()); 
			
			ScaleEffect item = new MenuBackgroundScreen();
			item.setBitmap(BitmapCache.loadBitmap(Drawables.locked));
			item.setScale(0.2f);
			item.setText(StringCache.getString(TextResourceIds.planet_supportlock_text1));
			
			if (achievement == null) {
				item.setText2(StringCache.getString(TextResourceIds.planet_supportlock_text2));
			}
			else {
				// The format string receives the achievement cost, so a cost of 250 is placed into
				// the text as 250.
				item.setText2(String.format(StringCache.getString(TextResourceIds.planet_supportlock_text2b), achievement.getCost()));
			}

			levelList.addItem(0, item);
		}
		else {
			ScaleEffect item = null;
			
			if (planet.getSoundTrack() != null && planet.getDrumKit() != null) {
				int colorIndex = 0;
				
				String trackName = null;
				SoundTrack trackType = null;
				
				// the song icon is colored by the position of its track among the known tracks
				for (int i = 0, itemTypesLength = GameActivity.instance.getItemTypes().length; i < itemTypesLength; i++) {
					// A SongLoader is replaced by the song it loads; if loadSong returns null, or
					// the item type list is empty so the loop never runs, trackType stays null and
					// the card falls back to an UnavailableSong.
					trackType = planet.getSoundTrack();
					if (trackType instanceof SongLoader) {
						trackType = ((SongLoader)trackType).loadSong();
					}
					
					if (trackType != null) {
						trackName = trackType.getTrackName();
						
						SoundTrack arranged = GameActivity.instance.getItemTypes()[i];
						if (arranged != null && arranged.getTrackName().equals(trackName)) {
							// With no matching track name colorIndex stays 0, which gives hue 0.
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
					songAchievement = new SongAchievement(planet.getSoundTrack());
					// Hue is colorIndex spread over 360 degrees with full saturation and value;
					// index 2 of 6 item types gives 120.
					songAchievement.iconColor = Color.HSVToColor(new float[] {
							((float)colorIndex * 360f) / GameActivity.instance.getItemTypes().length, 1f, 1f });
				}
				else {
					songAchievement = new SongAchievement(new UnavailableSong(new NoHitRule()));
				}
				
				drumkitAchievement = new DrumkitAchievement(planet.getDrumKit());
				
				if (GameActivity.instance.settings.noBitmapsMenu) {
					leftDrawable = songAchievement.getDrawable();
					rightDrawable = drumkitAchievement.getDrawable();
				}
				else {
					bitmap1 = songAchievement.createIcon();
					bitmap2 = drumkitAchievement.createIcon();					
				}
				
				if (songAchievement.getState() != null) {
					// A non-null state marks the song as unlocked; locked ones are titled "-
					// LOCKED -" below.
					leftUnlocked = true;
				}
				
				if (drumkitAchievement.getState() != null) {
					rightUnlocked = true;
				}
				
				ButtonBar item2 = new ButtonBar();
				
				item = new MenuBackgroundScreen();
				// This must follow the same noBitmapsMenu choice as above. Otherwise the item gets
				// a null drawable or a null icon.
				if (GameActivity.instance.settings.noBitmapsMenu) {
					item.setOverlay(leftDrawable);
				}
				else {
					item.setBitmap(bitmap1);
				}
				item.setScale(0.2f);
				// The song card takes the left half of the list and the drum kit card the right
				// half, both inside one ButtonBar card.
				item.setLocalBounds(new RectF(0f, 0f, levelList.getLocalBounds().width() * 0.5f, levelList.getLocalBounds().height()));
				item.setText(leftUnlocked ? songAchievement.getTitle() : "- LOCKED -");
				item2.appendChild(item);
				
				item = new MenuBackgroundScreen();
				if (GameActivity.instance.settings.noBitmapsMenu) {
					item.setOverlay(rightDrawable);
				}
				else {
					item.setBitmap(bitmap2);
				}
				item.setScale(0.2f);
				item.setLocalBounds(new RectF(levelList.getLocalBounds().width() * 0.5f, 0f, levelList.getLocalBounds().width(), levelList.getLocalBounds().height()));
				item.setText(rightUnlocked ? drumkitAchievement.getTitle() : "- LOCKED -");
				item2.appendChild(item);					
					
				levelList.addItem(0, item2);
			}

			// The best score uses the global difficulty; with no record the card shows 0 and "-"
			// as the name.
			HighScore highScore = HighScore.getBest(planet.getId(), GameActivity.instance.difficulty);

			int maxScore = highScore != null ? highScore.getScore() : 0;
			String maxScoreName = highScore != null ? highScore.getName() : "-";

			item = new MenuBackgroundScreen();
			item.setBitmap(BitmapCache.loadBitmap(Drawables.achievements));
			item.setScale(0.2f);
			item.setText(StringCache.getString(TextResourceIds.highscores));
			item.setText2(new StringBuilder(String.valueOf(ScoreHud.formatScore(maxScore))).append(" (")
					.append(maxScoreName).append(")").toString());

			levelList.addItem(0, item);
				
			String bestPercentage = "N/A";
			String rank = "N/A";
			int winCount = 0, missCount = 0, perfectCount = 0;
			
			// These lookups use the clamped selection, while the best score above and the stats
			// cards below use the raw global difficulty.
			PlanetStats stats = PlanetStats.loadByPlanetAndDifficulty(planet.getId(), selected);
			DifficultySummary summary = LevelSummaryCache.getDifficultySummary(planet, selected);
			if (stats != null) {
				// The fraction is scaled and truncated, so 0.876 shows as "87%"; the rank only
				// appears when stats also exist.
				bestPercentage = (int) (stats.getBestPercentage() * 100) + "%";
				if (summary != null) rank = summary.rank;
				winCount = stats.getGamesWon();
				missCount = stats.getBeatsMessedUp();
				perfectCount = stats.getPerfectBeats();
			}
			
			item = new MenuBackgroundScreen();
			item.setBitmap(BitmapCache.loadBitmap(Drawables.achievements));
			item.setScale(0.2f);
			item.setText(StringCache.getString(TextResourceIds.neo_title_scores));
			item.setText2(bestPercentage);

			levelList.addItem(0, item);				

			item = new MenuBackgroundScreen();
			item.setBitmap(BitmapCache.loadBitmap(Drawables.achievements));
			item.setScale(0.2f);
			item.setText(StringCache.getString(TextResourceIds.achievement_medal_rank));
			item.setText2(rank);

			levelList.addItem(0, item);
			
			item = new MenuBackgroundScreen();
			item.setBitmap(BitmapCache.loadBitmap(Drawables.achievements));
			item.setScale(0.2f);
			item.setText(new StringBuilder().append(perfectCount)
					.append(StringCache.getString(TextResourceIds.stats_progress_win1b))
					.append(StringCache.getString(TextResourceIds.stats_progress_win2)).toString());
			item.setText2(new StringBuilder().append(missCount)
					.append(" ")
					.append(StringCache.getString(TextResourceIds.stats_progress_win1))
					.append(" ").append(winCount)
					.append(" ")
					.append(StringCache.getString(TextResourceIds.stats_progress_win2))
					.toString());

			levelList.addItem(0, item);			

			PlanetStats stats2 = PlanetStats.loadByPlanetAndDifficulty(
					planet.getId(), GameActivity.instance.difficulty);

			// Without stored stats for this difficulty the three stats cards are left out.
			if (stats2 != null) {
				item = new MenuBackgroundScreen();
				item.setBitmap(BitmapCache.loadBitmap(Drawables.stats));
				item.setScale(0.2f);
				item.setText(StringCache.getString(TextResourceIds.stats));

				item.setText2(new StringBuilder(String.valueOf(StringCache.getString(TextResourceIds.stats_games_played))).append(": ")
						.append(stats2.getGamesPlayed()).append(" >> ")
						.append(StringCache.getString(TextResourceIds.stats_games_won)).append(": ")
						.append(stats2.getGamesWon()).toString());

				levelList.addItem(0, item);

				item = new MenuBackgroundScreen();
				item.setBitmap(BitmapCache.loadBitmap(Drawables.stats));
				item.setScale(0.2f);
				item.setText(StringCache.getString(TextResourceIds.stats));

				item.setText2(new StringBuilder(String.valueOf(StringCache.getString(TextResourceIds.stats_drums_hit))).append(": ")
						.append(stats2.getDrumsHit()).append(" >> ")
						.append(StringCache.getString(TextResourceIds.stats_beats_played)).append(": ")
						.append(stats2.getBeatsPlayed()).toString());

				levelList.addItem(0, item);

				item = new MenuBackgroundScreen();
				item.setBitmap(BitmapCache.loadBitmap(Drawables.stats));
				item.setScale(0.2f);
				item.setText(StringCache.getString(TextResourceIds.stats));
				item.setText2(new StringBuilder(String.valueOf(StringCache.getString(TextResourceIds.stats_best_percentage))).append(": ")
						.append((int) (stats2.getBestPercentage() * 100))
						.append("% >> ")
						.append(StringCache.getString(TextResourceIds.stats_beats_in_a_row)).append(": ")
						.append(stats2.getBestBeatsInARow()).toString());

				levelList.addItem(0, item);
			}

			item = new MenuBackgroundScreen();

			// With drawables enabled and no saved planet look, the item has no image.
			if (GameActivity.instance.settings.noBitmapsMenu) {
				if (planet.state != null) {
					item.setOverlay(new PlanetDrawable(planet));
				}
			}
			else {
				item.setBitmap(BitmapCache.loadBitmap(planet.getIconId()));
			}
			item.setScale(0.2f);						
			item.setText(planet.getTitle());

			levelList.addItem(0, item);			
		}

		// Only the head page of a swipe chain, one with no previous node, renumbers itself here.
		if (swipeNode != null && swipeNode.prev == null) {
			renumber(this);
		}
	}

	/**
	 * Clamps the global difficulty into selected, marks the matching menu item, recolors the panel
	 * and rebuilds the cards. Values below -1 become -1; 1 becomes 0 when neither low nor mid
	 * goals exist; -1 becomes 0 when easy mode is not unlocked. For example -3 with easyUnlocked
	 * false goes to -1 and then to 0.
	 */
	final void updateSelection() {
		int value = GameActivity.instance.difficulty;
		if (value < -1) {
			value = -1;
		}

		if (value == 1 && (lowScore == 0 && midScore == 0)) {
			value = 0;
		}

		if (value == -1 && !planet.easyUnlocked) {
			value = 0;
		}

		selected = value;

		if (menuItems != null) {
			// Difficulty 0 marks item 1, difficulty 1 marks item 2, and anything else marks item
			// 0.
			int selectedIndex = value == 0 ? 1 : value == 1 ? 2 : 0;
			for (int i = 0; i < menuItems.length; ++i) {
				menuItems[i].setSelected(i == selectedIndex);
			}
		}

		// Each of -1, 0 and 1 gets its own fill and stroke pair; other values keep these defaults.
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

		// Cards are rebuilt last because the stats and rank cards depend on selected.
		populateInfo();
	}
	
	/**
	 * Reads the three goal counts, lays the difficulty items out vertically in a strip along the
	 * top 15% of the right panel and wires each to its listener and star overlay. The layout is
	 * attached to rightPanel's parent, not to this screen.
	 */
	private void buildMenuItems() {
		lowScore = planet.getGoals(-1);
		midScore = planet.getGoals(0);
		highScore = planet.getGoals(1);

		LinearLayout2 layout = new LinearLayout2();
		rightPanel.getParent().appendChild((SceneNode) layout);
		layout.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + rightPanel.getLocalBounds().width() * 0.02f, 0f, rightPanel.getLocalBounds().right,
				rightPanel.getLocalBounds().height() * 0.15f));
		layout.setVertical(true);

		SimpleMotion motionEngine = new SimpleMotion();

		menuItems = DifficultyStyles.allStyles();

		// the first style is only listed when the planet offers that mode
		for (int i = (planet.easyUnlocked || planet.easyListed) ? 0 : 1; i < menuItems.length - 1; ++i) {
			ScaleEffect item = menuItems[i];
			item.setTextScaleByHeight(true);
			item.setLocalBounds(new RectF(0, 0, layout.getLocalBounds().width(),
					layout.getLocalBounds().height()));
			item.setOpacity(1f);
			item.setScale(0.5f);
			// Text height is one thirtieth of the right panel height; a 600-pixel panel gives 20.
			item.setTextSize(rightPanel.getLocalBounds().height() / 3f * 0.1f);
			layout.appendChild(item);

			item.setGroup(motionEngine);
			motionEngine.getItems().add(item);

			item.setLabelAlign(Paint.Align.RIGHT);
		}

		// Same index mapping as updateSelection, but applied to the raw global difficulty before
		// any clamping.
		int selectedIndex = GameActivity.instance.difficulty == 0 ? 1
				: GameActivity.instance.difficulty == 1 ? 2 : 0;
		menuItems[selectedIndex].setSelected(true);

		menuItems[0].setListener(new PlayClickListener(this));
		StarRatingDrawable ratingDrawable1 = new StarRatingDrawable(
				menuItems[0].getLocalBounds().height() / 3f);
		ratingDrawable1.setStars(lowScore);
		menuItems[0].setOverlay(ratingDrawable1);

		menuItems[1].setListener(new EasyModeClickListener(this));
		StarRatingDrawable ratingDrawable2 = new StarRatingDrawable(
				menuItems[1].getLocalBounds().height() / 3f);
		ratingDrawable2.setStars(midScore);
		menuItems[1].setOverlay(ratingDrawable2);

		menuItems[2].setListener(new HardModeClickListener(this));
		StarRatingDrawable ratingDrawable3 = new StarRatingDrawable(
				menuItems[2].getLocalBounds().height() / 3f);
		ratingDrawable3.setStars(highScore);
		menuItems[2].setOverlay(ratingDrawable3);

		// This is the same no-goals rule that updateSelection uses to avoid selecting difficulty
		// 1.
		if (midScore == 0 && lowScore == 0) {
			menuItems[2].setState(0);
			menuItems[2].setText("LOCKED");
		}

		// Anchors are applied before arrange so the children are sized to the layout first.
		layout.applyAnchorsToChildren(layout.getLocalBounds().width(), layout
				.getLocalBounds().height());

		layout.arrange();
	}
	
	/**
	 * Replaces the action button and, when one is needed, the help button, and sets
	 * supportAvailable and dlxAvailable for populateInfo. Old buttons are scheduled for removal
	 * first, so calling it again does not leave stale buttons on screen. A pro lock wins over a
	 * support lock; with neither, the button starts the level.
	 */
	final void buildButtons() {
		if (primaryButton != null) {
			this.scheduleRemoval(primaryButton);
		}

		if (helpButton != null) {
			this.scheduleRemoval(helpButton);
		}

		primaryButton = new HighlightNode();

		primaryButton.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.72f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height()*0.3f), rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.98f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.7f)));

		primaryButton.setText("");
		primaryButton.setBackground(menuPanel);

		// With unlockAll set, no unlock controls show and both flags end up false, so the start
		// button is used.
		boolean controlButtonsVisible = !GameActivity.instance.settings.unlockAll;

		if (planet.isSupportLocked() && controlButtonsVisible) {
			supportAvailable = true;

			// Support unlocking is offered only while the stored planet model is not unlocked; a
			// null model leaves supportAvailable true.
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

			primaryButton.setBitmap(BitmapCache.loadBitmap(Drawables.flow_dlx_button));
			primaryButton.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.72f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.15f), rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.98f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.8f)));
			primaryButton.setListener(new ProVersionClickListener(this));
		}
		else if (planet.isSupportLocked() && supportAvailable) {
			int supportScore = Dictionary.getInt("supportPoints", 0);
			
			OnlineAchievement achievement = OnlineAchievement.findById(planet.getId()); 
			
			int planetCost = achievement != null ? achievement.getCost() : 100;
			
			// With 120 support points and a cost of 100 the purchase and help buttons appear; with
			// 80 only the unlock-help button appears.
			if (supportScore >= planetCost && achievement != null) {
				// The HighlightNode created above is dropped here before it is ever appended, and
				// a LabelItem takes its place.
				primaryButton = new LabelItem();
				primaryButton.setText("UNLOCK");
				((LabelItem)primaryButton).setText2(""+planetCost+" Support Coins");
				primaryButton.setBitmap(BitmapCache.loadBitmap(Drawables.support_coin));
				primaryButton.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.72f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height()*0.15f), rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.98f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.45f)));
				primaryButton.setListener(new PurchaseClickListener(this));
				
				helpButton = new LabelItem();
				// The help button is attached at once, while the primary button is attached only
				// at the end of the method.
				this.appendChild(helpButton);
				helpButton.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.72f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.5f), rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.98f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.8f)));
				helpButton.setText("HOW TO UNLOCK");
				helpButton.setText2(StringCache.getString(TextResourceIds.planet_supportlock_text2));
				helpButton.setBitmap(BitmapCache.loadBitmap(Drawables.unlock_txt));

				helpButton.setListener(new SupportUnlockClickListener2(this));
			}
			else {
				primaryButton.setBitmap(BitmapCache.loadBitmap(Drawables.unlock_txt));
				primaryButton.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.72f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.15f), rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.98f), rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height() * 0.8f)));
				primaryButton.setListener(new SupportUnlockClickListener(this));
			}
		}
		else {
			dlxAvailable = false;
			supportAvailable = false;

			primaryButton.setBitmap(BitmapCache.loadBitmap(Drawables.next));
			primaryButton.setListener(new LevelStartClickListener(this));
		}

		appendChild(primaryButton);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// createLayout runs once, on the first draw, and sets up every node that later draws and
		// entries rely on.
		if (!built) {
			createLayout();
			built = true;
		}

		float margin = rightPanel.getScreenBounds().width() * 0.02f;
		float myY = rightPanel.getScreenBounds().top + rightPanel.getScreenBounds().height() * 0.15f;
		// Caption area in screen coordinates: the left 70% of the right panel, from 15% to 80% of
		// its height, inset by 2% of its width. For a 1000 by 500 panel at the origin the margin
		// is 20 and the rect is 20, 95, 680, 380.
		Rect rect = Geometry.toRect(new RectF(rightPanel.getScreenBounds().left + margin, myY + margin, rightPanel.getScreenBounds().left + (rightPanel.getScreenBounds().width() * 0.7f) - margin, rightPanel.getScreenBounds().top + (rightPanel.getScreenBounds().height()*0.8f) - margin));

		if (backdrop != null && backdrop.bitmap != null) {
			// The backdrop covers the full panel width from 15% of its height down to its bottom.
			backdrop.draw(canvas, new RectF(rightPanel.getScreenBounds().left, rightPanel.getScreenBounds().top + rightPanel.getScreenBounds().height() * 0.15f, rightPanel.getScreenBounds().left + (rightPanel.getScreenBounds().width()) * 1.00f, rightPanel.getScreenBounds().top + (rightPanel.getScreenBounds().height()) * 1f));
		}

		if (System.currentTimeMillis() > nextHintTime) {
			// The next advance is pushed 7000 ms ahead, so the carousel moves at most once per
			// seven seconds while frames are drawn.
			nextHintTime = System.currentTimeMillis() + 7000;
			refreshSlot(1);
		}
			
		// The caption is drawn after super.draw so it stays above the child nodes.
		super.draw(canvas);
		
		if (messageView != null) {
			messageView.setBounds(rect);
			messageView.draw(canvas);
		}
	}

	@Override
	public void onEnter(PageElement sender) {
		super.onEnter(sender);
		
		if (built) {
			// The delayed refresh runs on its own thread and only on re-entry, because on the
			// first entry the layout is not built yet.
			new Thread(new DelayedRefreshRunnable(this)).start();
		}

		PlanetScreen.scrollToPlanet(planet);

		long currentTime = System.currentTimeMillis();

		// Five minutes is 300000 ms since the last entry.
		if (currentTime - shownAt > 5 * 60 * 1000) {
			openAchievements();
		}
		shownAt = currentTime;
		
		float margin = rightPanel.getLocalBounds().width() * 0.02f;
		float myY = rightPanel.getLocalBounds().top + rightPanel.getLocalBounds().height() * 0.15f;
		// Same caption rect as in draw but in local coordinates; draw overwrites the bounds from
		// screen coordinates on every frame.
		Rect rect = Geometry.toRect(new RectF(rightPanel.getLocalBounds().left + margin, myY + margin, rightPanel.getLocalBounds().left + (rightPanel.getLocalBounds().width() * 0.7f) - margin, rightPanel.getLocalBounds().top + (rightPanel.getLocalBounds().height()*0.8f) - margin));

		messageView = new TextDrawable();
		messageView.setTextSize(0.12f * SpriteManager.instance.getGame().scaledHeight);
		messageView.setColor(0xffffffff);
		messageView.setAlign(Paint.Align.LEFT);
		messageView.setBounds(rect);
		messageView.setText(planet.getCaption());
		
		// When easy mode is listed but not unlocked, a negative difficulty is raised to 0 before
		// the selection is rebuilt.
		if (!planet.easyUnlocked && planet.easyListed && GameActivity.instance.difficulty < 0) {
			GameActivity.instance.difficulty = 0;
		}
		
		if (built) {
			updateSelection();
		}

		// The preview song is played only when arriving from another planet page or from the home
		// screen.
		if (sender != null && (sender instanceof PlanetScreen || sender instanceof HomeScreen)) {
			loadBackground();
		}

		if (GameActivity.instance.settings.noBitmapsMenu) {
			// With noBitmapsMenu set the backdrop is dropped and draw skips it.
			backdrop = null;
		}
		else {
			boolean useImage = false;
	
			if (planet.previewImage != null) {
				// The preview image is read from the disk cache directory by its file name; if no
				// file is found or decoding fails, the default screen image is used.
				File cacheDir = DiskCache.instance.getDirectory(DiskCache.instance.isEnabled());
				if (cacheDir != null) {
					File file = new File(cacheDir.getAbsolutePath() + "/" + planet.previewImage);
					if (file.exists()) {
						Bitmap img = BitmapFactory.decodeFile(file.toString());
						if (img != null) {
							// The image height is 87% of the panel minus the list height, or minus
							// 20% of the panel before the list exists; a 500-pixel panel with a
							// 100-pixel list gives 335.
							backdrop.load(img, rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height() * 0.87f - (levelList != null ? levelList.getLocalBounds().height() : rightPanel.getLocalBounds().height() * 0.2f));
							useImage = true;
						}
					}
				}
			}
	
			if (!useImage) {
				Bitmap bmp = BitmapCache.loadBitmap(Drawables.flow_screen);
				backdrop.load(bmp, rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height() * 0.87f);
			}
		}
	}

	/**
	 * Order matters: menuPanel must exist before buildButtons uses it as a background,
	 * buildButtons must set the lock flags before populateInfo reads them, and levelList must
	 * exist before populateInfo and updateSelection fill it.
	 */
	public void createLayout() {
		menuPanel = new GradientPainter();

		buildButtons();

		title.setText(planet.getTitle());

		buildMenuItems();

		levelList = new ScrollTouchListener(this);
		appendChild(levelList);
		// The carousel fills the bottom 20% of the right panel, below the caption area.
		levelList.setLocalBounds(new RectF(
				rightPanel.getLocalBounds().left, rightPanel.getLocalBounds().top
						+ (rightPanel.getLocalBounds().height() * 0.8f),
				rightPanel.getLocalBounds().right, rightPanel.getLocalBounds().bottom));
		levelList.setHorizontal(true);
		levelList.setWrap(true);
		levelList.setItemSize(rightPanel.getLocalBounds().width());
		levelList.setBackground((Drawable)null);
		levelList.setDecoration((Drawable)null);
		levelList.setIcon((NodeDrawable) null);
		
		levelList.setBackgroundColor(0xff000000);

		populateInfo();

		HighlightNode scoresButton = new HighlightNode();
		scoresButton.setText("Scores");
		scoresButton.setDraggable(true);
		scoresButton.setOpacity(1f);
		scoresButton.setListener(new PrevPageClickListener(this));
		scoresButton.setBackground(null);
		scoresButton.setTextSize(rightPanel.getLocalBounds().height() * 0.04f);
		// The Scores and Stats buttons go into the clip node and page backwards and forwards
		// through the swipe ring.
		clip.appendChild(scoresButton);

		HighlightNode statsButton = new HighlightNode();
		statsButton.setText("Stats");
		statsButton.setDraggable(true);
		statsButton.setOpacity(1f);
		statsButton.setListener(new NextPageClickListener(this));
		statsButton.setBackground(null);
		statsButton.setTextSize(rightPanel.getLocalBounds().height() * 0.04f);
		clip.appendChild(statsButton);

		clip.arrange();

		updateSelection();
	}
	
	/**
	 * Returns true only when the background music file exists in the disk cache. It plays it and
	 * flags the scene controller, so the home screen plays a menu song again.
	 */
	public boolean loadBackground() {
		// A null previewSong or a missing cache directory returns false without touching playback.
		if (planet.previewSong != null) {
			File cacheDir = DiskCache.instance.getDirectory(DiskCache.instance.isEnabled());
			if (cacheDir != null) {
				File file = new File(cacheDir.getAbsolutePath() + "/" + planet.previewSong);
				if (file.exists()) {
					GameActivity.instance.playMenuSong(file);
					GameActivity.instance.getGame().sceneController.menuSongPending = true;
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public void onLeave() {
		super.onLeave();
		
		// Dropping messageView makes draw skip the caption until the next onEnter builds a new
		// one; the recycled backdrop is reloaded there too.
		pendingRefresh = false;
		messageView = null;
		
		if (backdrop != null) {
			backdrop.recycle();
		}
	}

	protected void openAchievements() {
		// The achievements page is requested with the stored support id as the z query value.
		PageView pageView = new PageLoadResponseHandler(this);
		pageView.setLocalBounds(new RectF(0f, 0f, 1f, 1f));
		pageView.load("neo/achievements?z=" + SupportManager.loadSupportId());
	}
}
