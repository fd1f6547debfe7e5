/*
 * Copies the lefty checkbox state into the shared Options when tapped; no other field or control
 * is touched, so refreshControls is not called.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class LeftyToggleListener extends EventCallback {
    final SettingsScreen2 screen;

    LeftyToggleListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.lefty = screen.leftyToggle.isChecked();
    }
}
