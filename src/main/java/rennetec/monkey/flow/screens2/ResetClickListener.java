/*
 * When tapped, resets the welcome panel and animates the home background back to scroll position
 * 0, 0.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ResetClickListener extends EventCallback
{
    final HomeScreen home;

    ResetClickListener(HomeScreen home)
    {
        this.home = home;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        home.welcomePanel.reset();
        home.background.animateScrollTo(0, 0);
    }
}
