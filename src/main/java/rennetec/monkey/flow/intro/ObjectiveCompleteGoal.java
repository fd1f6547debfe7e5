/*
 * Transition started by beginFinalWave; its prepare step sets objectiveDone, which lets onTouch in
 * the last segment finish the round.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ObjectiveCompleteGoal extends LevelTransition
{
    final DefenseLevel level;

    ObjectiveCompleteGoal(DefenseLevel level, BaseRenderer2 renderer)
    {
        super(renderer);
        this.level = level;
    }

    @Override
    public void prepare()
    {
        level.objectiveDone = true;
    }
}
