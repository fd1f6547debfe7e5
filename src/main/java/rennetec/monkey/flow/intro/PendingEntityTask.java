/*
 * Arrival callback passed to arriveAt in DefenseLevel.onTouch. Before the intro starts, the
 * arriving entity must be a PoliceMode and becomes pendingTarget. After that, a TargetingEnemy
 * that is not yet waiting is marked waiting, so it is dispatched only once, and is sent to door
 * removal on a new thread.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.TargetingEnemy;

class PendingEntityTask extends ScreenTask
{
    final DefenseLevel level;

    PendingEntityTask(DefenseLevel level, AbstractAlien e)
    {
        super(e);
        this.level = level;
    }

    @Override
    public void run()
    {
        if (!level.introStarted)
        {
            level.pendingTarget = (PoliceMode) this.screen;
        }
        else
        {
            TargetingEnemy enemy = (TargetingEnemy) this.screen;
            if (!enemy.waiting)
            {
                enemy.waiting = true;
                level.dispatchEntity(this.screen, true);
            }
        }
    }
}
