package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An Overlay provides extra graphics on top of a ParticleDrawable2.
 * Overlays whose active flag is set are removed from the overlay list
 * instead of being rendered.
 */
public abstract class Overlay
{
	public ParticleDrawable2 owner;
	
	public RectF bounds;
	
	public boolean active;
	
	/**
	 * Called from the owner's draw after the main bitmap, so the output lands above the particles.
	 */
	public abstract void render(Canvas canvas, Paint paint);
}
