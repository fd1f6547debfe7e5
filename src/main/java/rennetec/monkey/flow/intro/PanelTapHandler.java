/*
 * Runs when a target reaches the right door. Before the intro runs, the target becomes
 * pendingPanel. After that, it is dismissed.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.TargetingEnemy;

class PanelTapHandler extends ScreenTask {

  final TutorialScreen level;

  PanelTapHandler(TutorialScreen level, AbstractAlien target) {
    super(target);
    this.level = level;
  }

  @Override
  public void run() {
    if (!level.introRunning) {
      level.pendingPanel = (PoliceMode)screen;
    } else {
      // The waiting flag is set first so that a repeat arrival does not dismiss the target twice.
      if (!((TargetingEnemy)screen).waiting) {
        ((TargetingEnemy)screen).waiting = true;
        level.dismissPanel(screen, true);
      }
    }
  }

}
