/*
 * Draws an actor by calling six abstract part painters back to front: shadow, arms, base, legs,
 * tail, then head, so the head ends on top. The mirrored path flips x around the anchor for the
 * whole draw. Subclasses supply the painters, and the black paint follows the game's anti-alias
 * setting.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import rennetec.scene.SpriteManager;

/**
 * Base class that draws an actor part by part.
 */
public abstract class BaseRenderer {
	/**
	 * Body anchor given to every part except the shadow, which alone gets the caller's x and y; it
	 * stays 0 until something sets it.
	 */
	protected float baseX;
	protected float baseY;
	protected Paint paint = new Paint();

	public BaseRenderer() {
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		paint.setColor(0xFF000000);
	}

	public abstract void drawHead(Actor holder, Canvas c, float x, float y, float scale);

	public abstract void drawTail(Actor holder, Canvas c, float x, float y, float scale);

	public abstract void drawLegs(Actor holder, Canvas c, float x, float y, float scale);

	public abstract void drawBase(Actor holder, Canvas c, float x, float y, float scale);

	public abstract void drawArms(Actor holder, Canvas c, float x, float y, float scale);

	public abstract void drawShadow(Actor holder, Canvas c, float x, float y, float scale);

	public void draw(Actor holder, Canvas c, float x, float y, float scale) {
		render(holder, c, x, y, scale, false);
	}

	public void render(Actor holder, Canvas c, float x, float y, float scale, boolean mirrored) {
		// The actor's zoom multiplies the caller's scale, so scale 2 with zoom 1.5 draws every
		// part at 3.
		scale *= holder.zoom;
		if (mirrored) {
			c.save();
			Matrix matrix = new Matrix();
			matrix.setScale(-1, 1, x, y);
			c.setMatrix(matrix);
		}

		drawShadow(holder, c, x, y, scale);

		float monkeyX = baseX;
		float monkeyY = baseY;
		drawArms(holder, c, monkeyX, monkeyY, scale);
		drawBase(holder, c, monkeyX, monkeyY, scale);
		drawLegs(holder, c, monkeyX, monkeyY, scale);
		drawTail(holder, c, monkeyX, monkeyY, scale);
		drawHead(holder, c, monkeyX, monkeyY, scale);

		if (mirrored) {
			c.restore();
		}

	}

	public Paint getPaint() {
		return paint;
	}

}
