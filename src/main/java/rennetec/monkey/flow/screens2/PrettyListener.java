/*
 * Applies the medium preset to the shared Options, then calls refreshControls so the widgets catch
 * up with the fields the preset changed.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class PrettyListener extends EventCallback {
    final SettingsScreen2 screen;

    PrettyListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.applyMediumSettings();
        screen.refreshControls();
    }
}
