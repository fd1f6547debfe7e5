/*
 * Copies the lighting checkbox state into Options as extendedLighting; no other control depends on
 * it, so the screen is not refreshed.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class LightingListener extends EventCallback {
    final SettingsScreen2 screen;

    LightingListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.extendedLighting = screen.lightingToggle.isChecked();
    }
}
