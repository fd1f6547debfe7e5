/*
 * Touch callback that navigates the home screen to the profile node, building the main pages first
 * when needed, and scrolls the right panel of a TitleScreen page back to the origin.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class SettingsListener extends EventCallback {
	final ErrorScreen screen;
	
	SettingsListener(ErrorScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent e) {
		
		PageNode page = GameActivity.instance.getGame().sceneController.getProfileNode();
		GameActivity.instance.getGame().sceneController.rootPanel.navigateTo(page);
		if(page.page instanceof TitleScreen)
			((TitleScreen) page.page).rightPanel.animateScrollTo(0, 0);
		
		
	}

}
