/*
 * Runs a scripted dance-off stage on top of BaseRenderer2. The conductor reports beats, hits and
 * note events, and this class turns them into backdrop colour shifts, starfield changes, spark
 * bursts and splash images. laneIndex selects the stage, and onEnter, onTouch and draw3 each
 * branch on it, so a stage's setup, per-beat effects and drawing are keyed by the same index.
 * draw3 builds the shared backdrop, petal layer and splash bitmap on its first frame, and onEnter
 * reads backdrop for stages 2, 3, 6 and 7, so at least one frame must be drawn before those stages
 * begin. Spark bitmaps are loaded only by stage 0's beat handler and are later used by stages 5
 * and 7.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;

import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.DrumNoteRenderer;
import rennetec.monkey.flow.effects.BitmapShape;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.MatrixRainDrawable;
import rennetec.monkey.flow.effects.ParticleDrawable;
import rennetec.monkey.flow.effects.ParticleField;
import rennetec.monkey.flow.effects.PetalDrawable;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.effects.SparkEmitter;
import rennetec.monkey.flow.enemy.KizzEnemy;
import rennetec.monkey.flow.enemy.SaxobotLevel;
import rennetec.monkey.flow.enemy.SetiLevel;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.FactoryPlanet;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

public class DanceOffLevel extends BaseRenderer2 {
  /**
   * Two-stop gradient behind most stages, created lazily in draw3; its channels 0 and 1 receive
   * the ColorShift pulses queued in onTouch.
   */
  protected ColorGradientDrawable backdrop;
  protected KizzEnemy starWave;
  protected SetiLevel shapeWave;
  protected SaxobotLevel ringWave;
  protected SparkEmitter leftBurst, rightBurst;
  protected PetalDrawable invaderLayer;
  protected ParticleDrawable sparkLayer;

  /**
   * Only built when stage 1 is entered, so draw3 null-checks it.
   */
  protected MatrixRainDrawable titleEffect;
  /**
   * When non-null, draw3 draws this in place of the starfield; stage 5 sets it and stage 6 clears
   * it so the starfield comes back.
   */
  protected ParticleField particles;
  /**
   * Loaded together with sparkBitmaps the first time stage 0 reaches a beat divisible by 32; the
   * null check on this array guards both loads.
   */
  protected Bitmap[] invaderBitmaps;
  protected Bitmap[] sparkBitmaps;
  protected Bitmap splashBitmap;
  /**
   * Rerolled every fourth beat in stages 6 and 7 and read by draw3 when it places the splash
   * image.
   */
  private float splashHue;
  private float splashAngle;
  private float splashScale;

  public DanceOffLevel(Level planet, SoundTrack song) {
    super(planet);
    ready = true;
    pattern = song;
    // scale takes the song's bpm.
    sprites = song.getSong();
    scale = song.bpm;

    enabled = false;
    duration = 210000L;

    // the same goal is used for both lanes
    Descriptor lane = new ScoreGoal2(this, this,
        TextResourceIds.planet_goal_score, 250000, 300000);
    // The label shows 200000 formatted as a score, the same threshold ScoreGoal2.isVisible tests.
    lane.label = String.format(StringCache.getString(TextResourceIds.planet_goal_score),
        ScoreHud.formatScore(200000));
    lanes = new Descriptor[]{lane, lane};
  }

  public DanceOffLevel(SoundTrack song, int grade, Slot slot) {
    // Gives the level a name built from the track name and grade, e.g. track "Beat" at grade 3
    // gives "DanceOff_Beat_3", registered under PlanetRegistry.rootSystem.
    this(new FactoryPlanet(PlanetRegistry.rootSystem, "DanceOff_" + song.getTrackName() + "_" +
        grade, slot), song);
  }

  /**
   * Silently ignores indices outside the pad list, so a kit with four pads leaves the calls for
   * columns 4 and 5 without effect.
   */
  private void setColumnColor(int i, int color) {
    if (sprites.pads.size() > i && i >= 0) {
      applyColor((DrumPad) sprites.pads.get(i), color);
    }
  }

  private void applyColor(DrumPad pad, int color) {
    // The old renderer is killed before being replaced so it stops drawing alongside the new one.
    pad.renderer.kill();
    pad.color = color;
    // The derived HSV and RGB values are recomputed from the new colour before the new renderer is
    // built from the pad.
    pad.computeHsv();
    pad.computeRgbColor();
    pad.renderer = new DrumNoteRenderer(pad);
    SpriteManager.instance.add(pad.renderer);
  }

  /**
   * Only stages above 4 get bursts. intensity sets sizeScale to 0.4 times its value (0.4 at 1.0,
   * 0.8 at 2.0), and only intensity 2 adds the second emitter.
   */
  private void spawnBurst(DrumNote note, float intensity) {
    if (laneIndex > 4) {
      SparkEmitter bigBurst = new SparkEmitter(7, 400);
      // Sparks spread over angles between π and 2π and are clipped to the top 58% of the screen.
      bigBurst.minAngle = (float) Math.PI;
      bigBurst.maxAngle = (float) (2 * Math.PI);
      bigBurst.x = note.getLogicalRect().centerX();
      bigBurst.y = 0.68f * conductor.height;
      bigBurst.followCenter = true;
      bigBurst.radius = 1.4f * conductor.width;
      bigBurst.setTimeline(
          16,
          0, 4, 8, 12);

      bigBurst.baseRadialSpeed = 0.3f * bigBurst.radius;
      bigBurst.radialSpeedJitter = 1.0f;
      bigBurst.baseAngularSpeed = 0.01f;
      bigBurst.angularSpeedJitter = 0.5f;
      bigBurst.resetSparks();
      // The starting angle is the note's hue, so differently coloured notes start their sparks at
      // different angles.
      bigBurst.angle = note.getHsv()[0];
      bigBurst.depth = -1;
      bigBurst.arcMode = true;
      bigBurst.sizeScale = intensity * 0.4f;
      bigBurst.clipBounds = new RectF(0, 0, conductor.width, 0.58f * conductor.height);
      bigBurst.visible = false;
      SpriteManager.instance.add(bigBurst);

      float targetHue = (note.getHsv()[0] - backdrop.channels[0].base.hsv[0]) * 1.0f;
      if (laneIndex < 4) {
        backdrop.channels[1].shifts.add(new ColorShift(
            new float[]{targetHue, 1.0f, 0.5f * 1.0f}, 500));
      }

      if (intensity == 2) {
        // Second emitter starts just above the top edge at the horizontal centre and spreads
        // between 0.2π and 0.8π.
        SparkEmitter smallBurst = new SparkEmitter(13, 500);
        smallBurst.minAngle = (float) (Math.PI * 0.20f);
        smallBurst.maxAngle = (float) (Math.PI * 0.8f);
        smallBurst.x = conductor.width * 0.5f;
        smallBurst.y = -0.1f * conductor.height;
        smallBurst.followCenter = true;
        smallBurst.radius = 1.4f * conductor.width;
        smallBurst.setTimeline(
            16,
            0, 4, 8, 12);

        smallBurst.baseRadialSpeed = 0.3f * smallBurst.radius;
        smallBurst.radialSpeedJitter = 1.0f;
        smallBurst.baseAngularSpeed = 0.01f;
        smallBurst.angularSpeedJitter = 0.5f;
        smallBurst.resetSparks();
        smallBurst.angle = note.getHsv()[0];
        smallBurst.depth = -1;
        smallBurst.arcMode = true;
        smallBurst.sizeScale = 0.8f;
        smallBurst.clipBounds = new RectF(0, 0, conductor.width, 0.58f * conductor.height);
        smallBurst.visible = false;
        SpriteManager.instance.add(smallBurst);
      }
    }
  }

  @Override
  public void onEnter() {

    // stage-specific setup
    if (laneIndex == 1) {
      GameContext.instance.getView().getStarfield().setBounds(conductor.screenRect);

      starWave = new KizzEnemy(conductor);
      starWave.scale *= 2.0f;
      starWave.resumeTimer();
      starWave.x = 0.5f * conductor.width;
      starWave.adjustHealth(1);
      conductor.addSprite(starWave);

      GameContext.instance.getView().getStarfield().burst(1.0f, new float[]{0.0f});
      GameContext.instance.getView().getStarfield().setVelocityX(0.0f);
      GameContext.instance.getView().getStarfield().setVelocityY(0.3f * conductor.width);

      titleEffect = new MatrixRainDrawable();
      titleEffect.setBounds(conductor.screenRect);
      titleEffect.charMode = 3;
      titleEffect.rowCount = 7;
      titleEffect.columnsCount = 15;
      titleEffect.baseHue = 120;
      titleEffect.highlightHue = 250;
      titleEffect.vertical = false;
      titleEffect.initColumns();

      ScreenFlash flash = new ScreenFlash(0xff99ffff);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);

    } else if (laneIndex == 2) {
      backdrop.animateTo(500, 0, 0x220011);

      shapeWave = new SetiLevel(conductor);
      shapeWave.scale *= 2.0f;
      shapeWave.resumeTimer();
      shapeWave.x = 0.3f * conductor.width;
      shapeWave.adjustHealth(1);
      conductor.addSprite(shapeWave);

      GameContext.instance.getView().getStarfield().burst(1.0f, new float[]{120.0f, 180.0f});
      GameContext.instance.getView().getStarfield().setVelocityX(-0.6f * conductor.width);
      GameContext.instance.getView().getStarfield().setVelocityY(0.0f);

      ScreenFlash flash = new ScreenFlash(0xffff99ff);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);

    } else if (laneIndex == 3) {
      backdrop.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

      ringWave = new SaxobotLevel(conductor);
      ringWave.scale *= 2.0f;
      ringWave.resumeTimer();
      ringWave.x = 0.2f * conductor.width;
      ringWave.adjustHealth(1);
      conductor.addSprite(ringWave);

      GameContext.instance.getView().getStarfield().burst(1.0f, new float[]{0.0f, 50.0f, 80.0f});
      GameContext.instance.getView().getStarfield().setVelocityX(0.6f * conductor.width);
      GameContext.instance.getView().getStarfield().setVelocityY(0.3f * conductor.width);

      ScreenFlash flash = new ScreenFlash(0xff9900ff);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);

      conductor.getHud().jitter = true;
      conductor.getHud().offsetY = 0.1f;
      conductor.getHud().shiftX = 0x0;

    } else if (laneIndex == 4) {
      // Stage 4 draws the gradient and starfield instead of the backdrop (see draw3), so its
      // bounds and value range are set here.
      sprites.enabled = false;

      GameContext.instance.getView().getStarfield().burst(1.0f, new float[]{180.0f, 260.0f, 300.0f});
      GameContext.instance.getView().getStarfield().setVelocityX(0.0f);
      GameContext.instance.getView().getStarfield().setVelocityY(-0.05f * conductor.width);

      GameContext.instance.getView().getMyGradient().setBounds(conductor.screenRect);
      GameContext.instance.getView().getMyGradient().minValue = 0.15f;
      GameContext.instance.getView().getMyGradient().maxValue = 0.85f;

      ScreenFlash flash = new ScreenFlash(0xff660099);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);

      conductor.getHud().jitter = true;
      conductor.getHud().offsetX = 0.2f;
      conductor.getHud().offsetY = 0.0f;
      conductor.getHud().shiftY = 8;

    } else if (laneIndex == 5) {
      ScreenFlash flash = new ScreenFlash(0xff990055);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);
      // Replaces the petal layer from draw3 with a SwarmSprite whose particles use sparkBitmaps.
      invaderLayer = new SwarmSprite(this, new RectF(0, 0, conductor.width, conductor.height));
      invaderLayer.spacing = 3.0f;
      invaderLayer.count = 5;
      invaderLayer.colors[0][1] = 1.0f;
      invaderLayer.depthOffset = 4;
      invaderLayer.showPetals = true;

      particles = new ParticleField(200);
      particles.setBounds(conductor.screenRect);
      particles.setFallSpeed(-0.04f);

      // ZoomAnimator runs on its own thread, waits, and then grows the active aliens while this
      // stage plays.
      new Thread(new ZoomAnimator(this)).start();

    } else if (laneIndex == 6) {
      // Clearing particles makes draw3 fall back to the starfield.
      particles = null;
      GameContext.instance.getView().getStarfield().burst(1.0f, new float[]{100.0f, 120.0f, 80.0f});
      GameContext.instance.getView().getStarfield().setVelocityX(-50.0f);
      GameContext.instance.getView().getStarfield().setVelocityY(0.0f);

      ScreenFlash flash = new ScreenFlash(0xff000000);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);
      backdrop.animateTo(2000, 0xff112200, 0xff446600);
      // The palette colours are only overridden when extended lighting averaging is off; with it
      // on, the fill stays as draw3 set it.
      if (!backdrop.averageEnabled) {
        GameActivity.instance.getGame().palette.setAccentColor(0xff99ff00);
        GameActivity.instance.getGame().palette.setFillColor(0xff449900);
      }
      setColumnColor(0, 0xff00ff00);
      setColumnColor(1, 0xff55ff00);
      setColumnColor(2, 0xffaaff00);
      setColumnColor(3, 0xffffff00);
      setColumnColor(4, 0xffff0099);
      setColumnColor(5, 0xff9900ff);

    } else if (laneIndex == 7) {

      ScreenFlash flash = new ScreenFlash(0xff00FFFF);
      flash.duration = 3000;
      SpriteManager.instance.add(flash);

      GameContext.instance.getView().getStarfield().burst(1.0f, new float[]{180.0f, 220.0f, 240.0f});
      GameContext.instance.getView().getStarfield().setVelocityX(40.0f);
      GameContext.instance.getView().getStarfield().setVelocityY(0.0f);
      // Built from sparkBitmaps; once set, draw3 draws it after every stage.
      sparkLayer = new ParticleDrawable(sparkBitmaps);
      sparkLayer.setBounds(conductor.screenRect);
      sparkLayer.setCount(10);
      sparkLayer.updateParticles();
      sparkLayer.setSpeedScale(1.2f);
      sparkLayer.setWindX(0.02f * conductor.height);

      backdrop.animateTo(2000, 0xff001111, 0x003355);
      if (!backdrop.averageEnabled) {
        GameActivity.instance.getGame().palette.setAccentColor(0xff66ffff);
        GameActivity.instance.getGame().palette.setFillColor(0xff006666);
      }
      setColumnColor(0, 0xff0000ff);
      setColumnColor(1, 0xff0055ff);
      setColumnColor(2, 0xff00aaff);
      setColumnColor(3, 0xff00ffff);

      setColumnColor(4, 0xff00ff00);
      setColumnColor(5, 0xff00ff00);
    }
  }

  @Override
  public void onTouch(int beat) {
    // Stage 4 gets no per-beat backdrop work because its frame does not draw the backdrop.
    if (laneIndex != 4) {
      if (laneIndex == 0) {
        // In stage 0 the petal layer is animated one way on beats 0 mod 4 and back on beats 2 mod
        // 4, e.g. beat 8 forward, beat 10 back.
        if (beat % 4 == 0) {
          invaderLayer.queueAnimation(0, 60.0f,
              -1, -0.4f, 200);

          if (beat % 32 == 0) {
            BitmapShape inv = new BitmapShape(invaderLayer);
            if (invaderBitmaps == null) {
              invaderBitmaps = new Bitmap[2];
              invaderBitmaps[0] = BitmapCache.loadBitmap(Drawables.invader1_1);
              invaderBitmaps[1] = BitmapCache.loadBitmap(Drawables.invader1_2);
              sparkBitmaps = new Bitmap[10];
              sparkBitmaps[0] = BitmapCache.loadBitmap(Drawables.sw0);
              sparkBitmaps[1] = BitmapCache.loadBitmap(Drawables.sw1);
              sparkBitmaps[2] = BitmapCache.loadBitmap(Drawables.sw2);
              sparkBitmaps[3] = BitmapCache.loadBitmap(Drawables.sw3);
              sparkBitmaps[4] = BitmapCache.loadBitmap(Drawables.sw4);
              sparkBitmaps[5] = BitmapCache.loadBitmap(Drawables.sw5);
              sparkBitmaps[6] = BitmapCache.loadBitmap(Drawables.sw6);
              sparkBitmaps[7] = BitmapCache.loadBitmap(Drawables.sw7);
              sparkBitmaps[8] = BitmapCache.loadBitmap(Drawables.sw8);
              sparkBitmaps[9] = BitmapCache.loadBitmap(Drawables.sw9);
            }
            inv.frames = invaderBitmaps;
            // Each new invader is attached one full count past the layer's current index.
            invaderLayer.attachParticle(inv, invaderLayer.currentIndex + invaderLayer.count);
          }
        } else if (beat % 4 == 2 && laneIndex == 0) {
          invaderLayer.queueAnimation(0, 0.0f, 1.0f, 0.4f, 200);
        }
      } else if (beat % 4 == 0) {
        if (laneIndex == 1) {
          // Every fourth beat in stage 1 fades the backdrop over 200 to two random dark colours
          // (value 0.3).
          int color1 = Color.HSVToColor(new float[]{
              (float) (Math.random() * 360),
              (float) Math.random(),
              0.3f});
          int color2 = Color.HSVToColor(new float[]{(float) (Math.random() * 360),
              (float) Math.random(),
              0.3f});
          backdrop.animateTo(200, color1, color2);
        }

        if (laneIndex == 2) {
          backdrop.channels[0].shifts.add(new ColorShift(
              new float[]{0.0f, -1.0f, 1.0f}, 180));

        } else if (laneIndex == 2) {
          backdrop.channels[0].shifts.add(new ColorShift(
              new float[]{0.0f, -1.0f, 1.0f}, 180));

        } else if (laneIndex == 3) {

          // Alternates channels every four beats: beat 8 retints channel 0, beat 12 channel 1,
          // beat 16 channel 0.
          if (beat % 8 == 0) {
            float targetHue = (float) (Math.random() * 360);
            backdrop.channels[0].base.hsv[0] = targetHue;
            backdrop.channels[0].shifts.add(new ColorShift(
                new float[]{0.0f, 1.0f, 1.0f}, 500));
          } else {
            float targetHue = (float) (Math.random() * 360);
            backdrop.channels[1].base.hsv[0] = targetHue;
            backdrop.channels[1].shifts.add(new ColorShift(
                new float[]{0.0f, 1.0f, 1.0f}, 500));
          }

        } else if (laneIndex == 5) {
          backdrop.channels[0].shifts.add(new ColorShift(
              new float[]{0.0f, -1.0f, 1.0f}, 180));
          backdrop.channels[1].shifts.add(new ColorShift(
              new float[]{0.0f, -1.0f, 1.0f}, 180));

        } else if (laneIndex == 6) {
          backdrop.channels[0].shifts.add(new ColorShift(
              new float[]{0.0f, 0.0f, 1.0f}, 180));
          backdrop.channels[1].shifts.add(new ColorShift(
              new float[]{0.0f, 0.0f, 1.0f}, 180));

          // Hue falls in 90–180, angle in −30 to 30 and scale in 0.7–1.4; stage 7 uses the same
          // angle and scale ranges with hue 150–210.
          splashHue = (float) (Math.random() * 90) + 90;
          splashAngle = (float) (Math.random() * 60 - 30);
          splashScale = (float) (Math.random() * 0.7f + 0.7f);
        } else if (laneIndex == 7) {
          backdrop.channels[0].shifts.add(new ColorShift(
              new float[]{0.0f, 1.0f, 1.0f}, 180));
          backdrop.channels[1].shifts.add(new ColorShift(
              new float[]{0.0f, 1.0f, 1.0f}, 180));
          splashHue = (float) (Math.random() * 60) + 150;
          splashAngle = (float) (Math.random() * 60 - 30);
          splashScale = (float) (Math.random() * 0.7f + 0.7f);
        }
      }

    }

    // The side emitters advance on every beat whatever the stage, once they are set.
    if (leftBurst != null) {
      leftBurst.advance(beat);
    }
    if (rightBurst != null) {
      rightBurst.advance(beat);
    }
  }

  @Override
  public void draw3(Canvas canvas) {
    // lazy setup on the first frame
    if (backdrop == null) {
      // First-frame setup. Its objects are used by onEnter and onTouch, so those depend on draw3
      // having already run.
      backdrop = new ColorGradientDrawable(new int[]{0, 0x220011});

      backdrop.averageEnabled = GameActivity.instance.settings.extendedLighting;
      backdrop.lockedChannel = -1;

      // With extended lighting the fill is dark grey instead of black.
      if (backdrop.averageEnabled) {
        GameActivity.instance.getGame().palette.setFillColor(0xff222222);
      } else {
        GameActivity.instance.getGame().palette.setFillColor(0xff000000);
      }
      GameContext.instance.getView().getStarfield().respawnAll();
      GameContext.instance.getView().getStarfield().setFadeSaturation(false);
      GameContext.instance.getView().getStarfield().applyBurst(0.0f, new float[]{90.0f, 270.0f, 270.0f, 180.0f}, false);
      GameContext.instance.getView().getStarfield().setVelocityX(1.0f);

      GameContext.instance.getView().getMyGradient().valueSpeed = -0.9f;
      GameContext.instance.getView().getMyGradient().saturationSpeed = 1;

      invaderLayer = new PetalDrawable(new RectF(0, 0, conductor.width, conductor.height));
      invaderLayer.setBounds(0, 0, conductor.width, conductor.height);
      invaderLayer.depthOffset = 7;
      invaderLayer.colors[0][1] = 0.3f;
      invaderLayer.colors[0][0] = 0.0f;
      invaderLayer.sizeFactor = 3.0f;
      invaderLayer.count = 11;
      invaderLayer.spacing = 0.7f;
      invaderLayer.timeScale = 2.0;

      splashBitmap = BitmapCache.loadBitmap(Drawables.rennetec_splash);
      // The splash is scaled once to a square half the screen height, so draw3 only transforms it
      // with a Matrix afterwards.
      int splashSize = (int) (0.5f * conductor.height);
      splashBitmap = Bitmap.createScaledBitmap(splashBitmap, splashSize, splashSize, false);
    }

    if (laneIndex == 4) {
      GameContext.instance.getView().getMyGradient().draw(canvas);
      GameContext.instance.getView().getStarfield().draw(canvas);
    } else {
      backdrop.draw(canvas);
      if (particles != null) {
        particles.draw(canvas);
      } else {
        GameContext.instance.getView().getStarfield().draw(canvas);
      }
      if (laneIndex == 0) {
        invaderLayer.draw(canvas);
      } else if (laneIndex == 1) {
        if (titleEffect != null) {
          titleEffect.draw(canvas);
        }
      } else if (laneIndex == 5) {
        invaderLayer.draw(canvas);

      } else if (laneIndex == 6) {
        Matrix matrix = new Matrix();
        // scale is splashScale × 0.5 × (2 − sizeSmall): splashScale 1.0 gives 1.0 at sizeSmall 0
        // and 0.5 at sizeSmall 1. px is half the scaled width, so rotating about (px, px) turns
        // the image about its centre before the translate centres it at the view's cx and the
        // screen's vertical centre.
        float scale = splashScale * 0.5f * (1 - conductor.sizeSmall + 1);
        float px = scale * splashBitmap.getWidth() * 0.5f;
        float originLeft = conductor.view.getCx() - px;
        float originTop = (float) conductor.screenRect.centerY() - px;

        matrix.postScale(scale, scale);
        matrix.postRotate(splashAngle, px, px);
        matrix.postTranslate(originLeft, originTop);
        // Saturation rises with sizeSmall up to 1 at 0.5, while alpha falls: sizeSmall 0.5 gives
        // alpha 127.
        int color = Color.HSVToColor(new float[]{splashHue,
            Math.min(1, conductor.sizeSmall * 2), 1.0f});
        paint.setColorFilter(new LightingColorFilter(color, 1));
        paint.setAlpha((int) (255 * (1 - conductor.sizeSmall)));
        canvas.drawBitmap(splashBitmap, matrix, paint);
        // The filter is cleared so later draws through the shared paint are not tinted.
        paint.setColorFilter(null);

      } else if (laneIndex == 7) {
        float left = 1.0f / 1;
        for (int j = 0; j < 1; ++j) {
          Matrix matrix = new Matrix();
          float scale = splashScale * 0.5f * (1 - conductor.sizeSmall + 1);
          float px = scale * splashBitmap.getWidth() * 0.5f;
          // With one pass, j = 0 and left = 1, so the splash is centred at half the screen width
          // rather than the view's cx.
          float originLeft = (j + 0.5f) * left * (float) conductor.width - px;
          float originTop = (float) conductor.screenRect.centerY() - px;

          matrix.postScale(scale, scale);
          matrix.postRotate(splashAngle, px, px);
          matrix.postTranslate(originLeft, originTop);
          int color = Color.HSVToColor(new float[]{splashHue,
              Math.min(1, conductor.sizeSmall * 2), 1.0f});
          paint.setColorFilter(new LightingColorFilter(color, 1));
          paint.setAlpha((int) (255 * (1 - conductor.sizeSmall)));
          canvas.drawBitmap(splashBitmap, matrix, paint);
          paint.setColorFilter(null);
        }
      }
    }

    if (sparkLayer != null) {
      sparkLayer.draw(canvas);
    }

  }

  @Override
  public void applyTint(ColorFilter tint, float[] hsv) {
    super.applyTint(tint, hsv);
    // The tint is also put on the conductor's palette paint so that palette-drawn items share the
    // same filter.
    conductor.view.palette.getPaint().setColorFilter(tint);
  }

  @Override
  public void onBarLoaded(Measure bar) {
  }

  @Override
  public void onBarHit(Measure bar, DrumNote key) {
    // Bar hits and note events or ends give a normal burst, while onHitsReady passes 2 and so also
    // gets the second, top-centre emitter.
    spawnBurst(key, 1.0f);
  }

  @Override
  public void onHitsReady(DrumNote key, List stack, int depth) {
    spawnBurst(key, 2.0f);
  }


  @Override
  public void onBarLoaded(BaseGame game) {
    // Autoplay runs while a bar is loaded, and onConductorStart switches it off when play begins.
    game.recycle2();
    game.autoPlay = true;
  }

  @Override
  public void onConductorStart(BaseGame game) {
    game.autoPlay = false;
    game.setState3(2);
  }

  @Override
  public void onFinish() {
    conductor.showGameOver();
  }

  @Override
  public void onNoteEvent(Note note) {
    spawnBurst(note.key, 1.0f);
  }

  @Override
  public void onNoteStart(Note note) {
  }

  @Override
  public void onNoteEnd(Note note) {
    spawnBurst(note.key, 1.0f);
  }

  @Override
  public RecycleBin createHandler() {
    RecycleBin handler = new RecycleBin();
    // Hands out a count of 1 once the current lane's goal is visible, which for ScoreGoal2 means a
    // score of at least 200000.
    if (getCurrentLane().isVisible()) {
      handler.count = 1;
    } else {
      handler.count = 0;
    }
    return handler;
  }

  @Override
  public void onPause() {
    // longer pose sequence from stage 4 on
    if (conductor.streak >= 4) {
      // With a streak of 4 or more, stages above 3 get the 17-pose sequence and earlier stages the
      // first six poses. A shorter streak switches to a null sprite cycle.
      if (laneIndex > 3) {
        conductor.getHud().setSprites(SpiderAnimation.nudance1,
            SpiderAnimation.nudance9, SpiderAnimation.nudance3, SpiderAnimation.nudance9,
            SpiderAnimation.nudance5, SpiderAnimation.nudance9, SpiderAnimation.nudance7,
            SpiderAnimation.nudance7, SpiderAnimation.nudance11, SpiderAnimation.nudance11,
            SpiderAnimation.nudance11, SpiderAnimation.nudance14, SpiderAnimation.nudance14,
            SpiderAnimation.nudance14, SpiderAnimation.nudance14, SpiderAnimation.nudance19,
            SpiderAnimation.nudance9);
      } else {
        conductor.getHud().setSprites(SpiderAnimation.nudance1,
            SpiderAnimation.nudance9, SpiderAnimation.nudance3, SpiderAnimation.nudance9,
            SpiderAnimation.nudance5, SpiderAnimation.nudance9);
      }
    } else {
      conductor.getHud().setSpriteCycle(null, 8, 0.0f);
    }
  }
}
