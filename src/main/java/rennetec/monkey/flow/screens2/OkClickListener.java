/*
 * Touch callback that closes its DontShowDialog through beginClose, which stores the checkbox
 * choice and runs onDismiss.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class OkClickListener extends EventCallback {

	final DontShowDialog dialog;
	
	OkClickListener(DontShowDialog dialog) {
		
		this.dialog = dialog;
	}
	
	@Override
	public void onEvent(SceneNode target, TouchEvent event) {
		
		dialog.beginClose();
	}
}
