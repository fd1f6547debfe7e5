/*
 * Runs an animated rhythm scene: it recolors a gradient sky, cycles tints on a totem, swaps beat
 * bitmaps, adds dancing sprites to rails and places lyric fragments, all in response to step
 * counts, notes and bars. Most behavior branches on laneIndex, which selects the active phase, and
 * onEnter starts that phase's transition scene. Every drawable and actor is built lazily on the
 * first draw3 call, so some handlers check railB, pulse, lyrics or overlay2 for null before using
 * them. applyTint pushes one color filter to every paint that the scene and its actors share.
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

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.effects.ParticleDrawable2;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.effects.TintStyle;
import rennetec.monkey.flow.effects.TotemDrawable;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.AquaMode;
import rennetec.monkey.flow.enemy.EvelyneEtherRenderActor;
import rennetec.monkey.flow.enemy.KuoEnemy;
import rennetec.monkey.flow.enemy.UkoFeatherLevel;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.BeatLayerCache;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.level.BeatConductorSong;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.Actor;

public class SwampScene extends BaseRenderer2 {
	protected rennetec.scene.BitmapFont font;
	protected rennetec.monkey.flow.effects.ParticleField foreground;
	protected rennetec.monkey.flow.effects.LineWave overlay2;
	public rennetec.monkey.flow.effects.ColorGradientDrawable rainbow;
	protected rennetec.monkey.flow.effects.ParticleDrawable2 horizon;
	protected rennetec.monkey.flow.effects.PetalDrawable stage2;
	protected rennetec.monkey.flow.effects.FireEffect[] lanes3;
	protected KuoEnemy beatCounter;
	protected EvelyneEtherRenderActor ship;
	protected UkoFeatherLevel waveSprite;
	protected rennetec.monkey.flow.game.BeatLayerCache railA;
	protected rennetec.monkey.flow.game.BeatLayerCache railB;
	protected rennetec.monkey.flow.effects.TotemDrawable pulse;
	protected rennetec.monkey.flow.effects.RandomFrameSprite lyrics;
	protected boolean animated = true;
	/**
	 * Passed to the ship and the beat counter when they are created; applyTint keeps its paint
	 * filter and its fill and stroke colors in step with the view palette.
	 */
	protected rennetec.monkey.pose.BodyRenderer colorFilterHolder = new rennetec.monkey.pose.BodyRenderer();
	protected List<Actor> sprites4 = new ArrayList<Actor>();
	/**
	 * Hue, saturation and value used by applyTint when useFilterOverride is on; only the value is
	 * scaled by the incoming brightness.
	 */
	protected float[] baseHsv = new float[]{ 180, 0, 1f };
	protected boolean useFilterOverride;
	protected ColorFilter overrideFilter;
	long elapsedMillis;
	private boolean listenVisible = true;
	/**
	 * True while stage2's bitmap shapes show altBeatBitmap, so that updateBeat restores beatFrames
	 * once, on the next step without a flash.
	 */
	private boolean beatFlash;
	private Bitmap	topBeatBitmap, altBeatBitmap;
	private Bitmap[] beatFrames;	
	/**
	 * Row state for moveRail: railX is the next sprite's center, railStep the spacing between
	 * sprites, and railWidth the row's baseline height, which also sets sprite scale.
	 */
	private float railX, railWidth, railStep;
	private float railHalfStep;
	/**
	 * When true, the next moveRail call starts a new, larger row.
	 */
	private boolean railMoving = true;
	private float railTicks;
	private char[] playText, listenText;
	protected Bitmap topBackground, bottomBackground;
	protected float bottomOffset;
	private boolean introDone;
	boolean ended;
	boolean finished;
	boolean gameOver;
	boolean reversed;
	/**
	 * Hue picked once per 32 steps for the totem patterns of lanes 3 and up.
	 */
	int currentColor;
	Bitmap[] cityFrames, coverFrames;
	
	public SwampScene(Level level2) {
		super(level2);
		scale = 125;
		sprites = new EDrumKit1();
		// The drum kit is disabled while the song handler is built around it, and enabled again
		// further down.
		sprites.enabled = false;
		BeatConductorSong handler = new BeatTextHandler(this, sprites);
		handler.useShortForm = true;
		pattern = handler;

		duration = 255000;
		interactive = false;
		sprites.enabled = true;
		columns = new int[]{SoundIds.song_trance2_fx_start6};
		enabled = false;
		// Glyph size is one eighth of the shorter screen side plus one; a minSide of 1080 gives
		// 135 + 1 = 136.
		font = ScoreHud.createTextFont((int)(SpriteManager.instance.getGame().minSide * .125f) + 1, 0xffffffff, 0);
		SpriteManager.instance.getGame().renderThread.backgroundColor = 0xff000000;
		// Both lane slots hold the same wait step instance, so they share its state.
		WaitUntilReadyStep step = new WaitUntilReadyStep(this, this, TextResourceIds.planet_beta3_goal1, 120000, 160000);
		lanes = new Descriptor[]{
				step, step,
		};
	}

	/**
	 * Schedules fragments two steps apart, so three strings land at steps 0, 2 and 4.
	 */
	void showText(String... text) {
		int[] timeLine = new int[text.length];
		for (int i = 0; i < timeLine.length; i++) {
			timeLine[i] = (i * 2);
		}
		showLines(text, timeLine);
	}

	/**
	 * About 60% of calls use the flowing layout and the rest the centered one; clearing
	 * lyrics.frames drops any cover frames left by layoutBoxed.
	 */
	void showLines(String[] text, int[] timeLine) {
		if(Math.random() > .4f) {
			layoutWords(text, timeLine);
		} else {
			layoutCentered(text, timeLine);
		}
		lyrics.frames = null;
	}
	
	/**
	 * Routes a note to three actors by lane: lane 0 drives the ship, lanes 1 and 2 swing
	 * waveSprite, and the lane equal to beatCounter.burstCounter (3 after setup) resets its
	 * orbiter and tints its ring. Each actor reacts only when its canAct() allows, and every
	 * reaction uses the note's hue.
	 */
	private void handleTouch(DrumNote touch) {
		if(touch.getLane() == 0 && ship.canAct()) {
			// Step 28 of each 32-step cycle hits both sides. Otherwise the side not hit last is
			// chosen, and a tie goes to the right.
			if(conductor.currentBeatTime % 32 == 28) {
				ship.startBlue(touch.getHsv()[0]);
				ship.startRed(touch.getHsv()[0]);
			} else if(ship.redStartTime >= ship.blueStartTime) {
				ship.startBlue(touch.getHsv()[0]);
			} else {
				ship.startRed(touch.getHsv()[0]);
			}
		}
		if(beatCounter.canAct() && beatCounter.burstCounter == touch.getLane()) {
			beatCounter.orbiter.reset();
			beatCounter.ringSprite.setTint(touch.color);
		}
		if (waveSprite.canAct()) {
			if (touch.getLane() == 1) {
				waveSprite.beginLeftSwing(touch.getHsv()[0]);
			}
			if (touch.getLane() == 2) {
				waveSprite.beginRightSwing(touch.getHsv()[0]);
			}
		}
	}

	/**
	 * Lays fragments left to right in rows from 10% in and 10% down the screen, wrapping to a new
	 * row 1.1 font spacings lower when a word would pass the right edge.
	 */
	private void layoutWords(String[] text, int[] timeLine) {
		boolean breakBefore = Math.random() > .5;
		lyrics.entries.clear();
		float startX = conductor.width * .1f;
		float startY = conductor.height * .1f;
		if(startY < GameActivity.instance.scale) {
			startY = GameActivity.instance.scale;
		}
		int color = Color.HSVToColor(new float[]{(float)(Math.random() * 360),1,1});
		float cx = 0;
		boolean ementerLineBreak = false;
		for (int i = 0; i < text.length; i++) {
			// Each fragment gets its own size factor between 0.8 and 1.2.
			float sizeScale = (float)(Math.random() * .4f + .8f);
			float space = font.spacing * sizeScale;
			String line = text[i];
			// A fragment without a trailing space is part of a longer word, so the following
			// fragments, up to the next one ending in a space, are appended to measure the whole
			// word. For "MAC", "HI", "NES " the width checked at "MAC" is that of "MACHINES ", so
			// the row wraps before the word rather than inside it.
			if(!line.endsWith(" ")) {
				String next = "";
	            for (int j = i + 1; j < text.length; j++) {
		            String line2 = text[j];
		            next += line2;
		            if(line2.endsWith(" ")) {
			            break;
		            }
	            }
				line += next;
			} else {
				ementerLineBreak = true;
			}
			float estimatedWidth = line.length() * space;
			// The advance uses only this fragment's own width, so the next fragment continues
			// right after it.
			float actualWidth = text[i].length() * space;
			if(estimatedWidth + (startX + cx) > conductor.width) {
				startY += font.spacing * 1.1f;
				cx = 0;
			}
			// Centers the scaled glyph row vertically within a full-size row of font.spacing.
			float y = startY + ((font.spacing - space) * .5f);
			// The last flag is true for the first fragment, and for all fragments when breakBefore
			// was drawn, which happens about half the time.
			lyrics.entries.put(timeLine[i], new TintStyle(text[i], color, startX + cx, y, sizeScale, i == 0 || breakBefore));
			cx += actualWidth;
			// Once any fragment ending in a space has been seen, a fresh random hue is drawn after
			// every later fragment.
			if (ementerLineBreak) {
				color = Color.HSVToColor(new float[] { (float) (Math.random() * 360), 1, 1 });
			}
		}
	}

	/**
	 * Runs every step in lanes 4 and 5: it adds and spins beat shapes on stage2, alternates dark
	 * flashes between the two sky channels, and toggles the shapes between the two beat bitmaps on
	 * set steps.
	 */
	private void updateBeat(int beatsPerRow) {

		if(beatsPerRow% 4 == 0) {
			if(beatsPerRow% 32 == 16) {
				// Lane 4 adds a shape at step 16 of every 32-step cycle; other lanes add one only
				// about 30% of the time.
				if(laneIndex == 4 || Math.random() > .7f) {
					BitmapShape sprite = new BitmapShape(stage2);
					sprite.frames = beatFrames;
					stage2.attachParticle(sprite, (stage2.currentIndex + stage2.count));
				}
				if(laneIndex == 4) {
					stage2.spin(40f, 3000);
				} else {
					stage2.spin(120f, 3000);
				}
			}
			// Multiples of 8 refresh channel 0 and the other multiples of 4 refresh channel 1,
			// each with a random hue and a value between 0.1 and 0.3.
			if(beatsPerRow% 8 == 0) {
				rainbow.channels[0].base = new ColorValue(Color.HSVToColor(new float[]{(float)(Math.random() * 360), (float)Math.random(), (float)(.1f + Math.random() * .2f)}));
				rainbow.channels[0].shifts.add(new ColorShift(new float[]{0, 0, 1}, 120));
			} else {
				rainbow.channels[1].base = new ColorValue(Color.HSVToColor(new float[]{(float)(Math.random() * 360), (float)Math.random(), (float)(.1f + Math.random() * .2f)}));
				rainbow.channels[1].shifts.add(new ColorShift(new float[]{0, 0, 1}, 120));
			}
		}
		int offset = 0;
		// Lane 4 flashes on listed steps of a 128-step cycle; other lanes flash on the even steps
		// 0 to 12 of each 32.
		if(laneIndex == 4) {
			int beatRounded = beatsPerRow % 128;
			if (beatRounded == 64 || beatRounded == 68 || beatRounded == 72 || beatRounded == 74 || beatRounded == 76 || beatRounded == 78 ||
					beatRounded == 96 || beatRounded == 98 || beatRounded == 100 || beatRounded == 102 || beatRounded == 104 || beatRounded == 106) {
				offset = 1;
			}
		} else {
			int beat = beatsPerRow % 32;
			if (beat == 0 || beat == 2 || beat == 4 || beat == 6 || beat == 8 || beat == 10 || beat == 12) {
				offset = 1;
			}
		}
		// Because this runs every step, a flash on step 0 is undone on step 1 and shown again on
		// step 2, which makes the shapes blink.
		if(offset != 0){
			for (int i = 0; i < stage2.particles.size(); i++) {
				Object e = stage2.particles.get(i);
				if(e instanceof BitmapShape) {
					((BitmapShape)e).frames = new Bitmap[] { altBeatBitmap };
				}
			}
			beatFlash = true;
		} else if(beatFlash) {
			for (int i = 0; i < stage2.particles.size(); i++) {
				Object e = stage2.particles.get(i);
				if(e instanceof BitmapShape) {
					((BitmapShape)e).frames = beatFrames;
				}
			}
			beatFlash = false;
		}
	}

	/**
	 * Launches a short spark burst from above the top edge, at -10% of the height, centered on the
	 * touched column, spread between 0.2π and 0.8π, with its angle set to the note's hue.
	 */
	private void spawnBurst(DrumNote touch) {
		SparkEmitter p = new SparkEmitter(4, 500);
		p.minAngle = (float)(Math.PI * .2f);
		p.maxAngle = (float)(Math.PI * .8f);
		p.x = touch.getLogicalRect().centerX();
		p.y = -conductor.height * .10f;
		float scale = 1f;
		p.setTimeline(16,0,4,8,12);
		p.sizeScale = scale;
		p.resetSparks();
		p.angle = touch.getHsv()[0];
		// Sparks are clipped to the top 58% of the screen, which matches the play area above the
		// black lower band drawn in draw3.
		p.clipBounds = new RectF(0,0,conductor.width, conductor.height * .58f);
		SpriteManager.instance.add(p);
	}
	
	/**
	 * Shows each fragment centered on one row at 20% of the screen height, with a size factor
	 * between 0.6 and 1.0 and a tint of 0.
	 */
	private void layoutCentered(String[] text, int[] timeLine) {
		lyrics.entries.clear();
		float startY = conductor.height * .20f;
		boolean ementerLineBreak = true;
		for (int i = 0; i < text.length; i++) {
			boolean enterLineBreak = ementerLineBreak;
			float sizeScale = (float)(Math.random() * .4f + .6f);
			float space = font.spacing * sizeScale;
			String line = text[i];
			// Only the raw previous fragment is prepended: for "MAC", "HINES " the second entry
			// reads "MACHINES", while a word split into three shows only its last two parts.
			if(!enterLineBreak && i > 0) {
				line = text[i - 1] + line;
			}
			// A trailing space ends a word: it is stripped for display and tells the next fragment
			// to stand alone.
			if(line.endsWith(" ")) {
				line = line.substring(0, line.length() - 1);
				ementerLineBreak = true;
			} else {
				ementerLineBreak = false;
			}
			float actualWidth = line.length() * space;
			float x = conductor.width * 0.5f - actualWidth * 0.5f;
			float y = startY + ((font.spacing - space) * .5f);
			lyrics.entries.put(timeLine[i], new TintStyle(line, 0, x, y, sizeScale, true));
		}
	}

	/**
	 * Works like layoutCentered but also picks a random square box for the lyrics sprite and
	 * attaches the cover frames when there are any.
	 */
	private void layoutBoxed(String[] text, int[] timeLine) {
		lyrics.entries.clear();
		// The box side is 40% to 100% of the height, and y is a random fraction of the room left
		// above the 58% line; a side of 0.4h gives y in 0 to 0.18h, so the box ends by 0.58h.
		float size = (float)((Math.random() * .6f + .4f) * conductor.height);
		float y = (float)((conductor.height * .58f - size) * Math.random());
		float x = (float)((conductor.width * 1f - size) * Math.random());
		lyrics.bounds2 = new RectF(x, y, x + size, size + y);
		// Text positions are computed exactly as in layoutCentered; the box reaches the lyrics
		// sprite only through bounds2.
		float startY = conductor.height * .20f;
		boolean ementerLineBreak = true;
		for (int i = 0; i < text.length; i++) {
			boolean enterLineBreak = ementerLineBreak;
			float sizeScale = (float)(Math.random() * .4f + .6f);
			float space = font.spacing * sizeScale;
			String line = text[i];
			if(!enterLineBreak && i > 0) {
				line = text[i - 1] + line;
			}
			if(line.endsWith(" ")) {
				line = line.substring(0, line.length() - 1);
				ementerLineBreak = true;
			} else {
				ementerLineBreak = false;
			}
			float actualWidth = line.length() * space;
			float centerX = conductor.width * 0.5f - actualWidth * 0.5f;
			float centerY = startY + ((font.spacing - space) * .5f);
			lyrics.entries.put(timeLine[i], new TintStyle(line, 0, centerX, centerY, sizeScale, true));
		}
		if(coverFrames != null) {
			lyrics.frames = coverFrames;
		}
	}

	@Override
	public void onEnter() {
		if(laneIndex == 1) {
			rainbow.animateTo(2000, 0xff430010, 0xff332200);
		} else if(laneIndex == 2) {
			rainbow.animateTo(2000, 0xff000000, 0xff000000);
		} else if(laneIndex == 3) {
			new StarfieldResetScene(this, this).start();
		} else if(laneIndex == 4) {
			LevelTransition level = new ScreenSetupScene(this, this);
			level.startAnimation = false;
			level.start();
		} else if(laneIndex == 5) {
			LevelTransition level = new FlightRestoreScene(this, this);
			level.startAnimation = true;
			level.start();
		} else if(laneIndex == 6) {
			startIntro();
		}
	}
	
	@Override
	public void onTouch(int beatsPerRow) {
		if (lyrics != null) {
			lyrics.onStep(beatsPerRow % 32, beatsPerRow);
		}
		// Every 16 steps each active sprite is put on hold.
		if(beatsPerRow % 16 == 0) {
			for (int i = 0; i < conductor.getActiveSprites().size(); i++) {
				conductor.getActiveSprites().get(i).setStateHold();
			}
		}
		if(pulse != null) {
			// For lanes above 3 the five totem tints form a mirrored pattern that changes every 4
			// steps; f = (step mod 32) / 4 runs from 0 to 7, so step 45 gives 13 / 4 = 3. While
			// reversed, no new pattern is set.
			if(laneIndex > 3) {
				if(!reversed && beatsPerRow % 4 == 0) {
					int f = (beatsPerRow % 32) / 4;
					if (f == 0) {
						// The hue is drawn from 0 to 255 of the 360-degree wheel, once per 32
						// steps at f == 0.
						currentColor = Color.HSVToColor(new float[] { (float) (Math.random() * 255), 1, 1 });
					}
					// -1 as an ARGB int is 0xffffffff, opaque white.
					int color1 = -1;
					int color2 = currentColor;
					if(f == 0) {
						pulse.setTints(color2, 0, 0, 0, color2);
					} else if(f == 1) {
						pulse.setTints(color2, color1, 0, color1, color2);
					} else if(f == 2) {
						pulse.setTints(color2, color1, color2, color1, color2);
					} else if(f == 3) {
						pulse.setTints(color1, color2, color1, color2, color1);
					} else if(f == 4) {
						pulse.setTints(0, color1, color2, color1, 0);
					} else if(f == 5) {
						pulse.setTints(0, 0, color2, 0, 0);
					} else if(f == 6) {
						pulse.setTints(0, color1, 0, color1, 0);
					} else if(f == 7) {
						pulse.setTints(color2, 0, color2, 0, color2);
					}
				}
			} else if(laneIndex > 2) {
				if(beatsPerRow % 4 == 0) {
					int f = (beatsPerRow % 32) / 4;
					if (f == 0) {
						currentColor = Color.HSVToColor(new float[] { (float) (Math.random() * 255), 1, 1 });
					}
					int color1 = -1;
					int color2 = currentColor;
					if(f == 0) {
						pulse.setTints(0, 0, 0, 0, color2);
					} else if(f == 1) {
						pulse.setTints(0, 0, 0, color2, color1);
					} else if(f == 2) {
						pulse.setTints(0, 0, color2, color1, 0);
					} else if(f == 3) {
						pulse.setTints(0, color2, color1, 0, 0);
					} else if(f == 4) {
						pulse.setTints(color2, color1, 0, 0, 0);
					} else if(f == 5) {
						pulse.setTints(color1, 0, 0, 0, 0);
					} else if(f == 6) {
						pulse.setTints(0, 0, 0, 0, 0);
					} else if(f == 7) {
						pulse.setTints(color2, color2, color2, color2, color2);
					}
				}
			} else if(laneIndex > 0) {
				if(beatsPerRow % 4 == 0) {
					int f = (beatsPerRow % 32) / 4;
					int color1 = Color.HSVToColor(new float[]{(float)(Math.random() * 60), 1,1});
					if(f == 0) {
						pulse.setTints(0, 0, 0, 0, color1);
					} else if(f == 1) {
						pulse.setTints(0, 0, 0, color1, 0);
					} else if(f == 2) {
						pulse.setTints(0, 0, color1, 0, 0);
					} else if(f == 3) {
						pulse.setTints(0, color1, 0, 0, 0);
					} else if(f == 4) {
						pulse.setTints(color1, 0, 0, 0, 0);
					} else if(f == 5) {
						pulse.setTints(0, 0, 0, 0, 0);
					} else if(f == 6) {
						pulse.setTints(color1, color1, color1, color1, color1);
					} else if(f == 7) {
						pulse.setTints(0, 0, 0, 0, 0);
					}
				}
			}
		}
		if(laneIndex == 5) {
			updateBeat(beatsPerRow);
			if (beatsPerRow % 16 == 0) {
				// Every 16 steps the background is reset; step 112 of each 128 is not a multiple
				// of 32, so it reaches the light 0x24ffffff branch, while steps 0, 16, 32 and so
				// on get 0x11000000.
				if (beatsPerRow % 32 == 0) {
					try {
						SpriteManager.instance.getGame().renderThread.backgroundColor = 0x11000000;
					} catch (Exception e) {
					}
				} else if (beatsPerRow % 128 == 112) {
					try {
						SpriteManager.instance.getGame().renderThread.backgroundColor = 0x24ffffff;
					} catch (Exception e) {
					}
				} else {
					SpriteManager.instance.getGame().renderThread.backgroundColor = 0x11000000;
				}
			}
		} else if(laneIndex == 4) {
			updateBeat(beatsPerRow);
		} else if(laneIndex == 3) {
			if(elapsedMillis > 0) {
				if(beatsPerRow % 16 == 12) {
					// With manual input the sky turns black and LISTEN is shown; in auto mode it
					// gets a dim random color and drawOverlay shows PLAY instead.
					if(!conductor.getBeatInput().autoMode) {
						rainbow.animateTo(150, 0xff000000, 0xff000000);
						listenVisible = true;
					} else {
						int color = Color.HSVToColor(new float[] {(float)(360 * Math.random()), (float)(.8f * Math.random()), .2f });
						rainbow.animateTo(150, color, color);
						listenVisible = false;
					}
				}
			}
		} else if(laneIndex > 5){
			// Lanes above 5 act every 4 steps: they end the round, start the ending, place the
			// boxed lyrics and pulse the sky.
			if(beatsPerRow % 4 == 0) {
				if(gameOver) {
					if(gameOver && !conductor.ended) {
						conductor.finishRound();
					}
				} else {
					// Once the conductor's level passes stats.lengthMs, the ending starts;
					// startEnding's own flag keeps it to one start.
					if (!ended && conductor.getLevel() > conductor.stats.lengthMs) {
						startEnding();
					}
					// True only on steps 0 and 16 of each 64, and only after the intro has started
					// and before finished is set.
					if (beatsPerRow % 16 == 0 && (beatsPerRow % 64 < 32 && (introDone && !finished))) {
						String[] text;
						text = new String[] { "MACHINES ", "HAVE ", "FOUND ", "INTO ", "THE ", "SWAMPS" };
						// seq holds seven steps for six words; layoutBoxed loops over the text, so
						// the last step is never used.
						int[] seq = new int[]{ 0, 4, 8, 12, 16, 20, 24 };
							layoutBoxed(text, seq);
					}
				}
				// The reversed scene swaps a red base and a near-black base between the two
				// channels every 4 steps, ramping them in opposite directions.
				if(reversed) {
					if(beatsPerRow % 8 == 0) {
						rainbow.channels[0].base = new ColorValue(0xff000011);
						rainbow.channels[0].shifts.add(new ColorShift(new float[]{ 0,1,1 }, 300));
						rainbow.channels[1].base = new ColorValue(0xffff0000);
						rainbow.channels[1].shifts.add(new ColorShift(new float[]{ 0,1,-1 }, 300));
					} else {
						rainbow.channels[0].base = new ColorValue(0xffff0000);
						rainbow.channels[0].shifts.add(new ColorShift(new float[]{0, 1, -1}, 300));
						rainbow.channels[1].base = new ColorValue(0xff000011);
						rainbow.channels[1].shifts.add(new ColorShift(new float[]{0, 1, 1}, 300));
					}
				} else {
					if(beatsPerRow % 8 == 0) {
						rainbow.channels[0].base = new ColorValue(Color.HSVToColor(new float[]{(float)(Math.random() * 360), 1, .005f}));
						rainbow.channels[0].shifts.add(new ColorShift(new float[]{0, 1, 1}, 300));
					} else {
						rainbow.channels[1].base = new ColorValue(Color.HSVToColor(new float[]{(float)(Math.random() * 360), .5f, .005f}));
						rainbow.channels[1].shifts.add(new ColorShift(new float[]{0, 0, 1}, 300));
					}
				}
				if(overlay2 != null) {
					overlay2.advance(beatsPerRow);
				}
			}
		} else if(laneIndex == 2) {
			int r = beatsPerRow % 128;
			// These steps of each 128-step cycle flash channel 0, while every fourth step
			// refreshes channel 1 with a dim random hue.
			if(r == 64 || r == 68 || r == 71 || r == 72 || r == 74 || r == 76 || r == 78 ||
					r == 96 || 	r == 98 || r == 100  || r == 102 || r == 104 || r == 106) {
				rainbow.channels[0].base = new ColorValue(Color.HSVToColor(new float[] {(float)(Math.random() * 360),1, .005f}));
				rainbow.channels[0].shifts.add(new ColorShift(new float[]{ 0,1,.3f }, 300));
			}
			if(beatsPerRow % 4 == 0) {
				rainbow.channels[1].base = new ColorValue(Color.HSVToColor(new float[] {(float)(Math.random() * 360),1,.15f}));
				rainbow.channels[1].shifts.add(new ColorShift(new float[]{ 0,0,.2f }, 200));
			}
		}
	}

	@Override
	public void draw3(Canvas c) {
		if(rainbow == null) {
			// The starfield, sky gradient and horizon all cover the top 32% of the screen.
			GameContext.getView().getStarfield().setBounds(new Rect(0, 0, conductor.width, (int)(conductor.height * 0.32f)));
			GameContext.getView().getStarfield().respawnAll();
			GameActivity.instance.getGame().palette.setFillColor(0xff222222);
			GameActivity.instance.getGame().palette.setStrokeColor(0xffffffff);
			rainbow = new rennetec.monkey.flow.effects.ColorGradientDrawable(new int[]{0xff440022, 0xff004444});
			rainbow.animateTo(5000, 0xff332211, 0xff004444);
			rainbow.setBounds(new Rect(0, 0, conductor.width, (int)(conductor.height * 0.32f)));
			rainbow.averageEnabled = GameActivity.instance.settings.extendedLighting;
			tint = new float[]{0, 1, 2};
			topBeatBitmap = BitmapCache.loadBitmap(Drawables.beatconductor1);
			altBeatBitmap = BitmapCache.loadBitmap(Drawables.beatconductor2);
			beatFrames = new Bitmap[] { topBeatBitmap };
			horizon = new ParticleDrawable2(conductor.screenRect.width(), (int)(conductor.height * 0.32f));
			horizon.setBounds(new Rect(0, 0, conductor.width, (int)(conductor.height * 0.32f)));
			horizon.continuous = true;
			horizon.spawnDust(2);
			horizon.spawnMist(5);
			horizon.spawnMist(7);
			horizon.spawnFoam(11);
			horizon.spawnSparks(7);
			horizon.width = conductor.width;
			horizon.draw(c);

			// Load and scale top background
			int topWidth = conductor.width;
			// The top background fills the top 29% of the height.
			int topHeight = (int)(conductor.height * 0.29f);
			Bitmap topBitmapOriginal = BitmapCache.loadBitmap(Drawables.bg_village_top, topWidth, topHeight);

			float scaleX = (float)topWidth / topBitmapOriginal.getWidth();
			float scaleY = (float)topHeight / topBitmapOriginal.getHeight();

			Paint p = this.paint;
			p.setColorFilter((ColorFilter)null);
			p.setAlpha(255);
			Matrix topMatrix = new Matrix();
			topMatrix.postScale(scaleX, scaleY);
			// The village top is scaled and painted straight into horizon's main bitmap, which
			// then serves as topBackground.
			topBackground = horizon.getMainBitmap();
			Canvas canvas = new Canvas(topBackground);
			canvas.drawBitmap(topBitmapOriginal, topMatrix, p);
			bottomOffset = topHeight;

			// Load bottom background below the top one
			int bottomHeight = (int)(conductor.height * 0.58f - topHeight);
			bottomBackground = BitmapCache.createBitmap(topWidth, bottomHeight, Bitmap.Config.RGB_565);
			Bitmap backgroundBottom = BitmapCache.loadBitmap(Drawables.bg_village_bottom, topWidth, bottomHeight);
			new Canvas(bottomBackground).drawBitmap(backgroundBottom, 0, 0, p);
			// The loaded bitmap is recycled once it has been copied into the RGB_565 bitmap.
			BitmapCache.recycle(backgroundBottom);

			railA = new BeatLayerCache(0, (int)(conductor.height * .25f), conductor.width, (int)(conductor.height * .33f));
			int count = 10;
			// Ten dancers are spaced evenly with centered x; a width of 1000 gives spacing 100 and
			// centers at 50, 150, up to 950.
			float beatWidth = railA.width / count;
			float beatX = beatWidth * 0.5f;
			float beatHeight = conductor.height * .55f;
			for (int i = 0; i < count; i++) {
				ModeBase beatSprite = (ModeBase) createSprite();
				beatSprite.x = (i * beatWidth) + beatX;
				// The scale is 0.55 / 0.58, about 0.948, and body.zoom is divided by the same
				// factor, the same pairing used for the ship, waveSprite and moveRail.
				float scale = beatHeight / (conductor.height * .58f);
				beatSprite.scale *= scale;
				beatSprite.body.zoom /= scale;
				// y sits above the 55% line by the sprite's scale times the screen width.
				beatSprite.y = beatHeight - beatSprite.scale * conductor.width;
				beatSprite.startWave(SpiderAnimation.nudance17);
				railA.addBeat(beatSprite);
			}

			railB = new BeatLayerCache(conductor.width * 0, (int)(conductor.height * .25f), conductor.width * 1, (int)(conductor.height * .25f));
			// 478 is the totem's reference height, scaled here to half the screen; a height of
			// 1912 gives totemScale 2 and a 256 by 956 totem.
			float totemScale = conductor.height * .5f / 478;
			pulse = new TotemDrawable((int) (128 * totemScale), (int) (totemScale * 478));
			pulse.x = conductor.width * .72f;
			SpriteManager.instance.add(pulse);

			ship = new EvelyneEtherRenderActor(conductor, colorFilterHolder);
			ship.scale *= 1.5f;
			ship.body.zoom /= 1.5f;
			ship.x = conductor.width * 0.3f;
			ship.resumeTimer();
			conductor.addSprite(ship);

			waveSprite = new UkoFeatherLevel(conductor);
			waveSprite.scale *= 1.5f;
			waveSprite.body.zoom /= 1.5f;
			waveSprite.x = conductor.width * 0.5f;
			waveSprite.resumeTimer();
			waveSprite.body.getChain().getHead().setInstrument(null);
			conductor.addSprite(waveSprite);

			beatCounter = new KuoEnemy(conductor, colorFilterHolder);
			beatCounter.x = conductor.width * .70f;
			beatCounter.resumeTimer();
			// With burstCounter set to 3, lane-3 notes reach handleTouch's beat counter branch.
			beatCounter.burstCounter = 3;
			beatCounter.setStateHold();
			conductor.addSprite(beatCounter);

			// Each sprite in the active list is marked killed and locked.
			for (int i = 0; i < conductor.getActiveSprites().size(); i++) {
	            AbstractAlien s = conductor.getActiveSprites().get(i);
	            s.killed = true;
				s.locked = true;
            }


			lyrics = new rennetec.monkey.flow.effects.RandomFrameSprite(font, conductor.width);
			lyrics.entries.clear();
			SpriteManager.instance.add(lyrics);
		}
		if(animated && rainbow.channels[0].hsv != null) {
			// flicker the brightness of the current sky color
			float[] hsv = new float[]{
				rainbow.channels[0].hsv[0],
				rainbow.channels[0].hsv[1],
				rainbow.channels[0].hsv[2],
			};
			// Scales the sky's value by a random factor from 0.5 to 1.5, so 0.4 becomes anything
			// from 0.2 to 0.6.
			hsv[2] *= .5 + Math.random() * 1.0;
			applyHsvTint(hsv);
		}
		// Lane 5 shows stage2 and blacks out the lower 42% of the screen below the 58% line.
		if(laneIndex == 5) {
			stage2.draw(c);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xff000000);
			c.drawRect(new RectF(0,conductor.height * .58f,conductor.width, conductor.height), paint);
		} else if(laneIndex == 4) {
			rainbow.draw(c);
			foreground.draw(c);
			stage2.draw(c);
		} else if(introDone && !finished) {
			rainbow.draw(c);
			foreground.draw(c);
			if(cityFrames != null) {
				// Four city frames, each held for 4 steps of a 16-step cycle; beat 22 gives 6 / 4
				// = frame 1.
				int frame = (conductor.currentBeatTime % 16) / 4;
				Bitmap b = cityFrames[frame];
				Matrix m = new Matrix();
				float scale = (conductor.height * 0.58f) / b.getHeight();
				// Scales the frame to 58% of the screen height around the bitmap's own center.
				m.postScale(scale, scale, b.getWidth() * .5f, b.getHeight() * .5f);
				// Alpha starts at half opacity and drops as sizeSmall rises; a sizeSmall of 0.5
				// gives 64.
				paint.setAlpha((int)(128 * (1f - conductor.sizeSmall)));
				c.drawBitmap(b, m, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xff000000);
				c.drawRect(new RectF(0,conductor.height * .58f,conductor.width, conductor.height), paint);
			}
		} else if(laneIndex == 3) {
			// drawOverlay calls c.restore() for lane 3 when elapsedMillis is positive, which ends
			// this zoom before the LISTEN or PLAY text is drawn.
			c.save();
			if(elapsedMillis > 0) {
				float progress = Geometry.progress(elapsedMillis, 6000);
				float scale = (1 + progress);
				// Zooms around the view center by 1 + progress over 6000 while shifting the totem
				// and the beat counter left to match.
				c.scale(scale, scale, conductor.view.centerX, conductor.view.centerY);
				pulse.x = conductor.width * (.72f - .05f * progress);
				beatCounter.x = conductor.width * (.7f - .055f * progress);
			}
			rainbow.draw(c);
			c.drawBitmap(topBackground, 0, 0, paint);
			c.drawBitmap(bottomBackground, 0, bottomOffset, paint);
			c.drawBitmap(railA.getCurrentBitmap(), railA.originX, railA.originY, paint);
		} else {
			rainbow.draw(c);
			paint.setColor(0xff444444);
			// Outside the lane and intro branches, a grey band fills from the horizon's bottom to
			// the 58% line, and the overlay wave is clipped to the horizon.
			c.drawRect(new RectF(0, horizon.getBounds().bottom, conductor.width, conductor.height * .58f), paint);
			if(overlay2 != null) {
				c.save();
				c.clipRect(horizon.getBounds());
				overlay2.draw2(c);
				c.restore();
			}
			// Draw top background and bottom background
			c.drawBitmap(topBackground, 0, 0, paint);
			c.drawBitmap(bottomBackground, 0, bottomOffset, paint);
			if(railA != null) {
				c.drawBitmap(railA.getCurrentBitmap(), railA.originX, railA.originY, paint);
			}
		}
	}

	@Override
	public void applyTint(ColorFilter filter, float[] color) {
		if (useFilterOverride && overrideFilter != null) {
			// Keeps the override hue and saturation and scales only its value by the incoming
			// brightness.
			color = new float[] { baseHsv[0], baseHsv[1], baseHsv[2] * color[2] };
			filter = overrideFilter;
		} else if (animated) {
			// Jitters the value by up to ±10% of itself, so 0.5 becomes 0.45 to 0.55, and
			// multiplies with that color.
			color = new float[] { color[0], color[1], (float) (color[2] + (Math.random() - .5) * .20f * color[2]) };
			filter = new PorterDuffColorFilter(Color.HSVToColor(color), PorterDuff.Mode.MULTIPLY);
		}
		// The chosen filter goes to the base class and to every shared paint, so the sky, the
		// palette, the shared body renderer and the overlay change together.
		super.applyTint(filter, color);
		paint.setColorFilter(filter);
		conductor.view.palette.getPaint().setColorFilter(filter);
		colorFilterHolder.getPaint().setColorFilter(filter);
		colorFilterHolder.setFillColor(conductor.view.palette.getFillColor()); colorFilterHolder.setStrokeColor(conductor.view.palette.getStrokeColor());
		if (overlay2 != null) {
			overlay2.getPaint().setColorFilter(filter);
		}
	}
	
	/**
	 * In lane 5 the fire effect is indexed by the note's lane, so lanes3 needs an entry for each
	 * lane that plays.
	 */
	public void onTouch(DrumNote touch) {
		if(laneIndex == 5) {
			lanes3[touch.getLane()].restart();
		}
		handleTouch(touch);
	}
	
	@Override
	public void onHitsReady(DrumNote touch, List hitList, int laneIndex) {
		spawnBurst(touch);
	}
	
	@Override
	public void onBarLoaded(BaseGame game) {
		GameActivity.instance.getGame().setUseAliensBitmap(false);
		game.recycle2();
		game.autoPlay = true;
	}

	@Override
	public void onBarLoaded(Measure bar) {
		if(railB != null) {
			moveRail();
		}
	}
	
	@Override
	public void onBarHit(Measure bar, DrumNote touch) {
		onTouch(touch);
	}	
	
	@Override
	public void onNoteEvent(Note note) {
		onTouch(note.key);
	}
	
	@Override
	public void drawOverlay(Canvas c) {
		if(laneIndex == 3) {
			if(elapsedMillis > 0) {
				// Closes the save made in draw3's lane 3 branch so the text is drawn without zoom.
				c.restore();
				if(listenText == null) {
					listenText = ScoreHud.toLowerChars("LISTEN");
					playText = ScoreHud.toLowerChars("PLAY");
				}
				if(listenVisible) {
					// LISTEN is drawn without a filter, and PLAY is multiplied by green.
					paint.setColorFilter(null);
					font.drawText(listenText, c, paint, conductor.width * .29f, conductor.width * .2f, true, conductor.width);
				} else {
					paint.setColorFilter(new PorterDuffColorFilter(0xff00ff00, PorterDuff.Mode.MULTIPLY));
					font.drawText(playText, c, paint, (conductor.width * .34f), (conductor.width * .2f), true, conductor.width);
				}
			}
		}
		super.drawOverlay(c);
	}

	@Override
	public void onConductorStart(BaseGame game) {
		conductor.autoPlay = false;
		conductor.setState3(2);
		startNextScene();
	}
	
	@Override
	public void onNoteStart(Note note) {
		if(laneIndex == 5) {
			if(SpriteManager.instance.getGame().renderThread != null) {
				SpriteManager.instance.getGame().renderThread.backgroundColor = 0x22ff0000;
			}
		}
	}

	@Override
	public void onFinish() {
		conductor.showGameOver();
	}

	@Override
	public void onNoteEnd(Note note) {
		onTouch(note.key);
	}

	@Override
	public RecycleBin createHandler() {
		RecycleBin h = new RecycleBin();
		if(getCurrentLane().isVisible()) {
			h.count = 1;
		} else {
			h.count = 0;
		}
		return h;
	}
	
	/**
	 * Adds one dancer per call along railB; when a row passes the right edge, the next call starts
	 * a new row with a 10% larger baseline and fewer, wider slots.
	 */
	public void moveRail() {
		if(railMoving) {
			if(railWidth == 0) {
				railWidth = 0.33f * conductor.height;
			} else {
				railWidth = railWidth + railWidth * .10f;
			}
			railTicks++;
			// The slot count shrinks with each row: tick 1 gives (int) 18.5 = 18, tick 2 gives 17,
			// tick 3 gives 15, and from tick 13 on the max keeps it at 1.
			int count = Math.max(1, (int)(20 - railTicks * 1.5f));
			railStep = railB.width / count;
			railHalfStep = railStep * .5f;
			railX = railB.originX + railHalfStep;
			railMoving = false;
		}
		ModeBase sprite = (ModeBase)createSprite();
		// The first row's baseline is 0.33h, so sprites scale by 0.33 / 0.58, about 0.569, and y
		// places each sprite above that baseline by its scaled width.
		float scale = railWidth / (conductor.height * .58f);
		sprite.scale *= scale;
		sprite.body.zoom /= scale;
		sprite.y = railWidth - (sprite.scale * conductor.width);
		sprite.x = railX;
		sprite.startWave(SpiderAnimation.nudance17);
		railB.addBeat(sprite);
		railX += railStep;
		// Setting railMoving here makes the next call open the new row before adding its first
		// sprite.
		if(railX > railB.originX + railB.width) {
			railMoving = true;
		}
	}
	
	public AbstractAlien createSprite() {
		// Picks either dancer type with even odds.
		if((int)(Math.random() * 2) == 0) {
			return new SetiLevel(conductor);
		} else {
			return new AquaMode(conductor);
		}
	}

	protected void startNextScene() {
		new PlanetBeta3IntroScene(this, this).start();
	}

	protected void startIntro() {
		// introDone makes this a one-time start, and it also unlocks the city frames and lyrics
		// that check it.
		if(!introDone) {
			introDone = true;
			new PlanetLoadScene(this, this).start();
		}
	}

	protected void startEnding() {
		// ended guards against a second outro, and the outro scene is started with restoreFlag and
		// showReady both off.
		if(!ended) {
			ended = true;
			LevelTransition level = new Beta3OutroScene(this, this);
			level.restoreFlag = false;
			level.showReady = false;
			level.start();
		}
	}
}
