/*
 * A score goal that passes its name id and two goal values straight to ScoreGoal and reports
 * itself visible only while the owning ScrollingLevel's exiting flag is set.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class ExitGateTask extends ScoreGoal
{
   final ScrollingLevel intro4;
   ExitGateTask(ScrollingLevel intro42, BaseRenderer2 p,int nameId, int firstGoal, int secondGoal)
   {
      super(p,nameId,firstGoal,secondGoal);
      intro4=intro42;
   }
   @Override
   public boolean isVisible()
   {
      return intro4.exiting;
   }
}
