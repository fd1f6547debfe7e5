/*
 * When tapped, sends the home screen to the grid node that it gets from the running game's scene
 * controller.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ContinueClickListener extends EventCallback
{
    final HomeScreen home;

    ContinueClickListener(HomeScreen home)
    {
        this.home = home;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        // Shows the achievement pages.
        home.navigateTo(GameActivity.instance.getGame().sceneController.getGridNode());
    }
}
