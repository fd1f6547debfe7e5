/*
 * Draws an animated sun clipped to its bounds. It draws colored arcs spinning over an offset,
 * rescaled rectangle, then a flickering white radial corona, then any banner sprites added through
 * addSatellite. The list named satellites holds the SunRay arcs and the list named rays holds the
 * SunSatellite entries. The arcs are created on the first draw, because they need the bounds; each
 * later draw advances them by the frame's delta time.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;

public class SunDrawable extends Drawable {

	private List rays = new ArrayList();
	private List satellites = new ArrayList();
	
	private float hue;
	
	private float offsetX = 0, offsetY = 0;
	private float pulseScale = 1, spinSpeed = 1;
	
	private Paint paint;
	
	public SunDrawable(float hue) {
		this.hue = hue;
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	
	/**
	 * x is the horizontal center, y the bottom edge and scale the width and height, all as
	 * fractions of the bounds. For example, x 0.5, y 1 and scale 0.2 on 100x100 give
	 * (40,80,60,100). The pixel rectangle is computed on the first draw and then cached.
	 */
	public SunSatellite addSatellite(AbstractAlien drawable, float x, float y, float scale) {
		SunSatellite item = new SunSatellite(drawable);
		item.x = x;
		item.y = y;
		item.size = scale;
		
		rays.add(item);		
		return item;
	}
	
	@Override
	public void draw(Canvas canvas) {
		// An empty arc list marks the first draw; the offset, spin and pulse values set here stay
		// in force afterwards.
		if (satellites.size() == 0) {
			offsetX = 0.0f * getBounds().width();
			offsetY = 0.4f * getBounds().height();
			spinSpeed = 2.4f;
			pulseScale = 1.5f;
			
			// The 20 arcs start 18 degrees apart, covering the full circle. Each is 12 to 24
			// degrees wide, with a hue within 30 of the sun's hue, wrapped above 360.
			for (int i = 0; i < 20; ++i) {
				SunRay ray = new SunRay();
				ray.angle = 0.8f * getBounds().width();
				ray.phase = i * 18;
				ray.arcSweep = (float)(Math.random() * 12 + 12);
				ray.speed = 1.0f;
				ray.spinRate = (float)(0.2f + Math.random() * 1.5);
				ray.wobble = (float)(Math.random() * 6.3f);
								
				float hue2 = (float)(Math.random() * 60 + hue - 30);
				
				if (hue2 > 360) hue2 -= 360;
				
				ray.color = Color.HSVToColor(new float [] { hue2, 1, 1 });
				
				satellites.add(ray);
			}
		}
		
		float dt = SpriteManager.instance.getGame().deltaTime;
		
		RectF b = Geometry.toRectF(getBounds());
		b.offset(offsetX, offsetY);
		// The rectangle is moved down by 40% of the height, then rescaled by Geometry.scaleRect
		// using the pulse and spin factors.
		b = Geometry.scaleRect(b, pulseScale, spinSpeed);
		
		canvas.save();
		canvas.clipRect(getBounds());
		
		for (int i = 0; i < satellites.size(); ++i) {
			SunRay ray = (SunRay)satellites.get(i);
			ray.draw(canvas, paint, b, dt);
		}
		
		float corona = getBounds().width() * 0.17f;
		
		// Alpha is a random 225 to 244 on each frame, which makes the corona flicker.
		paint.setAlpha((int)(225 + Math.random() * 20));
		
		// The end color 0xffffff has zero alpha, so the corona fades from opaque white at its
		// center to transparent at its edge.
		RadialGradient shader = new RadialGradient(b.centerX(), b.centerY(), corona, Color.WHITE, 0xffffff, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		
		canvas.drawCircle(b.centerX(), b.centerY(), corona, paint);
		paint.setShader(null);
		
		// Satellites are drawn after the clip is restored; each one gets the bounds through its
		// handler's clipRect field instead.
		canvas.restore();
		
		for (int i = 0; i < rays.size(); ++i) {
			SunSatellite sat = (SunSatellite)rays.get(i);
			
			if (sat.bounds == null) {
				sat.bounds = new Rect(
					(int)((sat.x - 0.5f * sat.size) * getBounds().width()),
					(int)((sat.y - 1.0f * sat.size) * getBounds().height()),
					(int)((sat.x + 0.5f * sat.size) * getBounds().width()),
					(int)(sat.y * getBounds().height())
				);
			}
			
			Rect rx = new Rect(sat.bounds);
			rx.offset(getBounds().left, getBounds().top);
			
			sat.handler.clipRect = getBounds();
			sat.handler.setBounds(rx);
			
			sat.handler.draw(canvas);
		}
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int arg0) {
	}

	@Override
	public void setColorFilter(ColorFilter arg0) {
	}
}
