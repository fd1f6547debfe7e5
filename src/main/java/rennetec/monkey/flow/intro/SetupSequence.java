/*
 * Opening scene, started from onBarLoaded(BaseGame). A KaosEnemy and a DrFlowActor walk in from
 * the left and trade three lines. Both then walk to the right door and are killed there in turn
 * while the door stands open, after which it closes. The two actors are stored in the screen's
 * cloudMain and cloudLeft fields; later scenes assign cloudMain again.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class SetupSequence extends LevelTransition {

  final TutorialScreen level;

  SetupSequence(TutorialScreen level, BaseRenderer2 parentLevel) {
    super(parentLevel);
    this.level = level;
  }

  @Override
  public void prepare() {
    level.cloudMain = new KaosEnemy(level.conductor);
    level.cloudMain.resumeTimer();
    // -scale * width puts the actor one scaled screen width left of zero. cloudLeft uses three
    // times that distance, so it starts further back.
    level.cloudMain.x = -level.cloudMain.scale * 1.0f * level.conductor.width;
    level.conductor.addSprite(level.cloudMain);
    level.cloudMain.moveTo(level.conductor.width * 0.4f);

    level.cloudLeft = new DrFlowActor(level.conductor);
    level.cloudLeft.resumeTimer();
    level.cloudLeft.x = -level.cloudLeft.scale * 3.0f * level.conductor.width;
    level.conductor.addSprite(level.cloudLeft);
    level.cloudLeft.moveTo(level.conductor.width * 0.3f);
    level.cloudLeft.mover.applyTo(level.cloudMain);
    sleep(3000);

    addItem(level.cloudLeft,
        StringCache.getString(TextResourceIds.planet_alpha6_bla1_1));
    addItem(level.cloudMain,
        StringCache.getString(TextResourceIds.planet_alpha6_bla1_2));
    addItemFull(level.cloudLeft,
        StringCache.getString(TextResourceIds.planet_alpha6_bla1_3),
        false, false);
    level.cloudLeft.moveTo(level.doorRight.x + (level.doorRight.width * 0.5f));
    level.cloudMain.moveTo(level.doorRight.x + (level.doorRight.width * 0.5f));
    level.cloudLeft.mover.applyTo(level.cloudMain);
    // Polls every 100 ms until cloudLeft reaches the door's left edge. On cancel, the actor is
    // snapped to that edge, so the loop ends at its next check.
    while (level.cloudLeft.x < level.doorRight.x) {
      if (cancelled) {
        level.cloudLeft.x = level.doorRight.x;
      }

      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
      }
    }

    // This line is only reached after the walk is over, so the final line is spoken at the door.
    addItem(level.cloudLeft, StringCache.getString(TextResourceIds.planet_alpha6_bla1_4));
    level.cloudLeft.beginRound(true);
    sleep(1000);
    level.doorRight.open();
    sleep(500);
    level.cloudMain.kill();
    sleep(500);
    level.cloudLeft.kill();
    sleep(500);
    level.doorRight.close();

    level.logResource(TextResourceIds.level_tutorial1_dg2, new Object[0]);
  }

}
