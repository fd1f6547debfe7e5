/*
 * Touch callback that calls returnToMenu on the game activity each time its node is touched.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class RestartClickListener extends EventCallback {

	final MainMenu owner;
	
	RestartClickListener(MainMenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		GameActivity.instance.returnToMenu();
	}
}
