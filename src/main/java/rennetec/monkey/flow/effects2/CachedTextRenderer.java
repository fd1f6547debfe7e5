/*
 * Draws a TextButton's label through one TextDrawable. Color for the current state, alignment,
 * size, cursor and mask flags are copied onto it on every draw. Layout happens immediately on the
 * first draw and is redone only when the target rectangle's width or height drifts by more than 5
 * pixels. drawNode forces an immediate relayout for wrapping buttons that are this renderer's
 * current node.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.ui.drawable.ElementDrawable;
import rennetec.ui.drawable.TextDrawable;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

public class CachedTextRenderer extends ElementDrawable {
	protected boolean measured = false;
	protected RectF cachedBounds;
	protected boolean textCached = false;

	public TextDrawable textDrawable = new TextDrawable();

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		if (node instanceof TextButton) {
			TextButton cell = (TextButton) node;
			// The hit area takes precedence over the node's screen bounds when one is set.
			if (cell.getHitArea() != null) {
				drawCachedText(canvas, cell, cell.getHitArea(), cell.getText());
			} else {
				drawCachedText(canvas, cell, node.getScreenBounds(), cell.getText());
			}
		}
	}

	/**
	 * Draws cached text at specified location and re-lays the text out when the
	 * size of the location changes by more than a few pixels.
	 */
	public void drawCachedText(Canvas canvas, TextButton cell, RectF rect, String text) {
		textDrawable.setColor(cell.getColors()[cell.getState()]);
		textDrawable.setAlign(cell.getLabelAlign());
		textDrawable.setTextSize(cell.getTextSize());
		textDrawable.setBounds(Geometry.toRect(rect));
		textDrawable.setAlpha(255);

		if (cell.getValueAlign().equals(Paint.Align.CENTER))
			textDrawable.setUseOffset(true);
		else
			textDrawable.setUseOffset(false);

		textDrawable.setShowCursor(cell.isPressed());
		textDrawable.setMasked(cell.isPressed2());

		// The first draw stores a copy of the rectangle and lays the text out at once; later calls
		// compare against that copy.
		if (!textCached) {
			cachedBounds = new RectF(rect);
			textDrawable.setTextImmediate(text);
			textCached = true;
		} else if ((!(cachedBounds.width() == rect.width()) || !(cachedBounds.height() == rect
				.height()))) {
			float dw = cachedBounds.width() - rect.width();
			float dh = cachedBounds.height() - rect.height();

			// Example: cached 200x50, new 203x50 gives dw -3, so nothing happens and the old cache
			// stays. At 210x50, dw is -10, which triggers an animated relayout and a new cache. A
			// changed string alone does not relayout here.
			if (Math.abs(dw) > 5 || Math.abs(dh) > 5) {
				textDrawable.setTextAnimated(text, false);
				cachedBounds = new RectF(rect);
			}
		}

		textDrawable.draw(canvas);
	}

	@Override
	public void drawNode(TextButton node) {
		if (node.isWrapText()) {
			if (node.equals(getNode())) {
				textDrawable.setTextImmediate(node.getText());
			}
		}
	}
}
