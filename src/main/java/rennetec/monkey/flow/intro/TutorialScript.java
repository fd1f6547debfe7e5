/*
 * Runs the control tutorial that startFinalSequence starts after switching to the standard kit.
 * The messenger speaks a run of lines, the tutorial kit is restored, a round begins, and two
 * looping tap actors walk in from opposite edges. The headphone lines depend on whether a headset
 * is connected. Then the actors and HUD slide, and the hint overlay appears on the lowest
 * difficulty. Autoplay runs during the middle lines and is switched off again before the state is
 * set to 2 and the prompt is logged.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.actors.TapActor;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialScript extends LevelTransition {
  final TutorialLevel2 level;

  TutorialScript(TutorialLevel2 level, BaseRenderer2 parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    GameActivity.instance.getGame();
    sleep(500);
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_1));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_2));
    // Swaps the StandardDrumKit set by startFinalSequence back to the level's TutorialDrumKit,
    // after the first two lines.
    GameContext.instance.setKit(level.sprites);
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_3));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_4));
    level.conductor.beginRound(true);

    // Add props
    TapActor prop = new TapActor(level.conductor);
    // Starts just off the left edge at -0.1 times the width and heads for 0.4 times; on a
    // 1000-wide screen that is -100 to 400, while prop2 goes from 990 to 600.
    prop.x = -0.1f * level.conductor.width;
    prop.resumeTimer();
    prop.looping = true;
    prop.walking = true;
    prop.arriveAt(0.4f * level.conductor.width, new ResetFlagsActionA(this, prop));
    level.conductor.addSprite(prop);

    TapActor prop2 = new TapActor(level.conductor);
    prop2.x = 0.99f * level.conductor.width;
    prop2.resumeTimer();
    prop2.looping = true;
    prop2.walking = true;
    prop2.arriveAt(0.6f * level.conductor.width, new ResetFlagsActionB(this, prop2));
    level.conductor.addSprite(prop2);

    // Open headphone prompt
    if (GameContext.instance.headsetConnected) { // Headphone
      addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_6));
      // The animation thread runs alongside the lines: with a headset it starts after the single
      // line, without one before the four warning lines.
      level.startHeadphonesAnimation();
    } else {
      level.startHeadphonesAnimation();
      addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_5));
      addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_5b));
      addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_5c));
      addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_5d));
      
    }
    // Slide the actors and the HUD
    level.messenger.beginSnapshot(0.0f, 0.1f);
    prop.beginSnapshot(0.0f, 0.07f);
    prop2.beginSnapshot(0.0f, 0.07f);
    level.conductor.getHud().jitter = true;
    level.conductor.getHud().offsetY = 0.07f;

    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_7a));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_7b));

    // Show the hint overlay on the lowest difficulty
    if (level.conductor.difficulty <= 0) {
      level.overlayShown = true;
    }

    // Autoplay stays on only while the next four lines are shown.
    level.conductor.autoPlay = true;
    level.conductor.renderer.showTimer = true;
    level.conductor.renderer.showBeats = true;
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_7c));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_8));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_9));
    addItem(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla1_10));
    level.conductor.autoPlay = false;
    level.conductor.setState3(2);

    // Prompt to begin game
    String s = StringCache.getString(TextResourceIds.level_tutorial1_dg1);
    level.logInfo(s);
    // Clearing the flag makes drawOverlay kill the hand cursor on its next call.
    level.overlayShown = false;
  }
}
