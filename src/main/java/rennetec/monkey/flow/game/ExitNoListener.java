/*
 * When the no button is tapped, closes the exit overlay and unpauses the current game. The game is
 * looked up at tap time rather than taken from the overlay's stored state.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ExitNoListener extends EventCallback {

	final ExitConfirmScreen owner;
	ExitNoListener(ExitConfirmScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		owner.beginClose();
		BaseGame state = GameActivity.instance.getCurrentScreen();
		state.setPaused(false);
	}

}
