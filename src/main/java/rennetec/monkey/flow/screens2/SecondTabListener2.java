/*
 * Handles a touch on the second difficulty tab: it sets the owning highscore screen's scope to 0
 * and rebuilds the screen through reload.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class SecondTabListener2 extends EventCallback {

	final HighscoreScreen owner;
	
	SecondTabListener2(HighscoreScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		owner.scope = 0;
		owner.reload();
	}
}
