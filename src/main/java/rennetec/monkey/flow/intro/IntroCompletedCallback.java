/*
 * Arrival callback that PlanetIntro hands to guardA's arriveAt; when run, it makes that guard
 * shout.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class IntroCompletedCallback extends ScreenTask
{
    final PlanetIntro owner;

    IntroCompletedCallback(PlanetIntro planetIntro, AbstractAlien o)
    {
        super(o);    
        owner = planetIntro;
    }
    
    public void run()
    {
        owner.screen.guardA.shout();
    }
}
