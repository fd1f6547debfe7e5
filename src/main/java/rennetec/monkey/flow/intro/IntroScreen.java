/*
 * Drives a scripted intro level on top of BaseRenderer2 and switches behaviour by laneIndex. The
 * constructor attaches the level's song to its drum kit. The first draw3 builds the background,
 * gradient bands, particles and three actors, so those fields stay null until then. onEnter starts
 * a LevelTransition step for lanes 2, 4, 5 and 6, and those steps work through this object's
 * package fields and flags. Beat, hit and note callbacks set flags or recolor the bands, and draw3
 * reads them on the next frame. While transitioning is set, each c.save in draw3 is undone by
 * drawOverlay.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.EvelyneEtherActor;
import rennetec.monkey.flow.enemy.UkoLevel;
import rennetec.monkey.flow.enemy.UlyEnemy;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.FireEffect;
import rennetec.monkey.flow.effects.ParticleDrawable2;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.BeatLayerCache;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.game.ScoreGoal;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.SongLoader;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;

public class IntroScreen extends BaseRenderer2 {
	/**
	 * Gradient built from two colors in the first draw3; onTouch and the steps replace its channel
	 * colors and queue shifts on it.
	 */
	public ColorGradientDrawable colorBands;
	protected ParticleDrawable2 particles;
	protected ReflectedBitmapView background;
	protected FireEffect overlay;
	/**
	 * Snapshot cache set by SplashStep; draw3 picks among its layers with the beat step plus a
	 * counter, mod 4.
	 */
	protected BeatLayerCache grid;
	/**
	 * True while draw3 takes its transition path; raised only on lane 4 once pendingStart is set.
	 */
	protected boolean transitioning;
	/**
	 * One-shot request for a snapshot flash, set by onTouch on lane 4 or onTrigger on lane 5 and
	 * cleared once draw3 has drawn it.
	 */
	protected boolean flashing;
	/**
	 * Hue of the last triggering note, used for one flash and then set to -1; any negative value
	 * means none is pending, and the default 0 counts as pending.
	 */
	protected float hueBase;
	protected UkoLevel textLabel;
	protected EvelyneEtherActor planet;
	protected Bitmap[] splashBitmaps;
	/**
	 * While set, each draw3 tints with band channel 0's color at a random brightness;
	 * MicrophoneStep clears it.
	 */
	protected boolean splashActive;
	/**
	 * Raised by MicrophoneStep; lets onTouch recolor band channel 1 on the lanes that reach its
	 * last branch.
	 */
	boolean secondaryActive;
	/**
	 * Read by the goal's visibility and by lane 6 of onTouch, which then finishes the round.
	 */
	boolean ready3;

	protected IntroScreen() {
		super(null);
	}

	/**
	 * Beta2Planet creates this by reflection as its only public constructor. Kit, track and bpm
	 * are the planet's; the track is a SongLoader, whose song is played on the planet's kit.
	 */
	public IntroScreen(Level stage) {
		super(stage);
		sprites = stage.getDrumKit();
		scale = stage.getSoundTrack().bpm;
		pattern = ((SongLoader) stage.getSoundTrack()).loadSong();
		pattern.attachSong(sprites);
		// The goal shows once the finale has cleared the stage and raised ready3.
		ScoreGoal goal = new ScoreGoal(this, TextResourceIds.planet_beta2_goal1, 210000, 260000) {
			public boolean isVisible() {
				return ready3;
			}
		};
		// Both lane entries are the same goal object, so either slot reports visibility through
		// ready3.
		lanes = new Descriptor[] { goal, goal };
	}

	/**
	 * Adds a spark arc for one drum note. It starts at the note's horizontal centre, 0.68 of the
	 * way down the screen, and takes its angle from the note's hue. It is clipped to the top 0.58
	 * band that the background occupies. Radial speed is 0.3 of the radius, which here is the full
	 * screen width.
	 */
	private void addBurst(DrumNote drumNote) {
		SparkEmitter emitter;
		{
			emitter = new SparkEmitter(4, 500);
		}
		SparkEmitter emitter2 = emitter;
		emitter2.minAngle = 3.7699113F;
		emitter2.maxAngle = 5.6548667F;
		emitter2.x = drumNote.getLogicalRect().centerX();
		emitter2.y = 0.68F * conductor.height;
		emitter2.followCenter = true;
		emitter2.radius = conductor.width;
		emitter2.setTimeline(16, 0, 4, 8, 12);
		emitter2.baseRadialSpeed = emitter2.radius * 0.3F;
		emitter2.radialSpeedJitter = 1;
		emitter2.baseAngularSpeed = 0.01F;
		emitter2.angularSpeedJitter = 0.5F;
		emitter2.resetSparks();

		emitter2.angle = drumNote.getHsv()[0];
		emitter2.arcMode = true;
		// These reduce to a size of 0.8 and full alpha.
		emitter2.sizeScale = 0.8F * 1.0F;
		emitter2.alphaScale = 0.2F + 0.8F * 1.0F;
		emitter2.clipBounds = new RectF(0, 0, conductor.width,
				0.58F * conductor.height);
		emitter2.depth = -2;
		SpriteManager.instance.add(emitter2);
	}

	/**
	 * Builds the three actors at 0.5, 0.2 and 0.8 of the width. Each scale is tripled while body
	 * zoom is divided by 3, and SplashStep reverses this before killing them. Called from the
	 * first draw3 and again by SplashStep.
	 */
	void createSprites() {
		textLabel = new UkoLevel(conductor);
		textLabel.scale *= 3;
		textLabel.body.zoom /= 3;
		textLabel.x = conductor.width * 0.5F;
		textLabel.resumeTimer();
		textLabel.body.getChain().getRightArm().getHand().setInstrument(null);
		conductor.addSprite(textLabel);
		
		planet = new EvelyneEtherActor(conductor);
		planet.scale *= 3;
		planet.body.zoom /= 3;
		planet.x = conductor.width * 0.2F;
		planet.resumeTimer();
		conductor.addSprite(planet);
		
		UlyEnemy spider = new UlyEnemy(conductor);
		spider.body.getChain().getRightArm().getHand().setInstrument(null);
		spider.scale *= 3;
		spider.body.zoom /= 3;
		spider.x = conductor.width * 0.8F;
		spider.resumeTimer();
		conductor.addSprite(spider);
	}

	@Override
	public void onEnter() {
		// Lanes 4 to 6 clear startAnimation before start(); lane 2 does not.
		if (laneIndex == 1)
			colorBands.animateTo(2000, Color.BLACK, 0xFF222233);
		// Each lane from 2 on starts its own step; lane 3 and lanes above 6 start none.
		if (laneIndex == 2) {
			new MicrophoneStep(this, this).start();
		} else if (laneIndex == 4) {
			LevelTransition step;
			{
				step = new SplashStep(this, this);
			}
			step.startAnimation = false;
			step.start();
		} else if (laneIndex == 5) {
			LevelTransition step;
			{
				step = new FadeOutStep(this, this);
			}
			step.startAnimation = false;
			step.start();
		} else if (laneIndex == 6) {
			LevelTransition step;
			{
				step = new ResetStep(this, this);
			}
			step.startAnimation = false;
			step.start();
		}
	}

	@Override
	public void onTouch(int beatStep) {
		// Every effect fires on every fourth beat step. Lane 5 sets a random dim background every
		// eighth step. Lane 6 alternates band channels 0 and 1. Lanes above 6 do nothing here.
		if (laneIndex > 4) {
			if (beatStep % 4 == 0) {
				if (laneIndex == 5) {
					if (beatStep % 8 == 0) {
						// Alpha 51 and value 0.2 give a faint, dark background of random hue and
						// saturation.
						SpriteManager.instance
								.getGame().renderThread.backgroundColor = Color
								.HSVToColor(
										51,
										new float[] { (float) (Math.random() * 360),
												(float) Math.random(), 0.2F });
					}
				} else if (laneIndex == 6) {
					// Lane 6 finishes the round on the first such beat after ready3 is raised,
					// unless the conductor has already ended.
					if ((ready3 && ready3) && !conductor.ended) {
						conductor.finishRound();
					}
					if (beatStep % 8 == 0) {
						// Eighth steps give channel 0 a full-brightness random hue; the other
						// fourth steps give channel 1 a half-saturated, almost black one.
						colorBands.channels[0].base = new ColorValue(
								Color.HSVToColor(new float[] { (float) (Math
										.random() * 360), 1F, 1 }));
						colorBands.channels[0].shifts.add(new ColorShift(
								new float[] { 0, 1F, -1F }, 300));
					} else {
						colorBands.channels[1].base = new ColorValue(
								Color.HSVToColor(new float[] { (float) (Math
										.random() * 360), 0.5F, 0.005F }));
						colorBands.channels[1].shifts.add(new ColorShift(
								new float[] { 0, 0, 1F }, 300));
					}
				}
			}
		} else if (laneIndex == 3) {
			// Lane 3 seeds channel 0 with a saturated random hue at value 0.005, almost black,
			// before queuing its shift.
			if (beatStep % 4 == 0) {
				colorBands.channels[0].base = new ColorValue(
						Color.HSVToColor(new float[] { (float) (Math
								.random() * 360), 1F, 0.005F }));
				colorBands.channels[0].shifts.add(new ColorShift(new float[] {
						0, 1F, 1F }, 300));
			}
		} else if (laneIndex == 4) {
			// Lane 4 only requests a flash; draw3 draws the snapshot grid on its next
			// transitioning frame.
			if (beatStep % 4 == 0)
				flashing = true;
		} else {
			// Lanes 2 and below recolor channel 1 only after MicrophoneStep has raised
			// secondaryActive.
			if (secondaryActive)
				if (beatStep % 4 == 0) {
					colorBands.channels[1].base = new ColorValue(
							Color.HSVToColor(new float[] { (float) (Math
									.random() * 360), 1F, 0.005F }));
					colorBands.channels[1].shifts.add(new ColorShift(
							new float[] { 0, 0, 1F }, 300));
				}
		}
	}

	@Override
	public void draw3(Canvas c) {
		// background marks the first frame: this block runs once and creates the fields that every
		// later branch and the steps read.
		if (background == null) {
			int bg = -16777216;
			conductor.view.renderThread.backgroundColor = bg;

			conductor.getHud().spacingFraction = 0.1F;
			conductor.getHud().spanFraction = 0.8F;

			if (!GameActivity.instance.settings.extendedLighting) {
				background = new ReflectedBitmapView(Drawables.bg_speedtest,
						0.58F, null, false);
			} else {
				background = new ReflectedBitmapView(Drawables.bg_speedtest,
						0.58F, null, false);
			}
			background.layout(new Rect(0, 0, conductor.width,
					(int) (0.58F * conductor.height)));
			GameContext.instance.getView().getStarfield()
					.setBounds(conductor.screenRect);
			GameContext.instance.getView().getStarfield()
					.respawnAll();
			GameActivity.instance.getGame().palette
					.setFillColor(-14540254);
			GameActivity.instance.getGame().palette
					.setStrokeColor(Color.WHITE);

			colorBands = new ColorGradientDrawable(
					new int[] { -15457775, -14548941 });
			colorBands.averageEnabled = GameActivity.instance.settings.extendedLighting;
			tint = new float[]{0, 1, 2};
			particles = new ParticleDrawable2(conductor.screenRect.width(),
					conductor.screenRect.height());
			particles.setBounds(new Rect(conductor.screenRect));
			particles.hasFadeLayer = true;
			particles.fadeEnabled = true;
			particles.spawnDust(2);
			particles.spawnMist(5);
			particles.spawnMist(7);
			particles.spawnFoam(11);
			particles.spawnSparks(7);
			particles.width = conductor.width;

			createSprites();
			// Stars stay off until MicrophoneStep restores the settings' star count.
			GameContext.instance.getView().getStarfield().setParticleCount(
					0);
		}
		if (splashActive) {
			if (colorBands.channels[0].hsv != null) {
				float[] values = new float[] { colorBands.channels[0].hsv[0], colorBands.channels[0].hsv[1],
						colorBands.channels[0].hsv[2] };
				// Brightness is multiplied by a random 0.5 to 1.5, so a value of 0.4 flickers
				// between 0.2 and 0.6.
				values[2] *= 0.5 + Math.random() * 1;
				applyHsvTint(values);
			}
		}
		if (transitioning) {
			c.save();
			// elapsed grows only here, by the view's frame delta.
			elapsed += conductor.view.deltaTime;
			if (laneIndex == 4 || laneIndex == 5) {
				// Lanes 4 and 5 black out everything below the 0.58 band and leave the top band
				// for snapshots.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLACK);
				c.drawRect(new RectF(0, 0.58F * conductor.height,
						conductor.width, conductor.height), paint);
				if (flashing) {
					float hue = 0, v = 1F, s = 0;
					// A pending note hue is used once with saturation 0 and value 1, a white
					// multiply that leaves snapshots untinted. Otherwise the hue is 0, the value
					// is a random 0.5 to 1, and the saturation is the level's progress (level over
					// lengthMs), so the tint grows redder as the song plays.
					if (hueBase >= 0) {
						hue = hueBase;
						hueBase = -1;
					} else {
						hue = 0;
						v = (float) (0.5 + Math.random() * 0.5F);
						s = (float) conductor.getLevel() / conductor.stats.lengthMs;
					}
					paint.setColorFilter(new PorterDuffColorFilter(Color
							.HSVToColor(new float[] { hue, s, v }),
							PorterDuff.Mode.MULTIPLY));
					float size = conductor.width;
					float gap = conductor.height;
					// a denser grid of game snapshots once the level is past half
					int rows = 2, cols = 3;
					boolean doubleSet = conductor.getLevel() > 0.5F * conductor.stats.lengthMs;
					if (doubleSet) {
						rows = 4;
						cols = 5;
					}
					// On a 1080 by 1920 screen with 3 by 2 cells, padding is min(1, 5.4) = 1. Cell
					// width is then (1080 - 4) / 3 ≈ 358.7, and cell height is 0.58 × (1920 - 3) /
					// 2 ≈ 555.9.
					float padding = Math.min(1, size * 0.005F);
					size = (size - padding * (cols + 1)) / cols;
					gap = 0.58F * (gap - padding * (rows + 1)) / rows;
					float scaleX = size / grid.width;
					float scaleY = gap / grid.height;
					// n is 1 to 3 for six cells and 1 to 10 for twenty. Each cell is drawn with
					// chance 0.4, and both loops stop after n + 1 drawn cells.
					int n = (int) (Math.random() * (rows * cols) * 0.5 + 1);
					int count = 0;
					boolean secondSet = doubleSet && Math.random() > 0.6f;
					for (int i = 0; i < rows; i++) {
						for (int j = 0; j < cols; j++) {
							if (Math.random() > 0.6f) {
								float left = j * (size + padding);
								float top = i * (gap + padding);
								paint.setColor(Color.WHITE);
								c.drawRect(new RectF(left, top, left + size, top
										+ gap), paint);
								Matrix matrix = new Matrix();
								matrix.postScale(scaleX, scaleY);
								matrix.postTranslate(left, top);
								// Consecutive drawn cells step through the grid's four layers,
								// offset by the conductor's beat step.
								int index = (conductor.beatStep + count) % 4;
								c.drawBitmap(grid.renderLayer(index), matrix,
										paint);
								count++;
								if (count > n)
									break;
							}
						}
						if (count > n)
							break;
					}
					if (secondSet) {
						// one large centered snapshot spanning 3x2 cells
						hue += 90F;
						if (hue > 360)
							hue -= 360;
						paint.setColorFilter(new PorterDuffColorFilter(Color
								.HSVToColor(new float[] { hue, 1, 1 }),
								PorterDuff.Mode.MULTIPLY));
						paint.setColor(Color.WHITE);

						// Width spans three cells and two paddings, height two cells and one; left
						// and top roughly centre it in the screen width and the 0.58 band.
						float width = 3 * size + 2 * padding;
						float height = 2 * gap + padding;
						float left = 0.5F
								* (conductor.width - width - padding);
						float top = 0.5F
								* (0.58F * conductor.height - height - padding);

						scaleX = width / grid.width;
						scaleY = height / grid.height;
						c.drawRect(new RectF(left, top, left + width, top
								+ height), paint);
						Matrix matrix = new Matrix();
						matrix.postScale(scaleX, scaleY);
						matrix.postTranslate(left, top);
						c.drawBitmap(grid.getCurrentBitmap(), matrix, paint);		
					}
					if (splashBitmaps != null) {
						// Three splash bitmaps, picked at random and possibly repeated, go through
						// a black multiply filter, so they appear as black silhouettes.
						for (int i = 0; i < 3; i++) {
							paint.setColorFilter(new PorterDuffColorFilter(Color.BLACK,
									PorterDuff.Mode.MULTIPLY));
							Bitmap bitmap = splashBitmaps[(int) (Math.random()
									* splashBitmaps.length)];
							// The longer side is scaled to 0.2 to 0.6 of the screen height, 384 to
							// 1152 pixels on a 1920-high screen; x is then random within the width
							// left over.
							scaleX = scaleY = (float) (((Math.random() * 0.4F) + 0.2F) * conductor.height)
									/ Math.max(bitmap.getWidth(),
											bitmap.getHeight());
							float x = (float) (Math.random() * (conductor.width - bitmap
									.getWidth()
									* scaleX));
							float y = (float) (Math.random() * (0.58f
									* conductor.height - bitmap.getHeight()
									* scaleX));
							Matrix matrix = new Matrix();
							matrix.postScale(scaleX, scaleY);
							matrix.postTranslate(x, y);
							c.drawBitmap(bitmap, matrix, paint);
						}
					}

					// Consumes the request, so one flag gives one frame of snapshots.
					flashing = false;
				}

			} else if (laneIndex == 6) {
				// Lane 6 draws the whole scene zoomed about the view centre.
				c.clipRect(conductor.screenRect);
				// With a streak, zoom follows progress: halfway through, zoomX is 1 + 0.35 ×
				// sizeSmall and zoomY is 1 + 0.45 × sizeSmall. Without one, zoomX keeps growing by
				// twice the frame delta and zoomY snaps back to 1.
				if (conductor.streak > 0) {
					float base = 0.7f;
					float perc = (float) conductor.getLevel()
							/ (float) conductor.stats.lengthMs;
					zoomX = 1 + perc * (conductor.sizeSmall * base);
					zoomY = 1 + perc * (conductor.sizeSmall * 0.9f);
				} else {
					float factor = conductor.view.deltaTime * 2;
					zoomX += factor;
					zoomY = 1;
				}
				c.scale(zoomX, zoomY, conductor.view.centerX, conductor.view.centerY);
				paint.setColor(Color.WHITE);
				// A white frame stroked 0.05 of the height wide outlines the screen; bands, stars
				// and particles are drawn over it.
				float width = 0.05f * conductor.height;
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(width);
				c.drawRect(new RectF(0, 0, conductor.width, conductor.height),
						paint);
				colorBands.draw(c);
				GameContext.instance.getView().getStarfield().draw(
						c);
				particles.draw(c);
			}
		} else {
			if (laneIndex == 4) {
				if (pendingStart) {
					// drawOverlay restores whenever transitioning is set, so save for this frame.
					c.save();
					transitioning = true;
				}
			}

			colorBands.draw(c);
			GameContext.instance.getView().getStarfield().draw(
					c);
			particles.draw(c);
		}
	}

	@Override
	public void applyTint(ColorFilter cf, float[] tint) {
		// Lanes 4 and 5 swap whatever filter and tint were passed for a black multiply at alpha 85
		// and tint {180, 0, 0}. The resulting filter goes to this paint and to the palette paint.
		// On lane 6, particles are also recolored with SRC_IN in the tint's color, which keeps
		// their shapes and replaces their color.
		if (laneIndex >= 4 && laneIndex <= 5) {
			cf = new PorterDuffColorFilter(
					Color.HSVToColor(85, new float[] {0, 0, 0}),
					PorterDuff.Mode.MULTIPLY);
			tint = new float[] {180, 0, 0};
		}
		super.applyTint(cf, tint);
		paint.setColorFilter(cf);

		conductor.view.palette.getPaint().setColorFilter(cf);
		if (laneIndex == 6) {
			cf = new PorterDuffColorFilter(
					Color.HSVToColor(tint),
					PorterDuff.Mode.SRC_IN);
			particles.setColorFilter(cf);
		}
	}

	/**
	 * Common sink for bar hits, note events and note ends: lane 5 queues a flash tinted by the
	 * note's hue, and lane 7 adds a spark arc.
	 */
	public void onTrigger(DrumNote drumNote) {
		if (laneIndex == 5) {
			flashing = true;
			hueBase = drumNote.getHsv()[0];
		}
		if (laneIndex == 7) {
			addBurst(drumNote);
		}
	}

	@Override
	public void onHitsReady(DrumNote note, List list, int count) {
		// Every hit batch adds a burst, on any lane.
		addBurst(note);
	}

	@Override
	public void onBarLoaded(BaseGame conductor) {
		// The parameter hides the conductor field, so recycle2 and autoPlay act on the game passed
		// in.
		GameActivity.instance.getGame().setUseAliensBitmap(false);
		conductor.recycle2();
		conductor.autoPlay = true;
	}

	@Override
	public void onBarLoaded(Measure measure) {
		// On lane 6 with the autoTune setting, the finale starts once the level reaches the song
		// length; startFinale ignores later calls.
		if (GameActivity.instance.settings.autoTune
				&& laneIndex == 6
				&& conductor.stats.lengthMs <= conductor.getLevel()) {
			startFinale();
		}
	}

	@Override
	public void onBarHit(Measure measure, DrumNote note) {
		onTrigger(note);
	}

	@Override
	public void onNoteEvent(Note note) {
		onTrigger(note.key);
	}
	
	@Override
	public void drawOverlay(Canvas c) {
		// Matches the c.save that draw3 makes while transitioning; the flags are cleared only when
		// canRestore is set.
		if (transitioning) {
			c.restore();
			if (canRestore) {
				pendingStart = false;
				transitioning = false;
			}
		}
		super.drawOverlay(c);
	}

	/**
	 * Set by SplashStep; on lane 4, draw3 turns it into transitioning, and drawOverlay clears
	 * both.
	 */
	boolean pendingStart;

	@Override
	public void onConductorStart(BaseGame game) {
		// Turns off the autoPlay that onBarLoaded(BaseGame) switches on, then starts the dialogue.
		conductor.autoPlay = false;
		conductor.setState3(2);
		startDialogue();
	}

	/**
	 * Note starts are ignored; notes trigger through onNoteEvent, onNoteEnd and onBarHit.
	 */
	@Override
	public void onNoteStart(Note note) {
	}

	/**
	 * Makes startFinale run at most once.
	 */
	private boolean finaleStarted;
	private float elapsed;
	/**
	 * Gates whether drawOverlay clears transitioning and pendingStart after its restore.
	 */
	private boolean canRestore;
	/**
	 * Lane 6 canvas scale, kept between frames so that the no-streak branch can keep growing
	 * zoomX.
	 */
	private float zoomX;
	private float zoomY;

	@Override
	public void onFinish() {
		conductor.showGameOver();
	}

	@Override
	public RecycleBin createHandler() {
		// The count is 1 while the current lane is visible and 0 otherwise; with the goal lanes
		// this follows ready3.
		RecycleBin handler = new RecycleBin();
		if (getCurrentLane().isVisible()) {
			handler.count = 1;
		} else
			handler.count = 0;
		return handler;
	}

	protected void startDialogue() {
		new DialogueStep(this, this).start();
	}

	protected void startFinale() {
		// The finale scene starts with restoreFlag and showReady off.
		if (!finaleStarted) {
			finaleStarted = true;
			LevelTransition step;
			{
				step = new PlanetBeta2Scene(this,
						this);
			}
			step.restoreFlag = false;
			step.showReady = false;
			step.start();
		}
	}

	@Override
	public void onNoteEnd(Note note) {
		onTrigger(note.key);
	}
}
