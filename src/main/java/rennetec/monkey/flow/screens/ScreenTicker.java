/*
 * Sprite that stands in for a Screen in the SpriteManager loop. At most once every 40 ms, it
 * redraws the title image and calls the screen's tick().
 */
package rennetec.monkey.flow.screens;

import android.graphics.Canvas;

import rennetec.scene.Actor;

public class ScreenTicker extends Actor {
	private Screen screen;
	private long lastTick;

	public ScreenTicker(Screen screen) {
		this.screen = screen;
	}

	@Override
	public void draw2(Canvas c) {
	}

	@Override
	public void update() {
		// lastTick starts at 0, so the first update after layout fires immediately. Nothing runs
		// until the screen's root exists.
		if (screen.root != null && System.currentTimeMillis() - lastTick > 40) {
			if (screen.titleImage != null)
				screen.titleImage.postInvalidate();
			screen.tick();
			lastTick = System.currentTimeMillis();
		}
	}
}
