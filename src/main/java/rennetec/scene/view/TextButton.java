/*
 * Holds a button's label text, text size, alignments and colors, while its own draw paints
 * nothing. When sticky, setLocalBounds resizes the bounds to the measured text. setText rescales
 * the size when text scales with height, and asks an ElementDrawable drawer to redraw when the
 * text changes.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import rennetec.scene.ui.AnimationRegistry;
import rennetec.ui.drawable.ElementDrawable;
import rennetec.ui.drawable.TextDrawable;

public class TextButton extends SceneNode {
	protected float textSize;
	protected Paint.Align labelAlign = Paint.Align.LEFT;
	protected Paint.Align valueAlign = Paint.Align.CENTER;
	/**
	 * color:	gray, light gray, white, white
	 */
	protected int[] colors = {0xff777777, 0xffcccccc, 0xffffffff, 0xffffffff};
	protected String text = "Button";
	protected RectF hitArea;
	protected boolean textScaleByHeight = false;
	protected boolean wrapText = false;
	protected boolean pressed2;
	protected boolean drawText = true;

	public TextButton() {
		super();
		textSize = paint.getTextSize();
	}

	@Override
	public void draw(Canvas canvas) {
	}

	public void setLabelAlign(Paint.Align labelAlign) {
		this.labelAlign = labelAlign;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setValueAlign(Paint.Align valueAlign) {
		this.valueAlign = valueAlign;
	}

	@Override
	public void setLocalBounds(RectF bounds) {
		if (this.sticky) {
			float availableWidth = bounds.width();
			paint.setTextSize(this.textScaleByHeight ? bounds.height() * 0.3f : textSize);

			PointF dimensions = new PointF();
			// Wrapping passes a very large line count, otherwise a single line is measured.
			int reserveLines = wrapText ? 0xffffff : 1;
			TextDrawable.wrapTextLines(text, paint, availableWidth, reserveLines, dimensions);

			// Width is kept and the measured text height is added below the old bottom; e.g. (0,
			// 0, 200, 40) with text height 60 ends at bottom 100.
			bounds = new RectF(bounds.left, bounds.top, availableWidth + bounds.left, dimensions.y + bounds.bottom);
		}

		super.setLocalBounds(bounds);
	}

	public void setText(String text) {
		boolean changed = !this.text.equals(text);
		this.text = text;
		// screenBounds is null before the first layout, so no rescale happens then.
		if (textScaleByHeight && screenBounds != null) {
			this.setTextSize(screenBounds.height() * 0.3f);
		}
		// Redraws only when the text differs, so re-setting the same text costs nothing.
		if (changed && drawer instanceof ElementDrawable) {
			((ElementDrawable) drawer).drawNode(this);
		}
	}

	public void setSecondaryColor(int color) {
		colors[1] = color;
	}

	public void setTextRes(int resId) {
		if (this.getRoot() != null) {
			setText(this.getRoot().getResources().getString(resId));
		}
		else {
			// Without a root the resources cannot be reached, so a placeholder is shown.
			setText("!ERROR!");
		}
	}

	public void setTextScaleByHeight(boolean textScaleByHeight) {
		this.textScaleByHeight = textScaleByHeight;
	}

	public void setWrapText(boolean wrapText) {
		this.wrapText = wrapText;
		// The theme is applied again so styling follows the new wrap setting.
		AnimationRegistry.instance.theme.dispatch(this);
	}
	
	public void setPressed(boolean pressed) {
		this.pressed2 = pressed;
	}
	
	@Override
	public void updateScreenBounds() {
		super.updateScreenBounds();
		// Re-running setText lets height-scaled text follow the new size; the unchanged text
		// triggers no redraw.
		this.setText(text);
	}

	public float getTextSize() {
		return textSize;
	}

	public Paint.Align getLabelAlign() {
		return labelAlign;
	}

	public Paint.Align getValueAlign() {
		return valueAlign;
	}

	public String getText() {
		return text;
	}

	public RectF getHitArea() {
		return hitArea;
	}

	public int[] getColors() {
		return colors;
	}

	public boolean isWrapText() {
		return wrapText;
	}

	public boolean isPressed2() {
		return pressed2;
	}

}
