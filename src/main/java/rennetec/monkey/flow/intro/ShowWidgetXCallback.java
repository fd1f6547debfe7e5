/*
 * Arrival callback for mainShip in PlanetIntro; when run, it plays the screen's door sequence for
 * mainShip with the flag true.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ShowWidgetXCallback extends ScreenTask
{
    final PlanetIntro owner;

    ShowWidgetXCallback(PlanetIntro planetIntro, AbstractAlien o)
    {
        super(o);    
        owner = planetIntro;
    }
    
    public void run()
    {
        owner.screen.playDoorSequence(owner.screen.mainShip,true);
    }
}
