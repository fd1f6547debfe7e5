/*
 * When tapped, shows on the home screen the info page for the welcome panel's current page.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ShowStatsClickListener extends EventCallback
{
    final HomeScreen home;

    ShowStatsClickListener(HomeScreen home)
    {
        this.home = home;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        home.showInfoPage(home.welcomePanel.getPage());
    }
}
