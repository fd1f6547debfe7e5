/*
 * A carousel view of the planet screen that handles presses.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.CarouselView;

class ScrollTouchListener extends CarouselView
{
    final PlanetScreen screen;

    ScrollTouchListener(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void press(TouchEvent e)
    {
        // The pro version check comes first, so a planet needing both the pro version and a
        // support unlock shows the pro version page.
        if(screen.planet.requiresProVersion() && screen.dlxAvailable)
            new InfoScreen(getRoot()).showText("neo/content?id=wiki_pro_version");
        else if(screen.planet.requiresSupportUnlock() && screen.supportAvailable)
            new InfoScreen(getRoot()).showText("neo/content?id=wiki_support_unlock");
        else {
            // The next hint is put off by 20 s.
            screen.nextHintTime = System.currentTimeMillis() + 20000;
            reset();
            // A press right of center moves the slot by +1, and a press at or left of center moves
            // it by -1.
            if(e.x > getScreenBounds().centerX())
                screen.refreshSlot(1);
            else
                screen.refreshSlot(-1);
        }
    }
}
