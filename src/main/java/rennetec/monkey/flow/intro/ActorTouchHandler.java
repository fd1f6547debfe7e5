/*
 * Runs when an actor is touched. With no swap pending, it stores the touched actor as the level's
 * pending target. During a swap, it marks a targeting enemy as waiting and starts the level's door
 * sequence for it.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.enemy.TargetingEnemy;

class ActorTouchHandler extends ScreenTask
{
    final PlanetLevel owner;
    
    ActorTouchHandler(PlanetLevel owner, AbstractAlien screen)
    {
        super(screen);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        
        // The screen must be a PoliceMode here and a TargetingEnemy in the swap branch. The
        // waiting flag means the door sequence starts once per enemy; later runs do nothing.
        if (!owner.swapPending) {
            owner.pendingTarget = (PoliceMode) screen;
        }
        else if (!((TargetingEnemy) screen).waiting) {
            ((TargetingEnemy) screen).waiting = true;
            owner.playDoorSequence(screen, true);
        }
    }
}
