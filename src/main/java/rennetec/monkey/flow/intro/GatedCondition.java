/*
 * Score goal whose isVisible reads the owning level's visible flag on each call, so the level
 * alone decides whether it shows.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class GatedCondition extends ScoreGoal
{
    final PlanetLevel2 owner;

    GatedCondition(PlanetLevel2 planetLevel2, BaseRenderer2 r, int goal, int creditsReturned, int limit)
    {
        super(r,goal,creditsReturned,limit);
        owner = planetLevel2;
    }

    public boolean isVisible()
    {
        return owner.visible;
    }
}
