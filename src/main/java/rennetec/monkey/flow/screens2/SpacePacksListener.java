/*
 * Touch callback for the shop entry in the hints dialog: it closes any open transition, navigates
 * the home screen to the shop node, built on first use, and scrolls the right panel of a
 * TitleScreen page back to the origin.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class SpacePacksListener extends EventCallback {
	final FlowManager manager;
	
	SpacePacksListener(FlowManager manager) {
		this.manager = manager;
	}
	
	@Override 
	public void onEvent(SceneNode node, TouchEvent e) {
		if(manager.scene.getTransition()!=null)
			manager.scene.getTransition().beginClose();
		
			PageNode node2 = GameActivity.instance.getGame().sceneController.getShopNode();
			GameActivity.instance.getGame().sceneController.rootPanel.navigateTo(node2);
			if(node2.page instanceof TitleScreen) ((TitleScreen) node2.page).rightPanel.animateScrollTo(0, 0);
		
		
	}
}
