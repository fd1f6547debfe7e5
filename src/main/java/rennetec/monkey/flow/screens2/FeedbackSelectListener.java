/*
 * Stores the carousel's selected key, an Integer from 0 to 3 as added by SettingsScreen2, as the
 * drum feedback type.
 */
package rennetec.monkey.flow.screens2;

import rennetec.ui.callback.ValueCallback;
import rennetec.scene.view.SceneNode;

class FeedbackSelectListener extends ValueCallback {
    final SettingsScreen2 screen;

    FeedbackSelectListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onValue(SceneNode btn, Object value) {
        screen.settings.drumRatingDisplayType = (Integer)value;
        // Needed because refreshControls, outside purist mode, reselects the carousel from
        // feedbackModeSaved and would otherwise undo this choice.
        screen.feedbackModeSaved = screen.settings.drumRatingDisplayType;
    }
}
