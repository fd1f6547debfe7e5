/*
 * When tapped, opens a new planet selection screen on the home screen's root, building a fresh
 * screen on every tap.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class CreditsClickListener extends EventCallback
{
    final HomeScreen home;

    CreditsClickListener(HomeScreen home)
    {
        this.home = home;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        new PlanetSelectScreen(home.getRoot()).open();
    }
}
