/*
 * Plays the planet level's intro cutscene as a blocking script on the thread that calls prepare.
 * It launches two helper threads, BoatSpawner and ShipEntryAnimator, and steers them through flags
 * on the shared screen: started ends the boat loop and flagQ releases the pointer's wait. Between
 * dialog lines it moves, kills and re-adds guards and creates the lever alien. At the end it sends
 * four sprites to the right door's centre, each with a callback that plays that sprite's door
 * sequence, and only then sets introDone.
 */
package rennetec.monkey.flow.intro;

import android.graphics.PointF;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.NoraEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PlanetIntro extends LevelTransition
{
    final PlanetLevel screen;

    PlanetIntro(PlanetLevel screen, BaseRenderer2 r)
    {
        super(r);
        this.screen = screen;
    }

    public void prepare()
    {
        // Started before any dialog so boats fly during the whole scene; the thread keeps going
        // until started is set below.
        new Thread(new BoatSpawner(this)).start();

        screen.guardC.setRemoved(false);
        screen.guardD.setRemoved(false);
        sleep(2000);
        addItem(screen.guardA,StringCache.getString(TextResourceIds.planet_alpha7_bla4_1));
        addItem(screen.guardA,StringCache.getString(TextResourceIds.planet_alpha7_bla4_2));
        sleep(1000);
        // The target is the door's centre; a door at x 600 with width 100 gives 650.
        screen.guardA.moveTo(screen.rightDoor.x+ screen.rightDoor.width *0.5f);

        // Wait until the guard's target changes; skipping jumps it straight there
        while (screen.guardA.target==(screen.rightDoor.x+ screen.rightDoor.width *0.5f))
        {
            if(cancelled)
                screen.guardA.x=screen.guardA.target;
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
            }
        }
        screen.rightDoor.kill();
        sleep(700);

        screen.guardA.kill();
        sleep(500);
        // The lever alien is created here at guardA's last x; it is added to the conductor only
        // later, after guardA's return has begun.
        screen.lever = new NoraEnemy(screen.conductor);
        screen.lever.resumeTimer();
        screen.lever.x=screen.guardA.x;
        addItem(screen.guardA,StringCache.getString(TextResourceIds.planet_alpha7_bla4_3));
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_4));
        addItem(screen.guardA,StringCache.getString(TextResourceIds.planet_alpha7_bla4_5));
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_6));
        sleep(1000);
        screen.guardA.setRemoved(false);
        screen.conductor.addSprite(screen.guardA);
        // guardA stops 10% of the screen width left of the door, so a door at x 600 on width 1000
        // gives 500, and it shouts when it arrives.
        screen.guardA.arriveAt(screen.rightDoor.x-0.1f* screen.conductor.width,new IntroCompletedCallback(this, screen.guardA));
        sleep(1000);
        screen.conductor.addSprite(screen.lever);
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_7));
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_8));
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_9));
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_10));
        addItem(screen.fortress,StringCache.getString(TextResourceIds.planet_alpha7_bla4_11));
        addItem(screen.fortress,StringCache.getString(TextResourceIds.planet_alpha7_bla4_12));
        new Thread(new ShipEntryAnimator(this)).start();
        addItem(screen.fortress,StringCache.getString(TextResourceIds.planet_alpha7_bla4_13));
        addItem(screen.mainShip,StringCache.getString(TextResourceIds.planet_alpha7_bla4_14));
        addItem(screen.lever,StringCache.getString(TextResourceIds.planet_alpha7_bla4_15));


        // flagQ lets ShipEntryAnimator close its pointer and fly it away; started stops
        // BoatSpawner once its current pass ends.
        screen.flagQ=true;
        screen.started=true;
        screen.mainShip.arriveAt(screen.rightDoor.x+ screen.rightDoor.width *0.5f,new ShowWidgetXCallback(this, screen.mainShip));
        screen.bridge.arriveAt(screen.rightDoor.x+ screen.rightDoor.width *0.5f,new ShowWidgetZCallback(this, screen.bridge));
        screen.fuelTank.arriveAt(screen.rightDoor.x+ screen.rightDoor.width *0.5f,new ShowWidgetYCallback(this, screen.fuelTank));
        screen.fortress.arriveAt(screen.rightDoor.x+ screen.rightDoor.width *0.5f,new ShowWidgetWCallback(this, screen.fortress));

        screen.mainShip.setRemoved(true);
        screen.bridge.setRemoved(true);
        screen.fuelTank.setRemoved(true);
        screen.fortress.setRemoved(true);
        screen.guardA.setRemoved(false);
        screen.guardB.setRemoved(false);
        screen.lever.moveTo(screen.rightDoor.x-0.7f* screen.rightDoor.width);
        screen.lever.isGameOverShown();
        
        // Set last, after every step above has been issued.
        screen.introDone=true;
    }
}
