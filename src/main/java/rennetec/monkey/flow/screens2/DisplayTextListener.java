/*
 * Copies the checked state of the menu settings screen's text toggle into the shared
 * menuButtonTexts option each time the toggle reports a touch event.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class DisplayTextListener extends EventCallback {
	final SettingsMenuScreen screen;
	
	DisplayTextListener(SettingsMenuScreen parent) {
		screen = parent;
	}

	@Override
	public void onEvent(SceneNode view, TouchEvent e) {
		GameActivity.instance.settings.menuButtonTexts = screen.displayTextToggle.isChecked();
	}
}
