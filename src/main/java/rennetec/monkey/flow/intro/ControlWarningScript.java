/*
 * Runs when the tutorial enters lane 5: the messenger shows one warning line, then after a 50 ms
 * pause the level logs its prompt text. An interrupt during that pause skips the log and only
 * prints the stack trace.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ControlWarningScript extends LevelTransition {
  final TutorialLevel2 level;

  ControlWarningScript(TutorialLevel2 level, BaseRenderer2 parent) {
    super(parent);
    this.level = level;
  }

  @Override
  public void prepare() {
    try {
      TutorialLevel2.showAlienMessage(level.messenger, StringCache.getString(TextResourceIds.level_tutorial1_bla7_1), false, false);
      Thread.sleep(50);

      String s = StringCache.getString(TextResourceIds.level_tutorial1_dg2);
      level.logInfo(s);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
