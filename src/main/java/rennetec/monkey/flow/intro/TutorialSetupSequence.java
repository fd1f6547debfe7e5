/*
 * Opening step of the SignFlowLevel: prepare tops the conductor up to four sprites and picks two
 * that are not the tutorial ship as rightShip and leftShip. It pins them with the locked and
 * killed flags, queues three dialogue entries and sends the two ships to their places. Their
 * arrival tasks, AlphaShipTask and BetaShipTask, each start a wave and rebuild the sign layout, so
 * buildSignLayout runs once per ship. FinishSequence later clears both flags.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class TutorialSetupSequence extends LevelTransition
{

    final SignFlowLevel owner;
    TutorialSetupSequence(SignFlowLevel signflowlevel1, BaseRenderer2 baserenderer2)
    {       
      super(baserenderer2); 
      owner = signflowlevel1;
    }

    @Override
    public void prepare()
    {
        // New sprites enter at x -50 in the slide state; afterwards the list has at least four
        // entries, which the scans below index into.
        while (owner.conductor.getActiveSprites().size() < 4) {
            AbstractAlien aalien = owner.spawnRandomItem();
            aalien.x = -50F;
            aalien.resumeTimer();
            owner.conductor.addSprite(aalien);
            aalien.setStateSlide();
        }
        // the first two sprites that are not the tutorial ship become the side ships
        int i1 = 0;
        boolean flag;
        for(flag = false; !flag;)
        {
            // For a list of [tutorial, A, B, C], this scan stops after A, so rightShip is A, and
            // the next scan resumes at B, making it leftShip.
            AbstractAlien aalien1 = owner.conductor.getActiveSprites().get(i1);
            if(!aalien1.equals(owner.tutorialShip))
            {
                flag = true;
                owner.rightShip = aalien1;
            }
            i1++;
        }

        for(flag = false; !flag;)
        {
            AbstractAlien toFire = owner.conductor.getActiveSprites().get(i1);
            if(!toFire.equals(owner.tutorialShip))            {
                flag = true;
                owner.leftShip = toFire;
            }
            i1++;
        }

        owner.leftShip.locked = true;
        owner.leftShip.killed = true;
        owner.rightShip.locked = true;
        owner.rightShip.killed = true;
        owner.leftShip.setStateIdle();
        owner.rightShip.setStateIdle();
        addItemFull(owner.tutorialShip, StringCache.getString(TextResourceIds.level_alpha2_bla2_1), false, true);
        addItemFull(owner.leftShip, StringCache.getString(TextResourceIds.level_alpha2_bla2_2), false, false);
        addItemFull(owner.rightShip, StringCache.getString(TextResourceIds.level_alpha2_bla2_3), false, false);
        owner.leftShip.arriveAt(0.4F * owner.conductor.width, new AlphaShipTask(this, owner.tutorialShip));
        owner.rightShip.arriveAt(0.6F * owner.conductor.width, new BetaShipTask(this, owner.tutorialShip));
    }
}
