/*
 * When tapped, sets the app-wide difficulty to 0 and refreshes the planet screen's selection.
 * HardModeClickListener uses 1 and PlayClickListener uses -1.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class EasyModeClickListener extends EventCallback
{
    final PlanetScreen screen;

    EasyModeClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        GameActivity.instance.difficulty = 0;
        screen.updateSelection();
    }
}
