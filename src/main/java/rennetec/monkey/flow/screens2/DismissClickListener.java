/*
 * Touch callback that asks the owning MainMenu's listener, when present, to begin closing, then
 * turns on the game view's transition flag whether or not a listener was set.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.GameActivity;

class DismissClickListener extends EventCallback {

	final MainMenu owner;
	
	DismissClickListener(MainMenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		if (owner.listener != null)
			owner.listener.beginClose();
		GameView g = GameActivity.instance.getGame();
		g.setTransitionActive(true);
	}
}
