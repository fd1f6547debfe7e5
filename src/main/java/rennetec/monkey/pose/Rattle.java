/*
 * Draws a stick with a ball at its far end, in the actor's kindB colour or green when kindB is 0.
 * It is sized by pose.length and the draw scale, and rotated by the pose angle plus the parent's
 * angle on every draw.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.scene.SpriteManager;

class Rattle extends Instrument {

	private Paint paint2 = new Paint();
	
	@Override
	public void draw(Actor monkey, Canvas canvas, float x, float y, float scale) {
		
		// color
		paint2.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		paint2.setColor(monkey.settings.kindB!=0?monkey.settings.kindB:Color.GREEN);

		// compute a width relative to this draw scale
		float width = 0.10f * scale * pose.length;
		
		// draw centered around origin x,y
		canvas.save();
		float rotInstrument = pose.getAngleDegrees();
		if (parent != null) rotInstrument += parent.getAngleDegrees();
		canvas.rotate(-rotInstrument - 180f, x, y);
		paint2.setStrokeWidth(width*0.5f);
		// At scale 100 and length 1, the stick runs from y+5 to y-40 with stroke 5, and the ball
		// at y-40 has radius 10, twice the stroke width.
		canvas.drawLine(	x, 	y + 0.05f * scale * pose.length, 
							x, 	y - 0.40f * scale * pose.length, paint2);
		canvas.drawCircle(	x, 	y - 0.40f * scale * pose.length, width, paint2);
		canvas.restore();

		// reset paint color
		paint2.setColor(Color.BLACK);
	}

}
