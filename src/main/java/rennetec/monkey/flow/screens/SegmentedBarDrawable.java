/*
 * Draws a horizontal bar split into three translucent segments, with firstCount and secondCount
 * read as cumulative fractions of totalCount. The cyan segment runs from the left edge to
 * secondCount, the green one from there to firstCount, and grey fills the rest, all inside a white
 * outline. Example: total 10, first 7 and second 3 give widths of 30%, 40% and 30%.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SegmentedBarDrawable extends Drawable {
	protected int totalCount;
	protected int firstCount;
	protected int secondCount;

	public SegmentedBarDrawable(int total, int first, int second) {
		super();
		this.totalCount = total;
		this.firstCount = first;
		this.secondCount = second;
	}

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

	@Override
	public void draw(Canvas canvas) {

		float width = getBounds().width();
		float height = getBounds().height();
		// The bar is inset by 2% of the width on each side and by 10% of the height at top and
		// bottom.
		float outer_left = getBounds().left + width * 0.02f;
		float outer_right = getBounds().right - width * 0.02f;
		float outer_top = getBounds().top + height * 0.10f;
		float outer_bottom = getBounds().bottom - height * 0.10f;

		float ratio = (float) firstCount / (float) totalCount;
		float ratio2 = (float) secondCount / (float) totalCount;

		RectF fullRect = new RectF(outer_left, outer_top, outer_right, outer_bottom);

		// The right edge of the cyan segment, despite the name secondHeight. It is a horizontal
		// position.
		float secondHeight = fullRect.left + fullRect.width() * ratio2;
		RectF secondRect = new RectF(outer_left, outer_top, secondHeight, outer_bottom);

		float firstHeight = fullRect.left + fullRect.width() * ratio;
		// The green segment starts where the cyan one ends, so it has positive width only when
		// firstCount is greater than secondCount.
		RectF firstRect = new RectF(secondRect.right, outer_top, firstHeight, outer_bottom);

		RectF lastRect = new RectF(firstRect.right, outer_top, fullRect.right, outer_bottom);

		// The fills are drawn first and the STROKE outline last, so the outline lies on top of the
		// segment edges.
		Paint rectPaint = new Paint();
		rectPaint.setAntiAlias(true);

		rectPaint.setColor(0x9966BB88);
		canvas.drawRect(firstRect, rectPaint);
		rectPaint.setColor(0x9900FFFF);
		canvas.drawRect(secondRect, rectPaint);
		rectPaint.setColor(0x99333333);
		canvas.drawRect(lastRect, rectPaint);

		// white outline around the whole bar
		rectPaint.setStyle(Paint.Style.STROKE);
		rectPaint.setColor(0xFFFFFFFF);
		rectPaint.setStrokeWidth(2);
		canvas.drawRect(fullRect, rectPaint);
	}

}
