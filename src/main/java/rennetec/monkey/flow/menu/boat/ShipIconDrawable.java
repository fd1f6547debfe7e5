/*
 * Draws a vector ship icon, used for boats when bitmaps are off in the menu. It fills a black oval
 * over the middle half of the height and a black triangle from the center to a full-height line at
 * 15% of the width. It then draws a dot of another color at 60% of the width, with a radius of 10%
 * of the width.
 */
package rennetec.monkey.flow.menu.boat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import rennetec.scene.SpriteManager;

public class ShipIconDrawable extends Drawable
{
	protected Paint paint = new Paint();
	
	public ShipIconDrawable()
	{
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	@Override
	public void draw(Canvas canvas)
	{
		float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();

		// The oval covers the middle half of the height.
		RectF largeBounds = new RectF(getBounds().left, getBounds().top + getBounds().height() * 0.25f, getBounds().right, getBounds().top + getBounds().height() * 0.75f);
		
		Path triangle = new Path();
		triangle.moveTo(cx, cy);
		// This is an absolute x coordinate, not an offset.
		final float deltaX = getBounds().left + getBounds().width() * 0.15f;
		triangle.lineTo(deltaX, getBounds().top);
		triangle.lineTo(deltaX, getBounds().bottom);
		triangle.close();
		
		paint.setColor(Color.BLACK);
		// A full 360 degree sweep with the paint's default fill style draws a solid oval.
		canvas.drawArc(largeBounds, 0, 360, false, paint);
		canvas.drawPath(triangle, paint);
		
		
		paint.setColor(0xFF003344);
		
		canvas.drawCircle(getBounds().left + getBounds().width() * 0.60f, cy, getBounds().width() * 0.10f, paint);

	}

	@Override
	public void setAlpha(int i)
	{
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter)
	{
	}

	@Override
	public int getOpacity()
	{
		// 0 equals PixelFormat.UNKNOWN.
		return 0;
	}

}
