/*
 * Resets the screen's and the button's state to 0, clears replay and calls finishRound, so the
 * round ends with a return to the menu.
 */
package rennetec.monkey.flow.game;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class NextButtonListener extends EventCallback {

	final GameOverScreen owner;	
	NextButtonListener(GameOverScreen screen) {
		this.owner = screen;
	}

	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		owner.setState(0);
		node.setState(0);
		owner.replay = false;
		owner.finishRound();
	}

}
