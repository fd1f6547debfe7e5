/*
 * When tapped, opens a new info screen on the planet screen's root that shows the pro version
 * page.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ProVersionClickListener extends EventCallback
{
    final PlanetScreen screen;

    ProVersionClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        new InfoScreen(screen.getRoot()).showText("neo/content?id=wiki_pro_version");
    }
}
