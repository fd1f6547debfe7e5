/*
 * Score goal for DefenseLevel that stays hidden until the level's final wave has started, checking
 * finalWaveStarted each time visibility is asked; the star thresholds pass straight to ScoreGoal.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class DefenseGoal extends ScoreGoal
{
    final DefenseLevel defenseLevel;

    DefenseGoal(DefenseLevel defenseLevel, BaseRenderer2 renderer, int message, int star1Threshold, int star2Threshold)
    {
        super(renderer, message, star1Threshold, star2Threshold);
        this.defenseLevel = defenseLevel;
    }

    @Override
    public boolean isVisible()
    {
        return defenseLevel.finalWaveStarted;
    }
}
