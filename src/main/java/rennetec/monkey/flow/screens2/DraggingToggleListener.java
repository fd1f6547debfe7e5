/*
 * A checkbox listener copies the dragging toggle's checked state into the shared game settings. It
 * only stores the flag and triggers no layout or redraw itself.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class DraggingToggleListener extends EventCallback
{

	final SettingsScreen screen;

	DraggingToggleListener(SettingsScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		// The toggle has already changed its own state when this runs, so isChecked() gives the
		// new value.
		GameActivity.instance.settings.menuButtonDragging = screen.draggingToggle.isChecked();
	}

}
