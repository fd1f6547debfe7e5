/*
 * Copies the checked state of the menu settings screen's dragging toggle into the shared
 * menuButtonDragging option each time the toggle reports a touch event.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class DraggingListener extends EventCallback {
	final SettingsMenuScreen screen;
	
	DraggingListener(SettingsMenuScreen parent) {
		screen = parent;
	}

	@Override
	public void onEvent(SceneNode view, TouchEvent e) {
		GameActivity.instance.settings.menuButtonDragging = screen.draggingToggle.isChecked();
	}
}
