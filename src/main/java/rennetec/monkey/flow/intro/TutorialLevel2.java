package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SelectionScreen;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.TutorialBotLevel;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.StandardDrumKit;
import rennetec.monkey.flow.drums.TutorialDrumKit;
import rennetec.monkey.flow.effects.BouncingSprite;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.LayeredBitmapDrawable;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.IntervalTimer;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.particles.ParticleTexture;
import rennetec.ui.drawable.TextDrawable;

/*
 * A tutorial level
 */
public class TutorialLevel2 extends BaseRenderer2 {
  /**
   * Set when TutorialBla2Step starts, so it runs only once, the first time lane 0 reaches a
   * streak of 4.
   */
  private boolean introShown;
  /** Hint overlay, shown while overlayShown is set */
  private HandCursorDrawable overlay;

  /**
   * Set once the intro speech has started
   */
  boolean introStarted = false;
  boolean gameStarted = false;
  /**
   * Track whether to show the overlay or not
   */
  boolean overlayShown = false;

  /** The background renderable */
  protected ColorGradientDrawable background;
  /**
   * Optional effect boxes. draw3() skips each one while it is null and draws them only from lane 4
   * on.
   */
  protected Drawable effectA;
  protected Drawable effectB;
  /** A messenger prop to chat with the player */
  protected TutorialBotLevel messenger;
  /** A dialog view to post messages to screen */
  protected TextDrawable dialogView;
  /** The picture panel */
  protected LayeredBitmapDrawable picturePanel;

  /** Spawner for the mail sprites */
  protected BouncingSprite mailSprite;
  /**
   * Set once the streak goal of the last lane is reached
   */
  boolean finished;
  /** Set once the ending script has run */
  boolean endingDone;
  /** Streak counter for the last lane */
  protected IntervalTimer counter;

  /**
   * Constructor
   * 
   * @param level Current level
   */
  public TutorialLevel2(Level level) {
    super(level);

    sprites = new TutorialDrumKit();
    scale = 120;
    this.pattern = SelectionScreen.levelTwo;
    pattern.attachSong(sprites);
    this.duration = 270000;
    interactive = false;
    GameActivity.instance.getGame().palette.setFillColor(0xFF009999);
    GameActivity.instance.getGame().palette.setStrokeColor(0xFFFFFFFF);
    enabled = false;

    // The same goal object fills both lane slots, so both lanes report the same availability: only
    // after finished is set.
    TutorialGoal2 goal = new TutorialGoal2(this, this, TextResourceIds.planet_tutorial_goal1, 150000,
        200000);
    lanes = new Descriptor[] { goal, goal };
  }

  /**
   * Create an animation to show that the player needs to put on headphones
   */
  final void startHeadphonesAnimation() {
    // Runs on its own thread because the animation polls and sleeps. Its flashing alone takes
    // about 2 s of 100 ms sleeps, which would block the caller.
    new Thread(new HeadphonesAnimation(this)).start();
  }

  @Override
  public void onEnter() {
    // Each lane index from 1 to 6 starts its own stage. Other indexes start nothing here; lane 0
    // is driven from onNoteEvent instead.
    if (laneIndex == 1) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      LevelTransition script = new TutorialBla3Step(this, this);
      script.startAnimation = false;
      script.start();
    } else if (laneIndex == 2) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      LevelTransition script = new TutorialBla4Step(this, this);
      script.startAnimation = false;
      script.start();
    } else if (laneIndex == 3) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      LevelTransition script = new TutorialBla5Step(this, this);
      script.startAnimation = false;
      script.start();
    } else if (laneIndex == 4) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));

      SpriteManager.instance.add(new ScreenFlash());
      // Drift speeds scale with the conductor's width and height, so the motion keeps the same
      // proportions on any view size.
      GameActivity.instance.getGame().getStarfield().setVelocityX(-0.03f * conductor.width);
      GameActivity.instance.getGame().getStarfield().setVelocityY(0.03f * conductor.height);
      // Fade the background to new colors
      background.animateTo(1000, 0xFF330011, 0xFF110033, 0xFF003333);

      // Message frames
      Bitmap[] frames = new Bitmap[] { BitmapCache.loadBitmap(Drawables.msg1_help),
        BitmapCache.loadBitmap(Drawables.msg1_machines),
        BitmapCache.loadBitmap(Drawables.msg1_control),
        BitmapCache.loadBitmap(Drawables.msg1_enslaving),
        BitmapCache.loadBitmap(Drawables.msg1_people), BitmapCache.loadBitmap(Drawables.msg1_debt),
        BitmapCache.loadBitmap(Drawables.msg1_money) };
      Bitmap startOff = BitmapCache.loadBitmap(Drawables.mail1);
      Bitmap startOn = BitmapCache.loadBitmap(Drawables.mail2);
      // Alternates between the two mail bitmaps.
      ParticleTexture cycle = new ParticleTexture(startOff, startOn);

      // Spawner for the mail sprites
      BouncingSprite spawner = new BouncingSprite(0.1f * conductor.width, 0.1f * conductor.width);
      spawner.setDamping(0.6f);
      spawner.setBounciness(0.58f * conductor.height);
      spawner.setSpawnChance(0.3f);
      spawner.setFrames(frames);
      // Spawns just off the right edge and above the top. On a 1000x600 view that is (1050, -30).
      spawner.x = conductor.width * 1.05f;
      spawner.y = conductor.height * -0.05f;
      spawner.setTexture(cycle);
      spawner.setLifetime(5000);
      spawner.setOffsetY(0.19f * conductor.height);
      spawner.setOffsetX(-0.19f * conductor.width);
      spawner.setVelocityX(-0.06f * conductor.width);
      spawner.setVelocityY(-0.08f * conductor.width);
      spawner.setInterval(1000);
      spawner.setGravity(1.0f * conductor.height);
      spawner.setDuration(3600000L);
      spawner.setVelocityRangeX(0.06f * conductor.width);
      spawner.setVelocityRangeY(0.06f * conductor.width);
      spawner.setSpeedVariance(0.5f);
      spawner.setEmitting(true);
      spawner.start();
      // Kept in mailSprite so lane 5 can release it. Lane 5 relies on this field having been set
      // here.
      mailSprite = spawner;
      SpriteManager.instance.add(spawner);

      // Start script
      new TutorialOutOfControlStep(this, this).start();

    } else if (laneIndex == 5) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      background.animateTo(1000, 0xFF220033, 0xFF110033, 0xFF000044);
      background.setOrientation(GradientDrawable.Orientation.TL_BR);
      mailSprite.stop();
      mailSprite.setGravity(1.0f * conductor.height);
      LevelTransition script = new ControlWarningScript(this, this);
      script.startAnimation = false;
      script.start();
    } else if (laneIndex == 6) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));

      // Reset before the script starts, so the ScriptCounter that OutOfControlScript creates
      // begins from a zero streak.
      conductor.streak = 0;
      background.animateTo(1000, 0xFF220033, 0xFF110033, 0xFF000044);
      background.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
      LevelTransition script = new OutOfControlScript(this, this);
      script.startAnimation = false;
      script.start();
    }
  }

  /**
   * Pulse the background and the starfield on the beat
   */
  @Override
  public void onTouch(int division) {
    // Beat effects apply only from lane 4 on, where the background is drawn.
    if (laneIndex >= 4) {
      // Pulse a background layer on every fourth division
      if (division % 4 == 0) {
        // Divisions 0, 8, 16 pulse layer 2, and 4, 12, 20 pulse layer 0. Every 16th division adds
        // one star burst; every 64th adds two instead.
        if (division % 8 == 0) {
          background.channels[2].shifts.add(new ColorShift(new float[] { 0.0f, 1.0f, 1.0f }, 400));
        } else {
          background.channels[0].shifts.add(new ColorShift(new float[] { 0.0f, 1.0f, 1.0f }, 400));
        }
        if (division % 64 == 0) {
          GameActivity.instance.getGame().getStarfield()
              .applyBurst(
                  1,
                  new float[] { (float) (Math.random() * 360), (float) (Math.random() * 360) },
                  false);
          GameActivity.instance.getGame().getStarfield()
              .applyBurst(
                  1,
                  new float[] { (float) (Math.random() * 360), (float) (Math.random() * 360) },
                  false);
        } else if (division % 16 == 0) {
          GameActivity.instance.getGame().getStarfield()
              .applyBurst(
                  1,
                  new float[] { (float) (Math.random() * 360), (float) (Math.random() * 360) },
                  false);
        }
      }

      // End the round once the ending script is done
      if (laneIndex == 6 && endingDone && conductor.getState() != 5) {
        // From lane 6, once EndingScript has set endingDone, this is called on every later beat
        // until the conductor state is 5.
        conductor.finishRound();
      }
    }
  }

  /**
   * Set up the scene on first draw, then draw background, stars and effects
   */
  @Override
  public void draw3(Canvas canvas) {
    // A null background doubles as the first-draw flag. The setup below runs once and uses the
    // conductor's width and height.
    if (background == null) {

      conductor.renderer.showHud = false;
      conductor.renderer.showTimer = false;
      conductor.renderer.showBeats = false;

      GameActivity.instance.getGame().palette.setFillColor(0xFF009999);
      GameActivity.instance.getGame().palette.setStrokeColor(0xFFFFFFFF);
      GameActivity.instance.getGame().getStarfield().setBounds(0, 0, conductor.width, conductor.height);
      GameActivity.instance.getGame().getStarfield().respawnAll();

      // Create background fill
      background = new ColorGradientDrawable(0xFF000000, 0xFF000000, 0xFF000000);
      background.setBounds(new Rect(0, 0, conductor.width, conductor.height));
      background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
      background.averageEnabled = (GameActivity.instance.settings.fx && GameActivity.instance.settings.extendedLighting);
      tint = new float[] { 0, 1f, 1f };

      // Create the messenger character
      messenger = new TutorialBotLevel(conductor);
      messenger.x = conductor.width * 0.5f;
      messenger.resumeTimer();
      conductor.addSprite(messenger);
      messenger.setStateIdle();
    }
    // The gradient is drawn only from lane 4 on; earlier lanes show the stars alone.
    if (laneIndex >= 4) {
      background.draw(canvas);
    }

    // Stars
    GameActivity.instance.getGame().getStarfield().draw(canvas);

    // Render effect boxes

    if (laneIndex >= 4) {

      // Drawn in this order, so effectB ends up on top of effectA and the picture panel.
      if (picturePanel != null) {
        picturePanel.draw(canvas);
      }
      if (effectA != null) {
        effectA.draw(canvas);
      }
      if (effectB != null) {
        effectB.draw(canvas);
      }
    }
  }

  @Override
  public void applyTint(ColorFilter filter, float[] backgroundTint) {
    super.applyTint(filter, backgroundTint);
    conductor.view.palette.getPaint().setColorFilter(filter);
  }

  @Override
  public void onHitsReady(DrumNote input, List emitters, int whiteKey) {}

  @Override
  public void onConductorStart(BaseGame event) {
    conductor.autoPlay = false;
  }

  @Override
  public void onNoteEvent(Note input) {
    if (laneIndex == 0) {
      if (!introStarted) {
        new Thread(new IntroSpeechThread(this)).start();
      }
      // Needs a streak of exactly 4. A streak that jumps past 4 without landing on it never starts
      // the script.
      if (!introShown && conductor.streak == 4) {
        introShown = true;
        LevelTransition script = new TutorialBla2Step(this, this);
        script.startAnimation = false;
        script.start();
      }
    }

    // Attach the messenger to the beat every eighth streak step in the first lanes
    if (laneIndex < 3) {
      if (conductor.streak >= 4) {
        // In lanes 0 to 2 this attaches at streaks 4, 12, 20, 28 and so on.
        if ((conductor.streak - 4) % 8 == 0) {
          conductor.attachBeat(messenger);
        }
      }
    }
  }

  @Override
  public void onBarHit(Measure input, DrumNote result) {}

  @Override
  public void onBarLoaded(Measure bar) {}

  @Override
  public void onFocusChanged(boolean rotation) {
    // Every focus change starts a new headphones animation thread.
    startHeadphonesAnimation();
  }

  /**
   * Show or dismiss the hint overlay
   */
  @Override
  public void drawOverlay(Canvas canvas) {
    super.drawOverlay(canvas);
    // The overlay is created and added to the view once. While overlayShown is false, an existing
    // overlay is dismissed on every overlay draw.
    if (overlayShown) {
      if (overlay == null) {
        overlay = new HandCursorDrawable(this);
        conductor.view.overlay.add(overlay);
      }

    } else {
      if (overlay != null) {
        overlay.kill();
      }
    }
  }

  @Override
  public void onBarLoaded(BaseGame input) {
    // The end of a round leads to the control screen and the tutorial script.
    startFinalSequence();
  }

  @Override
  public void onNoteStart(Note note) {
    // With count-in enabled, every note start before gameStarted is set launches TutorialSpeechSequence on
    // a new thread.
    if (pattern.getCurrentSegment().introSampleId != 0 && !gameStarted) {
      new Thread(new TutorialSpeechSequence(this)).start();
    }
  }

  @Override
  public void onFinish() {
    conductor.showGameOver();
  }

  @Override
  public void onNoteEnd(Note note) {}

  @Override
  public RecycleBin createHandler() {
    RecycleBin handler = new RecycleBin();
    // Rewards depend on the current handler being ready: count 1 with the next level and the
    // badge, otherwise count 0 with nothing.
    if (getCurrentLane().isVisible()) {
      handler.count = 1;
      handler.recycle(PlanetRegistry.alpha1);
      handler.recycle(PlanetRegistry.custom);
    } else {
      handler.count = 0;
    }
    return handler;
  }

  /**
   * Count the streak in the last lane and update the HUD lane colors
   */
  @Override
  public void onPause() {
    // The counter exists only after OutOfControlScript has run in lane 6. Reaching 8 starts the
    // ending, which startOutOfControl runs only once.
    if (laneIndex == 6 && counter != null) {
      counter.tick(conductor.streak);
      if (counter.elapsed >= 8) {
        startOutOfControl();
      }
      logInfo(StringCache.getString(TextResourceIds.level_tutorial1_dg3), counter.elapsed, 8);
    }

    // A streak of 4 or more gives the eight lanes distinct dance poses. Below 4 they go back to a
    // uniform cycle.
    if (conductor.streak >= 4) {
      conductor.getHud().setSprites(SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2,
          SpiderAnimation.spiderDance3, SpiderAnimation.spiderDance4, SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6, SpiderAnimation.spiderDance7);
    } else {
      conductor.getHud().setSpriteCycle(null, 8, 0);
    }
  }

  /**
   * Mark the goal as reached and start the ending script
   */
  protected void startOutOfControl() {
    // onPause may call this on every pause once the count is 8 or more, so finished guards against
    // a rerun. The flag also makes TutorialGoal2 available.
    if (!finished) {
      finished = true;

      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg3),
          conductor.streak, 8);
      LevelTransition finish = new EndingScript(this, this);
      finish.restoreFlag = false;
      finish.showReady = false;
      finish.start();
    }
  }

  /**
   * Switch to the control screen and run the tutorial script
   */
  public void startFinalSequence() {
    GameContext.instance.setKit(new StandardDrumKit());
    new TutorialScript(this, this).start();
  }
}
