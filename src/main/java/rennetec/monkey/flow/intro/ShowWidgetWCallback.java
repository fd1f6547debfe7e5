/*
 * Arrival callback for the fortress in PlanetIntro; when run, it plays the screen's door sequence
 * for the fortress with the flag true.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ShowWidgetWCallback extends ScreenTask
{
    final PlanetIntro owner;

    ShowWidgetWCallback(PlanetIntro planetIntro, AbstractAlien o)
    {
        super(o);    
        owner = planetIntro;
    }
    
    @Override
    public void run()
    {
        owner.screen.playDoorSequence(owner.screen.fortress,true);
    }
}
