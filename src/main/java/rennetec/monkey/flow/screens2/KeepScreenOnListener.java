/*
 * A checkbox listener stores the keep-screen-on choice in the shared settings and applies it to
 * the running game at once. The setting is read back from the settings object, so the stored and
 * applied values cannot differ.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class KeepScreenOnListener extends EventCallback
{

	final SettingsScreen screen;
	
	KeepScreenOnListener(SettingsScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		GameActivity.instance.settings.menuKeepScreenOn = screen.keepScreenOnToggle.isChecked();
		// Applying it here means the change takes effect without leaving the settings screen.
		GameActivity.instance.getGame().setKeepScreenOn(GameActivity.instance.settings.menuKeepScreenOn);
	}

}
