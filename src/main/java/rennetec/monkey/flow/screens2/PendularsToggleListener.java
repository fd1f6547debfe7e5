/*
 * A checkbox listener stores the pendulars choice in the shared settings. It then has the scene's
 * root panel rearrange its menu with that value, so the menu layout updates immediately.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class PendularsToggleListener extends EventCallback
{

	final SettingsScreen screen;
	
	PendularsToggleListener(SettingsScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		GameActivity.instance.settings.menuButtonPendulars = screen.pendularsToggle.isChecked();
		// The stored field is read back after assignment, so the rearrange always uses the value
		// just saved.
		GameActivity.instance.getGame().sceneController.rootPanel.arrangeMenu(GameActivity.instance.settings.menuButtonPendulars);
	}

}
