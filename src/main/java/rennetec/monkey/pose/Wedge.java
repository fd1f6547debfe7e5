/*
 * Draws a flickering translucent red triangle beam along the combined pose and parent angle, then
 * the superclass bitmap over it; visible2 false draws only the bitmap.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Path;

public class Wedge extends BitmapInstrument {
	protected float length = 1.0f;
	public boolean visible2 = true;

	public Wedge(int resource) {
		super(resource);
	}

	@Override
	public void draw(Actor holder, Canvas canvas, float x, float y, float scale) {
		if (visible2) {
			// Draw a flickering, translucent beam of light
			float angle = pose.angle;
			if (parent != null) {
				angle += parent.angle;
			}
			float swidth = 1.0f;
			// Beam length is twice the scaled pose length times length: pose length 1 at scale 50
			// gives 100 pixels.
			float r = length * scale * pose.length * 2;
			float theta = angle - swidth * 0.3f;
			float beamRadius = pose.length * scale * 0.36f;
			float startX = (float) (x + Math.cos(-theta) * beamRadius);
			float startY = (float) (y + Math.sin(-theta) * beamRadius);
			Path path = new Path();
			path.moveTo(startX, startY);
			float flatX = (float) (startX + r * Math.sin(theta));
			float flatY = (float) (startY + r * Math.cos(theta));
			path.lineTo(flatX, flatY);
			theta = angle + swidth * 0.3f;
			flatX = (float) (startX + r * Math.sin(theta));
			flatY = (float) (startY + r * Math.cos(theta));
			path.lineTo(flatX, flatY);
			path.close();
			bitmapPaint.setColor(0x0fff0000);
			// A random alpha from 128 to 167 each frame gives the flicker; it is reset to 255 so
			// the bitmap draws opaque.
			bitmapPaint.setAlpha((int) (128 + Math.random() * 40));
			canvas.drawPath(path, bitmapPaint);
			bitmapPaint.setAlpha(0xFF);
		}
		super.draw(holder, canvas, x, y, scale);
	}
}
