/*
 * Run on guard C's arrival from ShipCrashStep. It sets guard C's mirrored flag and makes it shout,
 * reaching the guard through the step's level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class LockPanelC extends ScreenTask
{
    final ShipCrashStep owner;
    
    LockPanelC(ShipCrashStep owner, AbstractAlien screen)
    {
        super(screen);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.owner.guardC.mirrored = true;
        owner.owner.guardC.shout();
    }

}
