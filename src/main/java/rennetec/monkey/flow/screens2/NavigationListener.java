package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class NavigationListener extends EventCallback {

	final TitleScreen owner;

	NavigationListener(TitleScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(SceneNode node, TouchEvent event) {
		// With a page above, back clears the swipe target and swipes up to that page. Otherwise it
		// clears them and opens the home page.
		if (owner.swipeNode != null && owner.swipeNode.above != null) {
			owner.getRoot().getSwipeController().setFocusedNode(null);
			owner.getRoot().getSwipeController().setTarget(null);
			owner.getRoot().getSwipeController().reset();
		}
		else {
			owner.getRoot().getSwipeController().setFocusedNode(null);
			owner.getRoot().getSwipeController().setTarget(null);
			owner.getRoot().getSwipeController().focusNode(GameActivity.instance.getGame().sceneController.rootNode, false, false);
		}
	}


}
