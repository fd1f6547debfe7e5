/*
 * Draws a rounded bar with a dark outline and three vertical dividers below the given point. The
 * bar's fill brightness jumps to full at scheduled moments and then fades back down. setTimeline
 * starts an IntervalTimer, and draw checks its next mark on each call. The bar's size follows the
 * pose angle and its position follows the pose length.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import rennetec.scene.SpriteManager;

public class FlashingBar extends Instrument{
	/**
	 * glow is the HSV value of the fill. It starts at .3 and each timer mark resets it to 1.
	 */
	protected float hue, saturation, barWidth, barHeight, glow = .3f;
	public float minGlow = .3f;
	protected Paint paint4;
	protected RectF bounds;
	protected IntervalTimer timer;

	public FlashingBar(float hue, float saturation, float barWidth,
			float barHeight) {
		super();
		this.hue = hue;
		this.saturation = saturation;
		this.barWidth = barWidth;
		this.barHeight = barHeight;
		paint4 = new Paint();
		paint4.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}
	@Override
	public void draw(Actor actor, Canvas canvas, float x, float y, float scale) {	
		if (timer != null){
		if (timer.index < timer.intervals.length) {
			int i = timer.intervals[timer.index];
			// Marks count from the timer's creation, not from the previous mark, so marks {500,
			// 1000} flash at 500 ms and at 1000 ms. At most one mark fires per call.
			if (System.currentTimeMillis() - timer.startTime >= i) {
				timer.index++;
				
				glow = 1;
			}
		}
		}
		 // The fade runs per call, not per millisecond: after a flash the drawn value goes .95,
		 // .90 and so on, reaching the default floor of .3 after about 14 draws.
		 glow -= .05f;
		 if (glow < minGlow)
			 glow = minGlow;
		 // An angle of π gives the full barWidth and barHeight, and π/2 gives half of each.
		 float circumference = (float) (pose.angle / Math.PI);
		float width = this.barWidth * circumference;
		float height = this.barHeight * circumference;
		int color = Color.HSVToColor(new float[] { hue, saturation, glow });
		float rimY = y + pose.length * scale;
		bounds = new RectF(x - .5f * width * scale, rimY - .5f * height
				* scale, .5f * width * scale + x, rimY + .5f * height * scale);
		float cn = bounds.width() * .1f;
		paint4.setStyle(Style.FILL);
		paint4.setColor(color);
		canvas.drawRoundRect(bounds, cn, cn, paint4) ;
		int color2 = Color.HSVToColor(new float[] { hue, saturation, .1f });
		paint4.setColor(color2);
		paint4.setStrokeWidth(.05f * width * scale);
		paint4.setStyle(Style.STROKE);
		canvas.drawRoundRect(bounds, cn, cn, paint4) ;
		for (int i = 0; i < 3; i++) {
			// i = 0, 1, 2 puts a divider a quarter width left of x, one at x and one a quarter
			// width right.
			float xx = x + (i - 1) * width * scale / 4f;
			float yy = rimY - .5f * height * scale;
			canvas.drawLine(xx, yy, xx, yy + height * scale, paint4);
		}
	}
	public void setTimeline(int ... intervals){
		 timer = new IntervalTimer(intervals);
	}
	public void clearTimeline(){
		 timer = null;
	}
}
