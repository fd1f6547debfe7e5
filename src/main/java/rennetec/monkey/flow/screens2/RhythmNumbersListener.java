/*
 * Stores the rhythm-numbers checkbox state, snapshots it and the feedback type into the screen's
 * saved fields, then refreshes; the classic option gets state 1 only while this box is checked.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class RhythmNumbersListener extends EventCallback {
    final SettingsScreen2 screen;

    RhythmNumbersListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.highlightNumbers = screen.rhythmNumbersToggle.isChecked();
        // Must happen before refreshControls, whose non-purist branch re-checks this box from
        // rhythmNumbersSaved and would otherwise undo the tap.
        screen.rhythmNumbersSaved = screen.settings.highlightNumbers;
        screen.feedbackModeSaved = screen.settings.drumRatingDisplayType;
        screen.refreshControls();
    }
}
