/*
 * Touch callback that forwards any event on its node to the owning PackageScreen's
 * onActionClicked, ignoring the caller and event details.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ActionClickListener extends EventCallback {

    final PackageScreen owner;

    ActionClickListener(PackageScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(SceneNode caller, TouchEvent event) {
        owner.onActionClicked();
    }
}
