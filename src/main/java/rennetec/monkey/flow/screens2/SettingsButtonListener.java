/*
 * On touch, closes the menu's listener screen if one is set, then tells the root panel to navigate
 * to the scene controller's home page node.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;

class SettingsButtonListener extends EventCallback
{
	private final MainMenu menu;
	
	SettingsButtonListener(MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onEvent(SceneNode node, TouchEvent event)
	{
		if (menu.listener != null)
			menu.listener.beginClose();
		// open settings page.

		PageNode page = GameActivity.instance.getGame().sceneController.getHomeNode();
		
		GameActivity.instance.getGame().sceneController.rootPanel.navigateTo(page);
	}
}
