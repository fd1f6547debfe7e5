/*
 * NodeDrawer that paints four circles around the box corners joined by a rectangle. drawNode
 * always uses scale 1.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CapsuleDrawer extends NodeDrawer
{
	public void drawShape(Canvas c, Paint paint, RectF rect, float scale)
	{
		float dim = Math.min(rect.width(), rect.height());
		float rad = dim * 0.3f;
		float offset = dim * 0.1f;
		// Sizes come from the shorter side, and the negative vOff pushes circles beyond the top
		// and bottom. For a 10×40 box: dim is 10, rad 3 and offset 1, and the circles sit 6 beyond
		// each end. At scale 1 the rectangle is inset 2.5 on each side.
		float vOff = -rad * 2;

		float rs = rad * scale;
		float minOffset = dim * (0.5f - 0.25f * scale);

		c.drawCircle(rect.left + offset, rect.top + vOff, rs, paint);
		c.drawCircle(rect.right - offset, rect.top + vOff, rs, paint);

		c.drawCircle(rect.left + offset, rect.bottom - vOff, rs, paint);
		c.drawCircle(rect.right - offset, rect.bottom - vOff, rs, paint);

		c.drawRect(rect.left + minOffset, rect.top + vOff, rect.right - minOffset, rect.bottom - vOff, paint);
	}
	
	@Override
	public void drawNode(Canvas c, Paint paint, Branch branch, RectF rect)
	{
		drawShape(c, paint, rect, 1);
	}
}
