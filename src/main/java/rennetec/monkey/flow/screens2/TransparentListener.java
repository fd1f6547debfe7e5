/*
 * Copies the transparent-background checkbox state into the shared Options; nothing else on the
 * screen depends on it, so no refresh follows.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class TransparentListener extends EventCallback {
    final SettingsScreen2 screen;

    TransparentListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.transparentBackgrounds = screen.transparentToggle.isChecked();
    }
}
