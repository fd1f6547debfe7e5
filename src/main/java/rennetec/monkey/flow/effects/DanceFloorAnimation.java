/*
 * Animates two dance-floor halves on the step timeline driven by the superclass. Each onStep reads
 * a color and an on/off flag for each half from cyclic arrays indexed by a frame counter. It then
 * picks the lit or dark bitmap, builds that half's color filter, and derives a core color that
 * goes to the game palette and into tintFilter. draw2 paints both halves with the filters chosen
 * by the last step. Before the first step both halves are dark and use the multiply filter.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.Drawables;

public class DanceFloorAnimation extends TimedSequence {
	/**
	 * Colors cycle with frameIndex. A value of 0 means no tint, so the half gets the multiply
	 * filter, and -1 means a random fully saturated hue on each step. A flag of 1 selects the lit
	 * bitmap.
	 */
	public int[] leftColors;
	public int[] rightColors;
	public int[] leftFlags;
	public int[] rightFlags;

	public ColorFilter tintFilter = new LightingColorFilter(0xff999999, 1);
	private ColorFilter multiplyFilter = new PorterDuffColorFilter(0xff2c4957, PorterDuff.Mode.MULTIPLY);

	private Bitmap floor1Off;
	private Bitmap floor2Off;
	private Bitmap floor1On;
	private Bitmap floor2On;
	private ColorFilter leftFilter = multiplyFilter;
	private ColorFilter rightFilter = multiplyFilter;
	private float offsetY;
	private Bitmap leftBitmap;
	private Bitmap rightBitmap;
	private int frameIndex;

	public DanceFloorAnimation() {
		GameView gameView = GameActivity.instance.getGame();
		// The floor size and vertical offset are fixed fractions of the scaled game size.
		int rw = (int) (gameView.scaledWidth * 0.8229166666666666d);
		int rh = (int) (gameView.scaledHeight * 0.2883888805905978d);
		offsetY = (float) (gameView.scaledHeight * 0.29161110272010166d);

		floor1On = BitmapCache.loadBitmap(Drawables.bg_ship_dancefloor1_on, rw, rh);
		floor1Off = BitmapCache.loadBitmap(Drawables.bg_ship_dancefloor1_off, rw, rh);
		floor2On = BitmapCache.loadBitmap(Drawables.bg_ship_dancefloor2_on, rw, rh);
		floor2Off = BitmapCache.loadBitmap(Drawables.bg_ship_dancefloor2_off, rw, rh);

		leftBitmap = floor1Off;
		rightBitmap = floor2Off;
	}

	@Override
	public void update() {
		
	}

	@Override
	public void onStep(int position, int now) {
		float[] coreHsv = new float[] { 0, 0, 0.5f };

		int leftColor = 0;
		int rightColor = 0;
		int leftFlag = 0;
		int rightFlag = 0;

		if (leftColors != null && leftColors.length > 0) {
			// With frameIndex 5 and four colors, index 1 is read.
			int tick = frameIndex % leftColors.length;
			leftColor = leftColors[tick];
			if (leftColor == -1) {
				leftColor = Color.HSVToColor(new float[] { (float) (Math.random() * 360), 1, 1 });
			}

			// Flags are indexed by their own length, so they may be shorter or longer than the
			// colors. They must be non-null and non-empty whenever the colors are, or this line
			// throws.
			tick = frameIndex % leftFlags.length;
			leftFlag = leftFlags[tick];
		}

		if (rightColors != null && rightColors.length > 0) {
			int tick = frameIndex % rightColors.length;
			rightColor = rightColors[tick];
			if (rightColor == -1) {
				rightColor = Color.HSVToColor(new float[] { (float) (Math.random() * 360), 1, 1 });
			}

			tick = frameIndex % rightFlags.length;
			rightFlag = rightFlags[tick];
		}

		if (leftFlag == 1) {
			leftBitmap = floor1On;
		} else {
			leftBitmap = floor1Off;
		}

		if (leftColor != 0) {
			leftFilter = new LightingColorFilter(leftColor, 1);
		} else {
			leftFilter = multiplyFilter;
		}

		if (rightFlag == 1) {
			rightBitmap = floor2On;
			coreHsv[2] += 0.3f;
			if (coreHsv[1] > 1) {
				coreHsv[1] = 1;
			}
			coreHsv[2] += 0.4f;
			if (coreHsv[2] > 1) {
				coreHsv[2] = 1;
			}

		} else {
			rightBitmap = floor2Off;
		}

		if (rightColor != 0) {
			rightFilter = new LightingColorFilter(rightColor, 1);
		} else {
			rightFilter = multiplyFilter;
		}

		ColorValue lc = new ColorValue(leftColor);
		ColorValue rc = new ColorValue(rightColor);

		// The core hue comes from the left color when it is tinted, otherwise from the right
		// color, and otherwise stays 0.
		float hueShift = 0;
		if (leftColor != 0) {
			hueShift = lc.hsv[0];
		} else if (rightColor != 0) {
			hueShift = rc.hsv[0];
		}
		coreHsv[0] = hueShift;

		// Both halves lit gives saturation 0.9 and value 1. One lit gives 0.9 and 0.9. Neither lit
		// but tinted gives 0.4 and 0.6. Otherwise the values left from above are kept.
		if (leftFlag == 1 && rightFlag == 1) {
			coreHsv[1] = 0.9f;
			coreHsv[2] = 1;
		} else if (!(leftFlag == 1 || rightFlag == 1)) {
			if (leftColor != 0 || rightColor != 0) {
				coreHsv[1] = 0.4f;
				coreHsv[2] = 0.6f;
			}
		} else {
			coreHsv[1] = 0.9f;
			coreHsv[2] = 0.9f;
		}

		int coreRgb = 0;

		// The palette fill uses saturation 0.6 and value 1 when any half is lit, 0.3 and 0.8 when
		// only tinted, and a grey of value 0.8 otherwise.
		if (leftFlag == 1 && rightFlag == 1) {
			coreRgb = Color.HSVToColor(new float[] { coreHsv[0], 0.6f, 1 });
		} else if (!(leftFlag == 1 || rightFlag == 1)) {
			if (leftColor != 0 || rightColor != 0) {
				coreRgb = Color.HSVToColor(new float[] { coreHsv[0], 0.3f, 0.8f });
			} else {
				coreRgb = Color.HSVToColor(new float[] { coreHsv[0], 0, 0.8f });
			}
		} else {
			coreRgb = Color.HSVToColor(new float[] { coreHsv[0], 0.6f, 1 });
		}

		GameActivity.instance.getGame().palette.setFillColor(coreRgb);
		tintFilter = new LightingColorFilter(Color.HSVToColor(coreHsv), 1);

		// The counter is advanced after use, so the first step reads index 0 of every array.
		frameIndex ++;
	}

	@Override
	public void draw2(Canvas canvas) {
		// Both halves share one translation and overlap at the same origin. The inherited paint
		// gets each half's filter just before that half is drawn.
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, offsetY);
		paint.setColorFilter(leftFilter);
		canvas.drawBitmap(leftBitmap, matrix, paint);
		paint.setColorFilter(rightFilter);
		canvas.drawBitmap(rightBitmap, matrix, paint);
	}

}
