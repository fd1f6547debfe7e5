/*
 * When run, passes its target actor to the level's door sequence with false. ActorTouchHandler
 * passes true for the same call.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class HideSpriteTask extends ScreenTask
{
    final PlanetLevel owner;
    
    HideSpriteTask(PlanetLevel owner, AbstractAlien target) {
        super(target);
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.playDoorSequence(screen, false);
    }
}
