/*
 * Draws a Slider track as two full-width horizontal lines, a light one just above the center and a
 * darker one just below. Both use the same stroke width.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;

import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Slider;

public class DoubleLineRenderer extends NodeDrawable {
	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		if (node instanceof Slider) {
			float scale = SpriteManager.instance.getGame().minSide;

			Slider s = (Slider) node;
			paint.setColor(0x99BBBBBB);
			paint.setStrokeWidth(scale * 0.005f);
			// Offsetting each line by half the stroke makes them touch without overlapping.
			// Example: minSide 1000 gives a 5 px stroke, with lines centered at centerY - 2.5 and
			// centerY + 2.5.
			float y = s.getScreenBounds().centerY() - paint.getStrokeWidth() * 0.5f;
			canvas.drawLine(s.getScreenBounds().left, y, s.getScreenBounds().right, y,
					paint);
			paint.setColor(0x99666666);
			y = s.getScreenBounds().centerY() + paint.getStrokeWidth() * 0.5f;
			canvas.drawLine(s.getScreenBounds().left, y, s.getScreenBounds().right, y,
					paint);
		}
	}
}
