/*
 * When the yes button is tapped, closes the exit overlay and ends the current round. It stamps the
 * end time first, then calls endRound, showGameOver and showResults, in that order.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class ExitYesListener extends EventCallback {

	final ExitConfirmScreen owner;
	ExitYesListener(ExitConfirmScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		owner.beginClose();
		BaseGame state = GameActivity.instance.getCurrentScreen();
		// The wall-clock end time is set before any of the round-ending calls run.
		state.gameEndTime = System.currentTimeMillis();
		state.endRound();
		state.showGameOver();
		state.showResults();
	}

}
