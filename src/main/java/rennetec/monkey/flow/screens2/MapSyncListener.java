/*
 * A listener brings the settings page to the front of the scene's swipe controller. It compares
 * the currently focused page with the settings node and calls focusNode only when they differ or
 * nothing is focused.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class MapSyncListener extends EventCallback
{

	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		/* show the controller's current page unless it is already on top */
		PageNode s1 = GameActivity.instance.getGame().sceneController.scene.getSwipeController().getFocusedNode();
		PageNode s2 = GameActivity.instance.getGame().sceneController.getSettingsNode();
		// The null check comes first, because equals on a null focused node would throw.
		if(s1 == null || !s1.equals(s2))
			GameActivity.instance.getGame().sceneController.scene.getSwipeController().focusNode(s2, false, false);
	}

}
