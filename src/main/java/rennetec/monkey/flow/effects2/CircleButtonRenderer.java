/*
 * Draws a Slider as a round knob at its progress position along the bounds. The knob has a radial
 * gradient fill and a ring, both darker in state 0, an optional icon fitted inside, and a
 * percentage label drawn twice, black stroke then white fill, for an outline.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Slider;

public class CircleButtonRenderer extends NodeDrawable {
	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		if (node instanceof Slider) {
			Slider slider = (Slider) node;
			float max = slider.getScreenBounds().width();

			paint.setColor(0xFF00FF00);

			// Example: bounds left 100, width 300, progress 0.25 puts the center at x 175,
			// vertically centered.
			float x = slider.getScreenBounds().left
					+ (max * slider.getProgress());
			float y = slider.getScreenBounds().centerY();

			// The radius is half the bounds height, so the knob's diameter matches the slider's
			// height.
			float radius = 0.5f * slider.getScreenBounds().height();

			int endColor = node.getState() == 0 ?
					 0x99444444 : 0x99FFFFFF;
			Shader temp = new RadialGradient(x, y, radius, 0x99000000, endColor,
					Shader.TileMode.CLAMP);
			paint.setShader(temp);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(x, y, radius, paint);
			// The shader is cleared so the ring, icon and text use plain colors.
			paint.setShader(null);

			int color = node.getState() == 0 ? 0xFF666666 : 0xFFFFFFFF;
			paint.setColor(color);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(0.05f * radius);
			canvas.drawCircle(x, y, radius, paint);

			if (slider.getBitmap() != null) {
				Bitmap bitmap = slider.getBitmap();
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();

				// Fits the icon into the diameter times the slider's scale while keeping its
				// aspect. Example: radius 40, scale 0.5, bitmap 100x50 gives scaleX 0.4 and scaleY
				// 0.8, so it is drawn at 0.4 as 40x20.
				float scaleX = 2 * radius * slider.getScale() / width;
				float scaleY = 2 * radius
						* slider.getScale() / height;
				float scale = Math.min(scaleX, scaleY);

				Matrix m = new Matrix();
				m.postScale(scale, scale);
				// Shifting by half the scaled size centers the icon on the knob.
				m.postTranslate(x - width * scale * 0.5f, y - height * scale
						* 0.5f);

				if (slider.getState() == 0) {
					paint.setAlpha(128);
					canvas.drawBitmap(slider.getBitmap(), m, paint);
					// Alpha is restored so the later label is drawn opaque.
					paint.setAlpha(255);
				} else {
					canvas.drawBitmap(slider.getBitmap(), m, paint);
				}
			}

			// Moves the baseline down by 0.28 of the radius so the text sits near the circle's
			// center.
			y += 0.35f * 0.8f * radius;

			// From state 2 upward the label is raised by the node's local height.
			if (slider.getState() >= 2)
				y -= node.getLocalBounds().height();

			paint.setTextSize(0.8f * radius);
			paint.setTextAlign(Paint.Align.CENTER);

			String percentText = slider.getPercentText();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius * 0.2f);
			paint.setColor(0xFF000000);
			canvas.drawText(percentText, x, y, paint);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xFFFFFFFF);
			canvas.drawText(percentText, x, y, paint);
		}
	}
}
