/*
 * A horizontal slider. Touch handlers turn the finger's x into a 0-1 progress, which setProgress
 * maps linearly onto minValue..maxValue and reports to the value listener. It draws a supplied
 * thumb drawable, or else a green circle at the progress point.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.Color;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.ui.callback.ValueCallback;

/**
 * GUI slider that can be dragged horizontally across a given value range.
 */
public class Slider extends SceneNode {
	
	protected float value;
	protected float minValue;
	protected float maxValue;
	protected float progress;
	protected ValueCallback listener4;
	protected NodeDrawable thumbDrawer;
		
	public void setProgress(float percent) {
		// The listener fires only when progress changes, so repeated moves over one spot send
		// nothing; e.g. min 10, max 20, progress 0.25 gives 12.5.
		if (this.progress != percent) {
			progress = percent;
			value = minValue + (maxValue - minValue) * progress;
			if (listener4 != null) {
				listener4.onValue(this, value);
			}
		}
		progress = percent;
	}
	
	@Override
	public void draw(Canvas canvas) {		
		if (thumbDrawer != null) {
			drawDrawable(canvas, thumbDrawer);
		}
		else {
			// X offset of the thumb from the left edge; the circle's radius is half the height.
			float thumbRadius = screenBounds.width() * progress;
			paint.setColor(Color.GREEN);
			canvas.drawCircle(thumbRadius + screenBounds.left, screenBounds.centerY(), screenBounds.height() * 0.5f, paint);
		}
	}

	public void setThumbDrawer(NodeDrawable thumbDrawer) {
		this.thumbDrawer = thumbDrawer;
	}

	public void setValueListener(ValueCallback listener) {
		this.listener4 = listener;
	}
	
	@Override
	public void onPressed(TouchEvent e) {
		super.onPressed(e);
		this.setProgress(this.positionToProgress(e.x));
		interactive = true;
	}
	
	protected float positionToProgress(float x) {
		// 0-1
		float pos = x - screenBounds.left;
		// A margin of 3% of the width at each end maps to the limits; e.g. width 200: margin 6,
		// span 188, a touch 100 in gives (100 - 6) / 188 ≈ 0.5, clamped to 0..1.
		float stepWidth = screenBounds.width() * 0.03f;
		float width = screenBounds.width() - stepWidth * 2.0f;
		pos = (pos - stepWidth) / width;
		return pos < 0 ? 0 : (pos > 1.0f ? 1.0f : pos);
	}
	
	public String getPercentText() {
		// Truncates, so 0.999 shows as 99.
		return "" + (int)(progress * 100.0f);
	}
	
	@Override
	public void onMove(TouchEvent e) {
		super.onMove(e);
		this.setProgress(this.positionToProgress(e.x));
	}
	
	public float getMaxValue() {
		return maxValue;
	}

	/**
	 * value is not recomputed here; it follows the new range at the next progress change.
	 */
	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}
	
	@Override
	public void onRelease(TouchEvent e) {
		super.onRelease(e);
		this.setProgress(this.positionToProgress(e.x));
		interactive = false;
	}
	
	public float getProgress() {
		return progress;
	}
	
	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}
	
	public float getValue() {
		return value;
	}
	
	@Override
	public void onReset() {
		interactive = false;
	}

}
