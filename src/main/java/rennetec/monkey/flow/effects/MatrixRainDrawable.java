/*
 * Draws falling-character rain in its bounds. initColumns splits the bounds into lanes, each a
 * RainColumn of RainDrops, and every draw updates each lane, then paints its visible drops with a
 * colour and alpha taken from their fade. In vertical mode the lanes are rows, sized by rowCount
 * and the height; otherwise columnsCount and the width are used. Drops placed by a lane's setText
 * carry highlightHue and are styled with the beat-driven t instead of their fade, and drawn larger
 * in highlighted lanes.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;

public class MatrixRainDrawable extends Drawable
{
	public int columnsCount = 20;
	public int rowCount = 10;
	public boolean vertical = true;
	public int charMode = 1;
	public float baseHue = 180;
	public float highlightHue = 313;
	public float speed = 1;
	public float wobble = 1;
	public float speedFactor = 1;

	public Paint paint;

	public MatrixRainDrawable()
	{
		paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);

		config = GameActivity.instance.getCurrentScreen();
	}

	public ArrayList<RainColumn> columns;
	public float cellSize;
	public int columnCount;

	public void initColumns()
	{
		// With a width of 400 and 20 columns a cell is 20 px, and lane centres sit at 10, 30, 50
		// and so on.
		cellSize = (float) getBounds().width() / columnsCount;
		columnCount = columnsCount;

		if (vertical)
		{
			cellSize = (getBounds().height() + 0f) / rowCount;
			columnCount = rowCount;
		}

		columns = new ArrayList();

		for (int i = 0; i < columnCount; i++)
		{
			float x = cellSize * (i + .5f);
			RainColumn column = new RainColumn(this, x);

			// The period is between 2000 and 4000 ms. It is set after the column is built, so the
			// column's first drops were timed with its default period.
			column.period = (int) (2000 * Math.random() + 2000);
			column.scale = speed;

			if (speedFactor != 0)
			{
				// Each lane's speed becomes speed times a random 0.7 to 1.2, times speedFactor. A
				// speedFactor of 0 leaves every lane at speed.
				column.scale *= (.7f + .5 * Math.random()) * speedFactor;
			}

			columns.add(column);
		}
	}

	public void clearColumns()
	{
		for (int i = 0; i < columns.size(); i++)
		{
			RainColumn column = columns.get(i);

			// Passing null drops each lane's text, so drops reset afterwards get random characters
			// in baseHue.
			column.setText(null, true);
		}
	}

	public BaseGame config;

	public void draw(Canvas canvas)
	{
		// These locals only set the wobble size below; the lanes keep the cell size chosen when
		// they were built.
		float cellSize = (float) getBounds().width() / columnsCount;
		int columnCount = columnsCount;

		if (vertical)
		{
			cellSize = (getBounds().height() + 0f) / rowCount;
			columnCount = rowCount;
		}

		// Lanes are built lazily on the first draw, once the bounds are known.
		if (columns == null)
		{
			initColumns();
		}

		float screenWidth = getBounds().width();
		float screenHeight = getBounds().height();
		float t = 0;

		if (config != null)
		{
			t = config.getTiming().getBeatProgress(4);
		}
		else
		{
			// Without a screen, t ramps from 0 to 1 over each 2000 ms.
			t = (float) (.0005 * (System.currentTimeMillis() % 2000));
		}

		for (int i = 0; i < columns.size(); i++)
		{
			RainColumn column = columns.get(i);

			column.update();

			float wobbleX = 0;
			float wobbleY = 0;

			if (wobble != 0)
			{
				if (vertical)
				{
					// The larger sway, 13% of a cell, runs across the lane and the smaller one,
					// 5%, runs along it, at 0.7 times the phase rate.
					wobbleY = (float) (Math.sin(column.phase) * cellSize * .13 * wobble);
					wobbleX = (float) (Math.sin(column.phase * .7f) * cellSize * .05 * wobble);
				}
				else
				{
					wobbleX = (float) (Math.sin(column.phase) * cellSize * .13 * wobble);
					wobbleY = (float) (Math.sin(column.phase * .7f) * cellSize * .05 * wobble);
				}
			}

			for (int j = 0; j < column.drops.size(); j++)
			{
				RainDrop drop = (RainDrop) column.drops.get(j);

				// Drops with fade 1 or more are finished and are not drawn.
				if (drop.fade < 1)
				{
					float screenX = 0;
					float screenY = 0;

					if (vertical)
					{
						screenX = drop.x + wobbleX;
						// The half text-size shift uses the paint's size as left by the previous
						// drop, because this drop's size is set below.
						screenY = drop.y + wobbleY + .5f * paint.getTextSize();
					}
					else
					{
						screenX = drop.x + wobbleX;
						screenY = drop.y + wobbleY;
					}

					float sat, val;
					int col;
					if (drop.hue == highlightHue)
					{
						if (column.highlighted)
						{
							sat = .5f + .5f * t;
							val = 1 - .3f * t;
							paint.setTextSize(.045f * screenWidth * drop.scale);
						}
						else
						{
							sat = t;
							val = 1 - .40f * t;
							paint.setTextSize(.04f * screenWidth * drop.scale);
						}
					}
					else
					{
						sat = drop.fade;
						// A plain drop fades to a darker, more saturated colour: fade 0.5 gives
						// saturation 0.5, value 0.4 and alpha 127.
						val = .6f - .40f * drop.fade;
						paint.setTextSize(.04f * screenWidth * drop.scale);
					}

					col = Color.HSVToColor(new float[]
							{ drop.hue, sat, val });

					paint.setColor(col);
					paint.setAlpha((int) (255 * (1 - drop.fade)));

					canvas.drawText(drop.text, screenX, screenY, paint);
				}
			}
		}
	}

	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(ColorFilter cf)
	{
	}

	@Override
	public int getOpacity()
	{
		return 0;
	}
}
