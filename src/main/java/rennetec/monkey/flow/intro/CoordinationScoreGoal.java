/*
 * Defines a score goal that stays hidden until the owning stage's conductor reaches a score of
 * 200000.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class CoordinationScoreGoal extends ScoreGoal
{
    final CoordinationStage owner;
    
    CoordinationScoreGoal(CoordinationStage owner, BaseRenderer2 renderer, int stringResId, int threshold1, int threshold2)
    {
        super(renderer, stringResId, threshold1, threshold2);

        this.owner = owner;
    }
    
    @Override
    public boolean isVisible()
    {
        // The owner's conductor score decides visibility, not the thresholds passed to the
        // superclass.
        return this.owner.conductor.score >= 200000;
    }
}
