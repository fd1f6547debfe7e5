/*
 * Closes its list dialog when the Okay button is tapped, leaving the selection unchanged.
 */
package rennetec.scene.view;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;

class OkClickListener extends EventCallback {
	final ListDialog dialog;

	OkClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	public void onEvent(SceneNode node, TouchEvent event) {

		dialog.beginClose();

	}


}
