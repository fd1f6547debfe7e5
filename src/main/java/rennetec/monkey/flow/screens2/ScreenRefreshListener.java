/*
 * When touched, brings the scene's list page into focus through the scene's swipe controller.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.monkey.flow.GameActivity;
import rennetec.scene.view.SceneNode;
import rennetec.swipe.PageNode;
import rennetec.ui.callback.EventCallback;

class ScreenRefreshListener extends EventCallback {
	
	@Override
	public void onEvent(SceneNode source, TouchEvent event) 
	{
		PageNode from = GameActivity.instance.getGame().sceneController.scene.getSwipeController().getFocusedNode();
		PageNode to = GameActivity.instance.getGame().sceneController.getListNode();
		// Focuses only when another page, or none, holds focus, so a tap while the list is already
		// focused does nothing.
		if(from == null || !from.equals(to))
			GameActivity.instance.getGame().sceneController.scene.getSwipeController().focusNode(to, false, false);
	}
}
