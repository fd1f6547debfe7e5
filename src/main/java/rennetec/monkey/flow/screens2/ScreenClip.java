/*
 * Linear layout that clips its children to its own screen bounds, restoring the canvas so later
 * siblings draw unclipped.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;

import rennetec.scene.view.LinearLayout2;

class ScreenClip extends LinearLayout2 {
	final TitleScreen owner;

	ScreenClip(TitleScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.clipRect(screenBounds);
		super.draw(canvas);
		canvas.restore();
	}
}
