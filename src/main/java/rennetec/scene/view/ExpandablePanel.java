/*
 * Shows only the carousel's current item, stretched over the panel's bounds, and on release opens
 * a list dialog that holds all the items. A selection made through notifyAdapter clears the
 * dialog's highlights.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.ui.TouchEvent;

public class ExpandablePanel extends CarouselNode {


	protected ListDialog dialog;

	public void draw(Canvas canvas) {

		// The item is drawn when there is no dialog or when getCloseStart() is positive.
		if (dialog == null || dialog.getCloseStart() > 0) {
			CarouselItem item = getCurrentItem();
			if (item != null) {


				RectF sb2 = item.node.screenBounds;
				RectF loc2 = item.node.getLocalBounds();

				// The panel's bounds are lent to the item only for this render and then restored,
				// so the item keeps its own layout.
				item.node.setLocalBounds(new RectF(localBounds));
				item.node.screenBounds = new RectF(screenBounds);
				item.node.render(canvas);
				item.node.setLocalBounds(loc2);
				item.node.screenBounds = sb2;
			}
		}
	}


	public void notifyAdapter(SceneNode view, Object data) {
		super.notifyAdapter(view, data);
		if (dialog != null)
			dialog.updateSelection(true);

	}

	public void onPressed(TouchEvent e) {
		super.onPressed(e);

	}

	public void onRelease(TouchEvent e) {
		super.onRelease(e);
	}

	public void release(TouchEvent e) {
		super.release(e);
		// open() on the new dialog highlights the current item and scrolls the list to it.
		dialog = new ListDialog(this);

		dialog.open();


	}


}
