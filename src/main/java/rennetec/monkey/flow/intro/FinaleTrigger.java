/*
 * Score goal that reports itself visible only after startFinale sets finaleStarted. TutorialScreen
 * places one instance in both entries of lanes.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class FinaleTrigger extends ScoreGoal {

  final TutorialScreen level;

  FinaleTrigger(TutorialScreen level, BaseRenderer2 parentLevel, int titleRes, int minScore, int maxScore) {
    super(parentLevel, titleRes, minScore, maxScore);
    this.level = level;
  }

  @Override
  public boolean isVisible() {
    return level.finaleStarted;
  }

}
