/*
 * Scene overlay that slides a black caption band with two lines of text up from the bottom and a
 * skip button down at the top right. progress climbs from 0 to 1 over durationMs after
 * construction; after finish() it falls back to 0 over the same time, then runs onFinished once
 * and kills the screen. buildUi must run before draw2, because draw2 moves skipButton.
 */
package rennetec.monkey.flow.effects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.scene.BitmapCache;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.EmptyNode;

/**
 * Story overlay that slides in a caption bar and a skip button, and slides them out again after finish() before
 * running onFinished and removing itself.
 */
public class StoryScreen extends Scene
{
	/**
	 * How long sliding in or out takes.
	 */
	protected int durationMs = 2000;

	/**
	 * Time this screen was created
	 */
	protected long startTime;

	/**
	 * Zero until finish() is called; a nonzero value makes update slide out.
	 */
	protected long finishTime;

	/**
	 * Method to call when the story is finished.
	 */
	protected Runnable onFinished;

	/**
	 * Slide progress, 0 is hidden and 1 is fully shown
	 */
	protected float progress;

	protected String titleText;

	protected String subtitleText;

	protected EmptyNode skipButton;

	protected Bitmap skipIcon;

	protected PageElement ui;

	public StoryScreen(Activity activity)
	{
		super(activity);

		paint.setColor(0xff000000);
		paint.setTextAlign(Paint.Align.CENTER);

		startTime = System.currentTimeMillis();

		titleText = StringCache.getString(TextResourceIds.storymode1);
		subtitleText =  StringCache.getString(TextResourceIds.storymode2);


	}


	@Override
	public void update()
	{
		super.update();

		if (finishTime > 0)
		{
			// The slide out always starts from 1: with 2000 ms and 500 ms since finish, progress
			// is 0.75, even if the slide in had not finished.
			progress = 1 - (float) ((double) (System.currentTimeMillis() - finishTime) / durationMs);


			if (progress < 0)
			{
				progress = 0;
				if (onFinished != null)
				{
					// Cleared after running so it fires once, even if update runs again before
					// removal.
					onFinished.run();
					onFinished = null;
				}

				kill();
			}

		} else
		{
			if (progress < 1)
			{
				progress = (float) ((double) (System.currentTimeMillis() - startTime) / durationMs);


				if (progress > 1)
				{
					progress = 1;
				}
			}
		}
	}

	@Override
	public void draw2(Canvas canvas)
	{
		super.draw2(canvas);
		BaseGame game = GameActivity.instance.getCurrentScreen();

		paint.setColor(0xff000000);

		// At full progress the band covers the bottom 16% of the screen; both texts are placed
		// from its top, so they slide with it.
		RectF imageRect = new RectF(0, (1 - 0.16f * progress) * game.height,
				game.width, game.height);

		canvas.drawRect(imageRect, paint);


		RectF textRect = new RectF(0, 0.58f * game.height,
				game.width, game.height);

		// Half-transparent black over the bottom 42% of the screen, drawn whatever the progress.
		paint.setAlpha(128);
		canvas.drawRect(textRect, paint);

		paint.setColor(0xffffffff);
		paint.setTextSize(0.04f * game.width);

		canvas.drawText(titleText, imageRect.centerX(), imageRect.top + paint.getTextSize(), paint);

		paint.setTextSize(0.025f * game.width);
		canvas.drawText(subtitleText, imageRect.centerX(), imageRect.top + paint.getTextSize() * 3, paint);


		// At progress 1 the button sits at the top right corner; at 0 its left edge is at the
		// screen's right edge and it is above the top.
		float pbx = game.width - progress * skipButton.getLocalBounds().width();
		float pby = -(1 -progress) * skipButton.getLocalBounds().height();


		skipButton.setPosition(pbx, pby);



	}

	public void finish()
	{
		finishTime = System.currentTimeMillis();
	}



	public void buildUi()
	{
		ui = new PageElement(this);

		skipButton = new EmptyNode();

		ui.appendChild(skipButton);

		skipButton.setAnchorNames("0.8w", "0h", "1w", "0.14h");
		skipButton.setBitmap(this.getSkipIcon());

		skipButton.setListener(new SkipClickListener(this));


		addPage(ui);


	}

	public Bitmap getSkipIcon()
	{
		if (skipIcon == null)
		{
			// The icon is 20% of the screen width wide and 79/200 of that tall, loaded once and
			// then reused.
			int skipWidth = (int) (GameActivity.instance.getCurrentScreen().width * 0.2f);

			skipIcon = BitmapCache.loadBitmap(Drawables.skip, skipWidth, (int)(skipWidth / 200.0f * 79.0f));
		}

		return skipIcon;
	}
}
