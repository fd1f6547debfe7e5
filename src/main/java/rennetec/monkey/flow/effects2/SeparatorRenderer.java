/*
 * Casts every node to CarouselView. Draws two lines marking the edges of the centered item, then a
 * gradient that shades both ends along the scroll axis to black. If the carousel has a title, it
 * is drawn outlined near the top and brighter from state 2 upward.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import rennetec.scene.Geometry;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.CarouselView;
import rennetec.scene.view.SceneNode;

public class SeparatorRenderer extends NodeDrawable {
	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		CarouselView slideshow = (CarouselView) node;
		paint.setColor(0xAAFFFFFF);
		paint.setStrokeWidth(Geometry.scaleByMode(0.006f, 3));

		RectF r = slideshow.getScreenBounds();
		float cellSize = slideshow.getItemSize();

		if (slideshow.isHorizontal()) {
			// Example: centerX 500 and item size 200 put the lines at x 400 and 600.
			float rectLeft = r.centerX() - 0.5f * cellSize;
			float rectTop = r.top;
			float rectBottom = r.bottom;
			canvas.drawLine(rectLeft, rectTop, rectLeft, rectBottom, paint);
			rectLeft += cellSize;
			canvas.drawLine(rectLeft, rectTop, rectLeft, rectBottom, paint);
		} else {
			float rectLeft = r.left;
			float rectRight = r.right;
			float rectTop = r.centerY() - 0.5f * cellSize;
			canvas.drawLine(rectLeft, rectTop, rectRight, rectTop, paint);
			rectTop += cellSize;
			canvas.drawLine(rectLeft, rectTop, rectRight, rectTop, paint);
		}

		paint.setStyle(Paint.Style.FILL);
		// Alpha is reset to 255 because the paint's alpha, left at 0xAA by the line color, would
		// also scale the gradient.
		paint.setAlpha(255);

		Shader myGradient;

		if (slideshow.isHorizontal()) {
			// Colors are opaque black at both ends and transparent between 20% and 80%; the drawn
			// rectangle covers exactly the gradient span.
			myGradient = new LinearGradient(r.left, r.top, r.right, r.top, new int[] {
					0xFF000000, 0x00000000, 0x00000000, 0xFF000000 }, new float[] {
					0f, 0.2f, 0.8f, 1f }, Shader.TileMode.MIRROR);
		} else {
			myGradient = new LinearGradient(r.left, r.top, r.left, r.bottom, new int[] {
					0xFF000000, 0x00000000, 0x00000000, 0xFF000000 }, new float[] {
					0f, 0.2f, 0.8f, 1f }, Shader.TileMode.MIRROR);
		}
		paint.setShader(myGradient);

		canvas.drawRect(r, paint);
		paint.setShader(null);

		if (slideshow.getTitle() != null) {
			paint.setTextAlign(Paint.Align.CENTER);
			// Text size is 17% of the carousel height, and the baseline sits one text size below
			// the top.
			paint.setTextSize(0.17f * slideshow.getScreenBounds().height());

			float x = slideshow.getScreenBounds().centerX();
			float y = slideshow.getScreenBounds().top + paint.getTextSize();

			paint.setColor(0x99000000);
			paint.setStyle(Paint.Style.STROKE);
			// The black stroke pass is 15% of the text size wide, and the fill drawn on top leaves
			// it as an outline.
			paint.setStrokeWidth(0.15f * paint.getTextSize());
			canvas.drawText(slideshow.getTitle(), x, y, paint);

			paint.setStyle(Paint.Style.FILL);

			if (slideshow.getState() >= 2) {
				paint.setColor(0xFFFFFFFF);
			} else {
				paint.setColor(0x99FFFFFF);
			}
			canvas.drawText(slideshow.getTitle(), x, y, paint);
		}
	}
}
