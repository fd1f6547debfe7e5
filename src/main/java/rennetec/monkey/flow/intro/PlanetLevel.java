/*
 * Runs one planet stage as a renderer whose behaviour is chosen by the current lane index. Each
 * lane has its own backdrop colours, dialogs and enemy rules. Rhythm callbacks (onTouch,
 * onHitsReady, onBarLoaded, onNoteStart, onNoteEvent) drive the fights: spawning enemies and
 * crates, counting kills toward killTarget, and starting the ending when enough are cleared. The
 * background, doors and particle bitmaps are built lazily on the first draw3 call, so methods that
 * use the doors need a frame to have been drawn first. Dialogs and door timing run on
 * LevelTransition or plain threads that read and write the same fields as the game callbacks.
 * PlanetFinaleGate reads finaleStarted to decide its visibility, which also decides what
 * createHandler unlocks.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.Particle;
import rennetec.scene.particles.ParticleTexture;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.BakaMode;
import rennetec.monkey.flow.enemy.ConservoActor;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.MaskSpearEnemy;
import rennetec.monkey.flow.enemy.NoraEnemy;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.enemy.WaruEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.PieceSelector;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.game.ScoreGoal;
import rennetec.monkey.flow.game.Selection;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.level.GrooveLevel;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.DoorSprite;
import rennetec.monkey.flow.effects.EnergyBall;
import rennetec.monkey.flow.effects.Panel;
import rennetec.monkey.flow.effects.ReflectedBitmapView;

/**
 * Lane-driven renderer for this stage; the lane index selects the dialog, spawning and colour
 * behaviour in nearly every callback.
 */
public class PlanetLevel extends BaseRenderer2
{

	/**
	 * Both doors stay null until the first draw3 call builds them; spawnCrate and playDoorSequence
	 * use them without a null check.
	 */
	protected DoorSprite leftDoor;
	protected DoorSprite rightDoor;
	/**
	 * Darkened copy of the smoke particle, produced in draw3 by multiplying the original through a
	 * colour filter.
	 */
	protected Bitmap swampBitmap;
	protected ReflectedBitmapView background;

	protected KaosEnemy mainShip;
	protected DrFlowActor fortress;
	protected LeyaEnemy fuelTank;
	protected HackbeardEnemy bridge;
	protected Bitmap splashBitmap;
	protected Bitmap energyBitmap;
	/**
	 * Hue, rotation and scale for the lane-5 splash, re-rolled every fourth touch position in
	 * onTouch and read by draw3.
	 */
	private float hueAngle;
	private float spinAngle;
	private float splashScale;
	protected MaskSpearEnemy guardA;
	protected MaskSpearEnemy guardB;
	protected MaskSpearEnemy guardC;
	protected MaskSpearEnemy guardD;
	protected NoraEnemy lever;
	/**
	 * Set by each lane-2 hit in onHitsReady and cleared in onTouch after the four guards are
	 * re-enabled, so re-enabling happens at most once per hit.
	 */
	private boolean armed;
	/**
	 * Incremented by spawnEnemy and reset to 0 by the queueSwap transition; onTouch stops spawning
	 * once it reaches killTarget.
	 */
	protected int spawnCount = 0;
	/**
	 * Grows by the size of each lane-4 selection; when it reaches killTarget and no beat sprites
	 * remain, startEnding runs.
	 */
	private int killCount = 0;
	int killTarget = 13;
	protected PieceSelector spawner;
	public ColorGradientDrawable backdrop;
	boolean flagQ;
	boolean flagR;

	boolean started = false;
	/**
	 * Set once by startEnding. It makes PlanetFinaleGate visible and makes queueSwap skip straight
	 * to the door sequence.
	 */
	boolean finaleStarted = false;


	public PlanetLevel(Level pattern)
	{
		super(pattern);

		// Sound ids passed to the base renderer through the columns field.
		columns = new int[]
				{
					SoundIds.fx_door_close,
					SoundIds.fx_door_open,
					SoundIds.ship_crash1,
					SoundIds.ship_crash2,
					SoundIds.fx_whoosh
				};
		this.scale = 120f;
		this.sprites = new EDrumKit1();
		// The groove pattern is built on the same drum kit assigned just above, so the kit must be
		// set first.
		this.pattern = new GrooveLevel(this.sprites);
		// Length in milliseconds: 270000 ms is 4.5 minutes.
		this.duration = 270000L;
		spawner = new PieceSelector(this);

		backdrop = new ColorGradientDrawable(new int[]
					{
						-16777216, -16777216
					});

		// Starts with a two-stop gradient and animates it over 3 s toward the new stops.
		backdrop.animateTo(3000L, -16751104, -16777216);

		backdrop.averageEnabled = false;

		this.tint = new float[]
				{
					0, 0.5f, 3.9f
				};
		enabled = false;
		GameActivity.instance.getGame().palette.setFillColor(-16777216);


		// A single goal requires a score between 250000 and 300000.
		ScoreGoal goal = new PlanetFinaleGate(this, this, TextResourceIds.planet_alpha7_goal1, 250000, 300000);
		// Both lane descriptors are the same gate object, so getCurrentLane().isVisible() gives
		// the same answer whichever of them is current.
		lanes = new Descriptor[]
				{
					goal, goal
				};
	}

	/**
	 * Guarded by finaleStarted, so repeated calls from onHitsReady start the red backdrop shift
	 * and the ending dialog only once.
	 */
	protected void startEnding()
	{
		if (!finaleStarted)
		{
			finaleStarted = true;
			// The 5.5 s wait runs on its own thread, so it does not block the caller.
			new Thread(new Runnable()
			{
				public void run()
				{
					try
					{ Thread.sleep(5500); }
					catch (InterruptedException ex) {}
				}
			}).start();

			LevelTransition dialog = new LevelTransition(this)
			{
				@Override
				public void prepare()
				{
					ColorShift s = new ColorShift(new ColorValue(Color.RED).hsv, 900);
					// Clearing both channels first drops any shifts still queued, so the 900-long
					// red shift starts from an empty queue.
					backdrop.channels[0].shifts.clear();
					backdrop.channels[1].shifts.clear();
					backdrop.channels[0].shifts.add(s);
					backdrop.channels[1].shifts.add(s);
					// Holds the dialog for 2 s after the red shift starts before the line is
					// added.
					StringCache.getString(TextResourceIds.planet_alpha7_dg1); sleep(2000);

					addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg1), false, true);
				}
			};
			// Both flags are set before start() so the transition reads them from its first step.
			dialog.restoreFlag = false;
			dialog.showReady = false;
			dialog.start();
		}
	}

	/**
	 * Entering a lane animates the backdrop over 2.5 s and starts that lane's dialog. Lane 3 only
	 * recolours. Lane 5 also loads the splash bitmap that draw3 needs.
	 */
	@Override
	public void onEnter()
	{
		if (laneIndex == 1)
		{
			backdrop.animateTo(2500L, -16759791, -16777216);
			showWinDialog();
		}
		else if (laneIndex == 2)
		{
			backdrop.animateTo(2500L, -16764126, -16777216);
			showDefeatDialog();
		}
		else if (laneIndex == 3)
		{
			backdrop.animateTo(2500L, -16768478, -16777216);
		}
		else if (laneIndex == 4)
		{
			backdrop.animateTo(2500L, -16768461, -16772847);
			showCredits();
		}
		else if (laneIndex == 5)
		{
			backdrop.animateTo(2500L, -14090206, -16772844);
			splashBitmap = BitmapCache.loadBitmap(Drawables.rennetec_splash);
			// The splash is scaled to a square half the screen height; for example, a height of
			// 1080 gives a 540×540 bitmap.
			int zoz = (int) (conductor.height * 0.5f);
			splashBitmap = Bitmap.createScaledBitmap(splashBitmap, zoz, zoz, false);
		}
	}

	/**
	 * Handles per-touch rules in the order below. The early return at the pause/state/mastered
	 * check means the swap and door-routing steps run only while the conductor is in state 2 on a
	 * mastered segment.
	 */
	@Override
	public void onTouch(int position)
	{
		// Fires only on a touch that follows a lane-2 hit (armed) while the combo is back at 0.
		// All four guards are re-enabled and restart their animation.
		if (laneIndex == 2 && armed && conductor.combo == 0)
		{
			guardA.disabled = false; guardA.startAnimation();
			guardB.disabled = false; guardB.startAnimation();
			guardC.disabled = false; guardC.startAnimation();
			guardD.disabled = false; guardD.startAnimation();
			armed = false;
		}

		// Runs on every fourth position once the current segment is mastered. It finishes the
		// round when the lever is in state 8 and the conductor is not already in state 5, then
		// adds a short shift to backdrop channel 0.
		if (laneIndex == 4 && position % 4 == 0 && conductor.getGame().getPattern().getCurrentSegment().mastered)
		{
			if (lever.state2 == 8 && conductor.getState() != 5)
			{
				conductor.finishRound();
			}
			ColorShift s = new ColorShift(new float[]
					{
						0, -1, 1
					}, 250);
			backdrop.channels[0].shifts.add(s);
		}

		if (laneIndex >= 5)
		{
			if (position % 4 == 0)
			{
				ColorShift s = new ColorShift(new float[]
						{
							0, 1, 1
						}, 180);
				backdrop.channels[0].shifts.add(s);
				backdrop.channels[1].shifts.add(new ColorShift(new float[]
						{
							0, 1, 1
						}, 180));
				// The ranges are: hue 150 to 210 degrees, rotation -30 to 30 degrees, and scale
				// 0.7 to 1.4.
				hueAngle = (float) (Math.random() * 60) + 150;
				spinAngle = (float) (Math.random() * 60 - 30);
				splashScale = (float) (Math.random() * 0.7f + 0.7f);
			}
			// exitRequested is checked only in lanes 5 and up, and finishRound is skipped if the
			// conductor is already in state 5.
			if (exitRequested && conductor.getState() != 5)
			{
				conductor.finishRound();
				return;
			}
		}

		if (laneIndex > 3 && laneIndex < 7)
		{
			// New enemies appear only when fewer than 4 beat sprites are present and on the last
			// beat of every 24, that is beats 23, 47, 71 and so on. They stop once either count
			// reaches killTarget.
			if (conductor.getBeatSprites().size() < 4 && conductor.getTiming().getBeatCount() % 24 == 23)
			{
				if (spawnCount < killTarget && killCount < killTarget)
				{
					// spawnEnemy returns the new sprite, so its stance can be set right away.
					spawnEnemy().stance = 99999;
				}
			}
		}

		if (conductor.isPaused() || conductor.getState() != 2 || !pattern.getCurrentSegment().mastered)
		{
			return;
		}

		// A pending target is queued once. After queueSwap has set swapPending, later touches
		// finish the round if exitOnSwap has been set by the transition.
		if (pendingTarget != null)
		{
			if (swapPending == false)
			{
				queueSwap(pendingTarget);
			}
			else if (exitOnSwap)
			{
				if (conductor.getState() != 5)
				{
					conductor.finishRound();
					return;
				}
			}
		}

		// Any beat sprite without a target, not in state 3 or 6, and not the pending swap target
		// is sent to the centre of the right door, where HideSpriteTask takes over on arrival.
		for (int i = 0; i < conductor.getBeatSprites().size(); i++)
		{
			final TargetingEnemy target = (TargetingEnemy) conductor.getBeatSprites().get(i);
			if (target.getTarget() == null && target.state2 != 3 && !target.equals(pendingTarget) && target.state2 != 6)
			{
				target.arriveAt(rightDoor.x + rightDoor.width * 0.5f, new HideSpriteTask(this, target));
			}
		}
	}

	@Override
	public void draw3(Canvas canvas)
	{
		// The draw order is backdrop, lane-5 splash, starfield, then background. Later layers
		// cover earlier ones.
		backdrop.draw(canvas);

		// One-time setup on the first frame, because it needs the conductor's width and height.
		// Every later frame skips it.
		if (background == null)
		{
			if (!GameActivity.instance.settings.transparentBackgrounds)
			{
				// The opaque or transparent swamp image is chosen from the user setting. Each
				// variant is paired with its own fraction.
				background = new ReflectedBitmapView(Drawables.bg_swamp_opaque, 0.58f, backdrop, false);
			}
			else
			{
				background = new ReflectedBitmapView(Drawables.bg_swamp, 0.435f, backdrop, false);
			}

			// darkened copy of the smoke particle
			Bitmap original = BitmapCache.loadBitmap(Drawables.particle_smoke);
			BitmapDrawable proxy = new BitmapDrawable(GameActivity.instance.getResources(), original);
			// The copy is retained in the bitmap cache and drawn through a MULTIPLY colour filter,
			// which darkens it while keeping the original's alpha.
			Bitmap myBitmap = BitmapCache.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
			BitmapCache.retain(myBitmap);
			Canvas cv = new Canvas(myBitmap);
			proxy.setBounds(0, 0, original.getWidth(), original.getHeight());
			proxy.setColorFilter(-10066330, PorterDuff.Mode.MULTIPLY);
			proxy.draw(cv);
			this.swampBitmap = myBitmap;
			energyBitmap = BitmapCache.loadBitmap(Drawables.particle_energy);

			GameContext.getView().getMyGradient().minValue = 0.15f;
			GameContext.getView().getMyGradient().maxValue = 0.5f;
			// Stars are limited to the top 35% of the screen height.
			GameContext.getView().getStarfield().setBounds(new Rect(0, 0, conductor.width, (int) (conductor.height * 0.35f)));
			GameContext.getView().getStarfield().setParticleCount(GameActivity.instance.settings.numberOfStars);

			leftDoor = new DoorSprite();
			leftDoor.mirrored = true;
			leftDoor.closedImageId = Drawables.door_comic;
			leftDoor.baseImageId = Drawables.doorframe_comic;
			leftDoor.openImageId = Drawables.doorbg_comic;
			// Sizes and positions are fractions of the screen. On a 1000×1000 screen the left door
			// is 69×130 at x 60, with y 410, so its bottom sits at 54% of the height.
			leftDoor.width = (int) (conductor.width * 0.069f);
			leftDoor.height = (int) (conductor.height * 0.13f);
			leftDoor.x = conductor.width * 0.06f;
			leftDoor.y = conductor.height * 0.54f - leftDoor.height;
			leftDoor.depth = -2;
			leftDoor.baseFilter = new PorterDuffColorFilter(-14534366, PorterDuff.Mode.MULTIPLY);
			leftDoor.closedFilter = new PorterDuffColorFilter(-13549273, PorterDuff.Mode.MULTIPLY);
			SpriteManager.instance.add(leftDoor);



			rightDoor = new DoorSprite();
			rightDoor.closedImageId = Drawables.door_comic2;
			rightDoor.baseImageId = Drawables.doorframe_comic2;
			rightDoor.openImageId = Drawables.doorbg_comic2;
			// The right door is larger. On a 1000×1000 screen it is 93×200 at x 743, with y 390,
			// so its bottom sits at 59% of the height.
			rightDoor.width = (int) (conductor.width * 0.093f);
			rightDoor.height = (int) (conductor.height * 0.2f);
			rightDoor.x = conductor.width * 0.743f;
			rightDoor.y = conductor.height * 0.59f - rightDoor.height;
			rightDoor.depth = -2;
			rightDoor.baseFilter = new PorterDuffColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
			rightDoor.closedFilter = new PorterDuffColorFilter(-14540254, PorterDuff.Mode.MULTIPLY);
			SpriteManager.instance.add(rightDoor);

			conductor.getHud().spacingFraction = 0.15f;
		}

		if (laneIndex == 5 && splashBitmap != null)
		{
			// Draws three copies centred at 1/6, 1/2 and 5/6 of the width.
			int count = 3;
			float inc = 1f / count;
			for (int i = 0; i < count; i++)
			{
				Matrix m = new Matrix();
				// The scale grows as sizeSmall shrinks: with splashScale 1.0, sizeSmall 0 gives
				// 1.0 and sizeSmall 0.5 gives 0.75.
				float scale = splashScale * 0.5f * (1 - conductor.sizeSmall + 1);
				float off = splashBitmap.getWidth() * 0.5f * scale;
				float x = (i + 0.5f) * inc * conductor.width - off;
				float y = conductor.screenRect.centerY() - off;
				m.postScale(scale, scale);
				// Rotation pivots on the scaled half-width, which is the centre of the square
				// splash after postScale.
				m.postRotate(spinAngle, off, off);
				m.postTranslate(x, y);
				// Saturation rises with sizeSmall up to 1 at 0.5, while alpha falls to 0 as
				// sizeSmall reaches 1.
				int blend = Color.HSVToColor(new float[]
						{
							hueAngle, Math.min(1, conductor.sizeSmall * 2), 1
						});
				paint.setColorFilter(new LightingColorFilter(blend, 1));
				paint.setAlpha((int) (255 * (1 - conductor.sizeSmall)));
				canvas.drawBitmap(splashBitmap, m, paint);
				// The filter is removed after each draw so the shared paint does not tint later
				// drawing.
				paint.setColorFilter(null);
			}
		}
		GameContext.getView().getStarfield().draw(canvas);
		background.draw2(canvas);
	}

	@Override
	public void applyTint(ColorFilter filter, float[] origColors)
	{
		// The background is null until the first draw3, so a tint applied earlier reaches only the
		// base renderer.
		if (background != null)
		{
			background.getPaint().setColorFilter(filter);
		}
		super.applyTint(filter, origColors);
	}

	@Override
	public void onHitsReady(final DrumNote piece, final List hits, final int beatsax)
	{

		// In lane 2 each combo step disables one guard and shows its line: combo 1 is guard D, 2
		// is B, and 3 is C. Combo 4 or more disables guard A and starts the final dialog, which
		// runs again on every such hit.
		if (laneIndex == 2)
		{
			armed = true;
			if (conductor.combo == 1)
			{
				guardD.startWaveWith(SpiderAnimation.spearguardCross, 2, 16);
				guardD.disabled = true;
				showAlienMessage(guardD, StringCache.getString(TextResourceIds.planet_alpha7_bla3_11), false, false);
			}
			else if (conductor.combo == 2)
			{
				guardB.startWaveWith(SpiderAnimation.spearguardCross, 2, 16);
				guardB.disabled = true;
				showAlienMessage(guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla3_12), false, false);
			}
			else if (conductor.combo == 3)
			{
				guardC.startWaveWith(SpiderAnimation.spearguardCross, 2, 16);
				guardC.disabled = true;
				showAlienMessage(guardC, StringCache.getString(TextResourceIds.planet_alpha7_bla3_13), false, false);
			}
			else if (conductor.combo >= 4)
			{
				guardA.startWaveWith(SpiderAnimation.spearguardCross, 2, 16);
				guardA.disabled = true;
				showFinalDialog();
			}
		}

		if (laneIndex == 4)
		{
			int initialCount = (new ArrayList<TargetingEnemy>(conductor.getBeatSprites())).size();
			// The number of pieces picked for this beat value is added to the kill count.
			Selection sel = spawner.pickPieces(beatsax);
			killCount += sel.items.size();

			// Beat value 2 fires the lever and launches an energy ball leftward at 30% of the
			// screen width per speed unit. Beat value 3 unlocks the lever.
			if (beatsax == 2)
			{
				lever.triggerBurst(this);
				EnergyBall ball = new EnergyBall();
				ball.x = lever.x;
				ball.y = conductor.height * 0.62f - ball.ballHeight;
				ball.speedX = -conductor.width * 0.3f;
				ball.speedY = 0;
				SpriteManager.instance.add(ball);
				// shift the existing particle panels along with the ball
				for (int i = 0; i < SpriteManager.instance.getActors().size(); i++)
				{
					if (SpriteManager.instance.getActors().get(i) instanceof Panel)
					{
						Panel proxy = (Panel) SpriteManager.instance.getActors().get(i);
						for (int j = 0; j < proxy.getParticles().size(); j++)
						{
							((Particle) proxy.getParticles().get(j)).posX += ball.speedX;
						}
						proxy.setOffsetX(proxy.getOffsetX() + ball.speedX);
					}
				}
				// A looping trail of up to 1000 particles is made from the ball's frames, attached
				// near the ball's trailing edge, and registered with the sprite manager.
				ParticleTexture tex = new ParticleTexture(ball.frames);
				Panel ani = new Panel(1, 1);
				ani.setTexture(tex);
				ani.setMaxParticles(1000);
				ani.setOffsetY(-0.1f * conductor.height);
				ani.setOffsetX(-0.1f * conductor.width);
				ani.setGravity(0);
				ani.setEmissionRate(200);
				ani.setSpeed(8);
				ani.setLifetime(2500L);
				ani.setWidth(0.4f * ball.ballSize);
				ani.setHeight(0.4f * ball.ballHeight);
				ani.setRotation(0);
				ani.setLooping(true);
				ani.attachTo(ball, 1.0f * ball.ballSize, 0.7f * ball.ballHeight);
				ani.start();
				SpriteManager.instance.add(ani);
				GameContext.sounds.play(SoundIds.fx_whoosh);


			}
			else if (beatsax == 3)
			{
				lever.locked = false;
			}

			if (sel.items.size() > 0)
			{
				// Shows progress such as killCount 10 of 13. Once nothing remains, it shows the
				// completion line instead.
				int remain = killTarget - killCount;
				String msg = String.format(StringCache.getString(TextResourceIds.planet_alpha7_dg4), killCount, killTarget);
				if (remain <= 0)
				{
					msg = StringCache.getString(TextResourceIds.planet_alpha7_dg5);
				}
				conductor.renderer.showText(msg, 1);
			}



			// The ending waits until the count is reached and the field is also empty. A final
			// kill with sprites still present does not start it.
			if (killCount >= killTarget && conductor.getBeatSprites().size() == 0)
			{
				logResource(TextResourceIds.planet_alpha7_dg5);

				startEnding();
			}
		}
		// The HUD sprite set is reapplied after every hit in every lane.
		conductor.getHud().setSprites(SpiderAnimation.menubotTop, SpiderAnimation.menubotIdle, SpiderAnimation.menubotRight, SpiderAnimation.crawlerDance1);
	}

	@Override
	public void onBarLoaded(BaseGame activity)
	{
		// Resets the conductor to manual play in state 2 with beat input off before the ship-crash
		// tutorial step starts.
		conductor.recycle2();
		conductor.autoPlay = false;
		conductor.setState3(2);
		conductor.getBeatInput().active = false;
		startTutorial();
	}

	@Override
	public void onBarLoaded(Measure m)
	{
		BaseGame b = GameActivity.instance.getCurrentScreen();
		if (b.getGame().getPattern().getCurrentSegment().mastered && laneIndex > 0)
		{
			// The enemy cap grows by 2 per lane up to 7: lane 1 allows 4, lane 2 allows 6, and
			// lane 3 or higher allows 7. The spawner threshold is one above it.
			int enemiesAllowed = Math.min(7, 2 + laneIndex * 2);
			spawner.setThreshold(enemiesAllowed + 1);

			// Beat sprites count as 0.3 of an enemy. A crate is added only when that weighted
			// total is under the cap and the error count is 3 mod 4.
			float da = (b.getActiveSprites().size() - b.getBeatSprites().size() * 0.3f);
			if (da < enemiesAllowed && b.errorCount % 4 == 3)
			{
				spawnCrate();
			}
		}
	}

	@Override
	public void onBarHit(Measure m, DrumNote piece)
	{
	}

	@Override
	public void onNoteEvent(Note event)
	{
		// From lane 5 on, each note tints both backdrop channels toward the note key's hue and
		// adds a burst of 33 particles.
		if (laneIndex > 4)
		{
			ColorValue yo = new ColorValue(event.key.color);
			for (int i = 0; i < backdrop.channels.length; i++)
			{
				ColorShift shift = new ColorShift(new float[]
						{
							yo.hsv[0], 1, 0.4f
						}, 250);
				backdrop.channels[i].shifts.add(shift);
			}

			int zood = GameActivity.instance.getGame().getWidth();
			float randX = (float) (Math.random() * zood);
			// The y position is random within a quarter of the game width, measured from the top.
			float randY = (float) (Math.random() * 0.25 * zood);
			ParticleSystem s = new ParticleSystem(randX, randY, yo.hsv[0], 33, 1, 1000);


			SpriteManager.instance.add(s);

		}
	}

	@Override
	public void onConductorStart(BaseGame game)
	{
	}

	@Override
	public void onNoteStart(Note event)
	{
		// Before the segment is mastered, sprites that have been hit are left in place.
		if (!pattern.getCurrentSegment().mastered)
		{
			return;
		}

		for (int i = 0; i < conductor.getBeatSprites().size(); i++)
		{
			TargetingEnemy e = (TargetingEnemy) conductor.getBeatSprites().get(i);
			if (e.hitCount > 0)
			{
				e.destroy();
			}
		}
		conductor.getHud().setSpriteCycle(null, 8, 0);
	}

	@Override
	public void onNoteEnd(Note event)
	{
	}

	@Override
	public void onFinish()
	{
		conductor.showGameOver();
	}

	@Override
	public RecycleBin createHandler()
	{
		// The count is set before recycle, matching the number of unlocks the handler carries.
		RecycleBin r = new RecycleBin();
		// After the finale starts, one handler unlocks alpha8. Before that, count is 0.
		if (getCurrentLane().isVisible())
		{
			r.count = 1;
			r.recycle(PlanetRegistry.alpha8);
		}
		else
		{
			r.count = 0;
		}
		return r;
	}

	@Override
	public boolean isReady()
	{
		// Lanes 2 and 4, the guard lane and the kill-count lane, report not ready.
		return laneIndex != 2 && laneIndex != 4;
	}

	public AbstractAlien createCrate()
	{
		return new MaskSpearEnemy(conductor);
	}

	/**
	 * Picks a door at random with even odds, places the crate at that door's centre, and closes
	 * the door 1.2 s later on a background thread so the caller is not blocked. Needs draw3 to
	 * have built the doors.
	 */
	public AbstractAlien spawnCrate()
	{
		AbstractAlien mode = createCrate();
		mode.resumeTimer();
		int side = (int) (Math.random() * 2);
		if (side == 0)
		{
			leftDoor.open();
			mode.x = leftDoor.x + leftDoor.width * 0.5f;
			new Thread(new Runnable()
			{
				public void run()
				{
					try
					{ Thread.sleep(1200); }
					catch (InterruptedException ex) {}
					leftDoor.close();
				}
			}).start();
		}
		else
		{
			rightDoor.open();
			mode.x = rightDoor.x + rightDoor.width * 0.5f;
			new Thread(new Runnable()
			{
				public void run()
				{
					try
					{ Thread.sleep(1200); }
					catch (InterruptedException ex) {}
					rightDoor.close();
				}
			}).start();
		}
		conductor.addSprite(mode);
		mode.setStateSlide();
		return mode;
	}

	public PoliceMode spawnEnemy()
	{
		// The computed lane cap is not used below. Each of the four enemy kinds has an equal
		// 1-in-4 chance.
		int c = Math.min(4, laneIndex);
		PoliceMode mode;
		int dee = (int) (Math.random() * 4);
		if (dee == 0)
		{
			mode = new BakaMode(conductor);
		}
		else if (dee == 1)
		{
			mode = new ConservoActor(conductor);
		}
		else if (dee == 2)
		{
			mode = new PutoEnemy(conductor);
		}
		else
		{
			mode = new WaruEnemy(conductor);
		}

		// Starts at x -50, just off the left edge.
		mode.x = -50f;
		mode.resumeTimer();
		conductor.addSprite(mode);
		spawnCount += 1;
		return mode;
	}
	/**
	 * Swap state shared between onTouch and the queueSwap transition thread.
	 */
	boolean swapPending;
	boolean exitOnSwap;
	boolean exitRequested;
	boolean introDone;
	PoliceMode pendingTarget;

	/**
	 * The first call records the target and starts a transition that resets spawnCount and sets
	 * exitOnSwap. It then polls every 110 ms until spawnCount reaches killTarget or pendingTarget
	 * is cleared. Later calls, or any call after the finale, run the door sequence on the target
	 * instead.
	 */
	protected void queueSwap(PoliceMode target)
	{
		if (swapPending || finaleStarted)
		{
			playDoorSequence(target, true);
			return;
		}
		swapPending = true;
		pendingTarget = target;
		new LevelTransition(this)
		{
			@Override
			public void prepare()
			{
				spawnCount = 0;
				exitOnSwap = true;
				while (spawnCount < killTarget && pendingTarget != null)
				{
					try
					{ Thread.sleep(110); }
					catch (InterruptedException ex) {}
				}
			}
		}.start();
	}

	/**
	 * With requestStart true, the open–kill–close sequence runs on its own thread. With false, it
	 * blocks the caller for about 1 s. queueSwap is the only caller shown, and it passes true.
	 */
	protected void playDoorSequence(final AbstractAlien target, final boolean requestStart)
	{
		// If the layout was cancelled, the target is killed and the door closed at once, and the
		// timed sequence below still runs.
		if (layout != null && layout.cancelled)
		{
			target.kill();
			rightDoor.close();
		}
		if (requestStart)
		{
			new Thread(new Runnable()
			{
				public void run()
				{
					rightDoor.open();
					try
					{ Thread.sleep(500); }
					catch (InterruptedException ex) {}
					target.kill();
					try
					{ Thread.sleep(500); }
					catch (InterruptedException ex) {}
					rightDoor.close();
				}
			}).start();
		}
		else
		{
			rightDoor.open();
			try
			{ Thread.sleep(500); }
			catch (InterruptedException ex) {}
			target.kill();
			try
			{ Thread.sleep(500); }
			catch (InterruptedException ex) {}
			rightDoor.close();
		}
	}

	protected void startTutorial()
	{
		new ShipCrashStep(this, this).start();
	}

	protected void showWinDialog()
	{
		// The win, defeat and final dialogs all log the same resource before showing their own
		// lines.
		logResource(TextResourceIds.planet_alpha7_dg2);

		LevelTransition dialog = new LevelTransition(this)
		{
			@Override
			public void prepare()
			{
				addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg6), true, true);
				addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg7), true, true);
				addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg8), true, true);
			}
		};
		dialog.start();
	}

	protected void showDefeatDialog()
	{
		logResource(TextResourceIds.planet_alpha7_dg2);

		LevelTransition dialog = new LevelTransition(this)
		{
			@Override
			public void prepare()
			{
				addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg9), true, true);
				addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg10), true, true);
				addItemFull(null, StringCache.getString(TextResourceIds.planet_alpha7_dg11), true, true);
			}
		};
		dialog.start();
	}

	protected void showFinalDialog()
	{
		logResource(TextResourceIds.planet_alpha7_dg2);
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{ Thread.sleep(1500); }
				catch (InterruptedException ex) {}
			}
		}).start();

		// Posts thirteen timed messages at level 3. The sleeps add up to about 47 s, and the
		// dialog holds that long before it finishes.
		LevelTransition dialog = new LevelTransition(this)
		{
			@Override
			public void prepare()
			{
				StringCache.getString(TextResourceIds.planet_alpha7_dg12);
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg13));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg14));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg15));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg16));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg17));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg18));
				sleep(5000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg19));
				sleep(1500);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg20));
				sleep(1500);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg21));
				sleep(3000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg22));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg23));
				sleep(4000);
				owner.logMessage(3, StringCache.getString(TextResourceIds.planet_alpha7_dg24));
				sleep(4000);
			}
		};
		dialog.start();
	}
	protected void showCredits()
	{
		// One message at level 9, then the five credit lines at level 0.
		LevelTransition dialog = new LevelTransition(this)
		{
			@Override
			public void prepare()
			{
				owner.logMessage(9, StringCache.getString(TextResourceIds.planet_alpha6_dg25));
				owner.logMessage(0, StringCache.getString(TextResourceIds.CREDITS_STORY_BLA1));
				owner.logMessage(0, StringCache.getString(TextResourceIds.CREDITS_BLA2));
				owner.logMessage(0, StringCache.getString(TextResourceIds.CREDITS_BLA3));
				owner.logMessage(0, StringCache.getString(TextResourceIds.CREDITS_BLA4));
				owner.logMessage(0, StringCache.getString(TextResourceIds.CREDITS_BLA5));
			}
		};
		dialog.start();
	}

}
