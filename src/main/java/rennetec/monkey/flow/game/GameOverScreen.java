/*
 * Runs the end of a round, driven by show(). show clears the overlay layout, then calls
 * applyResults before buildScreen, because buildScreen reads the stats and objectives fields that
 * applyResults fills. applyResults recycles the game's sprites, works out the objective result,
 * and writes per-level and per-planet statistics. buildScreen lays out a scrolling column of
 * fade-in rows with staggered start times, plus two pendulum buttons. The button listeners set
 * replay and call finishRound. finishRound either moves on directly or opens a name dialog; that
 * dialog's submit handler calls submitHighscore, which then starts the next game or returns to the
 * menu.
 */
package rennetec.monkey.flow.game;

import android.app.Dialog;
import android.graphics.RectF;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.hud.FadeInItem;
import rennetec.monkey.flow.hud.ScoreDrawable;
import rennetec.monkey.flow.level.Sequence;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.screens2.Pendulum;
import rennetec.monkey.flow.screens2.PendulumView;
import rennetec.monkey.flow.screens2.PlanetScreen;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.LevelStats;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.monkey.flow.motion.DefaultMotion;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.storage.HighScore;
import rennetec.monkey.storage.StorageManager;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.Scene;
import rennetec.swipe.PageNode;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.Scroller;

public class GameOverScreen extends DefaultMotion {

	protected ButtonBar layout;
	protected PendulumView menuButton, restartButton;
	/**
	 * Holds session.result or, when that is null, the game's handler. Its count decides success,
	 * and its items list supplies the unlocked-planet rows.
	 */
	protected RecycleBin stats;
	protected int rowHeight;
	protected Scroller panel;
	/**
	 * Running start offset in milliseconds for the fade-in rows; it grows as rows are added, so
	 * later rows appear later.
	 */
	protected int delay;
	/**
	 * Set by the replay and next listeners before they call finishRound. True starts a new game on
	 * the same stage and difficulty; false returns to the menu.
	 */
	protected boolean replay = false;
	public ScoreDrawable scoreboard;
	protected BaseGame session;
	/**
	 * When true, applyResults writes level and planet stats and buildScreen creates a high-score
	 * entry; no code in this class sets it to false.
	 */
	protected boolean saveScore = true;
	/**
	 * Achievements unlocked by this round, filled at the end of applyResults; stays null when
	 * saveScore is false.
	 */
	protected List objectives;

	public GameOverScreen(Scene scene, BaseGame session) {
		super(scene);
		this.session = session;
	}

	/**
	 * Stores the name so the next prompt can prefill it. It then submits the score with the
	 * elapsed time and trims the stage's list for this difficulty. Finally it leaves according to
	 * replay.
	 */
	void submitHighscore(String name) {
		SpriteManager.instance.updateAll();
		Dictionary.putString("lastHighscoreName", name);

		// Elapsed time is the game duration minus the remaining round time; for example, 120000
		// minus 45000 submits 75000.
		HighScore.submit(session.game.stage.getId(), name, session.score,
				(int) (session.game.duration - session.getRoundTime()), session.difficulty);

		
		HighScore.trimLevel(session.game.stage.getId(), session.difficulty);

		if (replay) {
			startNextLevel();
		} else {
			returnToMenu();
		}
	}

	/**
	 * Created only by finishRound; NameSubmitClickListener reads its text field and dismisses it.
	 */
	Dialog nameDialog;

	/**
	 * Creates a fresh game from the same stage and copies the difficulty onto it. It disposes the
	 * finished session before resuming with the new game, then empties and hides the overlay
	 * layout.
	 */
	private void startNextLevel() {
		BaseGame next = session.game.stage.createGame(session.difficulty);
		next.difficulty = session.difficulty;
		
		session.dispose();
		GameActivity.instance.resumeScreen(next);

		LinearLayout list = (LinearLayout) GameActivity.instance.findViewById(ViewIds.linearLayoutOverlay);
		list.removeAllViews();
		list.setVisibility(View.GONE);
	}


	/**
	 * Does nothing when the game has no stage. The rank is compared with the configured
	 * levelCount: with levelCount 10, rank 11 moves on at once, while rank 10 opens the name
	 * dialog.
	 */
	final void finishRound() {
		if (session.game.stage != null) {
			// no name prompt when the score did not make the highscore list
			if (scoreboard.rank > StorageManager.getSettings().levelCount) {
				if (replay) {
					startNextLevel();
				} else {
					returnToMenu();
				}

			} else {
				// The dialog is fullscreen and not cancelable, so the back key does not close it;
				// the submit button leads on to submitHighscore.
				nameDialog = new Dialog(GameActivity.instance, android.R.style.Theme_Translucent_NoTitleBar);
				nameDialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				nameDialog.setCancelable(false);
				nameDialog.setContentView(LayoutIds.highscore_prompt);
				EditText text = (EditText) nameDialog.findViewById(ViewIds.editText1);
				// Prefills the last stored name, or a fixed default when none is stored.
				text.setText(Dictionary.getStringOrDefault("lastHighscoreName", "Orbitfield"));
				text.setOnEditorActionListener(new HideKeyboardOnEditorAction(this));
				Button button = (Button) nameDialog.findViewById(ViewIds.button1);
				button.setOnClickListener(new NameSubmitClickListener(this));
				nameDialog.show();

			}
		}
	}

	/**
	 * Must run after applyResults. Rows are stacked by advancing y, and each row's start time is
	 * taken from the running delay value.
	 */
	public void buildScreen() {
		menuButton = new PendulumView();
		appendChild(menuButton);
		menuButton.setText(StringCache.getString(TextResourceIds.game_main_menu));
		// The anchors place the menu button near the right edge, at 80%–95% of the width and
		// 40%–60% of the height; the restart button mirrors it on the left.
		menuButton.setAnchorNames("0.8w", "0.4h", "0.95w", "0.6h");
		menuButton.setBitmap(BitmapCache.loadBitmap(Drawables.next));

		// The pendulum is both stored on the button and added as an action on it. A tap goes to
		// NextButtonListener, while the pendulum reaching bottom goes to MainMenuActionListener.
		Pendulum effect = new Pendulum(menuButton);
		menuButton.setPendulum(effect);
		menuButton.addAction(effect);
		effect.freezeBelow();

		menuButton.setListener(new NextButtonListener(this));
		effect.setHitListener(new MainMenuActionListener(this));

		restartButton = new PendulumView();
		appendChild(restartButton);
		restartButton.setText(StringCache.getString(TextResourceIds.game_restart));
		restartButton.setAnchorNames("0.05w", "0.4h", "0.2w", "0.6h");
		restartButton.setBitmap(BitmapCache.loadBitmap(Drawables.replay));

		effect = new Pendulum(restartButton);
		restartButton.setPendulum(effect);
		restartButton.addAction(effect);
		effect.freezeBelow();

		restartButton.setListener(new ReplayButtonListener(this));
		effect.setHitListener(new RestartActionListener(this));

		String name;

		layout = new ButtonBar();
		panel = new Scroller();
		// The scroller covers the middle 60% of the width and the full height, with horizontal
		// scrolling disabled.
		panel.setLocalBounds(new RectF(0.20f * session.width, 0, session.width * 0.8f, session.height));
		panel.setHorizontalEnabled(false);
		panel.setContent(layout);
		panel.getContent().setLocalBounds(
				new RectF(0, 0, panel.getLocalBounds().width(), panel.getLocalBounds().height()));

		float x = 0.0f * session.width;
		// Rows are 60% of the width wide, which matches the panel width of 80% minus 20%.
		float sp = 0.60f * session.width;
		// Row height is 5% of the width with a floor of 40. A width of 600 gives 30, raised to 40;
		// a width of 1280 gives 64.
		rowHeight = (int) (0.05f * session.width);
		if (rowHeight < 40)
			rowHeight = 40;

		float y = GameActivity.instance.scale;

		scoreboard = new ScoreDrawable(session);

		// The first row is 40% of the height tall and shows the scoreboard as its background.
		EmptyNode item = new EmptyNode();
		layout.appendChild(item);
		item.setLocalBounds(new RectF(x, y, sp, y + session.height * 0.4f));
		y += item.getLocalBounds().height();

		item.setBackground(scoreboard);

		// Later rows start only after the scoreboard's interval has passed.
		delay = scoreboard.interval;

		// Three objective rows appear when the game has a current lane. Each row starts with the
		// failed icon and a buzz sound, and switches to the ok icon when its condition holds. The
		// conditions build on each other: visible; visible and enabled; visible, enabled and
		// selectable. They match result values 1 to 3 in applyResults and are staggered at
		// interval plus 1000, 1500 and 2000.
		if (session.game.getCurrentLane() != null) {
			FadeInItem bg = new FadeInItem(session.game.getCurrentLane().label, 0, 2000);
			bg.setBold(true);

			delay = scoreboard.interval + 1000;

			bg.setStartTime(System.currentTimeMillis() + delay);
			bg.setScale(0.7f);
			bg.setTinted(false);
			bg.setBitmap(Drawables.objective_failed);
			
			item = new EmptyNode();
			layout.appendChild(item);
			item.setLocalBounds(new RectF(x, y, sp, y + rowHeight));
			y += item.getLocalBounds().height();
			item.setBackground(bg);

			if (session.game.getCurrentLane().isVisible()) {
				new Thread(new OneSecondDelayTask(this)).start();
				bg.setBitmap(Drawables.objective_ok);
			} else {
				bg.setSoundId(SoundIds.fx_buzz);
			}

			bg = new FadeInItem(session.game.getCurrentLane().hintText, 0, 2000);
			bg.setBold(true);
			delay = scoreboard.interval + 1500;

			bg.setStartTime(System.currentTimeMillis() + delay);
			bg.setScale(0.7f);
			bg.setTinted(false);
			bg.setBitmap(Drawables.objective_failed);

			item = new EmptyNode();
			layout.appendChild(item);
			item.setLocalBounds(new RectF(x, y, sp, y + rowHeight));
			y += item.getLocalBounds().height();
			item.setBackground(bg);
			
			if (session.game.getCurrentLane().isVisible() && session.game.getCurrentLane().isEnabled()) {
				new Thread(new OneAndHalfSecondDelayTask(this)).start();
				bg.setBitmap(Drawables.objective_ok);
			} else {
				bg.setSoundId(SoundIds.fx_buzz);
			}

			bg = new FadeInItem(session.game.getCurrentLane().tag, 0, 2000);
			bg.setBold(true);
			delay = scoreboard.interval + 2000;

			bg.setStartTime(System.currentTimeMillis() + delay);
			bg.setScale(0.7f);
			bg.setTinted(false);
			bg.setBitmap(Drawables.objective_failed);

			item = new EmptyNode();
			layout.appendChild(item);
			item.setLocalBounds(new RectF(x, y, sp, y + rowHeight));
			y += item.getLocalBounds().height();
			item.setBackground(bg);

			if (session.game.getCurrentLane().isVisible() && session.game.getCurrentLane().isEnabled()
					&& session.game.getCurrentLane().isSelectable()) {
				new Thread(new TwoSecondDelayTask(this)).start();
				bg.setBitmap(Drawables.objective_ok);
			} else {
				bg.setSoundId(SoundIds.fx_buzz);
			}
		}

		// Adds a 500 ms gap after the last objective row, or after the scoreboard when there is no
		// lane. Each unlocked-planet row then adds 300.
		delay += 500;
		if (stats != null && stats.items != null) {
			for (Level level : (ArrayList<Level>) stats.items) {
				
				name = StringCache.getString(TextResourceIds.gameover_planet_unlocked);
				FadeInItem bg = new FadeInItem(name, delay, 2000);
				bg.setSubtitle(String.format(StringCache.getString(TextResourceIds.gameover_planet_unlocked_text), level.getTitle()));
				bg.setBitmap(level.getIconId());

				item = new EmptyNode();
				layout.appendChild(item);
				item.setLocalBounds(new RectF(x, y, sp, y + session.height * 0.2f));
				y += item.getLocalBounds().height();

				item.setBackground(bg);
				delay += 300;
			}
		}
		
		// Only the first four achievements are staggered. With a starting delay d, six
		// achievements start at d, d+300, d+600, d+900, d+900 and d+900.
		if (objectives != null) {
			
			int i = 0;
			for (Achievement achievement : (List<Achievement>)objectives) {
				
				FadeInItem fi = new FadeInItem(achievement.getTitle(), delay, 2000);
				fi.setBitmap(achievement.createIcon());
				fi.setSoundId(SoundIds.fx_hit);
				fi.setSubtitle(achievement.getDescription());
				
				item = new EmptyNode();
				layout.appendChild(item);
				item.setLocalBounds(new RectF(x, y, sp, y + session.height * 0.2f));
				y += item.getLocalBounds().height();

				item.setBackground(fi);
				
				i++;
				if (i < 4) delay+= 300;
			}
		}

		// The content height is set to the final y so the scroller knows the full scrollable
		// extent.
		panel.getContent().setLocalBounds(new RectF(0, 0, (sp - x), y));
		appendChild(panel);
		panel.layoutChildren();
		panel.animateScrollTo(0, 0);

		new Thread(new DelayedUiTask(this)).start();

		// Builds an entry with a fixed name and this round's score and elapsed time, and hands it
		// to SupportManager together with this screen.
		if (saveScore) {
			final HighScore entry = HighScore.create(session.game.stage.getId(), "Nobody", session.score,
					(int) (session.game.duration - session.getRoundTime()),
					session.difficulty);
			SupportManager support = new SupportManager();
			support.init(entry, this);
		}
	}

	/**
	 * Releases the finished game's sprites and bitmaps, then resolves stats and computes the
	 * objective result. It stores the planet's best result and, when saveScore is set, updates
	 * level stats, planet stats and unlocked achievements.
	 */
	public void applyResults() {
		
		GameActivity.instance.getGame().getEther().updateAll();
		GameActivity.instance.getGame().setState(3);
		GameContext.instance.getView().getStarfield().setBounds(0, 0, session.width, session.height);
		GameContext.instance.getView().getStarfield().respawnAll();
		GameContext.instance.getView().getMyGradient().setBounds(0, 0, session.width, session.height);
		if (session.getGame() != null && session.getGame().pattern != null)
			session.getGame().pattern.stopAll();
		
		// The active, finished and beat sprite lists are all recycled before
		// BitmapCache.releaseAll runs.
		for (int i = 0; i < session.getActiveSprites().size(); i++) {
			AbstractAlien alien = session.getActiveSprites().get(i); 
			alien.recycle2();
		}

		for (int i = 0; i < session.getFinishedSprites().size(); i++) {
			AbstractAlien my = (AbstractAlien) session.getFinishedSprites().get(i);
			my.recycle2();
		}

		
		for (int i = 0; i < session.getBeatSprites().size(); i++) {
			AbstractAlien element = (AbstractAlien) session.getBeatSprites().get(i);
			element.recycle2();
		}

		BitmapCache.releaseAll();
		stats = session.result;
		if (stats == null) stats = session.game.getHandler();
		// Any nonzero count counts as success here; the planet totals below count only a count of
		// exactly 1 as a win.
		boolean success = stats != null && stats.count != 0;

		// result is 0 when the lane is missing or not visible, 1 when it is visible only, 2 when
		// it is also enabled, and 3 when it is also selectable.
		int result = 0;
		if (session.game.getCurrentLane() != null && session.game.getCurrentLane().isVisible()) {
			if (session.game.getCurrentLane().isEnabled()) {
				if (session.game.getCurrentLane().isSelectable()) {
					result = 3;
					
				} else {
					result = 2;
				}
			} else {
				result = 1;
			}
		}

		// keep the best star count of the planet
		if (session.game.stage != null && !(session.game.stage instanceof FactoryPlanet) && 
				result > session.game.stage.getGoals(session.difficulty)) {
			// Only a strictly higher result is written; for example, a stored 2 with a result of 2
			// stays unchanged. Factory planets are never updated.
			session.game.stage.saveGoals(session.difficulty, result);
		}

		if (saveScore) {
			// total sums the settings of every segment, including segments with no stored record,
			// and feeds the planet totals below.
			LevelStats total = new LevelStats();
			int levels = session.game.pattern.getSegments().length;
			Sequence level;
			for (int i = 0; i < levels; i++) {
				level = session.game.pattern.getSegments()[i];
				LevelStats.merge(total, level.settings);

				// Each segment's record is looked up by stage, difficulty and index; when no
				// record exists, nothing is written for that segment.
				LevelStats result2 = LevelStats.findByLevel(session.game.stage.getId(), session.difficulty, i);
				if (result2 != null) {
					boolean lastLevel = i == levels - 1;

					// A segment counts as attempted when the round succeeded or the segment has
					// play time or drum hits.
					if (success || level.settings.timePlayed > 0 || level.settings.drumsHit > 0) {
						level.settings.attempts = 1;

						int levelResult;

						// levelResult is 2 for the last segment and 1 for the others, whatever the
						// outcome. wins is set on success, or for an earlier segment when the next
						// segment has drum hits. On failure, timeUps is set only when the session
						// timed out.
						if (lastLevel) {
							if (success) {
								level.settings.wins = 1;
								levelResult = 2;
							} else {
								levelResult = 2;
								if (session.timeUp)
									level.settings.timeUps = 1;
							}
						} else {
							Sequence next = session.game.pattern.getSegments()[i + 1];
							if (success || next.settings.drumsHit > 0) {
								levelResult = 1;
								level.settings.wins = 1;
							} else {
								levelResult = 1;
								if (session.timeUp)
									level.settings.timeUps = 1;
							}
						}

						level.settings.fps = level.averageScore();
						level.settings.settings = GameActivity.instance.settings.getFlags();
						level.settings.energyLevelType = levelResult;

						LevelStats.merge(result2, level.settings);
						LevelStats.save(result2);
					}
				}
			}

			// Planet totals are kept per stage and difficulty; when no record is found, all of
			// this is skipped and null is passed on to collectUnlocked.
			PlanetStats planetResult = PlanetStats.loadByPlanetAndDifficulty(session.game.stage.getId(),
					session.difficulty);

			if (planetResult != null) {
				planetResult.setGamesPlayed(planetResult.getGamesPlayed() + 1);

				if (stats != null && stats.count == 1) {
					planetResult.setGamesWon(planetResult.getGamesWon() + 1);
				} else {
					planetResult.setGamesLost(planetResult.getGamesLost() + 1);
				}

				planetResult.setTimePlayed(planetResult.getTimePlayed() + session.getTimeLeft());
				planetResult.setDrumsHit(planetResult.getDrumsHit() + total.drumsHit);
				planetResult.setSpecialDrumsHit(planetResult.getSpecialDrumsHit() + total.specialDrumsHit);
				planetResult.setBeatsPlayed(planetResult.getBeatsPlayed() + total.beatsPlayed);
				planetResult.setBeatsMessedUp(planetResult.getBeatsMessedUp() + total.beatsMessedUp);
				planetResult.setPerfectBeats(planetResult.getPerfectBeats() + total.perfectBeats);
				planetResult.setAliensRescued(planetResult.getAliensRescued() + total.aliensRescued);
				planetResult.setCopsStunned(planetResult.getCopsStunned() + total.copsStunned);
				planetResult.setPasswordsCracked(planetResult.getPasswordsCracked() + total.passwordsCracked);

				if (planetResult.getBestBeatsInARow() < session.maxStreak)
					planetResult.setBestBeatsInARow(session.maxStreak);
				if (planetResult.getBestSpecialBeatsInARow() < session.maxCombo)
					planetResult.setBestSpecialBeatsInARow(session.maxCombo);
				if (stats != null && stats.count == 1) {
					// The ratio is played beats over played plus messed-up beats; 90 and 10 give
					// 0.9. When both are 0, the float division gives NaN, the comparison is false,
					// and nothing is stored.
					float percentage = ((float)total.beatsPlayed) / (total.beatsPlayed + total.beatsMessedUp);
					if (planetResult.getBestPercentage() < percentage) {
						planetResult.setBestPercentage(percentage);
					}
				}

				PlanetStats.save(planetResult);
			}
			
			objectives = Achievement.collectUnlocked(session, planetResult);
		}
	}

	public void returnToMenu() {
		// The stage is read before releaseGame so the planet screen can scroll to it afterwards.
		Level level = session.getGame().getStage();
		
		GameActivity.instance.releaseGame();
		BitmapCache.releaseAll();

		// With forceRestartOnGameFinished set, the activity finishes instead of going back to the menu.
		if (GameActivity.instance.settings.forceRestartOnGameFinished) {
			GameActivity.instance.finish();
		} else {

			GameActivity.instance.returnToMenu();
			PlanetScreen.scrollToPlanet(level);
		}
		
	}

	
	/**
	 * Empties and hides the overlay layout, computes the results, then builds the rows from them.
	 * The screen is wrapped in a PageNode whose page is attached to root, and root is refreshed
	 * and registered with SpriteManager.
	 */
	public void show() {
		LinearLayout layout = (LinearLayout) GameActivity.instance.findViewById(ViewIds.linearLayoutOverlay);
		layout.removeAllViews();
		layout.setVisibility(View.GONE);
		applyResults();
		buildScreen();
		PageNode pageNode = new PageNode(this);

		root.attach(pageNode.page);
		
		root.refresh();
		SpriteManager.instance.add(root);
	}

}
