/*
 * An animated node that carries a checked flag. It can draw an icon in a square at its left, and
 * then moves its hit area to the right of that icon. Releasing it either asks its radio group to
 * select it or toggles the flag, then reports the resulting state to listener3 if one is set.
 */
package rennetec.scene.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.ui.callback.ValueCallback;

public class CheckableItem extends AnimatedNode {
	protected boolean checked;
	protected RadioGroup owner;
	protected RectF iconBounds;
	protected NodeDrawable icon;
	protected ValueCallback listener3;

	public CheckableItem() {
		labelAlign = Paint.Align.LEFT;
		textScaleByHeight = true;

	}

	/**
	 * A bitmap replaces the label: text is drawn only when no bitmap is set.
	 */
	public void setBitmap(Bitmap bitmap) {

		super.setBitmap(bitmap);
		if (bitmap != null)
			drawText = false;
		else
			drawText = true;

	}

	public void draw(Canvas canvas) {
		// The icon square is 70% of the shorter side, inset by 15% of it. A 200 by 100 node gives
		// a 70-unit icon 15 units from the corner, and the hit area starts 15 units past the
		// icon's right edge.
		if (icon != null) {
			float size = Math.min(screenBounds.width() * 0.7f,
					screenBounds.height() * 0.7f);

			float padding = Math.min(screenBounds.width() * 0.15f,
					screenBounds.height() * 0.15f);
			iconBounds = new RectF(screenBounds.left + padding,
					screenBounds.top + padding, screenBounds.left + size
							+ padding, screenBounds.top + size + padding);

			hitArea = new RectF(iconBounds.right + padding, screenBounds.top
					+ padding, screenBounds.right, screenBounds.bottom);
			super.draw(canvas);
			drawDrawable(canvas, icon);
		} else
			super.draw(canvas);
	}

	public void setIcon(NodeDrawable selectedDrawable) {
		this.icon = selectedDrawable;
	}

	public void setChecked(boolean b) {
		checked = b;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Null until draw has run with an icon set.
	 */
	public RectF getIconBounds() {
		return iconBounds;
	}

	public void release(TouchEvent e) {
		if (owner != null)
			owner.select(this);
		else
			checked = !checked;
		super.release(e);
		if (listener3 != null)
			listener3.onValue(this, checked);

	}
}
