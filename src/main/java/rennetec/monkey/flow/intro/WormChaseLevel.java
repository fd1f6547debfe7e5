/*
 * Runs a side-scrolling stage: a color-gradient backdrop, two particle tiles that leapfrog to make
 * an endless strip, a rain overlay, and hanging signs that each carry an alien, joined by a worm
 * rope from lane 4. onBarLoaded turns the player's streak into targetSpeed, draw3 eases
 * currentSpeed toward it each frame, and setSpeed passes the result to the worm, starfield and
 * overlay. onEnter changes palette and decoration per lane, and note callbacks tint the scene.
 * Most drawables are built lazily on the first draw3 call, so the other callbacks that use them
 * assume a frame has already been drawn.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rennetec.scene.SpriteManager;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.AquaMode;
import rennetec.monkey.flow.enemy.EvelyneEtherActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.MonsterTemplate;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.ParticleDrawable2;
import rennetec.monkey.flow.effects.RainDrawable;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.effects.Rope;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.WobbleDrawable;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.Slot;

public class WormChaseLevel extends BaseRenderer2 {

	/**
	 * Speed that draw3 eases currentSpeed toward, in screen widths per unit of deltaTime.
	 */
	float targetSpeed;

	/**
	 * Set once by beginExit; it makes WormChaseGoal visible and enables the exit branches in
	 * onTouch and scrollTiles.
	 */
	boolean exiting;
	boolean showBonus;
	protected ReflectedBitmapView background;
	protected ParticleDrawable2 frontTile;
	protected ParticleDrawable2 backTile;
	public ColorGradientDrawable colorFader;
	protected Rope worm;
	protected EvelyneEtherActor targetSprite;
	protected Giana secondSprite;

	protected RainDrawable scrollOverlay;

	protected boolean frontNeedsRecolor;
	protected boolean backNeedsRecolor;
	/**
	 * Signs sorted each frame in draw3; removed signs are pruned there before sorting.
	 */
	protected List<HangingSign> sprites5 = new ArrayList<HangingSign>();
	/**
	 * Remaining extra decoration passes each tile gets when it wraps; onEnter resets them per
	 * lane.
	 */
	protected int frontRecycleCount = 0;
	protected int backRecycleCount = 0;
	protected HashMap spriteCache = new HashMap();
	/**
	 * Maps each alien created in draw3 to the sign built for it.
	 */
	protected HashMap spriteByStarter = new HashMap();
	private Comparator spriteOrder;
	/**
	 * Optional stop point: once the front tile has moved right of startThreshold, scrolling back
	 * past it clamps there and sets speed to 0.
	 */
	protected boolean hasStartPoint = false;
	protected boolean passedStart = false;
	protected float startThreshold = -1;
	private int decorSeed;
	/**
	 * Used only when exiting with scrollWhenExiting, to place the worm at a fixed phase of the
	 * tile loop.
	 */
	protected float loopOffset;
	protected float startOffset;
	protected WobbleDrawable overlay;
	/**
	 * True between the front tile crossing x = 0 and its wrap, so the back tile is recycled only
	 * once per cycle.
	 */
	private boolean wrapping;
	protected boolean finalStageReached;
	protected boolean scrollWhenExiting = false;
	protected WormChaseLevel self;

	/**
	 * The sound track supplies the tempo (bpm) and song; duration is fixed at 240000.
	 */
	public WormChaseLevel(Level parent, SoundTrack anim) {
		super(parent);
		ready = true;
		pattern = anim;
		self = this;
		scale = anim.bpm;
		sprites = anim.getSong();
		sprites.enabled = true;

		duration = 240000;
		sprites.enabled = false; // set again

		columns = new int[] { SoundIds.fx_thunder, SoundIds.fx_chew };
		enabled = false;

		// Both descriptor slots share one goal object, so its exiting-based visibility applies to
		// either lane.
		WormChaseGoal g = new WormChaseGoal(this, this, TextResourceIds.planet_wormchase_goal1, 210000, 260000);
		lanes = new Descriptor[] { g, g };
	}

	private float[] bonusHsv = new float[] { 180, 0.5f, 1f };


	/**
	 * HSV tint used while bonusColorActive; draw3 decays its brightness each frame and note events
	 * refresh it to 0.8.
	 */
	private boolean bonusColorActive = false;
	private float[] bonusColor = new float[] {0f, 0f, 0f};
	private float bonusFade = 0f;

	/**
	 * Wraps the track in a FactoryPlanet under the root system, named from the track name; book is
	 * not used.
	 */
	public WormChaseLevel(SoundTrack anim, int book, Slot slot) {
		this(new FactoryPlanet(PlanetRegistry.rootSystem, "WormChase_" + anim.getTrackName(), slot), anim);
	}

	/**
	 * Ignored while showBonus is set or until lane 4. In bonus mode only the stored tint is
	 * updated. Otherwise channel 0 gets a dark base (saturation 0.5, value 0.3) in the note's hue
	 * plus a 500-long shift.
	 */
	private void applyAudioColor(DrumNote note) {
		if (showBonus || laneIndex <= 3) {
			return;
		}

		float hue = note.hsv[0];
		if (bonusColorActive) {
			bonusColor[0] = hue;
			bonusColor[1] = note.hsv[1];
			bonusColor[2] = 0.8f;
		} else {
			colorFader.channels[0].base = new ColorValue(Color.HSVToColor(new float[] { hue, 0.5f, 0.3f }));

			ColorShift shift = new ColorShift(new float[] { 0, 0.5f, 0.7f }, 500);
			colorFader.channels[0].shifts.add(shift);
		}

		// On lane 5 the starfield also bursts in the note's hue.
		if (laneIndex == 5) {
			GameContext.instance.getView().getStarfield().applyBurst(0, new float[] { note.hsv[0]}, false);
		}
	}

	/**
	 * Clears the tile's layers and redecorates it from the current lane's seed.
	 */
	private void recycleTile(ParticleDrawable2 tile) {
		tile.resetLayers();
		applyRandomDecor(tile);
	}

	private int decorSeedFrame = -1;
	private boolean skipBonus = false;

	// Each bit of the seed, rolled once per lane, enables one decoration layer.
	private void applyRandomDecor(ParticleDrawable2 tile) {
		// The seed is rolled again only when laneIndex passes the last seeded lane, so both tiles
		// in one lane share a decoration set. decorSeedFrame starts at -1, so the first call
		// always rolls.
		if (laneIndex > decorSeedFrame) {
			// Only the low nine bits are read. For example, seed 0x105 sets bits 0x001, 0x004 and
			// 0x100, which spawn bubbles, ripples and sparks.
			decorSeed = (int) (Math.random() * 0x0FFFFFF);
			decorSeedFrame = laneIndex;
		}

		if ((decorSeed & 0x01) == 0x01) {
			tile.spawnBubbles(1);
		}
		if ((decorSeed & 0x02) == 0x02) {
			tile.spawnLeaves(1);
		}
		if ((decorSeed & 0x04) == 0x04) {
			tile.spawnRipples(1);
		}
		if ((decorSeed & 0x08) == 0x08) {
			tile.spawnStreaks(1);
		}
		if ((decorSeed & 0x10) == 0x10) {
			tile.spawnFoam(1);
		}
		if ((decorSeed & 0x20) == 0x20) {
			tile.spawnSplashes(1);
		}
		if ((decorSeed & 0x40) == 0x40) {
			tile.spawnDust(1);
		}
		if ((decorSeed & 0x80) == 0x80) {
			tile.spawnMist(1);
		}
		if ((decorSeed & 0x100) == 0x100) {
			tile.spawnSparks(1);
		}
	}

	float currentSpeed = 0f;
	boolean introPlaying = true;

	/**
	 * Moves the front tile left by deltaTime * width * currentSpeed each frame. With width 1000,
	 * deltaTime 0.016 and speed 0.5 that is 8 pixels. The back tile is then placed edge to edge
	 * with it.
	 */
	private void scrollTiles() {
		if (backTile == null || currentSpeed == 0) {
			return;
		}
		float x = frontTile.getBounds().left - (conductor.view.deltaTime * conductor.width) * currentSpeed;
		if (hasStartPoint) {
			if (!passedStart) {
				if (x > startThreshold) {
					passedStart = true;
				}
			} else {
				if (x < startThreshold) {
					x = startThreshold;
					setSpeed(0);
				}
			}
		}

		// Once the front tile is a full screen width off the left, it jumps to the right edge and
		// gets any pending recolor or remaining decoration pass.
		if (x <= -conductor.width) {
			x = conductor.width;
			if (frontNeedsRecolor) {
				recycleTile(frontTile);
				frontNeedsRecolor = false;
			}
			if (frontRecycleCount > 0) {
				applyRandomDecor(frontTile);
				frontRecycleCount--;
			}
			wrapping = false;
		} else if (x < 0 && !wrapping) {
			wrapping = true;

			if (backNeedsRecolor) {
				recycleTile(backTile);
				backNeedsRecolor = false;
			}
			if (backRecycleCount > 0) {
				applyRandomDecor(backTile);
				backRecycleCount--;
			}
		}
		frontTile.getBounds().offsetTo((int) x, 0);

		if (x > 0) {
			backTile.getBounds().offsetTo((int) (x - conductor.width), 0);
		} else {
			backTile.getBounds().offsetTo((int) (x + conductor.width), 0);
		}

		// The worm's x follows the tile loop. For example, with tile left 300, startOffset 100 and
		// width 1000, ox is 200, then -800. A loopOffset of 50 gives xe -750. The worm is killed
		// once it is a full segment left of the screen.
		if (exiting && scrollWhenExiting) {

			float ox = frontTile.getBounds().left - startOffset;
			while (ox > 0) {
				ox -= frontTile.getBounds().width();
			}
			float xe = ox + loopOffset;
			if (xe < -worm.segmentLength) {
				worm.kill();
			}
			worm.x = xe;
		}
	}

	@Override
	public void onEnter() {
		// Each tile gets six wrap-time decoration passes by default; lanes 2 to 5 set the same
		// value, and lanes 6 and 7 set zero.
		backRecycleCount = 6;
		frontRecycleCount = 6;

		if (laneIndex == 1) {
			scrollOverlay.interval = 10000;
			colorFader.animateTo(2000, 0xff440033, 0xff889966);
		} else if (laneIndex == 2) {
			backRecycleCount = 6;
			frontRecycleCount = 6;
			colorFader.animateTo(2000, 0xff003333, 0xff664477);
		} else if (laneIndex == 3) {
			backRecycleCount = 6;
			frontRecycleCount = 6;
			colorFader.animateTo(2000, 0xff000000, 0xff004242);
		} else if (laneIndex == 4) {
			backRecycleCount = 6;
			frontRecycleCount = 6;

			// Lane 4 brings in the worm through WormChaseStart.
			LevelTransition transition = new WormChaseStart(this, this);
			transition.startAnimation = false;
			transition.start();
		} else if (laneIndex == 5) {
			backRecycleCount = 6;
			frontRecycleCount = 6;

			// Lane 5 flashes black, rebuilds both tiles, fades to black, drops the rain overlay
			// and turns on the bonus tint. draw3 and setSpeed null-check scrollOverlay for this
			// reason.
			ScreenFlash flash = new ScreenFlash(0xff000000);
			SpriteManager.instance.add(flash);

			frontTile.resetLayers();
			backTile.resetLayers();

			recycleTile(frontTile);
			recycleTile(backTile);

			colorFader.animateTo(1000, 0xff000000, 0xff000000);

			scrollOverlay = null;

			bonusColorActive = true;


		} else if (laneIndex == 6) {
			// Both tiles are recolored on their next wrap, with no extra decoration passes.
			frontNeedsRecolor = true;
			backNeedsRecolor = true;
			backRecycleCount = 0;
			frontRecycleCount = 0;
			colorFader.animateTo(1000, 0xff331166, 0xff000000);
			bonusColorActive = false;

			frontTile.setColorFilter(null);
			backTile.setColorFilter(null);

			SpriteManager.instance.add(new ScreenFlash());
		} else if (laneIndex == 7) {
			frontNeedsRecolor = true;
			backNeedsRecolor = true;
			backRecycleCount = 0;
			frontRecycleCount = 0;
		}

		// Being on the last segment is a precondition for beginExit in onBarLoaded.
		if (laneIndex == pattern.getSegments().length - 1) {
			finalStageReached = true;
		}

	}

	public void setTargetSpeed(float targetSpeed) {
		this.targetSpeed = targetSpeed;
	}

	@Override
	public void onTouch(int count) {
		if (laneIndex > 3) {

			// From lane 6, until exiting, every fourth count toggles the bonus tint. Switching it
			// off clears the tile filters; switching it on queues a 250-long shift on channel 0.
			if (laneIndex >= 6 && !exiting && (count % 4) == 0) {
				if (bonusColorActive) {
					frontTile.setColorFilter(null);
					backTile.setColorFilter(null);

					bonusColorActive = false;
				} else {
					bonusColorActive = true;
					ColorShift shift = new ColorShift(new float[] {0f, -1f, -1f}, 250);
					colorFader.channels[0].shifts.add(shift);
				}
			}

			// While exiting on lane 7, every fourth count sets a random channel-0 color
			// (saturation 0.1 to 1) or bonus color. Every eighth count also shifts channel 1
			// (saturation 0.8 to 1), and every sixteenth, with showBonus, kills and locks all
			// active aliens and starts a wave. Count 16 triggers all three.
			if (laneIndex == 7 && exiting) {

				if ((count % 4) == 0) {
					if ((count % 8) == 0) {
						float fg1 = (float) (Math.random() * 360);
						float fg2 = (float) (Math.random()) * 0.2f + 0.8f;
						ColorShift shift1 = new ColorShift(new float[] {fg1, fg2, 0.23f}, 250);
						colorFader.channels[1].shifts.add(shift1);
						if (showBonus && (count % 16) == 0) {
							for (int i = 0; i < conductor.getActiveSprites().size(); i++) {
								ModeBase mon = (ModeBase) conductor.getActiveSprites().get(i);
								mon.killed = true;
								mon.locked = true;
								SpiderAnimation wave = mon.pickRandomWave();
								mon.startWaveWith(wave, 8192, 16);
							}
						}
					}
					float fg1 = (float) (Math.random() * 360);
					float fg2 = (float) (Math.random()) * 0.90f + 0.1f;

					if (bonusColorActive) {
						bonusColor[0] = fg1;
						bonusColor[1] = fg2;
						bonusColor[2] = 0.8f;
					} else {
						ColorShift shift2 = new ColorShift(new float[] {fg1, fg2, 1}, 250);
						colorFader.channels[0].shifts.add(shift2);
					}
				}
				if (showBonus && !conductor.ended) {
					conductor.finishRound();
				}
			}
		}
		// Once the worm exists and no active aliens remain, the round ends.
		if (worm != null && conductor.getActiveSprites().size() == 0) {
			conductor.finishRound();
		}
	}

	@Override
	public void draw3(Canvas canvas) {

		// First-frame setup: backdrop, starfield, tiles, palette and the five sign-carrying
		// aliens.
		if (background == null) {

			spriteOrder = new DepthComparator2(this);

			conductor.getHud().spacingFraction = 0.5f;
			conductor.getHud().spanFraction = 0.5f;

			if (GameActivity.instance.settings.transparentBackgrounds) {
				background = new ReflectedBitmapView(Drawables.bg_speedtest, 0.58f, null, false);
			} else {
				background = new ReflectedBitmapView(Drawables.bg_speedtest, 0.58f, null, false);
			}
			// The backdrop fills the top 0.58 of the screen; WormChaseStart uses the same fraction
			// to place the worm.
			background.layout(new Rect(0, 0, conductor.width, (int) (0.58f * conductor.height)));

			GameContext.instance.getView().getStarfield().setBounds(conductor.screenRect);
			GameContext.instance.getView().getStarfield().respawnAll();

			GameActivity.instance.getGame().palette.setFillColor(0xff222222);
			GameActivity.instance.getGame().palette.setStrokeColor(0xffffffff);

			frontTile = new ParticleDrawable2(conductor.screenRect.width(), conductor.screenRect.height());
			backTile = new ParticleDrawable2(conductor.screenRect.width(), conductor.screenRect.height());

			frontTile.setBounds(new Rect(conductor.screenRect));
			backTile.setBounds(new Rect(conductor.screenRect));

			// The back tile starts one screen width to the right, so the two tiles cover the
			// screen side by side.
			backTile.getBounds().offsetTo(conductor.width, 0);

			frontTile.hasFadeLayer = false;
			backTile.hasFadeLayer = false;

			// The spawn calls are grouped under widths of 0.3, 0.6 and the full screen width, and
			// the tile is left at full width.
			frontTile.width = (int) (conductor.width * 0.3f);
			frontTile.spawnDust(2);
			frontTile.spawnMist(5);

			frontTile.width = (int) (conductor.width * 0.6f);
			frontTile.spawnMist(7);
			frontTile.spawnFoam(11);
			frontTile.spawnSparks(7);
			frontTile.width = conductor.width;

			// The front tile is fully redecorated on its first wrap.
			frontNeedsRecolor = true;

			colorFader = new ColorGradientDrawable(new int[] { 0xff004444, 0xffaa9977 });

			scrollOverlay = new RainDrawable(colorFader.channels);
			scrollOverlay.setBounds(new Rect(conductor.screenRect));
			scrollOverlay.interval = 0;

			// The casts at i == 2 and i == 4 rely on createRandomSprite returning Giana when two
			// aliens are active and EvelyneEtherActor when four are, which holds if each addSprite
			// adds one active alien.
			for (int i = 0; i < 5; i++) {
				AbstractAlien sp = createRandomSprite();
				if (i == 4) {
					targetSprite = (EvelyneEtherActor) sp;
				} else if (i == 2) {
					secondSprite = (Giana) sp;
				}
				conductor.addSprite(sp, true);
				sp.resumeTimer();
				// Aliens start at 0.0, 0.1, up to 0.4 of the width, plus up to 0.05 jitter; their
				// signs are at 0.5 to 0.9 of the width.
				sp.x = (float) ((Math.random() * 0.05f + i * 0.1f) * conductor.width);

				// The alien's anchor is replaced by a fresh template that copies only the six gear
				// fields.
				MonsterTemplate ta = new MonsterTemplate();
				ta.primaryGear = sp.anchor.primaryGear;
				ta.secondaryGear = sp.anchor.secondaryGear;
				ta.leftGear = sp.anchor.leftGear;
				ta.rightGear = sp.anchor.rightGear;
				ta.headGear = sp.anchor.headGear;
				ta.backGear = sp.anchor.backGear;

				sp.anchor = ta;

				HangingSign hs = new WormChaseSprite(this);
				hs.x = conductor.width * (0.5f + i * 0.1f);
				hs.swingRate = 0f;
				hs.halfWidth = sp.scale * conductor.width;
				hs.minInterval = conductor.width * 0.2f;

				SpriteManager.instance.insertBefore(hs, worm);

				sprites5.add(hs);
				spriteByStarter.put(sp, hs);

				for (int j = 0; j < conductor.getActiveSprites().size(); j++) {
					AbstractAlien m = conductor.getActiveSprites().get(j);
					HangingSign h = (HangingSign) spriteByStarter.get(m);
					if (h != null) {

						m.setStateIdle();
						attachSprite(hs, m);
						h.startSwing();
					}
				}
			}

		}
		// Speeds up by deltaTime * 0.1 per frame and slows three times faster, clamped at the
		// target. For example, 0.2 toward 0.4 with deltaTime 0.016 gives 0.2016.
		if (targetSpeed != currentSpeed) {
			if (targetSpeed > currentSpeed) {
				float speed = currentSpeed + (conductor.view.deltaTime * 0.1f);
				if (speed > targetSpeed) {
					speed = targetSpeed;
				}
				setSpeed(speed);
			} else {
				float speed = currentSpeed - (conductor.view.deltaTime * 0.1f) * 3;
				if (speed < targetSpeed) {
					speed = targetSpeed;
				}
				setSpeed(speed);
			}
		}

		ArrayList removed = new ArrayList();
		for (int i = 0; i < sprites5.size(); i++) {
			HangingSign spr = sprites5.get(i);
			if (spr.isRemoved()) {
				removed.add(spr);
			}
		}
		sprites5.removeAll(removed);

		// Sorting by angle gives a stable back-to-front order. baseZ is recomputed in each
		// iteration because every move changes the actor list.
		Collections.sort(sprites5, spriteOrder);

		for (int i = 0; i < sprites5.size(); i++) {

			int baseZ = 0;
			if (worm != null) {
				baseZ = SpriteManager.instance.getActors().indexOf(worm);
				baseZ--;
			} else {
				baseZ = SpriteManager.instance.getActors().size() - 1;
			}

			HangingSign spr = sprites5.get(i);
			SpriteManager.instance.move(spr, baseZ);
		}

		colorFader.draw(canvas);

		// During the intro the tint takes channel 1's hue at 0.9 saturation with a random
		// brightness of 0.6 to 0.9 each frame. In bonus mode the brightness decays by 0.9 per
		// frame down to 0.2, so 0.8 reaches the floor after 14 frames.
		if (introPlaying) {
			ColorValue cv = colorFader.channels[1].base;
			float[] hsv1 = new float[] { cv.hsv[0], cv.hsv[1] * 0.9f, 1f * (float) (0.6f + 0.3f * Math.random())};
			applyTint(new LightingColorFilter(Color.HSVToColor(hsv1), 1), hsv1);
		} else if (bonusColorActive) {
			bonusColor[2] *= 0.9f;
			if (bonusColor[2] < 0.2f) {
				bonusColor[2] = 0.2f;
			}
			applyTint(new LightingColorFilter(Color.HSVToColor(bonusColor), 1), bonusColor);
		}

		// The starfield is drawn only from lane 5 onward.
		if (laneIndex > 4) {
			GameContext.instance.getView().getStarfield().draw(canvas);
		}

		// When overlay is set it replaces tile scrolling and drawing entirely.
		if (overlay != null) {
			overlay.draw(canvas);
		} else {
			scrollTiles();
			frontTile.draw(canvas);

			if (!backTile.released) {
				backTile.draw(canvas);
			}
		}
		if (scrollOverlay != null) {
			scrollOverlay.draw(canvas);
		}

	}

	@Override
	public void applyTint(ColorFilter fil, float[] hsv1) {
		super.applyTint(fil, hsv1);
		if (bonusColorActive) {
			PorterDuffColorFilter pdf = new PorterDuffColorFilter(Color.HSVToColor(hsv1), PorterDuff.Mode.SRC_IN);
			frontTile.setColorFilter(pdf);
			backTile.setColorFilter(pdf);
		}
		paint.setColorFilter(fil);
		conductor.view.palette.getPaint().setColorFilter(fil);
	}

	@Override
	public void onHitsReady(DrumNote k, List n, int id) {

	}

	/**
	 * The sign becomes the alien's holder, and the alien is removed from the sprite manager's own
	 * list.
	 */
	protected void attachSprite(HangingSign sign, AbstractAlien sp) {
		sign.child = sp;
		SpriteManager.instance.remove(sp);
	}

	@Override
	public void onBarLoaded(BaseGame game) {
		GameActivity.instance.getGame().setUseAliensBitmap(false);
		game.recycle2();
		game.autoPlay = true;
	}

	@Override
	public void onBarLoaded(Measure bar) {
		BaseGame game = GameActivity.instance.getCurrentScreen();

		if (game.getGame().pattern.getCurrentSegment().mastered) {
			if (game.streak >= 1) {
				if (game.streak == 1) {

					for (int i = 0; i < sprites5.size(); i++) {
						HangingSign sign = sprites5.get(i);
						sign.startSwing();
						sign.swingRate = (float) Math.random() * 1.5f;
					}
				} else if (game.streak >= 4) {
					game.getHud().setSprites(SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2, SpiderAnimation.spiderDance3,
							SpiderAnimation.spiderDance4, SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6, SpiderAnimation.spiderDance7, SpiderAnimation.spiderDance8);
				}
				// The streak is capped at 10. With the worm, a streak of 3 gives 0.42 and the
				// maximum is 0.7; without it, the range is 0.2 to 0.4.
				int id = game.streak;
				if (id > 10) {
					id = 10;
				}

				if (worm != null) {
					setTargetSpeed(0.3f + (id * 0.04f));
				} else {
					setTargetSpeed(0.2f + (id * 0.02f));
				}

				// Exit starts on the last segment once the game level reaches the track length.
				if (finalStageReached && !exiting) {
					if (game.getLevel() >= game.stats.lengthMs) {
						beginExit();
					}
				}

			} else {
				setTargetSpeed(0f);
			}
		}
	}

	@Override
	public void onBarHit(Measure bar, DrumNote n) {
		applyAudioColor(n);
	}

	@Override
	public void onNoteEvent(Note note) {
		applyAudioColor(note.key);
	}

	/**
	 * The worm swings only at positive speed, at 8 times the speed. The starfield moves at half
	 * the speed in pixels, and the rain drifts against the scroll.
	 */
	public void setSpeed(float speed) {
		currentSpeed = speed;
		if (worm != null) {

			if (currentSpeed > 0) {
				worm.swinging = true;
			} else {
				worm.swinging = false;
			}

			worm.swingSpeed = 8f * speed;
		}

		GameContext.instance.getView().getStarfield().setVelocityX(-0.5f * currentSpeed * conductor.width);

		if (scrollOverlay != null) {
			scrollOverlay.drift = -currentSpeed;
		}
	}

	@Override
	public void drawOverlay(Canvas canvas) {
		super.drawOverlay(canvas);
	}

	@Override
	public void onConductorStart(BaseGame game) {
		conductor.autoPlay = false;
		conductor.setState3(2);
		startEnding();
	}

	@Override
	public void onNoteStart(Note note) {

		// When the stats are finished, the signs stop and the worm latches onto the leftmost
		// remaining sign. The one holding targetSprite is skipped unless it is the only sign. The
		// attach point is the sign's halfWidth plus 0.6 of a segment.
		if (conductor.stats.finished) {

			for (int i = 0; i < sprites5.size(); i++) {
				HangingSign sign = sprites5.get(i);
				sign.stopSwing();
			}

			if (worm != null) {

				if (!worm.attached) {

					// Find the leftmost sprite, skipping the target sprite while others remain
					HangingSign sp2b = null;

					for (int i = 0; i < sprites5.size(); i++) {
						HangingSign sp2a = sprites5.get(i);
						if (sp2a.isRemoved()) {
							continue;
						}

						if (sp2b == null || sp2b.x > sp2a.x) {
							if (sp2a.child != null) {
								if (sp2a.child.equals(targetSprite)) {
									if (sprites5.size() != 1) {
										continue;
									}
								}
							}

							sp2b = sp2a;
						}
					}

					if (sp2b != null && sp2b.child instanceof AbstractAlien) {
						AbstractAlien sp2 = (AbstractAlien) sp2b.child;

						float x = sp2b.halfWidth + worm.segmentLength * 0.6f;
						worm.attachTo(sp2b, x);
					}

				}
			}

			setTargetSpeed(0);
		}
	}

	@Override
	public void onFinish() {
		conductor.showGameOver();

	}

	@Override
	public void onNoteEnd(Note note) {
		applyAudioColor(note.key);
	}

	@Override
	public RecycleBin createHandler() {
		RecycleBin handler = new RecycleBin();
		if (getCurrentLane().isVisible()) {
			handler.count = 1;
		} else {
			handler.count = 0;
		}
		return handler;
	}

	public AbstractAlien createRandomSprite() {
		if (conductor.getActiveSprites().size() == 2) {
			return new Giana(conductor);
		} else if (conductor.getActiveSprites().size() == 4) {
			return new EvelyneEtherActor(conductor);
		}

		// With any other active count, SetiLevel and AquaMode are equally likely.
		int g = (int) (Math.random() * 2);
		if (g == 0) {
			return new SetiLevel(conductor);
		} else {
			return new AquaMode(conductor);
		}
	}

	protected void startEnding() {
		LevelTransition trans = new WormChaseReset(this, this);
		trans.startAnimation = false;
		trans.start();
	}

	/**
	 * Guarded so it runs only once. It clears the bonus tint before showing the score banner,
	 * without restore or ready prompts.
	 */
	protected void beginExit() {
		if (!exiting) {
			exiting = true;

			if (bonusColorActive) {
				frontTile.setColorFilter(null);
				backTile.setColorFilter(null);

				bonusColorActive = false;
			}

			LevelTransition trans = new ScoreBannerTask(this, this);
			trans.restoreFlag = false;
			trans.showReady = false;
			trans.start();
		}
	}
}
