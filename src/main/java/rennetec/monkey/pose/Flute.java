/*
 * Draws a single line in the actor's kindB colour, or green when kindB is 0, sized by pose.length
 * and the draw scale. The line is rotated by the pose angle plus the parent's angle.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import rennetec.scene.SpriteManager;

class Flute extends Instrument {

	private Paint paint3 = new Paint();
	
	@Override
	public void draw(Actor monkey, Canvas canvas, float x, float y, float scale) {
		
		// color
		paint3.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		paint3.setColor(monkey.settings.kindB!=0?monkey.settings.kindB:Color.GREEN);

		// compute a width relative to this draw scale
		float width = 0.10f * scale * pose.length;
		
		// draw centered around origin x,y
		canvas.save();
		float rotInstrument = pose.getAngleDegrees();
		// The parent's angle is added for every parent, including one at depth 14, which
		// BitmapInstrument skips.
		if (parent != null) rotInstrument += parent.getAngleDegrees();
		canvas.rotate(-rotInstrument - 180f, x, y);
		paint3.setStrokeWidth(width*0.5f);
		// At scale 100 and length 1, the line runs from y+25 to y-40 before rotation, with stroke
		// width 5.
		canvas.drawLine(	x, 	y + 0.25f * scale * pose.length, 
							x, 	y - 0.40f * scale * pose.length, paint3);
		canvas.restore();

		// reset paint color
		paint3.setColor(Color.BLACK);
	}

}
