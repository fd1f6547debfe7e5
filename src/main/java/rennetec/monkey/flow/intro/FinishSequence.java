/*
 * Outro for the SignFlowLevel. After a pause the tutorial ship takes the starfield renderer as its
 * instrument and speaks its last line. The side ships lose their instruments and are freed from
 * the locked and killed flags that TutorialSetupSequence set. The tutorial ship then flies off the
 * right edge, and once it is gone outroStarted is set for the owner.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class FinishSequence extends LevelTransition
{

    final SignFlowLevel owner;
    FinishSequence(SignFlowLevel signflowlevel, BaseRenderer2 baserenderer2)
    {        
         super(baserenderer2); 
         owner = signflowlevel;
    }

    @Override
    public void prepare()
    {
        sleep(2000L);
        owner.tutorialShip.body.getChain().getHead().setInstrument(owner.starfieldRenderer);
        addItem(owner.tutorialShip, StringCache.getString(TextResourceIds.level_alpha2_bla6_1));
        owner.leftShip.body.getChain().getHead().setInstrument(null);
        owner.rightShip.body.getChain().getHead().setInstrument(null);
        owner.leftShip.killed = false;
        owner.leftShip.locked = false;
        owner.rightShip.killed = false;
        owner.rightShip.locked = false;
        // 1.1 of the width lies past the right edge, e.g. 880 for width 800.
        owner.tutorialShip.moveTo(1.1F * owner.conductor.width);
        owner.tutorialShip.mover.setScale(1.8F * owner.tutorialShip.mover.getSpeed());
        owner.tutorialShip.killed = false;
        // wait until the ship has left; when cancelled, move it off screen at once
        for(owner.tutorialShip.locked = false; !owner.tutorialShip.dead2; sleep(500L))
            if(cancelled)
                owner.tutorialShip.x = 1.2F * owner.conductor.width;

        owner.outroStarted = true;
    }
}
