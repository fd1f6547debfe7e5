/*
 * Copies the antialias checkbox state into the shared Options and applies it to the game right
 * away through setAntialias.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.SpriteManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class AntialiasListener extends EventCallback {
    final SettingsScreen2 screen;

    AntialiasListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.antialias = screen.antialiasToggle.isChecked();
        // refreshControls later sets the game's antiAlias field directly instead of calling this
        // setter.
        SpriteManager.instance.getGame().setAntialias(screen.settings.antialias);
    }
}
