/*
 * Draws a clock hand as a thin line topped by a two-faced bitmap card that can flip. swapBitmap
 * puts a new image on the hidden face and starts a 250 ms flip timed by the wall clock. Each draw
 * turns elapsed time into progress: the shown face narrows to zero width, then the other face
 * widens back, and frontVisible toggles when the flip ends. The hand's rotation is its pose angle
 * plus any parent angle, and frontBitmap must be set because it sizes both faces.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Instrument;
import rennetec.scene.SpriteManager;

public class FlipClockHand extends Instrument {

	protected boolean frontVisible = true;
	protected float progress = 1;
	protected BaseGame layout = GameActivity.instance.getCurrentScreen();
	protected Bitmap frontBitmap;
	protected Bitmap backBitmap;
	protected long flipStartTime;
	public Paint paint7 = new Paint();
	
	public FlipClockHand() {
		paint7.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	public void swapBitmap(Bitmap front) {
		if (front != null) {
			if (frontVisible) {
				// The new image goes on the hidden face, so it appears when the flip completes.
				backBitmap = front;
			} else {
				frontBitmap = front;
			}
		}
		// A null bitmap still restarts the flip, which is how reset turns over to the other face.
		flipStartTime = System.currentTimeMillis();
		progress = 0;
	}

	@Override
	public void draw(Actor owner, Canvas canvas, float cx, float cy, float radius) {
		// flipStartTime of 0 means no flip is running.
		if (flipStartTime > 0) {
			int timeDelta = (int) (System.currentTimeMillis() - flipStartTime);
			float flipDuration = 250;

			// 100 ms elapsed gives 0.4; from 250 ms on the flip ends and the faces swap roles.
			float frac = timeDelta / flipDuration;
			if (frac >= 1) {
				flipStartTime = 0;
				frontVisible = !frontVisible;
				frac = 1;
			}

			progress = frac;
		}

		Bitmap bitmap;
		float strokeThickness = radius * 0.1f * pose.getLength();

		canvas.save();

		float rotation =  pose.getAngleDegrees();
		if (parent != null) {
			rotation += parent.getAngleDegrees();
		}
		
		canvas.rotate(-rotation - 135, cx, cy);

		float length = radius * 0.8f * pose.getLength();

		float top = cy - length * 1.2f;
		paint7.setColor(Color.BLACK);
		paint7.setStrokeWidth(strokeThickness * 0.5f);
		canvas.drawLine(cx, cy + 0.2f * length, cx, cy - length * 1.3f, paint7);

		float scaleX;
		if (frontVisible) {
			bitmap = frontBitmap;
		} else {
			bitmap = backBitmap;
		}

		// first half of the flip shrinks the shown face, second half grows the other one
		if (progress < 1) {
			if (progress < 0.5f) {
				// Progress 0.25 gives width 0.5 of the old face, and 0.75 gives width 0.5 of the
				// new one.
				scaleX = (1 - progress * 2);
			} else {
				if (frontVisible) {
					bitmap = backBitmap;
				} else {
					bitmap = frontBitmap;
				}

				scaleX = 2 * (progress - 0.5f);
			}
		} else {
			scaleX = 1;
		}

		// Both faces are scaled and centered using frontBitmap's size, so faces of other sizes are
		// drawn at the front face's scale.
		float scaleY = length / frontBitmap.getHeight();
		scaleX *= scaleY;
		float left = cx - frontBitmap.getWidth() * scaleX * 0.5f;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		matrix.postTranslate(left, top);
		canvas.drawBitmap(bitmap, matrix, paint7);
		canvas.restore();
		paint7.setColor(Color.BLACK);
	}

	public void setFrontVisible(boolean frontVisible) {
		this.frontVisible = frontVisible;
	}

	public void reset() {
		swapBitmap(null);
	}

	public void setFrontBitmap(Bitmap frontBitmap) {
		this.frontBitmap = frontBitmap;
	}

	public void setBackBitmap(Bitmap backBitmap) {
		this.backBitmap = backBitmap;
	}

	public boolean isFrontVisible() {
		return frontVisible;
	}
}
