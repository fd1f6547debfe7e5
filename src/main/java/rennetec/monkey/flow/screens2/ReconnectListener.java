/*
 * Touch callback that closes the scene's open transition, if there is one, and then starts a speed
 * test with the flag set to true.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class ReconnectListener extends EventCallback {
	final FlowManager manager;
	
	ReconnectListener(FlowManager manager) {
		this.manager = manager;
	}
	
	@Override 
	public void onEvent(SceneNode node, TouchEvent e) {
		if(manager.scene.getTransition()!=null)
			manager.scene.getTransition().beginClose();
		
		GameActivity.instance.getGame().startSpeedtest(true);
	}
}
