/*
 * OK-button handler for GameView dialogs: it starts closing the current dialog, clears the dialog
 * fields, then shows the oldest queued dialog, if any. Because currentDialog is cleared first,
 * showQueuedDialog opens that dialog instead of queueing it again.
 */
package rennetec.monkey.flow;

import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.SceneNode;
import rennetec.ui.callback.EventCallback;

class DialogClosedListener extends EventCallback {

	final GameView view;

	DialogClosedListener(GameView view) {
		this.view = view;
	}
	
	@Override
	public void onEvent(SceneNode eventNode, TouchEvent evt) {

		if (view.currentDialog != null)
			view.currentDialog.beginClose();
		view.pendingDialogKey = null;
		view.pendingDialogParent = null;
		view.currentDialog = null;

		if (view.pendingDialogs.size() > 0) {
			PendingAction action = (PendingAction)view.pendingDialogs.get(0);
			view.pendingDialogs.remove(0);
			view.showQueuedDialog(action.action, action.label, action.callback);
		}
	}

}
