/*
 * Animated ring spinner, drawn from the current clock on every draw call. Sixty quadrilateral
 * segments, one per 6 degrees, sit between 0.6 and 0.7 of the radius of the largest circle that
 * fits the bounds. Each segment's brightness phase shifts with the fraction of the current second,
 * so the bright head turns once per second.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import rennetec.scene.SpriteManager;

public class SpinnerDrawable extends Drawable {

	protected Paint paint;
	
	
	public SpinnerDrawable() {
		paint=new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	
	@Override
	public void draw(Canvas c) {
		Rect b=getBounds();
		float cx=b.exactCenterX();
		float cy=b.exactCenterY();
		
		// The bounding box we're drawing into
		float diam=Math.min(getBounds().width(),getBounds().height());
		// Fraction of the current second, from 0 to 0.999.
		float time = (float)((System.currentTimeMillis() % 1000.0) * 0.001f);
		
		float radius = diam * 0.5f;
		float edge1 = radius * 0.7f;
		float edge2 = radius * 0.6f;
		
		float segmentAngle = (float)((6.0f * Math.PI) / 180.0);
		float tailWidth = 0.7f;
		
		// one segment every 6 degrees
		for(int i = 0; i < 360; i += 6)
		{
			float value = (float)((i * Math.PI) / 180.0);
			// Phase in (0, 1]. At time 0, segment 270 gets 1, the brightest; 276 gets about 0.983
			// and 264 about 0.017, so brightness falls away from the head.
			float dot_prop = 1.0f - ((i + 90.0f) / 360.0f + time) % 1.0f;
			float l = getBounds().left, t = getBounds().top;
		
			
			// Angle 0 is left of the center and 90 is below it, since x subtracts the cosine and
			// screen y grows downward.
			float outer_x1 = (float)(cx - edge1 * Math.cos(value)); 
			float outer_y1 = (float)(cy + edge1 * Math.sin(value));
			float inner_x1 = (float)(cx - edge2 * Math.cos(value));
			float inner_y1 = (float)(cy + edge2 * Math.sin(value));

			// Each segment spans 0.7 of its 6-degree slot, leaving a 1.8-degree gap.
			value += tailWidth * segmentAngle;
			
			float outer_x2 = (float)(cx - edge1 * Math.cos(value));
			float outer_y2 = (float)(cy + edge1 * Math.sin(value));
			float inner_x2 = (float)(cx - edge2 * Math.cos(value));  
			float inner_y2 = (float)(cy + edge2 * Math.sin(value));

			Path fillPart = new Path();
			fillPart.moveTo(outer_x1, outer_y1);
			fillPart.lineTo(inner_x1, inner_y1);
			fillPart.lineTo(inner_x2, inner_y2);
			fillPart.lineTo(outer_x2, outer_y2);
			fillPart.close();

			paint.setStyle(Paint.Style.FILL);
			// HSVToColor's first argument is alpha, so the fill alpha runs from 10 to 138 with the
			// phase, at hue 180.
			paint.setColor(Color.HSVToColor((int)(dot_prop * 128 * 1.0f + 10), new float[]{180, 1, 1}));
			c.drawPath(fillPart, paint);
			
			Path strokePart = new Path();
			strokePart.moveTo(outer_x1, outer_y1);
			strokePart.lineTo(inner_x1, inner_y1);
			strokePart.lineTo(inner_x2, inner_y2);
			strokePart.lineTo(outer_x2, outer_y2);
			strokePart.close();
			paint.setStyle(Paint.Style.STROKE);
			// The stroke is 0.005 of the radius, widening to 0.02 of it as the phase goes from 0.9
			// to 1. Stroke alpha runs from 115 to 255.
			paint.setStrokeWidth((Math.max(0, 10 * (dot_prop - 0.9f)) * 1.0f * 0.015f + 0.005f) * radius);
			paint.setColor(Color.HSVToColor((int)(dot_prop * 140 * 1.0f + 115), new float[]{180 + (1 - dot_prop) * 20, 1, 1}));
			c.drawPath(strokePart, paint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}

}
