/*
 * Opens a level's stats page when its item is tapped, by focusing the item's page node in the root
 * swipe controller.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.scene.view.SceneNode;
import rennetec.ui.callback.EventCallback;

class StatsItemClickListener extends EventCallback {
	StatsItemClickListener(StatsItemView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode source, TouchEvent event) {
		GameView game = GameActivity.instance.getGame();
		// Points the page's above link at the scene root before focusing it.
		owner.statsKey.above = game.sceneController.rootNode;
		owner.getRoot().getSwipeController().focusNode(owner.statsKey, false, true);
	}
	
	final StatsItemView owner;
}
