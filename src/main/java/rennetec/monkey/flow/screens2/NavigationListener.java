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
		// With a page above, back clears the page links and resets the content. Otherwise it
		// clears them and opens the game's target scene.
		if (owner.currentNode != null && owner.currentNode.above != null) {
			owner.scroller.getContent().setPageNode(null);
			owner.scroller.getContent().setPageElement(null);
			owner.scroller.getContent().reset();
		}
		else {
			owner.scroller.getContent().setPageNode(null);
			owner.scroller.getContent().setPageElement(null);
			owner.scroller.getContent().openScene(GameActivity.instance.getGame().sceneController.target, false, false);
		}
	}


}
