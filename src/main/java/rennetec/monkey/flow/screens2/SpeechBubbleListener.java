/*
 * Stores the bubble toggle's checked state in the highlightNumbersAlways option on each touch
 * event.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class SpeechBubbleListener extends EventCallback {
	final DrummingSettingsScreen screen;

	SpeechBubbleListener(DrummingSettingsScreen parent) {
		screen = parent;
	}

	@Override
	public void onEvent(SceneNode view, TouchEvent e) {
		screen.settings.highlightNumbersAlways = screen.bubblesToggle.isChecked();
	}
};
