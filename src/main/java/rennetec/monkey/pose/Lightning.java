/*
 * Draws a jagged bolt: segments-1 inner points along the line, each pushed sideways along the unit
 * normal by up to one segment length at random, stroked once wide and translucent and once at 0.6
 * width on top. The paint keeps the last color, style and width.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class Lightning {

	public static void drawLightning(Canvas c, Paint p, float x1, float y1, float x2, float y2, int segments, float width) {
				float dx = x2 - x1;
				float dy = y2 - y1;

				float len = (float) Math.sqrt(dx*dx + dy*dy);
				float delta = 1/len;
				float normalX = delta * dy;
				float normalY = delta * (-dx);

				Path path = new Path();
				path.moveTo(x1, y1);

				float step = 1f/segments;
				for (int i=0; i<segments-1; i++) {
					float sign = (float) ((Math.random() * 2) - 1);
					path.lineTo(x1+(i+1)*step*dx + sign*normalX*len*step, y1+(i+1)*step*dy + sign*normalY*len*step);
				}
				path.lineTo(x2, y2);

				p.setColor(0xbb00ffff);
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(width);
				c.drawPath(path, p);

				p.setColor(0xff99ffff);
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(0.6f*width);
				c.drawPath(path, p);
	}
}
