/*
 * Arrival callback for fuelTank in PlanetIntro; when run, it plays the screen's door sequence for
 * fuelTank with the flag true.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ShowWidgetYCallback extends ScreenTask
{
    final PlanetIntro owner;

    ShowWidgetYCallback(PlanetIntro planetIntro, AbstractAlien o)
    {
        super(o);    
        owner = planetIntro;
    }

    public void run()
    {
        owner.screen.playDoorSequence(owner.screen.fuelTank,true);
    }
}
