/*
 * After a pause, the lever starts its special attack and a speaker queues two lines. The right
 * door opens and four new actors enter one after another, each spawned at the door's centre and
 * sent to its own fraction of the width. The lever moves aside to 0.8 of the width and dialogue
 * among the newcomers is queued. exitRequested is set last, which is the flag WaitForLevelExit
 * polls before calling levelUp.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class ShipArrivalStep extends LevelTransition
{
    final PlanetLevel owner;
    
    ShipArrivalStep(PlanetLevel owner, BaseRenderer2 renderer)
    {
        super(renderer);
        this.owner = owner;
    }
    
    @Override
    public void prepare() {

        sleep(1800);
                                
        owner.lever.beginSpecialAttack();
        
        AbstractAlien speaker;
        
        // With no active sprites a spawned crate speaks; otherwise the first active sprite does,
        // so a speaker always exists for the next two lines.
        if (owner.conductor.getActiveSprites().size() == 0) {
            speaker = owner.spawnCrate();
        }
        else {
            speaker = owner.conductor.getActiveSprites().get(0);
        }
        
        addItem(speaker, StringCache.getString(TextResourceIds.planet_alpha7_bla6_1));
        addItem(speaker, StringCache.getString(TextResourceIds.planet_alpha7_bla6_2));
        
        sleep(500);
        // The door opens between two 500 ms pauses: after the announcement is queued and before
        // the first actor spawns.
        owner.rightDoor.open();
        sleep(500);
        
        // Each actor is created, placed, has its timer resumed, is added to the conductor and is
        // then sent to its target x. These fields replace any actors ShipCrashStep stored in them.
        owner.mainShip = new KaosEnemy(owner.conductor);
        // Spawn x is the door's centre, x + width/2. With door x 900 and width 100, each actor
        // appears at 950.
        owner.mainShip.x = owner.rightDoor.x + owner.rightDoor.width * 0.5f;
        owner.mainShip.resumeTimer();
        owner.conductor.addSprite(owner.mainShip);
        // Targets step by 0.1 width: 0.4, 0.5, 0.6 and 0.7. With width 1000 the four actors stop
        // at 400, 500, 600 and 700.
        owner.mainShip.moveTo(owner.conductor.width * 0.4f);

        sleep(800);
        
        owner.fortress = new DrFlowActor(owner.conductor);
        owner.fortress.x = owner.rightDoor.x + owner.rightDoor.width * 0.5f;
        owner.fortress.resumeTimer();
        owner.conductor.addSprite(owner.fortress);
        owner.fortress.moveTo(owner.conductor.width * 0.5f);

        // The gaps between spawns shrink from 800 ms to 400 ms.
        sleep(400);
        
        owner.bridge = new HackbeardEnemy(owner.conductor);
        owner.bridge.x = owner.rightDoor.x + owner.rightDoor.width * 0.5f;
        owner.bridge.resumeTimer();
        owner.conductor.addSprite(owner.bridge);
        owner.bridge.moveTo(owner.conductor.width * 0.6f);

        // The lever moves to 0.8 width, to the right of the last actor's 0.7 target.
        owner.lever.moveTo(owner.conductor.width * 0.8f);

        sleep(400);
        
        owner.fuelTank = new LeyaEnemy(owner.conductor);
        owner.fuelTank.x = owner.rightDoor.x + owner.rightDoor.width * 0.5f;
        owner.fuelTank.resumeTimer();
        owner.conductor.addSprite(owner.fuelTank);
        owner.fuelTank.moveTo(owner.conductor.width * 0.7f);

        // The closing lines are queued only after all four actors have been sent toward their
        // targets.
        addItem(owner.fortress, StringCache.getString(TextResourceIds.planet_alpha7_bla6_3));
        addItem(owner.lever, StringCache.getString(TextResourceIds.planet_alpha7_bla6_4));
        addItem(owner.lever, StringCache.getString(TextResourceIds.planet_alpha7_bla6_5));
        addItem(owner.bridge, StringCache.getString(TextResourceIds.planet_alpha7_bla6_6));
        addItem(owner.lever, StringCache.getString(TextResourceIds.planet_alpha7_bla6_7));
        addItem(owner.bridge, StringCache.getString(TextResourceIds.planet_alpha7_bla6_8));
        
        // Allow level to exit.
        owner.exitRequested = true;
    }
}
