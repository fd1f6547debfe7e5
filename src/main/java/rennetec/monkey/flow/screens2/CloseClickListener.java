/*
 * Touch callback that asks the owning MainMenu's listener to begin closing; it does nothing when
 * no listener is set.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class CloseClickListener extends EventCallback {

	final MainMenu owner;
	
	CloseClickListener(MainMenu owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		if (owner.listener != null)
			owner.listener.beginClose();
	}
}
