/*
 * One sprite placed on a SunDrawable, holding a fractional position and size, a cached pixel
 * rectangle, and a PlanetBannerDrawable built from the alien, which does the drawing.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Rect;

import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.screens.PlanetBannerDrawable;

public class SunSatellite {
	protected float x, y, size;
	protected AbstractAlien drawable;
	protected Rect bounds;
	protected PlanetBannerDrawable handler;
	
	protected SunSatellite(AbstractAlien drawable) {
		this.drawable = drawable;
		this.handler = new PlanetBannerDrawable(drawable);
	}
}
