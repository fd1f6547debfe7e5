/*
 * Touch callback that writes -23 into the global GameActivity difficulty, a value outside -1..1
 * that the stats screen maps to its last button, then triggers a refresh.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class DifficultyMaxListener extends EventCallback {

    final StatsScreenBase owner;

    DifficultyMaxListener(StatsScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(SceneNode caller, TouchEvent event) {
        GameActivity.instance.difficulty = -23;
        owner.refreshSelection();
    }
}
