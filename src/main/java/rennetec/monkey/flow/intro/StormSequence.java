/*
 * Starts the lane-7 storm. It creates enough random targets to bring the beat-sprite count up to
 * five, lines them up left of the screen with stance 0, and plays a KaosEnemy doorway scene with
 * two lines. It then sets stormStarted and raises every new target's stance to 99999.
 */
package rennetec.monkey.flow.intro;

import java.util.ArrayList;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class StormSequence extends LevelTransition {

  final TutorialScreen level;

  StormSequence(TutorialScreen level, BaseRenderer2 parentLevel) {
    super(parentLevel);
    this.level = level;
  }

  @Override
  public void prepare() {
    // With 2 beat sprites present, 3 targets are made. With five or more, diff is zero or less and
    // the loop makes none.
    int diff = 5 - level.conductor.getBeatSprites().size();
    ArrayList<PoliceMode> targets = new ArrayList<>();
    for (int i = 0; i < diff; ++i) {
      PoliceMode target = level.createRandomTarget();
      target.stance = 0;
      target.setTarget(null);
      target.preferredRange = 0.07f * i;
      // Spaced 0.07 of the width apart, starting half a screen width left of zero; i = 2 starts
      // 0.14 of the width further right.
      target.x = target.preferredRange * level.conductor.width - level.conductor.width * 0.5f;
      targets.add(target);
    }

    sleep(1500);
    level.doorRight.open();
    sleep(1500);

    level.cloudMain = new KaosEnemy(level.conductor);
    level.cloudMain.x = level.doorRight.x + (level.doorRight.width * 0.5f);
    level.cloudMain.resumeTimer();
    level.conductor.addSprite(level.cloudMain);
    sleep(500);
    level.doorRight.close();

    addItem(level.cloudMain,
        StringCache.getString(TextResourceIds.planet_alpha6_bla3_2));
    addItem(level.cloudMain,
        StringCache.getString(TextResourceIds.planet_alpha6_bla3_3));
    sleep(200);
    level.doorRight.open();
    level.cloudMain.kill();
    sleep(500);
    level.doorRight.close();
    // onTouch skips lane-7 work until this flag is true. Its first pass after that gives each
    // targetless beat sprite a target.
    level.stormStarted = true;
    for (PoliceMode target : targets) {
      target.stance = 99999;
    }
    level.logResource(TextResourceIds.planet_alpha6_dg2, new Object[0]);
  }

}
