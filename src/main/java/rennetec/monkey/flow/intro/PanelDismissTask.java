/*
 * Thread body started by dismissPanel in its immediate mode. It calls dismissPanel again in the
 * blocking mode, so the door pauses run off the caller's thread.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class PanelDismissTask extends ScreenTask {

  final TutorialScreen level;

  PanelDismissTask(TutorialScreen level, AbstractAlien obj) {
    super(obj);
    this.level = level;
  }

  @Override
  public void run() {
    level.dismissPanel(screen, false);
  }

}
