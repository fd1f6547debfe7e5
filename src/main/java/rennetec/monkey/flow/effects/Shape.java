/*
 * Base for the board's drawable pieces. It holds the owning PetalDrawable, the box geometry and a
 * Paint whose antialiasing follows the game setting; each subclass restyles that Paint in draw.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import rennetec.scene.SpriteManager;

public abstract class Shape {
	public PetalDrawable board;
	protected Paint paint;
	/**
	 * Position in board.particles; PolygonShape joins this shape to the one at index + 1.
	 */
	public int index;
	/**
	 * BitmapShape compares it with board.currentIndex to pick its tint petal.
	 */
	public int offset;

	public double phase;
	public double speed;
	public float width;
	public float height;
	public double radius;

	public double anchorX;
	public double anchorY;
	public float left;
	public float top;

	public double lineWidth;

	public Shape(PetalDrawable board) {
		this.board = board;
		paint = new Paint();    
		paint.setAntiAlias( SpriteManager.instance.getGame().antiAlias);
	}

	public abstract void draw( Canvas canvas);
}
