/*
 * One spinning arc of the sun: each draw advances its start angle and wobble by the frame time,
 * then draws a pie wedge whose width and alpha follow |cos(wobble)|.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.FloatMath;

class SunRay {
	float angle, phase, arcSweep;
	float speed, spinRate, wobble;
	int color;
	private float cosValue;
	
	final void draw(Canvas canvas, Paint paint, RectF b, float dt) {
		phase += speed * dt;
		if (phase > 360) phase -= 360;
		
		wobble += spinRate * dt;
		cosValue = Math.abs(FloatMath.cos(wobble));
		
		float arc = cosValue * arcSweep;
		
		float phase2 = phase - 0.5f * (1 - (arcSweep - arc));
		
		// For example, a cosine of 0.5 gives alpha 127 and half the full sweep.
		int alpha = (int)(255 * cosValue);
		
		paint.setColor(color);
		paint.setAlpha(alpha);
		canvas.drawArc(b, phase2, arc, true, paint);
	}
}
