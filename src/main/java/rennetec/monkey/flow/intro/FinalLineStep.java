/*
 * Waits 1500 ms, queues one closing line spoken by the level's pending target, then sets the
 * level's exitOnSwap flag.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class FinalLineStep extends LevelTransition
{
    final PlanetLevel owner;
    
    FinalLineStep(PlanetLevel owner, BaseRenderer2 renderer)
    {
        super(renderer);
        this.owner = owner;
    }
    
    @Override
    public void prepare() {
        sleep(1500);
        addItem(owner.pendingTarget, StringCache.getString(TextResourceIds.planet_alpha7_bla7_1));
        // The flag is set only after the line is queued, so it always follows that dialogue.
        owner.exitOnSwap = true;
    }
}
