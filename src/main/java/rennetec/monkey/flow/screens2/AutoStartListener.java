/*
 * Attached by SettingsScreen2 to the button in its first ButtonBar; a tap reaches the running game
 * through the GameActivity singleton, ignoring the button and event passed in.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

/**
 * Tap handler that passes true to the game's startSpeedtest.
 */
class AutoStartListener extends EventCallback {
    final SettingsScreen2 screen;

    AutoStartListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        GameActivity.instance.getGame().startSpeedtest(true);
    }
}
