/*
 * When tapped, schedules removal from the home scene of the page view held in the tapped node's
 * payload, which must be a PageView.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

class CloseClickListener2 extends EventCallback
{
    final HelpScreen helpScreen;

    CloseClickListener2(HelpScreen helpScreen)
    {
        this.helpScreen = helpScreen;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        PageView v = (PageView)n.payload;
        helpScreen.home.scene.scheduleRemoval(v);
    }
}
