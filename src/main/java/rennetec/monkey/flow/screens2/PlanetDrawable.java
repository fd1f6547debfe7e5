/*
 * Draws a planet icon by setting up a SpokeWheel renderer and passing drawing to it. Colors and
 * spoke count come from the level's saved state when present; otherwise they are randomized once
 * in the constructor. When built from a StatsItemView, it shows text instead of spokes. On each
 * draw it also multiplies by black when the view's state is 0 and highlights while the view is
 * touched.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.effects.SpokeWheel;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;

public class PlanetDrawable extends Drawable {

	/**
	 * When true, the drawn square is shrunk to 0.8 of its size through Geometry.scaleRect.
	 */
	public boolean scaled = true;
	protected StatsItemView body;
	protected Level planet;
	protected SpokeWheel renderer;
	protected Paint paint;

	public PlanetDrawable(Level planet) {
		this.planet = planet;
		this.paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);

		renderer = new SpokeWheel();
		renderer.label = planet.getTitle();
		renderer.showSpokes = true;
		renderer.showText = false;

		if (planet.state != null) {
			applyState(planet.state);
		} else {
			// Ring colors get a random hue and saturation and a brightness from 0.5 to 1; the
			// second ring color is half as bright. The wheel gets 1 to 3 spokes.
			float hue = (float) (Math.random() * 360);
			float sat = (float) (Math.random());
			float val = (float) (Math.random() * 0.5 + 0.5);
			renderer.spokeCount = (int)(Math.random() * 3 + 1);
			
			renderer.ringColor1 = Color.HSVToColor(new float[] { hue, sat, val });
			renderer.ringColor2 = Color.HSVToColor(new float[] { hue, sat, val * 0.5f });

			hue = (float) (Math.random() * 360);
			sat = (float) (Math.random() * 0.5);
			// Shadow brightness is the ring brightness times a random 0 to 0.5, so a shadow is
			// never brighter than half its ring.
			val = (float) (val * (Math.random() * 0.5));

			renderer.shadowColor1 = Color.HSVToColor(new float[] { hue, sat, val });
			renderer.shadowColor2 = Color.HSVToColor(new float[] { hue, sat, val * 0.5f });
		}
	}

	public PlanetDrawable(StatsItemView body) {
		this(body.track);
		this.body = body;
		this.renderer.showSpokes = false;
		this.renderer.showText = true;
	}

	public void applyState(PlanetState state) {
		renderer.setColors(state.ringColor1, state.ringColor2, state.shadowColor1, state.shadowColor2, state.textColor, state.fillColor);
		renderer.spokeCount = state.spokeCount;
	}

	@Override
	public void draw(Canvas canvas) {
		boolean highlighted = false;

		if (body != null) {
			// setColorFilter passes the black multiply filter to both the paint and the renderer.
			if (body.getState() == 0) {
				this.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));
			}

			if (body.isTouching()) {
				highlighted = true;
			}
		}

		// Builds a centered square whose side is the shorter bound. For example, 200x100 bounds
		// centered at (100,50) give r = 50 and dest (50,0,150,100).
		int r = (int) (0.5f * Math.min(this.getBounds().width(), this.getBounds().height()));
		int x_ = getBounds().centerX();
		int y_ = getBounds().centerY();
		Rect dest = new Rect(x_ - r, y_ - r, x_ + r, y_ + r);
		
		if (scaled) {
			dest = Geometry.scaleRect(dest, 0.8f);
		}

		renderer.setBounds(dest);
		renderer.highlighted = highlighted;
		renderer.draw(canvas);
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
		// nop 
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		// The filter is forwarded to the renderer too, since the renderer does the drawing.
		paint.setColorFilter(cf);
		renderer.setColorFilter(cf);
	}
}
