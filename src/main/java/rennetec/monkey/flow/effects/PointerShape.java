/*
 * Actor that draws a translucent pointer, a narrow wedge with a rounded tip, pivoting about (x,
 * y). When target is set it points at the target. Otherwise it swings between startAngle and
 * endAngle, following the beat progress of the current screen's timing shifted by offset. Its
 * length scales with size and screen height, and its width with spread.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import rennetec.scene.Actor;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;

public class PointerShape extends Actor {

	protected float size = 1;
	protected float spread = 0.1f;
	protected float startAngle = (float) (0);
	protected float endAngle = (float) (0.5);
	protected int color = 0x99FFFFFF;
	public Actor target;
	protected float phase;
	protected float[] axis = {0,0,1};
	
	public int beatIndex = 16;
	public float offset = 0;
	
	public PointerShape(float xx, float yy, float start, float end, float s, float spr) {
		this.x = xx;
		this.y = yy;
		this.size = s;
		this.spread = spr;
		this.startAngle = start;
		this.endAngle = end;
		this.depth = -1;
	}
	
	protected BaseGame scene;
	
	{
		scene = GameActivity.instance.getCurrentScreen();
	}
	
	@Override
	public void update() {
	}

	public void setStartAngle(float f) {
		startAngle = f;
	}
	
	public void setBeatIndex(int n) {
		beatIndex = n;
	}
	
	@Override
	public void draw2(Canvas canvas) {
		float angle;
		if (target != null) {
			// atan2(dx, dy) measures from the +y axis. It is negated so the shape, which is drawn
			// pointing down +y, turns toward the target after the clockwise canvas rotation.
			angle = (float)-Math.atan2(target.x-x, target.y-y);
		} else {
			// Beat progress is doubled and folded into a triangle wave running 0 to 1 and back to
			// 0. offset then shifts it, and values above 1 fold back again. Example: progress 0.75
			// gives 1.5, which folds to 0.5; with offset 0.7 that becomes 1.2, which folds to 0.8.
			phase = scene.getTiming().getBeatProgress(beatIndex)*2f;
			
			if (phase > 1)
				phase = 2-phase;
			
			phase += offset;
			
			if (phase > 1)
				phase = 1-(phase-1);
			
			angle = phase * (endAngle - startAngle) + startAngle;
		}
		canvas.save();
		// The angle is in radians and is converted to degrees for the canvas rotation about (x,
		// y).
		canvas.rotate((float) (angle*180/Math.PI),x,y);
		
		// h is the length, b ends the straight sides at 95% of it, and c is the half-width from
		// spread. Example: size 1, height 1000 and spread 0.1 give h 580, b 551 and c about 58.
		float h = 0.58f * size * scene.height;
		
		float b = h * 0.95f;
		float c = (float) (Math.sin(spread) * h);
		
		// These bounds form an ellipse centered at (x, y+b). Its 0 to 180 degree arc runs through
		// the bottom at y+h, which rounds off the tip.
		float left1 = x - c;
		float top1 = y + b - (h-b);
		float right1 = x + c;
		float bottom1 = y + h ;
		
		RectF arcBounds = new RectF(left1, top1, right1, bottom1);
		
		Path shape = new Path();
		shape.moveTo(x, y);
		shape.lineTo(x + c, y + b);
		shape.lineTo(x - c, y + b);
		shape.addArc(arcBounds, 0, 180);
		
		shape.close();
		
		paint.setColor(color);
		
		canvas.drawPath(shape, paint);
		
		canvas.restore();
	}

	public float getStartAngle() {
		return startAngle;
	}

	public void setEndAngle(float parseFloat) {
		endAngle = parseFloat;
	}

}
