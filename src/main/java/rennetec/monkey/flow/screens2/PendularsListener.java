/*
 * Stores the pendulars toggle's checked state in the shared options, then re-arranges the root
 * panel's menu with that new value at once. The text and dragging listeners only store their flag.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class PendularsListener extends EventCallback {
	final SettingsMenuScreen screen;
	
	PendularsListener(SettingsMenuScreen parent) {
		screen = parent;
	}
	
	@Override
	public void onEvent(SceneNode view, TouchEvent e) {
		GameActivity.instance.settings.menuButtonPendulars = screen.pendularsToggle.isChecked();
		GameActivity.instance.getGame().sceneController.rootPanel.arrangeMenu(GameActivity.instance.settings.menuButtonPendulars);
	}
}
