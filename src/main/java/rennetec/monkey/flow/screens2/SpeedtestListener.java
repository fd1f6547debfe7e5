package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

/**
 * Tap handler that passes false to the game's startSpeedtest. AutoStartListener passes true.
 */
class SpeedtestListener extends EventCallback {
    final SettingsScreen2 screen;

    SpeedtestListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        GameActivity.instance.getGame().startSpeedtest(false);
    }
}
