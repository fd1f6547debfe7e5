/*
 * Draws a TextButton's label straight onto the canvas with this renderer's paint on every call,
 * with no layout cache. drawNode does nothing.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.ui.drawable.ElementDrawable;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

public class PlainTextRenderer extends ElementDrawable {
	@Override
	public void drawNode(TextButton node) {

	}

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		if (node instanceof TextButton) {
			TextButton cell = (TextButton) node;
			if (cell.getHitArea() != null) {
				drawText(canvas, cell, cell.getHitArea(), cell.getText());
			} else {
				drawText(canvas, cell, node.getScreenBounds(), cell.getText());
			}
		}
	}

	/**
	 * Draws plain text at specified location.
	 */
	public void drawText(Canvas canvas, TextButton cell, RectF rect, String text) {
		paint.setColor(0xFF008888); // teal default color
		Paint.Align align = cell.getLabelAlign();

		paint.setColor(cell.getColors()[cell.getState()]);
		paint.setTextAlign(cell.getLabelAlign());
		paint.setTextSize(cell.getTextSize());
		paint.setStyle(Paint.Style.FILL);

		float w = rect.width();
		float x = rect.left;
		float xx = rect.right;
		float textX = rect.centerX();
		// The baseline sits 0.35 of the text size below the center to roughly center the glyphs;
		// size 20 gives 7 px.
		float y = rect.centerY() + 0.35f * paint.getTextSize();
		// Left or right alignment is inset by 2% of the width from that edge; width 200 gives 4
		// px.
		if (!align.equals(Paint.Align.CENTER))
			if (align.equals(Paint.Align.RIGHT))
				textX = xx - 0.02f * w;
			else
				textX = x + 0.02f * w;

		if (cell.isPressed2()) {
			// The regex "." replaces each character except line terminators with an asterisk, so
			// "abc" is drawn as "***".
			canvas.drawText(text.replaceAll(".", "\\*"), textX, y, paint);
		} else {
			canvas.drawText(text, textX, y, paint);
		}
	}
}
