/*
 * Resets the shared Options to defaults, then calls refreshControls; without that second call the
 * widgets would keep showing the values from before the reset.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class DefaultsListener extends EventCallback {
    final SettingsScreen2 screen;

    DefaultsListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.resetDefaults();
        screen.refreshControls();
    }
}
