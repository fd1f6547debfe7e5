/*
 * When tapped, opens a new info screen on the planet screen's root that shows the support unlock
 * page.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class SupportUnlockClickListener2 extends EventCallback
{
    final PlanetScreen screen;

    SupportUnlockClickListener2(PlanetScreen screen)
    {
        this.screen = screen;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        new InfoScreen(screen.getRoot()).showText("neo/content?id=wiki_support_unlock");
    }
}
