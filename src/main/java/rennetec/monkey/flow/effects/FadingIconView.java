/*
 * Draws one bitmap resource as an actor in a fixed band of the current screen, from 20% to 80% of
 * its width and 64% to 90% of its height. Each draw sets the icon's alpha from the screen's
 * sizeSmall value.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;

public class FadingIconView extends Actor
{
	protected BaseGame config;
	public BitmapDrawable icon;

	public FadingIconView(int drawableId)
	{
		Bitmap bitmap = BitmapCache.loadBitmap(drawableId);

		icon = new BitmapDrawable(GameActivity.instance.getResources(), bitmap);
		config = GameActivity.instance.getCurrentScreen();
	}

	@Override
	public void update()
	{
	}

	private boolean sized;

	@Override
	public void draw2(Canvas canvas)
	{
		if (!sized)
		{
			Rect bounds = new Rect((int) (0.20f * config.width), (int) (0.64f * config.height),
					(int) (0.80f * config.width), (int) (0.90f * config.height));

			icon.setBounds(bounds);
		}

		float factor = config.sizeSmall;
		// Opacity falls with the square of sizeSmall: 0 gives alpha 255, 0.5 gives 191, and 1
		// gives 0.
		int alpha = (int) (255 * (1 - factor * factor));

		icon.setAlpha(alpha);
		icon.draw(canvas);
	}
}
