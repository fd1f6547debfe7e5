/*
 * Run on guard A's arrival from ShipCrashStep. It clears guard A's mirrored flag and makes it
 * shout, reaching the guard through the step's level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ReleasePanelA extends ScreenTask
{
    final ShipCrashStep owner;
    
    ReleasePanelA(ShipCrashStep owner, AbstractAlien screen)
    {
        super(screen);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.owner.guardA.mirrored = false;
        owner.owner.guardA.shout();
    }
}
