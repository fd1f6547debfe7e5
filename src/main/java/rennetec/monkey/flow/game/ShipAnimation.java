/*
 * Actor that flies a ship in and out and feeds alien sprites into a progress bar drawn beside it.
 * start() enters phase 1 and creates the BeatLayerCache bar. update() then eases progress from 0
 * to 1 over 3500 ms, after which phase 2 holds it at 1. startFadeOut() switches to phase 3, easing
 * progress over 9500 ms while draw2 moves the ship left and up. Until fading starts, draw2 scrolls
 * each added sprite left and hands it to the bar once it passes nextY.
 */
package rennetec.monkey.flow.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;

public class ShipAnimation extends Actor
{
	protected Bitmap shipImage;
	protected BeatLayerCache progressBar;
	protected float progress = 0;
	protected int phase;
	protected long startTime;
	protected long endTime;
	protected List sprites = new ArrayList();
	protected float nextY = 0;


	@Override
	public void update()
	{
		if (phase == 1)
		{
			if (progress < 1f)
			{
				// The linear fraction is eased with sin(p·π/2); at 1750 ms, p is 0.5 and progress
				// becomes about 0.707.
				progress = (System.currentTimeMillis() - startTime) / 3500f;

				if (progress > 1f)
				{
					progress = 1f;
					phase = 2;
				}
				
				progress = (float)Math.sin(progress * Math.PI * .5);
			}
		}
		else if (phase == 3)
		{
			// progress = 1 − sin((1−p)·π/2) starts slowly and speeds up; at p 0.5 it gives about
			// 0.293.
			progress = (System.currentTimeMillis() - endTime) / 9500f;
			if (progress > 1f) progress = 1f;
			
			progress = (float)Math.sin((1f - progress) * Math.PI * .5);
			progress = 1f - progress;
		}
	}


	@Override
	public void draw2(Canvas canvas)
	{
		int width = GameActivity.instance.getCurrentScreen().width;
		int height = GameActivity.instance.getCurrentScreen().height;

		paint.setColor(0xff000000);

		if (shipImage == null)
		{
			// Loaded once, as a square 0.9 of the screen height.
			shipImage = BitmapCache.loadBitmap(Drawables.ship, (int)(.9f * height), (int)(.9f * height));
		}

		// At progress 0 the x offset is 0.38·width, so the ship's left edge starts at the right
		// border. The y offset 0.18·width is subtracted below, so the ship starts higher and
		// descends as progress grows.
		float bitmapX = progress < 1f ? (1f - .62f) * (1f - progress) * width: 0;
		float bitmapY = progress < 1f ? .18f * (1f - progress) * width + 0: 0;

		if (endTime > 0)
		{
			// At progress 1 the ship sits at −0.68·width, fully off the left side, and bitmapY
			// raises it by 0.28·height.
			bitmapX = -progress * 1.3f * width + 0;
			bitmapY = progress * height * .28f;
		}

		float bitmapYOriginal = .58f * height - shipImage.getHeight() - bitmapY;
		canvas.drawBitmap(shipImage, bitmapX + width * .62f, bitmapYOriginal, paint);
		// The bar sits 0.13·height above the ship's bottom, then is lifted by its own height.
		float progressBarY = bitmapYOriginal + shipImage.getHeight() - .13f * height;
		
		if (progressBar != null)
		{
			progressBarY -= progressBar.height;
		}

		if (endTime == 0)
		{
			List justUsed = new ArrayList();

			for (int i = 0; i < sprites.size(); i++)
			{
				AbstractAlien sprite = (AbstractAlien) sprites.get(i);

				// A sprite keeps moving left while its x is at or right of nextY; once it falls
				// below, it is given to the bar.
				if (sprite.x >= nextY)
				{
					if (sprite.state2 != 3)
					{
						sprite.setMotionSpeed(-2);
					}

					sprite.mover.update();
					sprite.draw2(canvas);
					continue;
				}

				justUsed.add(sprite);

				progressBar.addBeat(sprite);
				// Each hand-off moves nextY left by one to two sprite widths. For example, with
				// width 1000 and scale 0.05 the step is 50–100, and nextY is re-drawn near the
				// right edge once it drops under 0.82·width.
				nextY -= (Math.random() + 1) * sprite.scale * width;

				if (nextY < .82f * width)
				{
					nextY = (float)(width - (Math.random() + 1) * sprite.scale * width);
				}
			}

			// Removal waits until after the loop so indices don't shift during it.
			sprites.removeAll(justUsed);
		}

		if (progressBar != null)
		{
			canvas.drawBitmap(progressBar.getCurrentBitmap(), bitmapX + width * .62f, progressBarY, paint);
		}
	}

	public void addSprite(AbstractAlien sprite)
	{
		sprites.add(sprite);
	}

	public void start()
	{
		phase = 1;
		startTime = System.currentTimeMillis();
		int screenWidth = GameActivity.instance.getGame().scaledWidth;
		int screenHeight = GameActivity.instance.getGame().scaledHeight;
		int shipStartX = (int)(screenWidth * .62f);
		int shipStartY = (int)(screenHeight * .2f);
		int shipWidth = (int)(screenWidth * .42f);
		int shipHeight = (int)(screenWidth * .15f);
		progressBar = new BeatLayerCache(shipStartX, shipStartY, shipWidth, shipHeight);
		// nextY starts just past the right edge of the scaled width.
		nextY = screenWidth + .9f;
	}

	public void startFadeOut()
	{
		phase = 3;
		endTime = System.currentTimeMillis();
	}
}
