/*
 * Starts guard D walking and pauses for two seconds. It then queues six dialogue lines from the
 * guards and the fortress, and ends by logging the dg2 resource entry on the level.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class AftermathStep extends LevelTransition
{
    final PlanetLevel owner;
    
    AftermathStep(PlanetLevel owner, BaseRenderer2 renderer)
    {
        super(renderer);
        this.owner = owner;
    }
    
    @Override
    public void prepare() {

        // Cue walking.
        owner.guardD.startWaveWith(SpiderAnimation.spiderWalk1, 0.0f,
                16);

        // The 2000 ms pause falls between starting the walk and queueing the first line.
        sleep(2000);

        // The addItem calls run in dialogue order, and each one pairs a speaker actor with a
        // string looked up through StringCache.
        addItem(owner.guardD, StringCache.getString(TextResourceIds.planet_alpha7_bla2_1));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla2_2));
        addItem(owner.guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla2_3));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla2_4));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla2_5));
        addItem(owner.fortress, StringCache.getString(TextResourceIds.planet_alpha7_bla2_6));

        // The log is written only after all six lines are queued.
        owner.logResource(TextResourceIds.planet_alpha7_dg2);
    }
}
