/*
 * Holds tint settings: a name, an alpha, an origin, a fill flag, characters and a priority, plus
 * an optional multiply colour filter built by the constructor.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class TintStyle
{
	public ColorFilter colorFilter;
	public float alpha = 1.0f;
	public float originX;
	public float originY;
	public String name;
	public boolean filled;
	public char [] chars;
	public int priority = 0;
	
	public TintStyle(String name, int color, float ox, float oy, float alpha, boolean filled)
	{
		this.name = name;
		// -1 gives a random fully saturated hue, 0 leaves colorFilter null, and any other colour
		// multiplies. Because -1 is opaque white as an int, white always yields a random tint.
		if (color == -1)
		{
			colorFilter = new PorterDuffColorFilter(Color.HSVToColor(new float[] { (float) (Math.random() * 360), 1, 1 }), PorterDuff.Mode.MULTIPLY);
		}
		else if (color == 0)
		{}
		else
			colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
		this.originX = ox;
		this.originY = oy;
		this.alpha = alpha;
		this.filled = filled;
	}
}
