/*
 * Drives the tutorial planet level: it draws a gradient backdrop with two doors, reacts to lane
 * changes and touches, and starts the scripted scenes in this package. Those scenes and the touch
 * handler share state through package fields such as cloudMain, pendingPanel, introRunning,
 * introDone, stormStarted and finaleStarted. draw3 creates the doors on its first call, so any
 * code that uses them needs a frame to have been drawn. On lane 7, a round ends through
 * startFinale once no beat sprites remain, or through finishRound after a quit request.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import java.util.List;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.EDrumKit1;
import rennetec.monkey.flow.effects.ColorGradientDrawable;
import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.DoorSprite;
import rennetec.monkey.flow.effects.ReflectedBitmapView;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.BakaMode;
import rennetec.monkey.flow.enemy.CabocheActor;
import rennetec.monkey.flow.enemy.ConservoActor;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.Giana;
import rennetec.monkey.flow.enemy.Gino;
import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.enemy.JukoEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.KizzEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.PutoEnemy;
import rennetec.monkey.flow.enemy.SquabLevel;
import rennetec.monkey.flow.enemy.TargetingEnemy;
import rennetec.monkey.flow.enemy.TiviLevel;
import rennetec.monkey.flow.enemy.WaruEnemy;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.Descriptor;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.PieceSelector;
import rennetec.monkey.flow.game.RecycleBin;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.Trance1Level;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.SpriteManager;

public class TutorialScreen extends BaseRenderer2 {

  protected ReflectedBitmapView background;

  /**
   * These are null until the first draw3 call creates them.
   */
  protected DoorSprite doorLeft, doorRight;

  boolean tutorialTwoDone = false, stormStarted = false;

  protected HackbeardEnemy tutorialArrow;

  protected DrFlowActor cloudLeft;

  protected KaosEnemy cloudMain;

  protected LeyaEnemy flyerSprite;

  /**
   * Wall-clock milliseconds, set by ArrowSequence. Zero means no deadline, and onBarLoaded checks
   * for that before comparing.
   */
  long deadline;

  /**
   * queuePanel sets introRunning so that only one IntroScript starts, and IntroScript sets
   * introDone when it ends. When quitRequested is set, lane-7 touches finish the round.
   */
  boolean quitRequested, introRunning, introDone;

  /**
   * PanelTapHandler stores the panel here before the intro runs, and onTouch passes it to
   * queuePanel.
   */
  PoliceMode pendingPanel;

  public PieceSelector pieceSelector;

  protected ColorGradientDrawable backdropGradient;

  public TutorialScreen(Level level) {
    super(level);

    scale = 140;
    sprites = new EDrumKit1();
    pattern = new Trance1Level(sprites);
    columns = new int[] { SoundIds.fx_door_close, SoundIds.fx_door_open };
    duration = 5 * 63000;

    pieceSelector = new PieceSelector(this);

    backdropGradient = new ColorGradientDrawable(
        new int[] { 0xFF000000, 0xFF000000 });

    backdropGradient.animateTo(3000, 0xFF660033, 0xFF003344);
    backdropGradient.averageEnabled = false;

    tint = new float[] { 0, 0.7f, 2.4f };
    enabled = false;

    GameActivity.instance.getGame().renderThread.backgroundColor = 0xFF000000;

    // One goal fills both lanes entries, with a score range of 300000 to 400000. Its visibility
    // depends on finaleStarted.
    FinaleTrigger finale = new FinaleTrigger(this, this,
        TextResourceIds.planet_alpha6_goal1, 300000, 400000);
    lanes = new Descriptor[] { finale, finale };
  }

  protected void startFinale() {
    // The guard lets this run only once, although onTouch calls it on every lane-7 touch while no
    // beat sprites remain.
    if (!finaleStarted) {
      finaleStarted = true;
      logWarning(TextResourceIds.planet_alpha6_dg2, new Object[0]);
      LevelTransition completion = new PlanetOpeningSequence(this, this);
      completion.restoreFlag = false;
      completion.showReady = false;
      completion.start();
    }
  }

  /**
   * Once this is true, queuePanel dismisses new panels at once and onTouch stops its lane-7
   * processing.
   */
  boolean finaleStarted = false;

  @Override
  public void onBarLoaded(final BaseGame screen) {
    conductor.recycle2();

    conductor.autoPlay = false;
    // State 2 is the state that onTouch's main branch requires.
    conductor.setState3(2);

    playIntroSequence();
  }

  @Override
  public void onEnter() {
    // Lane 1 plays DoorSequence and disables the drum kit. Lanes 2 to 5 log a resource, and lane 5
    // also limits the starfield to the top 37% of the screen and bursts it. Lane 6 plays
    // ArrowSequence and lane 7 plays StormSequence; other lanes do nothing.
    if (laneIndex == 1) {
      playDoorSequence();
      sprites.enabled = false;
    } else if (laneIndex == 2) {
      logResource(TextResourceIds.planet_alpha6_dg1, new Object[0]);
    } else if (laneIndex == 3) {
      logResource(TextResourceIds.planet_alpha6_dg1, new Object[0]);

    } else if (laneIndex == 4) {
      logResource(TextResourceIds.planet_alpha6_dg1, new Object[0]);
    } else if (laneIndex == 5) {
      GameActivity.instance.getGame().getStarfield()
          .setBounds(new Rect(0, 0, conductor.width, (int) (.37f * conductor.height)));
      GameActivity.instance.getGame().getStarfield()
          .burst(1, new float[] { 180 });

      logResource(TextResourceIds.planet_alpha6_dg1, new Object[0]);
    } else if (laneIndex == 6) {
      playTutorialSequence();
    } else if (laneIndex == 7) {
      playStormSequence();
    }
  }

  @Override
  public void onBarLoaded(Measure m) {
    final BaseGame screen = GameActivity.instance.getCurrentScreen();
    boolean hints = !screen.getGame().getPattern().getCurrentSegment().mastered;

    // Everything here runs only while the current segment is not mastered.
    if (hints) {
      if (laneIndex > 0) {
        // max is twice the lane plus 3, capped at 7. Lane 1 gives 5, and lane 3 gives 9, which is
        // capped to 7. The selector's threshold is one above max.
        int max = laneIndex * 2 + 3;
        if (max > 7) {
          max = 7;
        }
        pieceSelector.setThreshold(max + 1);
        // Each beat sprite lowers the count by 0.3. For example, 6 active sprites with 3 beat
        // sprites give 5.1, which is below 7, so an entity launches when the streak modulo 4 is 3.
        float current = screen.getActiveSprites().size();
        current -= screen.getBeatSprites().size() * 0.3f;
        if (current < max && screen.streak % 4 == 3) {
          launchRandomEntity();
        }
      }
      if (laneIndex == 6) {
        if (deadline > 0 && System.currentTimeMillis() > deadline) {
          ((RhythmGame) screen).levelUp();
        }
      }
    }
  }

  @Override
  public void onNoteEvent(Note note) {
  }

  @Override
  public void onBarHit(Measure m, DrumNote hitNote) {
  }

  @Override
  public void onHitsReady(DrumNote e, List hits, int score) {
    // onNoteStart clears the HUD cycle that is set here, as long as the segment is unmastered.
    pieceSelector.pickPieces(score);
    conductor.getHud().setSpriteCycle(SpiderAnimation.spiderDance7, 16, 1.5f);
  }

  @Override
  public void onNoteStart(Note note) {
    if (!pattern.getCurrentSegment().mastered) {
      // The loop assumes every beat sprite is a TargetingEnemy and recovers each one that has
      // hits.
      for (int i = 0; i < conductor.getBeatSprites().size(); ++i) {
        TargetingEnemy enemy = (TargetingEnemy) conductor.getBeatSprites()
            .get(i);
        if (enemy.hitCount > 0) {
          enemy.recover();
        }
      }
      conductor.getHud().setSpriteCycle(null, 8, 0f);
    }
  }

  @Override
  public void onNoteEnd(Note note) {
  }

  @Override
  public void onConductorStart(BaseGame screen) {
  }

  @Override
  public void onFinish() {
    conductor.showGameOver();
  }

  /**
   * Set after the single lane-7 pass that assigns targets.
   */
  private boolean setupDone = false;

  @Override
  public void onTouch(int index) {
    boolean hints = !conductor.getGame().getPattern().getCurrentSegment().mastered;

    // Only touches whose index is divisible by 4 pulse the backdrop. Lane 5 shifts every channel,
    // while lane 6 shifts channels 0 and 1 in different directions.
    if (laneIndex == 5 && index % 4 == 0) {
      if (hints) {
        for (int i = 0; i < backdropGradient.channels.length; ++i) {
          ColorShift nb = new ColorShift(
              new float[] { 0, -1, 1 }, 250);

          backdropGradient.channels[i].shifts.add(nb);
        }
      }

    } else if (laneIndex == 6 && index % 4 == 0) {
      if (hints) {
        ColorShift nb = new ColorShift(
            new float[] { 0, -1, 1 }, 250);
        backdropGradient.channels[0].shifts.add(nb);

        nb = new ColorShift(new float[] { 0, 0, -1 }, 250);
        backdropGradient.channels[1].shifts.add(nb);
      }
    }
    if (laneIndex == 7) {
      // With no beat sprites left, the finale starts. Otherwise, a quit request finishes the
      // round, unless the state is already 5, and returns.
      if (conductor.getBeatSprites().size() == 0) {
        startFinale();
      } else if (quitRequested && conductor.getState() != 5) {
        conductor.finishRound();
        return;
      }
      if (index % 4 == 0) {
        if (hints) {
          for (int i = 0; i < backdropGradient.channels.length; ++i) {
            ColorShift nb = new ColorShift(
                new float[] { 0, -1, 1 }, 250);

            backdropGradient.channels[i].shifts.add(nb);
          }
        }
      }
    }

    // final_min is the lane minus 1, capped at 4, and max_delay shrinks by 12 per lane. For
    // example, lane 3 gives 2 and 92, so a target spawns while fewer than 2 beat sprites exist and
    // the beat modulo 92 equals 91.
    int min = 4;
    int final_min = Math.min(laneIndex - 1, min);

    int max_delay = 128 - laneIndex * 12;

    if (laneIndex > 1 && laneIndex < 7) {
      // spawn a target on the last beat of each delay cycle
      if (conductor.getBeatSprites().size() < final_min
          && conductor.getTiming().getBeatInBar() % max_delay == max_delay - 1) {

        PoliceMode target = createRandomTarget();
        target.stance = 99999;
      }
    }

    if (!conductor.isPaused()) {
      if (conductor.getState() == 2) {
        if (laneIndex == 7) {
          // Lane 7 does nothing after the finale, or before StormSequence sets stormStarted.
          if (finaleStarted || !stormStarted) {
            return;
          }
          if (!setupDone) {
            for (int i = 0; i < conductor.getBeatSprites().size(); ++i) {
              TargetingEnemy enemy = (TargetingEnemy) conductor.getBeatSprites()
                  .get(i);
              if (enemy.getTarget() == null) {
                enemy.findTarget();
              }
            }
            setupDone = true;
            return;
          }
        }
        // Before the intro, a pending panel starts IntroScript through queuePanel. Once the intro
        // has finished, each touch finishes the round unless the state is 5.
        if (pendingPanel != null) {
          if (!introRunning) {
            queuePanel(pendingPanel);
          } else {
            if (introDone && conductor.getState() != 5) {
              conductor.finishRound();
              return;
            }
          }
        }

        if (hints) {
          for (int i = 0; i < conductor.getBeatSprites().size(); ++i) {
            TargetingEnemy enemy = (TargetingEnemy) conductor.getBeatSprites()
                .get(i);
            // Each targetless, non-waiting beat sprite that is not in state2 3 and is not the
            // pending panel is sent to the right door, where PanelTapHandler takes it. This is
            // repeated on later touches until one of these conditions changes.
            if (enemy.getTarget() == null && enemy.state2 != 3
                && !enemy.equals(pendingPanel) && !enemy.waiting) {
              PanelTapHandler peelOff = new PanelTapHandler(this, enemy);
              enemy.arriveAt(doorRight.x
                  + (doorRight.width * 0.5f), peelOff);
            }
          }
        }
      }
    }
  }

  @Override
  public void applyTint(ColorFilter filter, float[] tint) {
  }

  @Override
  public void draw3(Canvas canvas) {
    backdropGradient.draw(canvas);
    // The first call builds the background, both doors and a Giana beside the right door. With
    // effects off, the animated gradient is replaced by a static one in its final colours.
    if (background == null) {
      if (!GameActivity.instance.settings.fx) {
        backdropGradient = new ColorGradientDrawable(
            new int[] { 0xFF660033, 0xFF003344 });
      }
      background = new ReflectedBitmapView(Drawables.bg_dark, .435f, backdropGradient,
          false);

      doorLeft = new DoorSprite();
      doorLeft.closedImageId = Drawables.door_comic;
      doorLeft.baseImageId = Drawables.doorframe_comic;
      doorLeft.openImageId = Drawables.doorbg_comic;
      // Door sizes and positions are fractions of the conductor size. For example, on a 1000x600
      // screen the left door is 66x72 at x 80, with y = 318 - 72 = 246.
      doorLeft.width = (int) (conductor.width * .066f);
      doorLeft.height = (int) (conductor.height * .12f);
      doorLeft.x = conductor.width * .08f;
      doorLeft.y = conductor.height * .53f - doorLeft.height;
      doorLeft.depth = -2;
      doorLeft.baseFilter = new PorterDuffColorFilter(0xFF111239,
          PorterDuff.Mode.MULTIPLY);
      doorLeft.closedFilter = new PorterDuffColorFilter(0xFF131437,
          PorterDuff.Mode.MULTIPLY);

      SpriteManager.instance.add(doorLeft);

      doorRight = new DoorSprite();
      doorRight.closedImageId = Drawables.door_comic;
      doorRight.baseImageId = Drawables.doorframe_comic;
      doorRight.openImageId = Drawables.doorbg_comic;
      doorRight.width = (int) (conductor.width * .078f);
      doorRight.height = (int) (conductor.height * .14f);
      doorRight.x = conductor.width * .68f;
      doorRight.y = conductor.height * .53f - doorRight.height;
      doorRight.depth = -2;
      doorRight.baseFilter = new PorterDuffColorFilter(0xFF313269,
          PorterDuff.Mode.MULTIPLY);
      doorRight.closedFilter = new PorterDuffColorFilter(0xFF232457,
          PorterDuff.Mode.MULTIPLY);

      SpriteManager.instance.add(doorRight);

      Giana lady = new Giana(conductor);
      lady.resumeTimer();
      lady.x = doorRight.x - doorRight.width;
      lady.setStateIdle();

      conductor.addSprite(lady);
      conductor.getHud().spacingFraction = 0.15f;
    }

    // The starfield is drawn only from lane 5 onward, the lane whose onEnter bounds and bursts it.
    if (laneIndex > 4) {
      GameContext.getView().getStarfield().draw(canvas);
    }
    background.draw2(canvas);
  }

  protected void dismissPanel(AbstractAlien panel, boolean immediate) {
    // A cancelled layout kills the panel and closes the door first. The chosen mode still runs
    // afterwards, either through a new PanelDismissTask thread or by blocking about one second:
    // open, 500 ms, kill, 500 ms, close.
    if (layout != null && layout.cancelled) {
      panel.kill();
      doorRight.close();
    }

    if (immediate) {
      Thread closeDoor = new Thread(new PanelDismissTask(this, panel));
      closeDoor.start();
    } else {
      doorRight.open();
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
      }

      panel.kill();
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
      }
      doorRight.close();
    }
  }

  protected void queuePanel(PoliceMode panel) {
    // Only the first panel starts IntroScript. Later panels, and any panel after the finale, are
    // dismissed immediately.
    if (introRunning || finaleStarted) {
      dismissPanel(panel, true);
      return;
    }
    introRunning = true;

    pendingPanel = panel;
    IntroScript intro = new IntroScript(this, this);
    intro.start();
  }

  @Override
  public RecycleBin createHandler() {
    RecycleBin handler = new RecycleBin();
    // The bin holds one fly2 only when the current lane reports visible; otherwise it is an empty
    // bin with count 0.
    if (getCurrentLane().isVisible()) {
      handler.count = 1;
      handler.recycle(PlanetRegistry.fly2);
    } else {
      handler.count = 0;
    }

    return handler;
  }

  public AbstractAlien pickRandomObstacle() {
    double probability = Math.random();

    // Math.random() lies in [0, 1), so num is 0 to 6 with equal chance. For example, 0.5 gives 3,
    // which is SquabLevel.
    int num = (int) (probability * 7);
    if (num == 0) {
      return new Giana(conductor);
    } else if (num == 1) {
      return new Gino(conductor);
    } else if (num == 2) {
      return new KizzEnemy(conductor);
    } else if (num == 3) {
      return new SquabLevel(conductor);
    } else if (num == 4) {
      return new TiviLevel(conductor);
    } else if (num == 5) {
      return new CabocheActor(conductor);
    } else {
      return new JukoEnemy(conductor);
    }
  }

  /**
   * Each of four types is picked with equal chance. The target is placed at x = -50, has its timer
   * resumed and is added to the conductor before it is returned.
   */
  public PoliceMode createRandomTarget() {
    Math.min(4, laneIndex);

    double probability = Math.random();
    PoliceMode target;
    int num = (int) (probability * 4);

    if (num == 0) {
      target = new BakaMode(conductor);
    } else if (num == 1) {
      target = new ConservoActor(conductor);
    } else if (num == 2) {
      target = new PutoEnemy(conductor);
    } else {
      target = new WaruEnemy(conductor);
    }
    target.x = -50;

    target.resumeTimer();
    conductor.addSprite(target);
    return target;
  }

  public void launchRandomEntity() {
    AbstractAlien obj = pickRandomObstacle();

    obj.scale *= 0.9f;
    obj.resumeTimer();
    obj.y -= conductor.height * .02f;

    double d = Math.random();

    // Either door is chosen with equal chance, and a background thread closes the opened door
    // about one second later. This needs draw3 to have created the doors.
    if ((int) (2 * d) == 0) {
      doorLeft.open();
      obj.x = doorLeft.x + (doorLeft.width * 0.5f);

      Thread closeDoor = new Thread(new DoorOpenDelayTop(this));
      closeDoor.start();
    } else {
      doorRight.open();
      obj.x = doorRight.x + (doorRight.width * 0.5f);

      Thread closeDoor = new Thread(new DoorOpenDelayBottom(this));
      closeDoor.start();
    }

    conductor.addSprite(obj);
    obj.setStateSlide();
  }

  /**
   * Each play method builds a new scene bound to this screen and starts it.
   */
  protected void playIntroSequence() {
    SetupSequence ars = new SetupSequence(this, this);
    ars.start();
  }

  protected void playDoorSequence() {
    DoorSequence ars = new DoorSequence(this, this);
    ars.start();
  }

  protected void playTutorialSequence() {
    ArrowSequence ars = new ArrowSequence(this, this);
    ars.start();
  }

  protected void playStormSequence() {
    StormSequence ars = new StormSequence(this, this);
    ars.start();
  }

}
