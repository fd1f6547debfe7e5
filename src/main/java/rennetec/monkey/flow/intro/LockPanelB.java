/*
 * Run on guard B's arrival from ShipCrashStep. It sets guard B's mirrored flag and makes it shout,
 * reaching the guard through the step's level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class LockPanelB extends ScreenTask 
{
    final ShipCrashStep owner;
    
    LockPanelB(ShipCrashStep owner, AbstractAlien screen)
    {
        super(screen);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.owner.guardB.mirrored = true;
        owner.owner.guardB.shout();
    }
}
