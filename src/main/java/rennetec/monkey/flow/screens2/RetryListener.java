/*
 * Touch callback for the error page's Retry button; it calls reload on the error screen it was
 * created with.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class RetryListener extends EventCallback {
	final ErrorScreen screen;
	
	RetryListener(ErrorScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent e) {
		screen.reload();
		
	}

}
