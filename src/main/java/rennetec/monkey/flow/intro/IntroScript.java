/*
 * Dialogue for the panel held in pendingPanel, started once by queuePanel. It shows one line,
 * dismisses the panel through the right door, then shows a second line. Setting introDone last is
 * what lets onTouch finish the round on a later touch.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class IntroScript extends LevelTransition {

  final TutorialScreen level;

  IntroScript(TutorialScreen level, BaseRenderer2 parentLevel) {
    super(parentLevel);
    this.level = level;
  }

  @Override
  public void prepare() {
    sleep(1500);
    addItem(level.pendingPanel, StringCache.getString(TextResourceIds.planet_alpha6_bla5_1));
    level.dismissPanel(level.pendingPanel, false);
    sleep(500);
    addItem(level.pendingPanel, StringCache.getString(TextResourceIds.planet_alpha6_bla5_2));
    level.introDone = true;
  }
}
