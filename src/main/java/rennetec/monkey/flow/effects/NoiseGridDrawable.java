/*
 * Cells and the grey palette are built on the first draw and on each bounds change. Every draw
 * then picks a new random shade for every cell, so the pattern changes each frame, and setAlpha
 * applies to all cells.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/*
 * Fills its bounds with a grid of cells in random shades of grey.
 */
public class NoiseGridDrawable extends Drawable
{
	protected int[] palette;
	protected RectF[][] cells;
	protected int rows;
	protected int columns;
	protected float cellWidth;
	protected float cellHeight;

	protected Paint paint;

	protected int alpha = 255;

	protected boolean ready = false;

	public NoiseGridDrawable(float cellWidth, float cellHeight)
	{
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;

		this.paint = new Paint();
	}

	private void buildGrid()
	{
		ready = false;

		int gw = getBounds().width();
		int gh = getBounds().height();

		// Counts round up so the grid covers the bounds: a 100 px width with 30 px cells gives 4
		// columns, the last one ending at 120.
		this.columns = (int) Math.ceil((float) gw / cellWidth);
		this.rows = (int) Math.ceil((float) gh / cellHeight);

		RectF[][] cells = new RectF[columns][rows];

		for (int x = 0; x < columns; x++)
		{
			for (int y = 0; y < rows; y++)
			{
				// Cells are placed from 0,0, not from the bounds' top-left corner.
				cells[x][y] = new RectF(x * cellWidth, y * cellHeight, (x + 1) * cellWidth, (y + 1) * cellHeight);
			}
		}

		this.cells = cells;

		// The palette holds 255 greys with value i/255 for i from 0 to 254, so pure white is not
		// included.
		int[] palette = new int[256 - 1];

		for (int i = 0; i < 256 - 1; i++)
		{
			palette[i] = Color.HSVToColor(new float[]
					{ 0, 0, (float) i / 255f });
		}

		this.palette = palette;

		ready = true;
	}

	@Override
	public void draw(Canvas canvas)
	{
		if (cells == null)
		{
			buildGrid();
		}

		// ready is false while buildGrid runs and becomes true once cells and palette are both
		// set.
		if (ready)
		{
			for (int x = 0; x < columns; x++)
			{
				for (int y = 0; y < rows; y++)
				{
					int i = (int) (palette.length * Math.random());

					paint.setColor(palette[i]);
					paint.setAlpha(alpha);

					canvas.drawRect(cells[x][y], paint);
				}
			}
		}
	}

	@Override
	public void onBoundsChange(Rect bounds)
	{
		super.onBoundsChange(bounds);

		buildGrid();
	}

	@Override
	public void setAlpha(int alpha)
	{
		this.alpha = alpha;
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
