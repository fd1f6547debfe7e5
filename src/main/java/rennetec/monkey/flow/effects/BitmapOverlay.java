/*
 * Draws an Actor over its owning ParticleDrawable2. Each render moves the actor to the owner's
 * left edge plus the bounds offset, updates it, then draws it.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Actor;

public class BitmapOverlay extends Overlay
{
	private Actor layer;
	
	public BitmapOverlay(ParticleDrawable2 pd, Actor a)
	{
		this.owner = pd;
		this.layer = a;
		this.bounds = new RectF(a.x, a.y, a.x, a.y);
	}
	
	@Override
	public void render(Canvas canvas, Paint paint)
	{
		layer.x = owner.getBounds().left+bounds.left;
		layer.y = bounds.top;
		layer.update();
		layer.draw2(canvas);
	}
}
