/*
 * Applies the low preset to the shared Options, then calls refreshControls so every checkbox, the
 * star slider and the carousel show the new values.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class FastListener extends EventCallback {
    final SettingsScreen2 screen;

    FastListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.applyLowSettings();
        screen.refreshControls();
    }
}
