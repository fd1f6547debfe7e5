/*
 * Runs one round of the rhythm game on top of a BaseRenderer2, which it hands itself to as
 * conductor. The constructor wires up a beat clock, note scheduler, touch handling and lane
 * controller, and colours the view's gradient from the first four drum pads. loadScene picks a
 * loading text and starts a loader thread; update and draw2 then move the game from loading to
 * waiting, and kill() moves it to playing, where beginRound starts the clock. receiveBeat runs on
 * each beat and drives input, scheduled actions, sprites and the time-out check. Hit, miss and
 * rescue callbacks update streak, combo and score, call the subclass hooks, then notify the
 * renderer.
 */
package rennetec.monkey.flow.game;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import rennetec.common.Strings;
import rennetec.scene.ui.Scene;
import rennetec.log.SpaceLog;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.effects.AnimatedImage;
import rennetec.monkey.flow.effects.DrumHitEffect;
import rennetec.monkey.flow.effects.FadingIconView;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.effects.StoryScreen;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.ScheduledAction;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.Sequence;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.game.TouchHandler;
import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;
import rennetec.scene.TouchDispatcher2;

public abstract class BaseGame {

	public float sizeLarge;

	/**
	 * Sprites that get onInput on every beat in receiveBeat; onAlienRescued moves them to
	 * finishedSprites.
	 */
	protected List<AbstractAlien> activeSprites = new ArrayList<AbstractAlien>();

	/**
	 * State of the game: 0 - loading, 1 - waiting to start, 2 - playing,
	 * 5 - game over, 6 - story overlay
	 */
	protected int state = 0;

	/**
	 * ScheduledAction entries added by queueBeat; receiveBeat starts, ticks and prunes them.
	 */
	protected List pendingBeats = new ArrayList();

	protected boolean gameOverShown = false;

	public boolean autoPlay = false;

	protected long pauseStartTime;

	protected boolean paused;

	public int width;

	public int height;

	public boolean disposed = false;

	public float sizeSmall;

	public float sizeMedium;

	public Rect screenRect;

	public boolean tutorialEnabled;
	
	protected long gameEndTime;

	public ExitConfirmScreen hint;

	public Scene hintPanel;

	protected TouchDispatcher2 touchDispatcher;

	/**
	 * Renderer timeout saved by setPaused(true), compared on resume, then reset to 0.
	 */
	private int pausedBeatCount;

	protected boolean inputLocked;

	public StoryScreen overlay;

	protected int level;

	public int difficulty;

	public boolean ended;

	/**
	 * Factor applied to game.duration in loadScene: 2 at difficulty -1, 1.5 at 0, 1 when the
	 * renderer is ready or paused, otherwise unchanged.
	 */
	private float speedMultiplier = 1f;

	protected ShipAnimation recorder;

	public GameView view;

	public float scaleFactor;

	protected BaseRenderer2 game;

	protected BeatClock timing;

	protected NoteScheduler beatInput;

	protected List beatSprites = new ArrayList();

	public GameOverScreen gameOverScreen;

	public Strings currentLoadingText;

	public int currentBeatTime;

	public int beatStep;

	/**
	 * Time of the last drum tap in onBeat; 0 means no tap yet, which counts as a first tap.
	 */
	private long lastTapTime;

	private long lastBeatTime;

	public int streak;

	public int maxStreak;

	public int combo;

	public int maxCombo;

	public Sequence stats;

	public int errorCount;

	public int score;

	public int missCount;

	public BaseRenderer renderer;

	protected List finishedSprites = new ArrayList();

	protected long startTime;

	protected TouchHandler gestureRecognizer;

	protected LaneController hud;

	public RecycleBin result;

	public boolean timeUp;

	protected int loopDelay;

	/**
	 * Duration before loadScene scaled it; setRemoved subtracts the scaled extra (duration -
	 * beatOffset).
	 */
	private int beatOffset;

	public int beatSize;

	public int beatSpacing;

	/**
	 * Beat count at the last accepted queueBeat; it starts at 0, so isBeatMissed is false until
	 * beat 41.
	 */
	private float lastHitTime;

	/**
	 * @param difficulty
	 * @param renderer2
	 */
	public BaseGame(BaseRenderer2 renderer2, int difficulty) {
		this.game = renderer2;
		this.difficulty = difficulty;
		// The renderer gets its back-reference before the helpers below are built.
		renderer2.conductor = this;

		timing = new BeatClock(this);
		timing.setBpm(renderer2.scale);
		beatInput = new NoteScheduler(this);
		touchDispatcher = new TouchDispatcher2();
		gestureRecognizer = new TouchHandler();
		hud = new LaneController(this);
		tutorialEnabled = GameActivity.instance.settings.tutorialEnabled;
		this.beatSize = (int) this.timing.getBeatIntervalMs();
		// Example with a 100 ms beat: difficulty 0 or below gives 240 ms; higher difficulties give
		// max(130, 120) = 130 ms.
		this.beatSpacing = difficulty <= 0 ? (int) (this.timing
				.getBeatIntervalMs() * 2.4f) : (int) Math.max(130.0f,
				this.timing.getBeatIntervalMs() * 1.2f);
		this.view = GameActivity.instance.getGame();
		updateScreenRect();

		// Corner hues come from pads 0 to 3, so the renderer's kit needs at least four pads.
		GameActivity.instance.getGame().getMyGradient().corner1Hsv[0] = ((DrumPad) renderer2.sprites.pads
				.get(0)).getHsv()[0];
		GameActivity.instance.getGame().getMyGradient().corner2Hsv[0] = ((DrumPad) renderer2.sprites.pads
				.get(1)).getHsv()[0];
		GameActivity.instance.getGame().getMyGradient().corner3Hsv[0] = ((DrumPad) renderer2.sprites.pads
				.get(2)).getHsv()[0];
		GameActivity.instance.getGame().getMyGradient().corner4Hsv[0] = ((DrumPad) renderer2.sprites.pads
				.get(3)).getHsv()[0];
		// Brightness: corners 1 and 4 at full value, corners 2 and 3 at 0.6.
		GameActivity.instance.getGame().getMyGradient().corner1Hsv[2] = 1f;
		GameActivity.instance.getGame().getMyGradient().corner2Hsv[2] = 0.6f;
		GameActivity.instance.getGame().getMyGradient().corner3Hsv[2] = 0.6f;
		GameActivity.instance.getGame().getMyGradient().corner4Hsv[2] = 1f;

		// The flag is true only when the special-drums achievement has a state and the renderer is
		// interactive.
		boolean specialDrumsEnabled = (Achievement.specialDrums.getState() != null)
				&& renderer2.interactive;
		renderer2.sprites.setPadsLocked(specialDrumsEnabled);

		this.loopDelay = GameActivity.instance.settings.loopDelay;
	}

	private void updateScreenRect() {
		this.width = this.view.getW();
		this.height = this.view.getH();
		// The top 58% of the height, rounded: height 800 gives 464.5, truncated to 464.
		this.screenRect = new Rect(0, 0, this.width,
				(int) (0.58F * this.height + 0.5F));
	}

	public List getFinishedSprites() {
		return this.finishedSprites;
	}

	public LaneController getHud() {
		return this.hud;
	}

	public boolean isGameOverShown() {
		return this.gameOverShown;
	}

	public List getBeatSprites() {
		return this.beatSprites;
	}

	protected void update() {
		// A disposed game stays in its current state. Otherwise it enters waiting (1) and, when
		// the renderer is enabled, starts a recorder animation that draw2 watches.
		if (!this.disposed) {
			this.state = 1;
			if (this.game.enabled) {
				recorder = new ShipAnimation();
				recorder.startTime = -1;
				SpriteManager.instance.add(recorder);
				recorder.start();
			}

			this.game.onBarLoaded(this);

		}
	}

	public void setState3(int state) {
		this.state = state;
	}

	public void draw2(Canvas canvas) {
		this.game.draw3(canvas);
		// While waiting, play starts through kill() as soon as no recorder is expected or the
		// recorder has reached phase 2.
		if (state == 1) {
			if (!game.enabled
					|| (recorder != null && recorder.phase == 2))
				kill();
		}

	}

	/**
	 * @param actor
	 */
	public void addSprite(AbstractAlien actor) {
		addSprite(actor, true);
	}

	/**
	 * @param actor
	 * @param add
	 *            whether the actor is also added to the sprite manager
	 */
	public void addSprite(AbstractAlien actor, boolean add) {
		if (add)
			SpriteManager.instance.add(actor);
		this.activeSprites.add(actor);
		// Targeting enemies are also tracked in beatSprites.
		if (actor instanceof TargetingEnemy)
			this.beatSprites.add((TargetingEnemy) actor);
	}

	/**
	 * @param hud
	 */
	public void queueBeat(ScheduledAction hud) {
		// An action is accepted only if more than 40 beats have passed since the last accepted
		// one; otherwise it is dropped. Example: lastHitTime 100 accepts at beat 141 but not at
		// 140.
		if (isBeatMissed()) {
			lastHitTime = timing.beatCount;
			this.pendingBeats.add(hud);
		}
	}

	public abstract void onBeatTouch(DrumNote x, List y, int z);

	public abstract void onMeasureHit(Measure measure);

	public abstract void onRoundTouch(Measure z, DrumNote x);

	/**
	 * @param frame
	 */
	public abstract void onFrame(Note frame);

	/**
	 * @param skipSplashScreen
	 */
	public void loadScene(boolean skipSplashScreen) {

		new SupportManager().refreshLoadingTexts(0);
		String serializedStrings = Dictionary.getStringOrDefault(
				"loading_texts", "");
		String lastText = Dictionary.getStringOrDefault(
				"last_loading_text", "");
		// Filtering: the text shown last time is skipped. Conditions apply only when the string is
		// longer than 2 characters, as ';'-separated 'key:value' pairs. mingp needs total games
		// played ≥ value, maxgp needs ≤ value, l needs the current stage id in the comma list, and
		// lp needs one listed planet with games played at difficulty -23. Unknown keys are
		// ignored, and any parse error drops the text.
		List list = Strings.parse(serializedStrings);
		List discarded = new ArrayList();
		PlanetStats stats=null;
		for (Strings i : (List<Strings>) list) {
			boolean take = true;
			if (lastText.equals(i.key))
				take = false;
			if (take && i.conditions != null
					&& i.conditions.length() > 2) {
				for (String condition : i.conditions
						.split(";")) {
					try {
						String[] parts = condition
								.split(":");
						if (parts[0].equals("mingp")) {
							if(stats==null)
								stats=PlanetStats.loadTotals();
							int globalGames=Integer.parseInt(parts[1]);
							if(stats.getGamesPlayed()<globalGames){
								take=false;
								// The break skips this text's remaining conditions; the l and lp
								// checks do not break, but take stays false.
								break;
							}
							
						}
						if (parts[0].equals("maxgp")) {
							if(stats==null)
								stats=PlanetStats.loadTotals();
							int globalGames=Integer.parseInt(parts[1]);
							if(stats.getGamesPlayed()>globalGames){
								take=false;
								break;
							}
						}
						if (parts[0].equals("l")) {
							String[] levels=parts[1].split(",");
							boolean levelSelected = false;
							for (String s : levels) {								
								if (game.getStage().getId().equals(s)) {									
									levelSelected = true;
									break;
								}
							}
							 if (!levelSelected) {
								take = false;								
							}
						}
						if(parts[0].equals("lp")){
							boolean visited = false;
							String[] planets=parts[1].split(",");
							for(String p:planets){
								PlanetStats lp = PlanetStats
										.loadByPlanetAndDifficulty(p,
												-23);
								
								if(lp!=null && lp.getGamesPlayed()>0){
									visited=true;
									break;
								}
							}
							if(!visited){
								take=false;
							}
						}
					} catch (Exception ex) {
						take = false;
					}
				}
			}
			if (!take)
				discarded.add(i);
		}
		// The filtered list is written back through Strings.save, so rejected texts leave the
		// stored list.
		list.removeAll(discarded);
		Strings.save(list);
		this.currentLoadingText = null;
		if (list != null && list.size() > 0) {

			// Example: entries with rangeStart 0 and 0.5, each of size 0.5, and chance 0.7 select
			// the second; if no range matches, the last entry stays selected.
			double chance = Math.random();

			// pick the text whose range contains the random value, else the last one
			for (Strings entry : (List<Strings>) list) {

				this.currentLoadingText = entry;
				if ((chance < entry.rangeStart)
						|| (chance >= entry.rangeStart + entry.rangeSize))
					continue;
				break;

			}
		}

		// Remembering the key makes the next loadScene skip this text.
		if (currentLoadingText != null)
			Dictionary.putString("last_loading_text",
					currentLoadingText.key);
		else
			Dictionary.putString("last_loading_text", "");

		if ((this.game.ready) || (this.game.paused)) {
			this.speedMultiplier = 1.0f;
		} else if (difficulty == -1)
			this.speedMultiplier = 2f;
		else if (difficulty == 0)
			this.speedMultiplier = 1.5f;
		// Example: a 60000 ms duration at difficulty -1 becomes 120000 while beatOffset stays at
		// 60000.
		this.beatOffset = ((int) this.game.duration);
		this.game.duration = ((long) (this.speedMultiplier * (float) this.game.duration));
		this.view.setSceneSize(GameActivity.instance.settings.sceneSize);
		// The rect is recomputed because setSceneSize may change the view's size.
		updateScreenRect();
		this.state = 0;
		this.game.pattern.collectSounds();
		// Loading runs on a new thread, so the lines below run alongside it.
		if (skipSplashScreen)
			new Thread(new SpriteRetryTask(this)).start();
		else
			new Thread(new SpriteLoadTask(this)).start();

		DrumHitEffect.loadBitmaps();
		GameActivity.instance.getGame().setKeepScreenOn(true);

	}

	/**
	 * @param event
	 * @return
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// Once the hint has settled open, its panel takes every touch.
		if ((this.hintPanel != null) && (this.hint != null)
				&& (this.hint.isSettled())) {
			this.hintPanel.getInput().onTouch(null, event);
			return true;
		}
		// While playing, each hit pad goes to the note scheduler. stats is assigned in
		// receiveBeat, so this path relies on a beat having been received.
		if (this.state == 2) {

			List hits = this.gestureRecognizer.getHitPads(event);
			for (DrumNote h : (List<DrumNote>) hits) {

				this.beatInput.onHit(h);
			}
			stats.settings.drumsHit += hits.size();
			return true;
		}
		if (this.state == 6) {
			if (overlay != null) {
				overlay.getInput().onTouch(view, event);
				// A new press that hits no node dismisses manual speech bubbles.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (overlay.getInput().getPressed() == null) {
						stopEffects();
					}
				}

			}
			// Scene-overlay touches are forwarded but reported as unconsumed.
			return false;
		}
		if (this.state == 4) {

			this.touchDispatcher.dispatchTouch(event);

			return true;
		}
		if (this.state == 5) {

			// Results open on the first ACTION_DOWN that comes more than 2999 ms after the round
			// ended and before they are shown; all other touches go to the dispatcher.
			if ((System.currentTimeMillis() - this.gameEndTime > 2999L)
					&& (!this.gameOverShown)) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					showResults();
					return true;
				}

			}

			this.touchDispatcher.dispatchTouch(event);

			return true;
		}
		// While loading, tapping the loading-text button area opens the text's URL with a VIEW
		// intent.
		if (this.state == 0) {
			if ((event.getAction() == MotionEvent.ACTION_DOWN)
					&& (GameActivity.instance.getGame()
							.getAreaForLoadingTextButton()
							.contains(event.getX(), event.getY()))
					&& (this.currentLoadingText != null)
					&& (this.currentLoadingText.url != null)
					&& (this.currentLoadingText.url.length() > 0)) {
				Uri webpage = Uri.parse(this.currentLoadingText.url);
				if (webpage != null) {
					Intent intent = new Intent("android.intent.action.VIEW",
							webpage);
					GameActivity.instance.startActivity(intent);
				} else {
					Toast.makeText(GameActivity.instance, "URI INVALID:"
							+ this.currentLoadingText.url, 123);
				}
			}
		}
		return false;
	}

	public void resumeTimer() {
		// The pattern is bound to this game before the clock starts.
		this.game.pattern.bindBeat(this);
		this.timing.start();
	}

	/**
	 * @param enemy
	 */
	public void onAlienRescued(AbstractAlien enemy) {
		// dead2 makes sure each alien is rescued and scored only once.
		if (!enemy.dead2) {
			enemy.scale *= 0.5f;

			enemy.dead2 = true;

			this.activeSprites.remove(enemy);
			enemy.kill();
			this.finishedSprites.add(enemy);

			// recorder exists only when the renderer is enabled (see update).
			if(game.enabled)
			recorder.addSprite(enemy);

			int modeScore;
			// ModeBase score: threshold / 32000 * 2000, so a threshold of 16000 gives 1000 points.
			if (enemy instanceof ModeBase)
				modeScore = (int) (((ModeBase) enemy).getTier5Threshold()
						/ 32000f * 2000f);
			else
				modeScore = enemy.points;

			this.score += modeScore;

			GameActivity.instance.getGame().auxRenderer.showPopup(modeScore,
					String.format(StringCache
							.getString(TextResourceIds.game_alien_boarding),
							enemy.name), 1);

			stats.settings.aliensRescued++;
		}
	}

	/**
	 * @param current
	 */
	public abstract void onRender(Note current);

	/**
	 * @param send
	 *            whether the timer is started as well
	 */
	public void beginRound(boolean send) {
		// The body runs only once per round, while startTime is unset. The clock starts only if
		// send is true and it is not already running.
		if ((this.startTime <= 0L)

		) {
			this.startTime = System.currentTimeMillis();
			if (!this.timing.running) {

				if ((GameContext.instance.getKit() == null)
						|| (!GameContext.instance.getKit()
								.equals(this.game.sprites)))
					GameContext.instance.setKit(this.game.sprites);
				if (send) {
					resumeTimer();
				}
			}
			onRoundBegin();
			this.game.onConductorStart(this);
		}
	}

	/**
	 * @param note
	 * @param hits
	 * @param offset
	 */
	public void onBeat(DrumNote note, List hits, int offset) {

		boolean firstTap = (this.lastTapTime == 0L);
		// On the first tap elapsed is meaningless, and firstTap covers that case.
		int elapsed = (int) (System.currentTimeMillis() - this.lastTapTime);
		int otpWindow = (int) (this.timing.beatIntervalMs * 9);
		int exWindow = (int) (this.timing.beatIntervalMs * 36);

		this.lastTapTime = System.currentTimeMillis();
		// Example with a 100 ms beat: a gap above 900 and below 3600 ms raises the combo. A gap of
		// 3600 ms or more resets it to 1, and a gap of 900 ms or less leaves it unchanged.
		if (((elapsed > otpWindow) && (elapsed < exWindow))
				|| firstTap) {
			this.combo += 1;
			if (this.combo > this.maxCombo)
				this.maxCombo = this.combo;
			this.game.onResume();
		} else if (elapsed > otpWindow) {

			this.combo = 1;
			this.game.onResume();
		}
		stats.settings.specialDrumsHit++;
		onBeatTouch(note, hits, offset);
		this.game.onHitsReady(note, hits, offset);

	}

	/**
	 * @param m
	 * @param hit
	 */
	public void onRoundHit(Measure m, DrumNote hit) {
		onRoundTouch(m, hit);
		this.game.onBarHit(m, hit);
	}

	/**
	 * @param bar
	 */
	public void onBeatHit(Measure bar) {

		// Every bar hit extends the streak; onMiss resets it.
		this.streak += 1;
		if (this.maxStreak < this.streak)
			this.maxStreak = this.streak;
		onMeasureHit(bar);
		this.game.onBarLoaded(bar);
		this.game.onPause();

	}

	public abstract void onDrawOverlay(Note current);

	public int setRemoved(boolean remove) {
		int pa = 0;
		if (remove) {
			// Time bonus: the remaining round time minus the extra added by the speed multiplier,
			// floored at 0. Example: duration 120000, beatOffset 60000, 50000 ms played gives
			// 70000 - 60000 = 10000. It is 0 when remove is false.
			long dt = getRoundTime()
					- (int) (this.game.duration - this.beatOffset);
			pa = (int) (dt < 0L ? 0L : dt);
		}

		return pa;
	}

	public ScheduledAction attachBeat(AbstractAlien alien) {
		// The alien must be a ModeBase. The hud is returned even when queueBeat drops it.
		ScheduledAction hud = ((ModeBase) alien).getHud();
		if (hud != null)
			queueBeat(hud);
		return hud;
	}

	public void kill() {
		// Moves to playing and begins the round with the timer running.
		if (!this.disposed) {
			this.state = 2;
			recycle2();
		}
	}

	public void recycle2() {
		beginRound(true);

	}

	/**
	 * @param current
	 */
	public void onRoundEnd(Note current) {
		onFrame(current);
		this.game.onNoteEvent(current);
	}

	/**
	 * @param pause
	 */
	public void setPaused(boolean pause) {
		this.paused = pause;
		if (this.paused) {
			this.pauseStartTime = System.currentTimeMillis();

			this.pausedBeatCount = this.game
					.getTimeoutFor(this);

		} else {
			this.renderer.showScore = (!this.tutorialEnabled);
			this.inputLocked = false;
			// Moving startTime forward by the pause length keeps paused time out of the elapsed
			// play time.
			this.startTime += System.currentTimeMillis() - this.pauseStartTime;
			int i = this.game
					.getTimeoutFor(this);
			// Keeps moving the start back while the renderer's timeout exceeds the value saved
			// at pause time.
			while ((this.pausedBeatCount > 0) && (this.pausedBeatCount < i)) {

				long dl = i - this.pausedBeatCount;
				this.startTime -= dl;
				i = this.game
						.getTimeoutFor(this);
			}
			this.pausedBeatCount = 0;
		}
	}

	public void dispose() {
		// The disposed flag makes later update and kill calls do nothing.
		this.disposed = true;
		this.timing.pause();

		this.game.pattern.stopAll();
	}

	/**
	 * @param current
	 */
	public void onMiss(Note current) {
		// A miss resets streak and combo only in mastered patterns with a running streak. The fail
		// sound and measure lock also need the current pattern to be mastered.
		if ((this.stats.mastered) && (this.streak > 0)) {
			if (this.game.pattern.getCurrentSegment().mastered) {
				GameContext.instance.sounds.play(SoundIds.fx_fail);

				current.measure.locked = true;
			}

			this.streak = 0;
			if (this.combo > 0) {
				this.combo = 0;
				this.game.onResume();
			}
			this.game.onPause();
		}
		// These hooks run on every miss, whether or not the streak was reset.
		onRender(current);
		this.game.onNoteStart(current);
	}

	public void timeUp() {
		// Both flags together make time-out end the round at most once.
		if ((!this.ended) && (!this.timeUp)) {
			this.timeUp = true;

			finishRound();

		}
	}

	/**
	 * @param current
	 */
	public void onBeatLost(Note current) {
		onDrawOverlay(current);
		this.game.onNoteEnd(current);
	}

	public void finishRound() {
		if (!this.ended) {
			endRound();
			// endRound already added this bonus to the score. It is computed again here only for
			// the popup; gameEndTime is fixed by then, so the value matches.
			int add = setRemoved(this.game.getLane(this.difficulty)
					.isVisible());
			this.game.onFinish();

			GameActivity.instance.getGame().auxRenderer.showPopup(add,
					"Time Bonus +" + add, 1000);
		}
	}

	public void endRound() {
		this.ended = true;
		// gameEndTime must be set before setRemoved, because getRoundTime returns 0 until it is.
		this.gameEndTime = System.currentTimeMillis();
		try {
			// Seconds played: (elapsed ms - repeatCount) / 1000. A NullPointerException here is
			// ignored.
			this.stats.settings.timePlayed = (this.game
					.getElapsedMs() - this.stats.repeatCount) / 1000;
		} catch (NullPointerException ex) {
		}
		if (this.game.pattern != null)
			this.game.pattern.stopAll();
		this.score += setRemoved(this.game.getLane(this.difficulty)
				.isVisible());

		// showGameOver reads result.count to choose the win image.
		this.result = this.game.createHandler();
	}

	public void showGameOver() {
		this.state = 5;
		if(game.enabled)
		this.recorder.startFadeOut();
		// Fading icon effects are removed before the banners appear.
		clearEffects();

		AnimatedImage go = new AnimatedImage(Drawables.game_over);
		// Title at 60% width with a 0.2195 aspect ratio, sliding from above the screen to 20%
		// height over 2000 ms. Width 1000 gives 600×131.7 at x = 200.
		go.width = (width * 0.6f);
		go.height = (go.width * 0.2195f);
		float x = width * 0.5f - go.width * 0.5f;
		float y = height * 0.2f;
		go.startMove(x, -2 * go.height, x, y, 2000);
		SpriteManager.instance.add(go);

		if ((result != null) && (this.result.count == 1))
			go = new AnimatedImage(Drawables.game_over_win);
		else if (this.timeUp)
			go = new AnimatedImage(Drawables.game_over_timeup);
		else {
			go = new AnimatedImage(Drawables.game_over_loose);
		}
		// The second banner is 50% wide and sits at 20% height plus its own height.
		go.width = (width * 0.5f);
		go.height = (go.width * 0.2195f);
		x = width * 0.5f - go.width * 0.5f;
		y = height * 0.2f + go.height * 1f;
		go.startMove(x, -go.height, x, y, 2000);
		SpriteManager.instance.add(go);
	}

	public void showResults() {
		// Once set, later state-5 taps go to the touch dispatcher.
		this.gameOverShown = true;
		SpriteManager.instance.updateAll();

		GameActivity.instance.getGame().setSceneSize(1.0F);
		this.view.sceneController.reset();

		gameOverScreen = new GameOverScreen(this.view.sceneController.scene,
				this);
		SpriteManager.instance.add(this.view.sceneController.scene);
		gameOverScreen.show();

	}

	/**
	 * Called on every beat: updates the position within the bar, the input
	 * handling, the scheduled actions and the active sprites.
	 */
	public void receiveBeat() {
		try {
			stats = this.game.pattern.getCurrentSegment();
			this.currentBeatTime = this.timing.beatCount;
			// a bar has 16 steps
			int bstart = this.currentBeatTime
					/ (this.stats.bars * 16)
					* this.stats.bars * 16;
			this.beatStep = (this.currentBeatTime - bstart)
					/ 16 % this.stats.bars + 1;

			if (this.state == 2) {

				this.beatInput.refresh();
				// The combo drops to 0 after 40 beat intervals without a tap.
				if (this.combo > 0) {
					long tm = this.lastTapTime + (long) (this.timing.beatIntervalMs * 40);
					if (System.currentTimeMillis() > tm) {
						this.combo = 0;
						this.game.onResume();
					}
				}
			} else if (this.autoPlay)
				this.beatInput.update();
			this.game.pattern.playStep(this.currentBeatTime);
			// Unstarted actions are dropped when done or when their owner is dead2, and start once
			// delay ≤ beatCount. Started actions tick until done or until beatCount reaches delay
			// + priority. Removals are collected during the loop and applied after it, so indices
			// stay valid.
			if (this.pendingBeats.size() > 0) {
				List removed = new ArrayList();
				for (int i = 0; i < this.pendingBeats.size(); i++) {
					ScheduledAction next = (ScheduledAction) this.pendingBeats
							.get(i);
					if (!next.started) {
						if ((next.done) || (next.owner.dead2)) {
							next.done = true;
							removed.add(next);
						} else if (next.delay <= this.timing.beatCount) {
							next.start();
							next.tick(this.timing.beatCount);
						}
					} else if ((!next.done)
							&& (next.priority + next.delay > this.timing.beatCount)) {
						next.tick(this.timing.beatCount);
					} else {
						removed.add(next);
					}
				}
				if (removed.size() > 0)
					try {
						this.pendingBeats.removeAll(removed);
					} catch (ConcurrentModificationException ocex) {
					}
			}
			this.game.onTouch(this.timing.beatCount);
			for (int i = 0; i < this.activeSprites.size(); i++) {
				this.activeSprites.get(i)
						.onInput(this.timing.beatCount);
			}
			// Time-out is checked only while playing; timeUp ignores repeat calls.
			if ((this.state == 2)
					&& (this.game.getTimeoutFor(this) <= 0)) {
				timeUp();
			}
		} catch (Exception ex) {
			// Logging instead of rethrowing keeps later beats running after a failure.
			SpaceLog.instance.warnWithException("BaseGame",
					"ReceiveBeat threw an exception", ex);
		}

	}

	public abstract void onRoundBegin();

	/**
	 * @return
	 */
	public long getRoundTime() {
		// Milliseconds left at the round's end (duration minus play time); 0 until endRound sets
		// gameEndTime.
		return this.gameEndTime <= 0L ? 0L
				: this.game.duration
						- (this.gameEndTime - this.startTime);
	}

	public long getTimeLeft() {
		// Returns the elapsed play time, start to end, and 0 until both times are set.
		if ((this.gameEndTime <= 0L) || (this.startTime == 0L)) {
			return 0L;
		}

		return this.gameEndTime - this.startTime;
	}

	public void stopEffects() {
		// Manual speech bubbles are dismissed both in the sprite manager and in the view's ether.
		for (int i = 0; i < SpriteManager.instance.getActors().size(); i++) {
			Actor actor = (Actor) SpriteManager.instance.getActors().get(i);
			if ((actor instanceof SpeechBubble)
					&& (((SpeechBubble) actor).isManual()))
				((SpeechBubble) actor).dismiss();
		}
		for (int i = 0; i < this.view.getEther().getActors().size(); i++) {
			Actor actor = (Actor) this.view.getEther().getActors().get(i);
			if ((actor instanceof SpeechBubble)
					&& (((SpeechBubble) actor).isManual()))
				((SpeechBubble) actor).dismiss();
		}
	}

	public int getState() {
		return state;
	}

	public boolean isPaused() {
		return paused;
	}

	public NoteScheduler getBeatInput() {
		return beatInput;
	}

	public int getLevel() {
		return level;
	}

	public boolean isBeatMissed() {
		// Beats are compared as floats, since lastHitTime is a float.
		return timing.beatCount - lastHitTime > 40;
	}

	public void clearEffects() {
		List tmp = new ArrayList();
		// Iterating a snapshot keeps the loop unaffected if kill() changes the manager's list.
		tmp.addAll(SpriteManager.instance.getActors());
		for (int i = 0; i < tmp.size(); i++) {
			Actor actor = (Actor) tmp.get(i);
			if (actor instanceof FadingIconView) {
				actor.kill();
			}
		}
	}

	public void showHint() {
		// Locks input and pauses, which records the timeout. It then replaces any earlier panel
		// with a full-screen depth-1 panel in the ether; onTouchEvent sends every touch to it once
		// the hint has settled.
		this.inputLocked = true;
		setPaused(true);
		if (hintPanel != null)
			hintPanel.release();
		this.renderer.showScore = false;

		Scene panel = new Scene(GameActivity.instance);
		panel.depth = 1;
		RectF rect = new RectF(0f, 0f, width, height);
		panel.setBounds(rect);
		view.getEther().add(panel);
		this.hintPanel = panel;
		this.hint = new ExitConfirmScreen(panel);
		hint.open();

	}

	public void computeMargins() {

		// Sizes are read from the clock's beat progress at 4, 8 and 16 subdivisions.
		this.sizeSmall = this.timing.getBeatProgress(4);
		this.sizeMedium = this.timing.getBeatProgress(8);
		this.sizeLarge = this.timing.getBeatProgress(16);
	}

	public BaseRenderer2 getGame() {
		return game;
	}

	public BeatClock getTiming() {

		return timing;
	}

	public List<AbstractAlien> getActiveSprites() {

		return activeSprites;
	}
}
