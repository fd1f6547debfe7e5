/*
 * Score goal shared by the lanes of TutorialLevel2. It stays hidden until startOutOfControl sets
 * finished, and createHandler branches on this visibility.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class TutorialGoal2 extends ScoreGoal {
  final TutorialLevel2 level;

  TutorialGoal2(TutorialLevel2 level, BaseRenderer2 parent, int id, int target1, int target2) {
    super(parent, id, target1, target2);
    this.level=  level;
  }
  
  @Override
  public boolean isVisible() {
    return level.finished;
  }
}
