/*
 * A left-aligned highlight node with no drawer, holding a second text, a stroke width, a color and
 * selected, enabled and checkable flags. Releasing it selects it through its SelectionGroup, which
 * clears the others, or toggles selected when it has no group.
 */
package rennetec.scene.view;

import android.graphics.Paint;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.ElementDrawable;

public class LabelItem extends HighlightNode {


	public LabelItem() {
		setDrawer((ElementDrawable) null);
		setLabelAlign(Paint.Align.LEFT);
	}

	protected float strokeWidth = 0.23f;
	protected String text2;
	protected boolean selected;
	protected boolean enabled;
	protected SelectionGroup group;
	protected boolean checkable = false;
	/**
	 * Returned by getColor; nothing here changes it.
	 */
	protected int color = 0x99009999;

	public void setStrokeWidth(float f) {
		strokeWidth = f;
	}

	public void setText2(String text) {
		this.text2 = text;
	}

	public void setGroup(SelectionGroup group) {
		this.group = group;
	}

	public void setCheckable(boolean b) {
		checkable = b;
	}

	public String getText2() {
		return text2;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isCheckable() {
		return checkable;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	/**
	 * A grouped item is only ever turned on here, so releasing an item that is already selected
	 * leaves it selected.
	 */
	public void release(TouchEvent e) {
		if (group != null)
			group.select(this);
		else
			selected = !selected;
		super.release(e);
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public int getColor() {
		return color;
	}
}
