/*
 * A score goal that counts as visible only once the owning level's conductor score reaches 200000.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class ScoreGoal2 extends ScoreGoal {
  final DanceOffLevel owner;

  ScoreGoal2(DanceOffLevel owner, BaseRenderer2 renderer, int textId, int value1, int value2) {
    super(renderer, textId, value1, value2);
    this.owner = owner;
  }

  @Override
  public boolean isVisible() {
    return owner.conductor.score >= 200000;
  }
}
