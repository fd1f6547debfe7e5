/*
 * Touch callback that makes the swipe controller focus the grid page node, building the side
 * screens first when needed, and does nothing while that node already has focus.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class FlowRefreshListener extends EventCallback {
	
	@Override
	public void onEvent(SceneNode node, TouchEvent e) {
		PageNode focus = GameActivity.instance.getGame().sceneController.scene.getSwipeController().getFocusedNode();
		PageNode grid = GameActivity.instance.getGame().sceneController.getGridNode();
		if(focus==null ||  !focus.equals(grid)) {
			GameActivity.instance.getGame().sceneController.scene.getSwipeController().focusNode(grid, false, false);
		}
	}

}
