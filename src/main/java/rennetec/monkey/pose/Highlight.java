/*
 * Bitmap instrument for a drawable resource that draws exactly as its superclass and carries a
 * public highlighted flag.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;

public class Highlight extends BitmapInstrument {
	public boolean highlighted = false;

	public Highlight(int resource) {
		super(resource);
	}

	@Override
	public void draw(Actor holder, Canvas c, float x, float y, float scale) {
		super.draw(holder, c, x, y, scale);
	}
}
