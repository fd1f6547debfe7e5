package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.graphics.anim.FrameCycle;
import rennetec.graphics.ui.dialog.DialogView;
import rennetec.monkey.game.Engine;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Patterns;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.actors.MessengerActor;
import rennetec.monkey.flow.effects.EffectBox;
import rennetec.monkey.flow.effects.GradientBackground;
import rennetec.monkey.flow.effects.PicturePanel;
import rennetec.monkey.flow.effects.Pulse;
import rennetec.monkey.flow.effects.SceneOverlay;
import rennetec.monkey.flow.effects.Spawner;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.input.NoteEvent;
import rennetec.monkey.flow.level.BeatCounter;
import rennetec.monkey.flow.level.Goal;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.level.LevelHandler;
import rennetec.monkey.flow.level.RoundEvent;
import rennetec.monkey.flow.level.Script;
import rennetec.monkey.flow.model.ControlScreen;
import rennetec.monkey.flow.model.Hit;
import rennetec.monkey.flow.model.SpriteSet;
import rennetec.monkey.flow.session.LevelInfo;
import rennetec.monkey.flow.session.Unlocks;
import rennetec.monkey.hud.LaneColors;

/*
 * A tutorial level
 */
public class TutorialLevel2 extends Level {
  /**
   * Set when IntroFinishScript starts, so it runs only once, the first time lane 0 reaches a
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
  protected GradientBackground background;
  /**
   * Optional effect boxes. draw() skips each one while it is null and draws them only from lane 4
   * on.
   */
  protected EffectBox effectA;
  protected EffectBox effectB;
  /** A messenger prop to chat with the player */
  protected MessengerActor messenger;
  /** A dialog view to post messages to screen */
  protected DialogView dialogView;
  /** The picture panel */
  protected PicturePanel picturePanel;

  /** Spawner for the mail sprites */
  protected Spawner mailSprite;
  /**
   * Set once the streak goal of the last lane is reached
   */
  boolean finished;
  /** Set once the ending script has run */
  boolean endingDone;
  /** Streak counter for the last lane */
  protected BeatCounter counter;

  /**
   * Constructor
   * 
   * @param level Current level
   */
  public TutorialLevel2(LevelInfo level) {
    super(level);

    sprites = new SpriteSet();
    scale = 120;
    this.pattern = Patterns.levelTwo;
    pattern.bind(sprites);
    this.duration = 270000;
    interactive = false;
    GameActivity.instance.getGame().theme.setPrimaryColor(0xFF009999);
    GameActivity.instance.getGame().theme.setSecondaryColor(0xFFFFFFFF);
    enabled = false;

    // The same goal object fills both lane slots, so both lanes report the same availability: only
    // after finished is set.
    TutorialGoal2 goal = new TutorialGoal2(this, this, TextResourceIds.planet_tutorial_goal1, 150000,
        200000);
    lanes = new Goal[] { goal, goal };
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
      Script script = new StageOneScript(this, this);
      script.blocking = false;
      script.start();
    } else if (laneIndex == 2) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      Script script = new StageTwoScript(this, this);
      script.blocking = false;
      script.start();
    } else if (laneIndex == 3) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      Script script = new NoStartScript(this, this);
      script.blocking = false;
      script.start();
    } else if (laneIndex == 4) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));

      SpriteManager.instance.add(new SceneOverlay());
      // Drift speeds scale with the conductor's width and height, so the motion keeps the same
      // proportions on any view size.
      GameActivity.instance.getGame().getStarfield().setSpeedX(-0.03f * conductor.width);
      GameActivity.instance.getGame().getStarfield().setSpeedY(0.03f * conductor.height);
      // Fade the background to new colors
      background.fadeTo(1000, 0xFF330011, 0xFF110033, 0xFF003333);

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
      FrameCycle cycle = new FrameCycle(startOff, startOn);

      // Spawner for the mail sprites
      Spawner spawner = new Spawner(0.1f * conductor.width, 0.1f * conductor.width);
      spawner.setDamping(0.6f);
      spawner.setBounciness(0.58f * conductor.height);
      spawner.setSpawnChance(0.3f);
      spawner.setFrames(frames);
      // Spawns just off the right edge and above the top. On a 1000x600 view that is (1050, -30).
      spawner.x = conductor.width * 1.05f;
      spawner.y = conductor.height * -0.05f;
      spawner.setTexture(cycle);
      spawner.setLifetime(5000);
      spawner.setTop(0.19f * conductor.height);
      spawner.setLeft(-0.19f * conductor.width);
      spawner.setMinX(-0.06f * conductor.width);
      spawner.setMinY(-0.08f * conductor.width);
      spawner.setPeriod(1000);
      spawner.setWeight(1.0f);
      spawner.setTimeout(3600000L);
      spawner.setVelX(0.06f * conductor.width);
      spawner.setVelY(0.06f * conductor.width);
      spawner.setRandomness(0.5f);
      spawner.setActive(true);
      spawner.start();
      // Kept in mailSprite so lane 5 can release it. Lane 5 relies on this field having been set
      // here.
      mailSprite = spawner;
      SpriteManager.instance.add(spawner);

      // Start script
      new ScriptHelp(this, this).start();

    } else if (laneIndex == 5) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));
      background.fadeTo(1000, 0xFF220033, 0xFF110033, 0xFF000044);
      background.setOrientation(GradientDrawable.Orientation.TL_BR);
      mailSprite.release();
      mailSprite.setWeight(1.0f);
      Script script = new ControlWarningScript(this, this);
      script.blocking = false;
      script.start();
    } else if (laneIndex == 6) {
      logWarningText(StringCache.getString(TextResourceIds.level_tutorial1_dg2));

      // Reset before the script starts, so the ScriptCounter that OutOfControlScript creates
      // begins from a zero streak.
      conductor.streak = 0;
      background.fadeTo(1000, 0xFF220033, 0xFF110033, 0xFF000044);
      background.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
      Script script = new OutOfControlScript(this, this);
      script.blocking = false;
      script.start();
    }
  }

  /**
   * Pulse the background and the starfield on the beat
   */
  @Override
  public void onBeat(int division) {
    // Beat effects apply only from lane 4 on, where the background is drawn.
    if (laneIndex >= 4) {
      // Pulse a background layer on every fourth division
      if (division % 4 == 0) {
        // Divisions 0, 8, 16 pulse layer 2, and 4, 12, 20 pulse layer 0. Every 16th division adds
        // one star burst; every 64th adds two instead.
        if (division % 8 == 0) {
          background.layers[2].pulses.add(new Pulse(new float[] { 0.0f, 1.0f, 1.0f }, 400));
        } else {
          background.layers[0].pulses.add(new Pulse(new float[] { 0.0f, 1.0f, 1.0f }, 400));
        }
        if (division % 64 == 0) {
          GameActivity.instance.getGame().getStarfield()
              .spawnBurst(
                  1,
                  new float[] { (float) (Math.random() * 360), (float) (Math.random() * 360) },
                  false);
          GameActivity.instance.getGame().getStarfield()
              .spawnBurst(
                  1,
                  new float[] { (float) (Math.random() * 360), (float) (Math.random() * 360) },
                  false);
        } else if (division % 16 == 0) {
          GameActivity.instance.getGame().getStarfield()
              .spawnBurst(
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
  public void draw(Canvas canvas) {
    // A null background doubles as the first-draw flag. The setup below runs once and uses the
    // conductor's width and height.
    if (background == null) {

      conductor.renderer.lanesVisible = false;
      conductor.renderer.notesVisible = false;
      conductor.renderer.hitsVisible = false;

      GameActivity.instance.getGame().theme.setPrimaryColor(0xFF009999);
      GameActivity.instance.getGame().theme.setSecondaryColor(0xFFFFFFFF);
      Engine.get().getStarfield().setBounds(0, 0, conductor.width, conductor.height);
      Engine.get().getStarfield().init();

      // Create background fill
      background = new GradientBackground(0xFF000000, 0xFF000000, 0xFF000000);
      background.setBounds(new Rect(0, 0, conductor.width, conductor.height));
      background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
      background.highlightColor = 0xFFFFFFFF;
      background.glow = (GameActivity.instance.prefs.effects && GameActivity.instance.prefs.highDetail);
      hsv = new float[] { 0, 1f, 1f };

      // Create the messenger character
      messenger = new MessengerActor(conductor);
      messenger.x = conductor.width * 0.5f;
      messenger.init();
      conductor.addSprite(messenger);
      messenger.appear();
    }
    // The gradient is drawn only from lane 4 on; earlier lanes show the stars alone.
    if (laneIndex >= 4) {
      background.draw(canvas);
    }

    // Stars
    Engine.get().getStarfield().draw(canvas);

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
  public void setColorFilter2(ColorFilter filter, float[] backgroundTint) {
    super.setColorFilter2(filter, backgroundTint);
    conductor.view.statusIcon.getDrawable().setColorFilter(filter);
  }

  @Override
  public void onRoundTouch(Hit input, List emitters, int whiteKey) {}

  @Override
  public void onRoundStart(RoundEvent event) {
    conductor.setWaiting(false);
  }

  @Override
  public void onNoteEvent(NoteEvent input) {
    if (laneIndex == 0) {
      if (!introStarted) {
        new Thread(new IntroSpeechThread(this)).start();
      }
      // Needs a streak of exactly 4. A streak that jumps past 4 without landing on it never starts
      // the script.
      if (!introShown && conductor.streak == 4) {
        introShown = true;
        Script script = new IntroFinishScript(this, this);
        script.blocking = false;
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
  public void onRoundHit(NoteEvent input, Hit result) {}

  @Override
  public void onBarLoaded(Note bar) {}

  @Override
  public void onFocusChanged(boolean rotation) {
    // Every focus change starts a new headphones animation thread.
    startHeadphonesAnimation();
  }

  /**
   * Show or dismiss the hint overlay
   */
  @Override
  public void onDrawOverlay(Canvas canvas) {
    super.onDrawOverlay(canvas);
    // The overlay is created and added to the view once. While overlayShown is false, an existing
    // overlay is dismissed on every overlay draw.
    if (overlayShown) {
      if (overlay == null) {
        overlay = new HandCursorDrawable(this);
        conductor.view.overlays.add(overlay);
      }

    } else {
      if (overlay != null) {
        overlay.dismiss();
      }
    }
  }

  @Override
  public void onRoundEnd(RoundEvent input) {
    // The end of a round leads to the control screen and the tutorial script.
    startFinalSequence();
  }

  @Override
  public void onNoteStart(Note note) {
    // With count-in enabled, every note start before gameStarted is set launches IntroGoScript on
    // a new thread.
    if (pattern.getConfig().countIn && !gameStarted) {
      new Thread(new IntroGoScript(this)).start();
    }
  }

  @Override
  public void onFinish() {
    conductor.exitLevel();
  }

  @Override
  public void onNoteEnd(Note note) {}

  @Override
  public LevelHandler createHandler() {
    LevelHandler handler = new LevelHandler();
    // Rewards depend on the current handler being ready: count 1 with the next level and the
    // badge, otherwise count 0 with nothing.
    if (getHandler().isReady()) {
      handler.count = 1;
      handler.recycle(Unlocks.nextLevel);
      handler.recycle(Unlocks.tutorialBadge);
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

    // A streak of 4 or more gives the eight lanes distinct colours. Below 4 they go back to a
    // uniform look.
    if (conductor.streak >= 4) {
      conductor.getHud().setLaneColors(LaneColors.highlight, LaneColors.highlight, LaneColors.accent,
          LaneColors.calm, LaneColors.warm, LaneColors.vivid, LaneColors.deep, LaneColors.muted);
    } else {
      conductor.getHud().setUniformLanes(null, 8, 0);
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
      Script finish = new EndingScript(this, this);
      finish.restoreFlag = false;
      finish.showReady = false;
      finish.start();
    }
  }

  /**
   * Switch to the control screen and run the tutorial script
   */
  public void startFinalSequence() {
    Engine.show(new ControlScreen());
    new TutorialScript(this, this).start();
  }
}
