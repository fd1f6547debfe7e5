package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.game.DrumPad;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;

/**
 * Pulsing, tinted hand drawn over pad 3 of the level's drum kit.
 */
class HandCursorDrawable extends Actor {

	private float centerX;
	private float centerY;
	private TutorialLevel2 screen;
	private Bitmap handBitmap;

	public HandCursorDrawable(TutorialLevel2 screen) {
		this.screen = screen;
	}

	@Override
	public void update() {
	}

	@Override
	public void draw2(Canvas canvas) {
		// Loaded on first draw only. Pad 3 must be a DrumPad, and its size and centre are read
		// once, so later changes to the pad are not followed.
		if (handBitmap == null) {
			handBitmap = BitmapCache.loadBitmap(Drawables.hand);

			RectF rect = ((DrumPad) screen.sprites.pads.get(3))
					.getLogicalRect();
			int w = (int) rect.width();
			int h = (int) rect.height();

			handBitmap = Bitmap.createScaledBitmap(handBitmap, w, h, false);

			centerX = rect.centerX();
			centerY = rect.centerY();
		}
		// pulse the hand around the centre of the pad
		float zoom = (float) (1 + 0.5 * Math.sin(screen.conductor.view.currentTime * Math
				.PI));
		// zoom runs from 0.5 to 1.5 with a period of 2 time units. At 1.5, a 100 px hand is
		// shifted 75 px up and left so it stays centred.
		Matrix matrix = new Matrix();

		float w = handBitmap.getWidth();

		float dx = centerX - (w * zoom) * 0.5f;
		float dy = centerY - (handBitmap.getHeight() * zoom) * 0.5f;

		matrix.postScale(zoom, zoom);
		matrix.postTranslate(dx, dy);
		// Saturation ramps from 0 at time 0 to full at time 0.5. At 0 the filter colour is white,
		// which leaves the hand unchanged.
		float mul = Math.min(1f, screen.conductor.view.currentTime * 2f);
		int color = Color.HSVToColor(new float[] { 180, mul, 1f });
		paint.setColorFilter(new LightingColorFilter(color, 1));
		canvas.drawBitmap(handBitmap, matrix, paint);
		// Cleared so later draws with this paint are not tinted.
		paint.setColorFilter(null);

	}
}
