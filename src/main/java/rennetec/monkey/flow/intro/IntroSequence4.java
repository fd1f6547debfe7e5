/*
 * A level transition that waits 1.5 seconds and queues three text items on the tutorial's target.
 * It then sets the target, and every other active ModeBase whose health is still above its tier-4
 * threshold, to motion speed 2. After that it polls every 10 ms until the target dies or the
 * transition is cancelled. On cancel it also places the target past the right edge, and in both
 * cases it ends by marking the tutorial skipped.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class IntroSequence4 extends LevelTransition
{
   final TutorialLevel intro4;
   
   IntroSequence4(TutorialLevel intro42, BaseRenderer2 game)
   {
      super(game);
      intro4=intro42;
   }
   @Override
   public void prepare()
   {
      sleep(1500);
      addItem(intro4.target, StringCache.getString(TextResourceIds.level_alpha1_bla9_1));
      addItem(intro4.target, StringCache.getString(TextResourceIds.level_alpha1_bla9_2));
      addItem(intro4.target, StringCache.getString(TextResourceIds.level_alpha1_bla9_3));
      
      intro4.target.setMotionSpeed(2);
      
      
      for (int i=0; i<intro4.conductor.getActiveSprites().size(); i++)
      {
         AbstractAlien a=intro4.conductor.getActiveSprites().get(i);
         if (!a.equals(intro4.target))
         {
            if (a instanceof ModeBase)
            {
               ModeBase a2=(ModeBase) a;
               if (a2.health>a2.getTier4Threshold())
                  a2.setMotionSpeed(2);
            }
         }
      }
      
      // keep the target moving until it is gone
      while (true)
      {
         if (intro4.target.dead2 || cancelled)
         {
            break;
         }
         
         // Other code may change the target's state or mover speed while this loop runs, so each
         // poll puts speed 2 back whenever state2 is not 3 or the mover's speed differs.
         if (intro4.target.state2!=3 || intro4.target.mover.getSpeed()!=2)
            intro4.target.setMotionSpeed(2);
         
         try
         {
            // An interrupt is ignored, so the loop ends only through dead2 or cancelled.
            Thread.sleep(10);
         }
         catch (InterruptedException e)
         {}
      }
      
      // forcefully move the target on cancel!
      if (cancelled)
      {
         // At 1.2 times the width, for example 1200 on a 1000-wide screen, the target starts
         // beyond the right edge.
         intro4.target.x=1.2f*intro4.conductor.width;
      }
      intro4.skipped=true;
      
   }
}
