/*
 * Handles a tap on a row of the list dialog: if the row carries a carousel item, the owner panel
 * removes that item and notifies its adapter with it. In every case the dialog then starts
 * closing.
 */
package rennetec.scene.view;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;

class ItemClickListener extends EventCallback {
	final ListDialog dialog;

	ItemClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	public void onEvent(SceneNode node, TouchEvent event) {

		if (node.payload != null && node.payload instanceof CarouselItem) {
			CarouselItem item = (CarouselItem) node.payload;

			dialog.owner.removeItem(item);
			dialog.owner.notifyAdapter(item.node, item.data);
		}

		dialog.beginClose();

	}


}
