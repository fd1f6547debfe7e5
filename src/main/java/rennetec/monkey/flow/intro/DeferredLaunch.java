/*
 * Runs DefenseLevel.dispatchEntity with open false, the blocking open, kill and close step at the
 * right door, on the thread that executes it.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class DeferredLaunch extends ScreenTask
{
    final DefenseLevel level;

    DeferredLaunch(DefenseLevel level, AbstractAlien e)
    {
        super(e);
        this.level = level;
    }

    @Override
    public void run()
    {
        level.dispatchEntity(this.screen, false);
    }
}
