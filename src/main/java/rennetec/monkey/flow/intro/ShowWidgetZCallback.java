/*
 * Arrival callback for the bridge in PlanetIntro; when run, it plays the screen's door sequence
 * for the bridge with the flag true.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ShowWidgetZCallback extends ScreenTask
{
    final PlanetIntro owner;

    ShowWidgetZCallback(PlanetIntro planetIntro, AbstractAlien o)
    {
        super(o);    
        owner = planetIntro;
    }
    
    @Override
    public void run()
    {
        owner.screen.playDoorSequence(owner.screen.bridge,true);
    }
}
