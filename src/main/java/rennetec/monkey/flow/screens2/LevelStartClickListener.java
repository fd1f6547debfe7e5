/*
 * When tapped, starts loading a level: it installs a LevelLoadTask as the screen's drawer and
 * starts hiding it.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.effects2.AnimatedRenderer;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class LevelStartClickListener extends EventCallback
{
    final PlanetScreen screen;

    LevelStartClickListener(PlanetScreen screen)
    {
        this.screen = screen;
    }
    @Override
    public void onEvent(SceneNode n, TouchEvent e)
    {
        // Detaching the listener keeps further taps on this node from starting a second load.
        n.setListener(null);
        n.setState(0);

        AnimatedRenderer r = new LevelLoadTask(this);
        screen.setDrawer(r);
        // When hiding finishes, LevelLoadTask.onHideFinished launches the level.
        r.startHiding();
    }
}
