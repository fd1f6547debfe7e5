/*
 * Draws a circle that expands and fades for 222 ms, growing to a fifth of the view width, and then
 * kills itself.
 */
package rennetec.scene;

import android.graphics.Canvas;

public class Ripple extends Actor {

	public Ripple(float x, float y, int c) {
		this.x = x;
		this.y = y;
		paint.setColor(c);
	}
	
	@Override
	public void update() {
	}
	
	@Override
	public void draw2(Canvas g) {
		long age = getAge();
		if (age < 222) {
			float progress = age/222f;
			paint.setAlpha((int)(255*(1f-progress)));
			g.drawCircle(this.x, this.y, progress * 0.2f * SpriteManager.instance.getGame().viewWidth, paint);
		} else {
			this.kill();
		}
	}

}
