/*
 * Handles a touch on the third difficulty tab: it sets the owning highscore screen's scope to 1
 * and rebuilds the screen through reload.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ThirdTabListener extends EventCallback {

	final HighscoreScreen owner;
	
	ThirdTabListener(HighscoreScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		owner.scope = 1;
		owner.reload();
	}
}
