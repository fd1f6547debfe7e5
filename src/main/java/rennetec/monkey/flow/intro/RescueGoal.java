/*
 * Score goal for RescueLevel that becomes visible once the conductor reports five or more finished
 * sprites, which switches RescueLevel's handler count from 0 to 1.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class RescueGoal extends ScoreGoal
{
    final RescueLevel rescueLevel;

    RescueGoal(RescueLevel rescueLevel, BaseRenderer2 renderer, int message, int star1Threshold, int star2Threshold)
    {
        super(renderer, message, star1Threshold, star2Threshold);
        this.rescueLevel = rescueLevel;
    }

    @Override
    public boolean isVisible()
    {
        return rescueLevel.conductor.getFinishedSprites().size() >= 5;
    }
}
