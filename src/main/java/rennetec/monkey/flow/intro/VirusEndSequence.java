/*
 * Closing dialog for the second planet level. After a 2 s pause it plays two HUD lines, skipping
 * the first if cancelled, logs the time limit and then starts the level's timer.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class VirusEndSequence extends LevelTransition
{
    final PlanetLevel2 screen;

    VirusEndSequence(PlanetLevel2 planetLevel2, BaseRenderer2 r)
    {
        super(r);
        screen = planetLevel2;    
    }
    
    public void prepare()
    {
        sleep(2000);
        if(!cancelled)
        screen.counter.playSequence(screen.hudLabel,StringCache.getString(TextResourceIds.planet_alpha8_bla5_3), null, 4,true);
        finishScene();
        screen.counter.playSequence(screen.hudLabel,StringCache.getString(TextResourceIds.planet_alpha8_bla5_4), null, 4,true);
        finishScene();
        screen.logResource(TextResourceIds.planet_alpha8_dg7, Integer.toString(screen.secondsLimit));
        // The timer starts only after the dialog ends, so the time limit counts from here and not
        // from when prepare began.
        screen.timerStart = System.currentTimeMillis();
        screen.timerArmed = true;
    }
}
