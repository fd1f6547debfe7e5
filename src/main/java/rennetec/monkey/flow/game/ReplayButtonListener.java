/*
 * Resets the screen's and the button's state to 0, sets replay and calls finishRound, so a new
 * game starts on the same stage.
 */
package rennetec.monkey.flow.game;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ReplayButtonListener extends EventCallback {

	final GameOverScreen owner;
	ReplayButtonListener(GameOverScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		owner.setState(0);
		node.setState(0);
		owner.replay = true;
		owner.finishRound();
	}

}
