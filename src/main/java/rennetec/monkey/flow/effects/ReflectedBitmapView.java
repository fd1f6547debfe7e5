/*
 * Shows a bitmap resource stretched over a band of the game area. Normally it composes the image
 * over a background drawable, or over black, into a new opaque bitmap at construction. When the
 * noBitmapsMenu setting is on, the image is loaded alone and placed in a band that ends at ratio
 * times the height. layout turns the target rectangle into the scale-and-translate matrix that
 * draw2 uses.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;

public class ReflectedBitmapView extends Actor
{
	private Matrix matrix;
	protected Bitmap image;
	private boolean skipDraw;
	public Rect bounds;

	private float ratio = .58f;

	public ReflectedBitmapView(int resourceId, float scale, ColorGradientDrawable background, boolean fast)
	{
		this(resourceId, scale, background, fast, false);
	}

	/**
	 * Field initializers run before the constructor body, so this value is set before the
	 * constructors read it.
	 */
	private boolean useSpecial = GameActivity.instance.settings.noBitmapsMenu;

	public ReflectedBitmapView(int resourceId, float scale, ColorGradientDrawable background, boolean fast,
			boolean special)
	{
		if (special)
		{
			ratio = 1.0f;
		}

		if (fast && !useSpecial)
		{
			skipDraw = true;
		}

		GameView game = GameActivity.instance.getGame();
		Rect rect = new Rect();

		if (useSpecial)
		{
			// With scaledHeight 1000, scale 0.4 and ratio 0.58, the band runs from 180 to 580.
			int ofsTop = (int) ((ratio - scale) * game.scaledHeight);

			rect = new Rect(0, ofsTop, game.scaledWidth, (int) (ratio * game.scaledHeight));
			this.image = BitmapCache.loadBitmap(resourceId, game.scaledWidth, (int) (game.scaledHeight * scale));
		}
		else
		{
			this.image = createReflection(resourceId, scale, background, ratio);

			if (!skipDraw && background != null)
			{
				background.rebuildPending = true;
			}

			rect = new Rect(0, 0, game.scaledWidth, (int) (game.scaledHeight * ratio));
		}

		layout(rect);
	}

	public static Bitmap createReflection(int resourceId, float scale, ColorGradientDrawable background, float ratio)
	{
		GameView game = GameActivity.instance.getGame();
		Bitmap image = BitmapCache.loadBitmap(resourceId, game.scaledWidth, (int) (game.scaledHeight * scale));

		Rect rect = new Rect(0, 0, game.scaledWidth, (int) (game.scaledHeight * ratio));

		int width = rect.width();
		int height = rect.height();

		if (background != null)
		{
			// When there is a background, the result takes its height, which may differ from the
			// band's height; layout then stretches the result to fit.
			height = background.getBounds().height();
		}

		Bitmap result = BitmapCache.createBitmap(width, height, Bitmap.Config.RGB_565);
		BitmapCache.retain(result);

		Canvas tempCanvas = new Canvas(result);

		if (background != null)
		{
			background.draw(tempCanvas);
		}
		else
		{
			tempCanvas.drawColor(Color.BLACK);
		}

		// The image's top sits at scaledHeight times (ratio − scale), so its bottom lands on the
		// band's bottom edge at ratio times scaledHeight.
		tempCanvas.drawBitmap(image, 0, game.scaledHeight * (ratio - scale), null);

		return result;
	}

	@Override
	public void update()
	{
	}

	@Override
	public void draw2(Canvas canvas)
	{
		if (!skipDraw && image != null)
		{
			canvas.drawBitmap(image, matrix, this.paint);
		}
	}

	public void layout(Rect rect)
	{
		// An image 500 px wide drawn into a 1000 px rectangle gets scaleX 2. Scaling comes before
		// translation, so the offset stays in screen pixels.
		float scaleX = rect.width() / (float) image.getWidth();
		float scaleY = rect.height() / (float) image.getHeight();

		matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		matrix.postTranslate(rect.left, rect.top);

		this.bounds = rect;
	}
}
