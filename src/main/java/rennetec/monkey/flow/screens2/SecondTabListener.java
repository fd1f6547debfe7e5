/*
 * Touch callback for the second tab: it sets the screen's tabIndex to 1 before calling
 * onTabChanged, so the subclass sees the new index.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class SecondTabListener extends EventCallback {
	
	final CustomGameScreen screen;

	SecondTabListener(CustomGameScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		screen.tabIndex = 1;
		screen.onTabChanged();
	}
}
