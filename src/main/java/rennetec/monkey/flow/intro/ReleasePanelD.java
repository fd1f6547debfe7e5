/*
 * Run on guard D's arrival from ShipCrashStep. It clears guard D's mirrored flag and makes it
 * shout, reaching the guard through the step's level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ReleasePanelD extends ScreenTask
{
    final ShipCrashStep owner;
    
    ReleasePanelD(ShipCrashStep owner, AbstractAlien screen)
    {
        super(screen);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.owner.guardD.mirrored = false;
        owner.owner.guardD.shout();
    }
}
