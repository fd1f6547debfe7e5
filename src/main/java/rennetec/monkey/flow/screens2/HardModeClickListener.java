/*
 * When tapped, sets the app-wide difficulty to 1 and refreshes the planet screen's selection.
 * EasyModeClickListener uses 0 and PlayClickListener uses -1.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class HardModeClickListener extends EventCallback
{
    final PlanetScreen screen;

    HardModeClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        GameActivity.instance.difficulty = 1;
        screen.updateSelection();
    }
}
