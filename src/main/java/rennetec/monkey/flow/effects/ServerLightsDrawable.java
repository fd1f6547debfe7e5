/*
 * Draws a bank of server lights built from five layer bitmaps. buildBlinkFrames and
 * buildFlashFrames pre-render six and four composite frames. In each frame, every layer is
 * multiplied by a color picked at random from the given list. pickFrame chooses a random flash
 * frame when hasMatch is true and a blink frame otherwise, and draw blits that frame at a fixed
 * offset. A frame set must be built before pickFrame can change what is drawn.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.scene.BitmapCache;

public class ServerLightsDrawable extends Drawable {

	protected Bitmap currentFrame;
	/**
	 * These are the five layer images, each tinted and stacked to compose one frame.
	 */
	protected BitmapDrawable[] lightLayers;
	protected Bitmap[] blinkFrames;
	protected Bitmap[] flashFrames;
	protected int frameWidth;
	protected int frameHeight;
	protected int offsetX;
	protected int offsetY;

	public ServerLightsDrawable() {
		BaseGame game = GameActivity.instance.getCurrentScreen();
		// The frame size and offset are fixed fractions of the current screen size.
		int gw = (int) (game.width * 0.6354167F);
		int gh = (int) (game.height * 0.17722222F);

		this.lightLayers = new BitmapDrawable[5];
		lightLayers[0] = new BitmapDrawable(GameActivity.instance.getResources(), BitmapCache.loadBitmap(Drawables.bg_server_lights1, gw, gh));
		lightLayers[1] = new BitmapDrawable(GameActivity.instance.getResources(), BitmapCache.loadBitmap(Drawables.bg_server_lights2, gw, gh));
		lightLayers[2] = new BitmapDrawable(GameActivity.instance.getResources(), BitmapCache.loadBitmap(Drawables.bg_server_lights3, gw, gh));
		lightLayers[3] = new BitmapDrawable(GameActivity.instance.getResources(), BitmapCache.loadBitmap(Drawables.bg_server_lights4, gw, gh));
		lightLayers[4] = new BitmapDrawable(GameActivity.instance.getResources(), BitmapCache.loadBitmap(Drawables.bg_server_lights5, gw, gh));

		for (BitmapDrawable layer : lightLayers) {
			// The bounds make each layer cover the whole frame when drawn onto a frame canvas.
			layer.setBounds(0, 0, gw, gh);
		}

		offsetX = (int) (game.width * 0.14583333F);
		offsetY = (int) (game.height * 0.40277776F);

		this.frameWidth = gw;
		this.frameHeight = gh;
	}

	/**
	 * Releases the cached layer images and every built frame. Both frame arrays are then null, so
	 * pickFrame keeps the current frame until they are rebuilt.
	 */
	public void releaseBitmaps() {
		BitmapCache.recycleById(Drawables.bg_server_lights1);
		BitmapCache.recycleById(Drawables.bg_server_lights2);
		BitmapCache.recycleById(Drawables.bg_server_lights3);
		BitmapCache.recycleById(Drawables.bg_server_lights4);
		BitmapCache.recycleById(Drawables.bg_server_lights5);
		BitmapCache.recycle(lightLayers[0].getBitmap());
		BitmapCache.recycle(lightLayers[1].getBitmap());
		BitmapCache.recycle(lightLayers[2].getBitmap());
		BitmapCache.recycle(lightLayers[3].getBitmap());
		BitmapCache.recycle(lightLayers[4].getBitmap());
		recycleFrames(blinkFrames);
		blinkFrames = null;
		recycleFrames(flashFrames);
		flashFrames = null;
	}

	private static void recycleFrames(Bitmap[] frames) {
		if (frames != null) {
			for (Bitmap frame : frames) {
				if (frame != null) {
					BitmapCache.recycle(frame);
				}
			}
		}
	}

	public void pickFrame(boolean hasMatch) {
		if (hasMatch) {
			if (flashFrames != null) {
				// Math.random() is below 1, so the index always stays inside the array.
				currentFrame = flashFrames[(int) (Math.random() * flashFrames.length)];
			}
		} else {
			if (blinkFrames != null) {
				currentFrame = blinkFrames[(int) (Math.random() * blinkFrames.length)];
			}
		}
	}

	public void buildBlinkFrames(int... colors) {
		// The array is kept across rebuilds, so each call replaces the existing frames one by one.
		if (this.blinkFrames == null) {
			blinkFrames = new Bitmap[6];
		}

		for (int f = 0; f < blinkFrames.length; f ++) {
			Bitmap old = null;
			if (blinkFrames[f] != null) {
				old = blinkFrames[f];
			}

			Bitmap frame = BitmapCache.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
			BitmapCache.retain(frame);
			Canvas cv = new Canvas(frame);
			for (int layer = 0; layer < lightLayers.length; layer ++) {
				// colors must not be empty; with zero colors the index is 0 and the read throws.
				int colorIndex = (int) (Math.random() * colors.length);
				int color = colors[colorIndex];
				// Each layer gets its own random color, so frames differ even when built from the
				// same list.
				lightLayers[layer].setColorFilter(color, PorterDuff.Mode.MULTIPLY);
				lightLayers[layer].draw(cv);
			}

			blinkFrames[f] = frame;

			// The old frame is recycled only after its slot holds the new one.
			if (old != null) {
				BitmapCache.recycle(old);
			}
		}
	}

	/**
	 * This works like buildBlinkFrames, with four frames instead of six.
	 */
	public void buildFlashFrames(int... colors) {
		if (this.flashFrames == null) {
			flashFrames = new Bitmap[4];
		}

		for (int f = 0; f < flashFrames.length; f ++) {
			Bitmap old = null;
			if (flashFrames[f] != null) {
				old = flashFrames[f];
			}

			Bitmap frame = BitmapCache.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
			BitmapCache.retain(frame);
			Canvas cv = new Canvas(frame);
			for (int layer = 0; layer < lightLayers.length; layer ++) {
				int colorIndex = (int) (Math.random() * colors.length);
				int color = colors[colorIndex];
				lightLayers[layer].setColorFilter(color, PorterDuff.Mode.MULTIPLY);
				lightLayers[layer].draw(cv);
			}

			flashFrames[f] = frame;

			if (old != null) {
				BitmapCache.recycle(old);
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// A frame that reports itself recycled is skipped rather than drawn.
		if (currentFrame != null && !currentFrame.isRecycled()) {
			canvas.drawBitmap(currentFrame, offsetX, offsetY, null);
		}
	}

	/**
	 * Alpha and color filter requests are ignored; frames are drawn without a paint.
	 */
	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}

}
