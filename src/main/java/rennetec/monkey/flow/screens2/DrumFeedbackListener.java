/*
 * On each touch event it stores the feedback toggle's checked state in highlightNumbers, then has
 * the screen update the bubble toggle's state to match.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class DrumFeedbackListener extends EventCallback {
	final DrummingSettingsScreen screen;

	DrumFeedbackListener(DrummingSettingsScreen parent) {
		screen = parent;
	}

	@Override
	public void onEvent(SceneNode view, TouchEvent e) {
		screen.settings.highlightNumbers = screen.feedbackToggle.isChecked();
		screen.updateBubbleToggle();
	}
};
