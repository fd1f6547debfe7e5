/*
 * Transition started from DefenseLevel.onBarLoaded(BaseGame) through startTutorial; its prepare
 * step logs one tutorial text resource through the level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialGoal extends LevelTransition
{
    final DefenseLevel level;

    TutorialGoal(DefenseLevel level, BaseRenderer2 renderer)
    {
        super(renderer);
        this.level = level;
    }

    @Override
    public void prepare()
    {
        level.logResource(TextResourceIds.level_tutorial1_dg2);
    }
}
