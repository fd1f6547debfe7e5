/*
 * Starts guard C walking and waits two seconds. It then queues a long exchange between the four
 * guards, the bridge, the fuel tank and the fortress, and finally logs the dg3 resource entry. The
 * order of the addItem calls is the order of the dialogue, and the actor passed with each string
 * is the speaker it is attached to.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class FinaleStep extends LevelTransition
{
    final PlanetLevel owner;
    
    FinaleStep(PlanetLevel owner, BaseRenderer2 renderer)
    {
        super(renderer);
        this.owner = owner;
    }
    
    @Override
    public void prepare() {

        // Cue the walking.
        owner.guardC.startWaveWith(SpiderAnimation.spiderWalk1, 0.0f,
                16);

        // The two-second pause separates the walk cue from the first queued line.
        sleep(2000);

        // Guard D opens and guard A answers twice, before guard B and then the bridge take the
        // next lines.
        addItem(owner.guardD, StringCache.getString(TextResourceIds.planet_alpha7_bla3_1));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_2));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_3));
        addItem(owner.guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla3_4));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_5));
        addItem(owner.bridge, StringCache.getString(TextResourceIds.planet_alpha7_bla3_6));

        // The lettered ids 7a to 7g are queued after id 7 and before id 8. Guards C, A, D and B
        // trade these lines in the order written.
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7));

        addItem(owner.guardC, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7a));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7b));

        addItem(owner.guardD, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7c));
        addItem(owner.guardC, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7d));

        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7e));
        addItem(owner.guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7f));
        addItem(owner.guardB, StringCache.getString(TextResourceIds.planet_alpha7_bla3_7g));

        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla3_8));
        addItem(owner.guardA, StringCache.getString(TextResourceIds.planet_alpha7_bla3_9));
        addItem(owner.fuelTank, StringCache.getString(TextResourceIds.planet_alpha7_bla3_10));
        
        // As in AftermathStep, the log entry is written only after the whole exchange is queued.
        owner.logResource(TextResourceIds.planet_alpha7_dg3);
    }
}
