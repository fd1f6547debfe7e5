/*
 * Scripts the flyer's entrance on lane 1. A LeyaEnemy starts off-screen to the left, heads for
 * mid-screen, speaks three lines and is then sent to the right door, where DoorCompletion
 * dismisses it. Afterwards the sequence marks tutorialTwoDone and logs a resource.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class DoorSequence extends LevelTransition {

  final TutorialScreen level;

  DoorSequence(TutorialScreen level, BaseRenderer2 parentLevel) {
    super(parentLevel);
    this.level = level;
  }

  @Override
  public void prepare() {
    level.flyerSprite = new LeyaEnemy(level.conductor);
    level.flyerSprite.resumeTimer();
    // The flyer starts one scaled screen width left of zero, which is off-screen. For example,
    // scale 0.5 on a 1000-wide screen gives x = -500.
    level.flyerSprite.x = -level.flyerSprite.scale * 1.0f * level.conductor.width;
    level.flyerSprite.killed = true;
    level.flyerSprite.locked = true;
    level.conductor.addSprite(level.flyerSprite);
    level.flyerSprite.moveTo(level.conductor.width * 0.5f);
    level.flyerSprite.mover.setSpeed(1.3f);
    sleep(2000);
    addItem(level.flyerSprite, StringCache.getString(TextResourceIds.planet_alpha6_bla2_1));
    addItem(level.flyerSprite, StringCache.getString(TextResourceIds.planet_alpha6_bla2_2));
    addItem(level.flyerSprite, StringCache.getString(TextResourceIds.planet_alpha6_bla2_3));
    level.flyerSprite.arriveAt(level.doorRight.x
        + (level.doorRight.width * 0.5f), new DoorCompletion(this, level.flyerSprite));
    // When the transition was cancelled, the flyer is snapped to the door centre rather than left
    // partway along its walk.
    if (cancelled) {
      level.flyerSprite.x = level.doorRight.x
          + (level.doorRight.width * 0.5f);
    }
    level.tutorialTwoDone = true;
    level.logResource(TextResourceIds.level_tutorial1_dg2, new Object[0]);
  }

}
