/*
 * Plays a short scene on the tutorial screen: the right door opens, a new KaosEnemy appears
 * centred in the doorway and speaks one line, then it is killed and the door shuts.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ArrowSequence extends LevelTransition {

  final TutorialScreen level;

  ArrowSequence(TutorialScreen level, BaseRenderer2 parentLevel) {
    super(parentLevel);
    this.level = level;
  }

  @Override
  public void prepare() {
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
        StringCache.getString(TextResourceIds.planet_alpha6_bla3_1));
    sleep(200);
    level.doorRight.open();
    level.cloudMain.kill();
    sleep(500);
    level.doorRight.close();
    // This is a wall-clock time sixty seconds ahead. On lane 6, with hints on, onBarLoaded calls
    // levelUp once the current time passes it.
    level.deadline = System.currentTimeMillis() + 60000;
    level.logResource(TextResourceIds.planet_alpha6_dg1, new Object[0]);
  }

}
