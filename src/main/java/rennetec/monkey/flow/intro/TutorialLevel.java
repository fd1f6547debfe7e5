/*
 * Renders a tutorial level on top of BaseRenderer2. The constructor sets up the drum kit, the
 * pattern and two descriptor lanes. onEnter starts a different scripted transition for each lane
 * index from 1 to 7. Drum hits and note events all feed spawnBurst, which fires spark arcs and hue
 * shifts. draw3 builds the gradient and the banner on the first frame, so code that uses particles
 * needs a frame to have been drawn. In lane 7, onPause counts toward completeStage, which starts
 * the closing sequence once.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.RectF;

import java.util.List;

import rennetec.scene.SpriteManager;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.KonchuEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.MeezEnemy;
import rennetec.monkey.flow.enemy.PicaEnemy;
import rennetec.monkey.flow.enemy.PicareEnemy;
import rennetec.monkey.flow.enemy.QubotEnemy;
import rennetec.monkey.flow.enemy.TiviLevel;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EightiesDrumKit;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.IntervalTimer;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.level.Eighties1Level;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;

/**
 * Tutorial level renderer.
 */
public class TutorialLevel extends BaseRenderer2 {

	protected LeyaEnemy target;

	/**
	 * Counter checked in stage 7; the stage completes once it reaches 8.
	 */
	protected IntervalTimer decoy;

	/**
	 * Flag indicating the round should finish on the next touch.
	 */
	private boolean completed;

	/**
	 * Flag indicating the round has been finished.
	 */
	private boolean done;

	/**
	 * Background gradient created in draw3. Touch highlights go to channel 0 and burst hue shifts
	 * go to channel 1.
	 */
	protected ColorGradientDrawable particles;

	/**
	 * The null check on this view is what triggers the one-time setup in draw3.
	 */
	protected ReflectedBitmapView banner;

	/**
	 * Created on entering lane 2 and ticked with the streak in each onPause. Its elapsed value
	 * sets the burst strength in spawnBurst.
	 */
	protected IntervalTimer leader;

	/**
	 * Flag checked in stage 7 to finish the round on touch.
	 */
	boolean skipped;

	/**
	 * Whether music is enabled.
	 */
	protected boolean soundOn;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 */
	public TutorialLevel(Level parent) {
		super(parent);

		sprites = new EightiesDrumKit();

		scale = 120.0f;

		pattern = new Eighties1Level(sprites);
		duration = 240000;

		interactive = false;
		soundOn = GameActivity.instance.settings.musicEnabled;

		GameActivity.instance.getGame().palette.setStrokeColor(Color.BLACK);
		GameActivity.instance.getGame().palette.setFillColor(Color.WHITE);

		// init descriptors
		int ids = TextResourceIds.planet_alpha1_goal1;
		int from = 200000;
		int to = 250000;

		// Both lane entries are this same timer, built with the goal text and the 200000 to 250000
		// range.
		FlagCheckedTimer t = new FlagCheckedTimer(this, this, ids, from, to);

		lanes = new Descriptor[] { t, t };
	}

	private void spawnBurst(DrumNote a) {

		// Bursts need a lane above 1, a streak above 3 and an existing leader. The arc spans π/5
		// to 4π/5 and is clipped to the top 58% of the screen.
		if (laneIndex > 1 && conductor.streak > 3 && leader != null) {
			SparkEmitter e = new SparkEmitter(4, 500);

			e.minAngle = (float) (Math.PI / 5.0f);
			e.maxAngle = (float) (Math.PI * 4.0f / 5.0f);

			e.x = a.getLogicalRect().centerX();
			e.y = 0;

			e.followCenter = true;

			e.radius = conductor.width;

			e.setTimeline(8 * 2, 0, 4, 4 * 2, 4 * 3);

			e.baseRadialSpeed = 0.3f * e.radius;
			e.radialSpeedJitter = 1.0f;

			e.baseAngularSpeed = 0.01f;
			e.angularSpeedJitter = 0.5f;

			e.resetSparks();

			e.angle = a.getHsv()[0];
			e.arcMode = true;

			// c is elapsed/32, capped at 1. With elapsed 16, c is 0.5, giving size 0.4 and alpha
			// 0.6. From 32 up, size is 0.8 and alpha is 1.0.
			float c = leader.elapsed / 32.0f;

			if (c > 1.0f) {
				c = 1.0f;
			}

			e.sizeScale = 0.8f * c;
			e.alphaScale = 0.8f * c + 0.2f;

			e.clipBounds = new RectF(0, 0, conductor.width,
					conductor.height * 0.58f);

			SpriteManager.instance.add(e);

			// The hue gap between the note and channel 0 is scaled by c, so a young leader timer
			// shifts channel 1 less.
			float da = (a.getHsv()[0] - particles.channels[0].base.hsv[0])
					* c;

			particles.channels[1].shifts.add(new ColorShift(new float[] { da,
					c, c * 0.5f }, 500));
		}
	}

	/**
	 * Picks a random alien which is not in the given exclusion list.
	 * 
	 * @param list
	 */
	public AbstractAlien pickRandomExcept(AbstractAlien[] list) {
		// Draws random active sprites until it finds one not equal to any entry in list. Callers
		// must leave at least one active sprite outside list: with no active sprites, get(0)
		// throws, and if all are excluded the loop never ends.
		AbstractAlien s = null;

		while (s == null) {
			s = conductor.getActiveSprites().get(
					(int) (Math.random() * conductor.getActiveSprites().size()));

			boolean match = true;

			for (AbstractAlien a : list) {
				if (s.equals(a)) {
					match = false;

					break;
				}
			}

			if (match == false) {
				s = null;
			}
		}

		return s;
	}

	@Override
	public void onEnter() {

		// Each lane index from 1 to 7 starts its own transition, and other values do nothing.
		// Every branch except lanes 1 and 4 turns startAnimation off before start.
		if (laneIndex == 1) {
			logWarning(TextResourceIds.level_tutorial1_dg2);

			new AlphaIntroScript(this, this).start();
		}

		else if (laneIndex == 2) {
			// leader is only created here, so spawnBurst does nothing until lane 2 has been
			// entered.
			leader = new IdleTask(this, conductor.streak);

			particles.animateTo(3000, 0x240843, 0x300322);

			GameContext.getView().getStarfield().setBounds(
					conductor.screenRect);
			GameContext.getView().getStarfield().respawnAll();
			GameContext.getView().getStarfield().burst(2.0f, new float[] { 180, 270 });

			logWarning(TextResourceIds.level_tutorial1_dg2);

			LevelTransition tr = new PauseTwiceTask(this, this);
			tr.startAnimation = false;

			tr.start();
		}

		else if (laneIndex == 3) {
			GameContext.getView().getStarfield().burst(2.0f, new float[] { 180, 270 });

			logWarning(TextResourceIds.level_tutorial1_dg2);

			LevelTransition tr = new ChainedPauseTask(this, this);
			tr.startAnimation = false;

			tr.start();
		}

		else if (laneIndex == 4) {
			logWarning(TextResourceIds.level_tutorial1_dg2);

			new IntroSequenceTask(this, this).start();
		} else if (laneIndex == 5) {
			logWarning(TextResourceIds.level_tutorial1_dg2);

			LevelTransition tr = new SequenceTailTask(this, this);
			tr.startAnimation = false;

			tr.start();
		} else if (laneIndex == 6) {
			logWarning(TextResourceIds.level_tutorial1_dg2);

			LevelTransition tr = new SequenceMidTask(this, this);
			tr.startAnimation = false;

			tr.start();
		} else if (laneIndex == 7) {
			logWarning(TextResourceIds.level_tutorial1_dg2);

			// decoy starts from the current streak, and onPause ticks it toward completion.
			decoy = new PlanetStepTask(this, conductor.streak);

			LevelTransition s = new LevelStartSequence(this, this);
			s.startAnimation = false;

			s.start();
		}
	}

	@Override
	public void onTouch(int t) {
		if (completed) {
			// Once completed is set, the first touch finishes the round, and done stops later
			// touches from finishing it again.
			if (!done) {
				done = true;
				conductor.finishRound();
			}
		} else if (laneIndex > 3 && (t % 4) == 0) {
			// background highlight
			BaseGame g = GameActivity.instance.getCurrentScreen();

			// This branch is tested before the lane 7 check, so in lane 7 a touch count divisible
			// by 4 gives a highlight instead of finishing. For example, t = 8 highlights and t = 6
			// finishes.
			boolean b = true;

			// In lane 4, the highlight also needs the tutorial to be enabled. From lane 5 up, it
			// always shows.
			if (laneIndex <= 4 && !g.tutorialEnabled) {
				b = false;
			}

			if (b) {
				ColorShift s = new ColorShift(
						new float[] { 0, -1.0f, 1.0f }, 250);
				particles.channels[0].shifts.add(s);
			}
		} else if (laneIndex == 7 && skipped && conductor.getState() != 5) {
			// complete the level
			conductor.finishRound();
		}
	}

	@Override
	public void draw3(Canvas canvas) {
		// draw background effect
		if (banner == null) {
			// Runs only on the first frame. Later frames reuse the gradient and the banner.
			particles = new ColorGradientDrawable(new int[] { 0x442893, 0x601b42 });
			particles.averageEnabled = soundOn;
			particles.lockedChannel = 1;
			// This second assignment decides the value: averaging is on only when both music and
			// sound are enabled.
			particles.averageEnabled = !GameActivity.instance.settings.musicEnabled
					|| !GameActivity.instance.settings.soundEnabled ? false
					: true;

			conductor.renderer.showScore = false;

			float f = 0.29f;
			float x = 0.5f;
			float y = 2.72f;

			banner = new ReflectedBitmapView(Drawables.bg_edgy2, f, particles,
					false);

			tint = new float[] { 0.0f, x, y };
		}
		
		particles.draw(canvas);

		// Layer order is gradient, then starfield (only after lane 3), then banner on top.
		if (laneIndex > 3) {
			GameContext.getView().getStarfield().draw(canvas);
		}

		banner.draw2(canvas);
	}

	@Override
	public void applyTint(ColorFilter f, float[] tint) {
		// tint icons
		if (banner != null) {
			// banner is null until the first draw3, so an earlier tint only reaches the base
			// class.
			banner.getPaint().setColorFilter(f);
		}

		super.applyTint(f, tint);
	}

	@Override
	public void onHitsReady(DrumNote a, List b, int streak) {
		spawnBurst(a);
	}

	@Override
	public void onBarLoaded(BaseGame g) {
		g.recycle2();
		g.autoPlay = true;

		new LevelAlphaIntroScene(this, this).start();
	}

	@Override
	public void onBarLoaded(Measure b) {
		if (conductor.tutorialEnabled && laneIndex > 0) {
			// The enemy cap is lane*2+2, limited to 7: lane 1 allows 4, lane 2 allows 6, and lane
			// 3 and up allow 7 instead of 8. At most one enemy is added per bar, starting at x =
			// -50.
			int num = laneIndex * 2 + 2;
			int max = 7;

			if (num > max) {
				num = max;
			}

			if (conductor.getActiveSprites().size() < num) {
				AbstractAlien e = createRandomEnemy();
				e.x = -50.f;

				e.resumeTimer();
				conductor.addSprite(e);

				e.setStateSlide();
			}
		}
	}

	@Override
	public void onBarHit(Measure m, DrumNote key) {
		spawnBurst(key);
	}

	@Override
	public void onNoteEvent(Note d) {
		spawnBurst(d.key);
	}

	@Override
	public void onNoteStart(Note d) {
	}

	@Override
	public void onNoteEnd(Note d) {
		spawnBurst(d.key);
	}

	@Override
	public void onConductorStart(BaseGame g) {
		g.autoPlay = false;
		g.setState3(2);
	}

	@Override
	public void onFinish() {
		if (completed || skipped) {
			conductor.showGameOver();
		} else {
			conductor.showGameOver();
		}
	}

	/**
	 * Returns the handler configuration for this level.
	 */
	@Override
	public RecycleBin createHandler() {
		RecycleBin cfg = new RecycleBin();

		// Goal reached means count 1 with alpha2 and beta1 recycled; otherwise count 0.
		if (getCurrentLane().isVisible()) {
			cfg.count = 1;
			cfg.recycle(PlanetRegistry.alpha2);
			cfg.recycle(PlanetRegistry.beta1);
		} else {
			cfg.count = 0;
		}

		return cfg;
	}

	@Override
	public void onPause() {
		// A streak of 4 or more switches the HUD to the six dances with random offsets and jitter.
		// A lower streak clears the sprite cycle.
		if (conductor.streak >= 4) {
			conductor.getHud().setSprites(SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2,
					SpiderAnimation.spiderDance3, SpiderAnimation.spiderDance4,
					SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6);

			conductor.getHud().randomizeOffsets();
			conductor.getHud().jitter = true;
		} else {
			conductor.getHud().setSpriteCycle(null, 8, 0.0f);
			conductor.getHud().updateTracks();
		}

		if (leader != null) {
			leader.tick(conductor.streak);
		}

		if (laneIndex == 7) {
			if (decoy != null) {
				decoy.tick(conductor.streak);

				if (decoy.elapsed >= 8) {
					completeStage();
				}

				// Progress text is logged on every pause in lane 7. completeStage guards itself,
				// so the later pauses after elapsed reaches 8 don't start the sequence again.
				String str = StringCache.getString(TextResourceIds.level_tutorial1_dg3);

				logInfo(str, decoy.elapsed, 8);
			}
		}
	}

	/**
	 * Creates a random enemy.
	 */
	public AbstractAlien createRandomEnemy() {
		// i is 0 to 5, each with about a 1/6 chance. Index 5 falls through to PicaEnemy.
		int i = (int) (Math.random() * 6);

		return i == 0 ? new TiviLevel(conductor) : i == 1 ? new MeezEnemy(conductor)
				: i == 2 ? new QubotEnemy(conductor)
						: i == 3 ? new KonchuEnemy(conductor)
								: i == 4 ? new PicareEnemy(conductor)
										: new PicaEnemy(conductor);
	}

	/**
	 * Completes the stage once and starts the completion sequence.
	 */
	protected void completeStage() {
		// dialogShown makes only the first call act. That call unlocks channel 0 for the gradient
		// and starts IntroSequence4 with restoreFlag and showReady off.
		if (!dialogShown) {
			dialogShown = true;
			String str = StringCache.getString(TextResourceIds.level_tutorial1_dg3);

			logWarningText(str, conductor.streak, 8);

			particles.lockedChannel = 0;

			LevelTransition s = new IntroSequence4(this, this);
			s.restoreFlag = false;
			s.showReady = false;

			s.start();
		}
	}

	/**
	 * Flag indicating the completion sequence was already started.
	 */
	boolean dialogShown;
}
