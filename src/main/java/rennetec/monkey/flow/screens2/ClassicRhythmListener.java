/*
 * Writes the classic-highlight checkbox state to the shared Options, then calls refreshControls,
 * which re-syncs all controls and sets this box's state from the rhythm-numbers box.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ClassicRhythmListener extends EventCallback {
    final SettingsScreen2 screen;

    ClassicRhythmListener(SettingsScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent(SceneNode btn, TouchEvent event) {
        screen.settings.classicHighlightNumbers = screen.classicRhythmToggle.isChecked();
        screen.refreshControls();
    }
}
