/*
 * Turning purist on forces the feedback type to 3 and rhythm numbers off; turning it off restores
 * both from the screen's feedbackModeSaved and rhythmNumbersSaved. refreshControls then locks or
 * unlocks those two controls.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class PuristToggleListener extends EventCallback {
    final SettingsScreen2 screen;

    PuristToggleListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        boolean isSelected = screen.puristToggle.isChecked();

        if (isSelected) {
            screen.settings.drumRatingDisplayType = 3;
            screen.settings.highlightNumbers = false;
        }
        else {
            // The saved values survive purist mode because onEnter skips saving them while
            // settings.purist is set.
            screen.settings.drumRatingDisplayType = screen.feedbackModeSaved;
            screen.settings.highlightNumbers = screen.rhythmNumbersSaved;
        }

        screen.settings.purist = isSelected;
        screen.refreshControls();
    }
}
