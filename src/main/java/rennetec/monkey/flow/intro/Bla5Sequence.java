/*
 * Scripted dialogue step of the SignFlowLevel. prepare brings in a new KaosEnemy as
 * owner.playerShip and queues eleven lines split between it and the tutorial ship. It then
 * rebuilds the particle grid's sign schedule and logs a resource message. The ships, signs and
 * particle grid are all state shared with the owner level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class Bla5Sequence extends LevelTransition
{

    final SignFlowLevel owner;
    Bla5Sequence(SignFlowLevel signflowlevel, BaseRenderer2 baserenderer2)
    {        
       super(baserenderer2); 
       owner = signflowlevel;
    }

    @Override
    public void prepare()
    {
        owner.playerShip = new KaosEnemy(owner.conductor);
        owner.playerShip.resumeTimer();
        // Starts one scaled screen width left of the edge: with scale 0.1 and width 800, x is -80.
        owner.playerShip.x = -owner.playerShip.scale * owner.conductor.width;
        owner.conductor.addSprite(owner.playerShip);
        // Target is 30% of the width, e.g. 240 for width 800.
        owner.playerShip.moveTo(0.3F * owner.conductor.width);
        sleep(2000L);
        // The third and eleventh of these eleven entries are spoken by the tutorial ship, all
        // others by the new player ship.
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_1));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_2));
        addItem(owner.tutorialShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_3));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_4));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_5));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_6));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_7));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_8));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_9));
        addItem(owner.playerShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_10));
        addItem(owner.tutorialShip, StringCache.getString(TextResourceIds.level_alpha2_bla5_11));
        // Clearing the buckets first means only the entries queued below are present; their
        // integer arguments, 0 to 80, all stay under the bucket count of 96.
        owner.particleGrid.buckets.clear();
        owner.particleGrid.bucketCount = 96;
        // Signs are scheduled in groups of three, one each for the left, center and right sign; in
        // the group from 48 to 52 the integers run right to left, 48 for the right sign and 52 for
        // the left.
        owner.particleGrid.schedule(0, owner.leftSign, owner.signJoin);
        owner.particleGrid.schedule(4, owner.centerSign, owner.signOur);
        owner.particleGrid.schedule(8, owner.rightSign, owner.signCrew);
        owner.particleGrid.schedule(16, owner.leftSign, owner.signFight);
        owner.particleGrid.schedule(20, owner.centerSign, owner.signThe);
        owner.particleGrid.schedule(24, owner.rightSign, owner.signMachines);
        owner.particleGrid.schedule(32, owner.leftSign, owner.signArrow);
        owner.particleGrid.schedule(34, owner.centerSign, owner.signRennetec);
        owner.particleGrid.schedule(36, owner.rightSign, owner.signArrow);
        owner.particleGrid.schedule(52, owner.leftSign, owner.signDance);
        owner.particleGrid.schedule(50, owner.centerSign, owner.signArrow);
        owner.particleGrid.schedule(48, owner.rightSign, owner.signParty);
        owner.particleGrid.schedule(64, owner.leftSign, owner.signArrow);
        owner.particleGrid.schedule(64, owner.centerSign, owner.signArrow);
        owner.particleGrid.schedule(64, owner.rightSign, owner.signArrow);
        owner.particleGrid.schedule(80, owner.leftSign, owner.signDance);
        owner.particleGrid.schedule(80, owner.centerSign, owner.signDance);
        owner.particleGrid.schedule(80, owner.rightSign, owner.signDance);
        owner.logResource(TextResourceIds.level_alpha2_dg1, new Object[0]);
    }
}
