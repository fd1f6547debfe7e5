/*
 * Score goal whose visibility follows only levelFinished, so TutorialLevel3.createHandler recycles
 * PlanetRegistry.tutorial2 only after completeStage sets that flag.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class GoalTrigger extends ScoreGoal
{
     final TutorialLevel3 level;
     GoalTrigger(TutorialLevel3 tutoriallevel3, BaseRenderer2 r, int descriptionId, int goalOk, int goalPerfect)
     {
         super(r, descriptionId, goalOk, goalPerfect);
         level = tutoriallevel3;
         
     }
     
    @Override
    public boolean isVisible()
    {        
        return level.levelFinished;
    }

    
}
