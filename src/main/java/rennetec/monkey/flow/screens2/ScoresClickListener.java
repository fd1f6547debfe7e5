/*
 * When tapped, sends the home screen to the home node that it gets from the running game's scene
 * controller.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ScoresClickListener extends EventCallback
{
    final HomeScreen home;

    ScoresClickListener(HomeScreen home)
    {
        this.home = home;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        // Shows the settings pages.
        home.navigateTo(GameActivity.instance.getGame().sceneController.getHomeNode());
    }
}
