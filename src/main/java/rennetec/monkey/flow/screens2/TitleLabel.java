/*
 * Draws a page title strip: a gradient fill, one or two lines of text turned a quarter turn when
 * vertical, the page number when its source is a TitleScreen, and arrows toward the swipe
 * neighbours. While source.transitionTime is positive, progress fades the fill, text and arrows
 * in; otherwise everything draws at full progress in fixed greys. layoutText works out the text
 * size whenever bounds are set. draw reuses the shared paint, so each step sets the style, color
 * and size it needs.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import rennetec.scene.Geometry;
import rennetec.scene.ui.PageElement;
import rennetec.ui.drawable.TextDrawable;
import rennetec.swipe.PageNode;
import rennetec.scene.view.SceneNode;

public class TitleLabel extends SceneNode {
	protected String primaryText;
	protected String secondaryText;
	protected float textSize;
	protected PageElement source;
	protected boolean vertical = true;
	protected boolean swapText;
	protected int delay = 300;
	protected float progress = 0f;
	/**
	 * Offset of the second text, set by layoutText only for horizontal titles with two texts.
	 */
	private float textOffset;
	/**
	 * Set by SlideAnimation while the title mask widens, in the second half of a slide.
	 */
	protected boolean needsLayout;
	

	public TitleLabel(PageElement source) {
		super();
		this.setBackground((Drawable) null);
		this.source = source;
	}

	/**
	 * Draws one arrow rotated about x0,y0: black while no swipe drag runs, otherwise a pale cyan
	 * whose brightness follows the drag toward that arrow's side.
	 */
	private void drawArrow(Canvas canvas, Path arrow, float angle, float x0, float y0) {
		canvas.save();
		canvas.rotate(angle, x0, y0);

		int color;
		if (!getRoot().getSwipeController().isDragging()) {
			color = Color.BLACK;
		}
		else {
			float offset = 0;
			if (getRoot().getSwipeController().getDirection() == 1) {
				// Direction 1 uses the horizontal fraction: dragging left lights the right arrow
				// and dragging right lights the left one. Other directions do the same with the
				// vertical fraction for the down and up arrows.
				if (angle == 0 && getRoot().getSwipeController().getDragFractionX() < 0) offset = getRoot().getSwipeController().getDragFractionX() * -1;
				else if (angle == 180 && getRoot().getSwipeController().getDragFractionX() > 0) offset = getRoot().getSwipeController().getDragFractionX();
			}
			else {
				if (angle == 90 && getRoot().getSwipeController().getDragFractionY() < 0) offset = getRoot().getSwipeController().getDragFractionY() * -1;
				else if (angle == 270 && getRoot().getSwipeController().getDragFractionY() > 0) offset = getRoot().getSwipeController().getDragFractionY();
			}
			// Brightness peaks at half the drag: a fraction of 0.3 gives 0.6, while 0.75 gives
			// 1.5, folded back to 0.5.
			offset = offset * 2;
			if (offset > 1) offset = 2 - offset;
			color = Color.HSVToColor(new float[] {180, 0.2f, 0.8f * offset});	
		}
		
		// Fill and outline share the alpha from progress; the outline starts thick and narrows to
		// 1 px at progress 1, e.g. a text size of 40 gives 5 px at progress 0.
		int alpha = (int) (progress * 255);
		paint.setColor(color);
		paint.setAlpha(alpha);
		canvas.drawPath(arrow, paint);
		paint.setColor(0xFF00DDDD);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1 + (1 - progress) * 0.1f * textSize);
		paint.setAlpha(alpha);
		canvas.drawPath(arrow, paint);
		// Style goes back to fill because draw shares this paint.
		paint.setStyle(Paint.Style.FILL);

		canvas.restore();
	}

	// arrow pointing to the right, rotated by the caller
	private Path buildArrowPath(RectF bounds) {
		Path path = new Path();
		// Size is a tenth of the width: for a 100-wide box the shaft runs from 60 to 72 at plus or
		// minus 10, and the head from 72 at plus or minus 20 to a tip at 95.
		float size = bounds.width() * 0.1f;
		float x = bounds.centerX();
		float y = bounds.centerY();
		float x0 = bounds.left + bounds.width() * 0.72f;
		float x1 = bounds.left + bounds.width() * 0.95f;
		path.moveTo(x + size, y - size);
		path.lineTo(x + size, y + size);
		path.lineTo(x0, y + size);
		path.lineTo(x0, y + size * 2);
		path.lineTo(x1, y);
		path.lineTo(x0, y - size * 2);
		path.lineTo(x0, y - size);
		path.close();
		return path;
	}

	private void drawArrows(Canvas canvas) {
		// Arrows show only while a transition is running.
		if (source == null || source.transitionTime <= 0) return;
		PageNode node = source.swipeNode;
		if (node != null && vertical) {
			// Arrows sit in a square at the top of the strip, as tall as the strip is wide.
			RectF bounds = new RectF(screenBounds.left, screenBounds.top, screenBounds.right, screenBounds.top + screenBounds.width());
			Path path = buildArrowPath(bounds);
			float x0 = bounds.centerX(); 
			float y0 = bounds.centerY();
			// Angles 180, 270, 0 and 90 point left, up, right and down on screen.
			if (node.prev != null) {
				drawArrow(canvas, path, 180, x0, y0);
			}
			if (node.above != null) {
				drawArrow(canvas, path, 270, x0, y0);
			}
			if (node.next != null) {
				drawArrow(canvas, path, 0, x0, y0);
			}
			if (node.below != null) {
				drawArrow(canvas, path, 90, x0, y0);
			}
		}
	}


	@Override
	public void draw(Canvas canvas) {
		float x = screenBounds.centerX();
		float y = screenBounds.centerY();
		canvas.save();

		int color0, color1;
		// The fill deepens toward dark cyan as progress grows, and the text goes from
		// half-transparent mid grey to opaque white.
		if (source != null && source.transitionTime > 0) {
			long elapsed = source.transitionTime;
			progress = Geometry.progress(elapsed, 500);
			color0 = Color.HSVToColor(new float[] {180, 1, 0.3f * progress});
			color1 = Color.HSVToColor((int) (128 * progress) + 127, new float[] {180, 0, 0.5f * progress + 0.5f});
		}
		else {
			// Outside a transition the fill gradient is fully transparent and the text is
			// translucent grey.
			progress = 1f;
			color0 = 0x0;
			color1 = 0x99999999;
		}
		// The gradient runs left to right, from transparent to color0.
		LinearGradient gradient = new LinearGradient(screenBounds.left, 0, screenBounds.right, 0, 0, color0, Shader.TileMode.CLAMP);
		paint.setShader(gradient);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(screenBounds, paint);
		paint.setShader(null);
		paint.setColor(color1);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		// Turning the canvas -90 degrees makes vertical text read from bottom to top.
		if (vertical) {
			canvas.rotate(-90, x, y); 
		}
		if (secondaryText != null) {
			String mainText;
			String subText;
			if (swapText) {
				mainText = secondaryText;
				subText = primaryText;
			}
			else {
				mainText = primaryText;
				subText = secondaryText;
			}
			// The sub text goes one line below, at 0.69 of the size and in a lighter grey.
			if (vertical) {
				paint.setTextSize(textSize);
				canvas.drawText(mainText, x, y, paint);
				paint.setColor(0xFFBBBBBB);
				paint.setTextSize(textSize * 0.69f);
				canvas.drawText(subText, x, y + paint.getTextSize(), paint);
			}
		}
		else {
			// Lowering the baseline by 0.35 of the text size roughly centers a single line on y.
			y = y + paint.getTextSize() * 0.35f;
			canvas.drawText(primaryText, x, y, paint);
		}
		canvas.restore();
		//now draw page numbers
		if (source instanceof TitleScreen) {
			TitleScreen indexed = (TitleScreen) source;
			if (vertical) {
				paint.setTextAlign(Paint.Align.CENTER);
				// Color is reset because the sub text left the paint lighter; numbers draw
				// unrotated, a third of the width tall and near the bottom, e.g. 2/5.
				paint.setColor(color1);
				paint.setTextSize(0.33f * getLocalBounds().width());
				float x0 = screenBounds.left +  0.5f * screenBounds.width();
				float y0 = screenBounds.bottom - 0.01f * screenBounds.height();
				canvas.drawText(indexed.index + "/" + indexed.count, x0, y0, paint);
			}
		}
		// Arrows draw last so they sit above the fill and the text.
		drawArrows(canvas);
	}


	/**
	 * Picks a text size for the main text in the given box and stores it in textSize.
	 */
	public void layoutText(RectF bounds) {
		PointF textScale = new PointF();
		float width = bounds.width();
		float height = bounds.height();
		// Vertical text runs along the height, so the axes swap and only 80% of the height is
		// used.
		if (vertical) {
			width = height * 0.8f;
			height = bounds.width();
		}
		else {
			if (secondaryText != null) {
				width *= 0.4f;
				textOffset = width;
			}
		}
		// Example: vertical with two texts in a 60 by 500 box gives width 400, height 60 and a
		// side of 60 × 0.6 × 0.9 = 32.4.
		float side = Math.min(width, height);
		if (vertical && secondaryText != null) {
			side *= (0.6f);
		}
		side *= 0.9f;
		paint.setTextSize(side);
		// Wraps whichever text draw shows as the main line; textSize is read back from the paint
		// after wrapText.
		String wrappedText = swapText && secondaryText != null ? secondaryText : primaryText;
		TextDrawable.wrapText(wrappedText, paint, width, height, textScale);
		textSize = paint.getTextSize();
		// Horizontal titles with two texts place the second text after the wrapped first text's
		// width plus 10%.
		if (!vertical && secondaryText != null) {
			textOffset = textScale.x * 1.1f;
		}
	}

	public void setText(String text) {
		setTitle(text, null);
	}

	/**
	 * Passing the current bounds back in reruns layoutText for the new text.
	 */
	public void setTitle(String pri, String sec) {
		primaryText = pri;
		secondaryText = sec;
		setLocalBounds(getLocalBounds());
	}


	@Override
	public void setLocalBounds(RectF bounds) {
		super.setLocalBounds(bounds);
		// The text box is the strip's screen size with twice its width taken off the height, e.g.
		// 60 by 600 gives 60 by 480.
		layoutText(new RectF(0, 0, screenBounds.width(), screenBounds.height() - screenBounds.width() * 2));
	}

}
