/*
 * A label item that carries a scale factor (default 0.5) and a highlightable flag; the setters
 * store their values without checks.
 */
package rennetec.monkey.flow.motion;

import rennetec.scene.view.LabelItem;

public class ScaleEffect extends LabelItem
{
	/**
	 * Written by setHighlightable; setHighlighted writes the inherited highlighted field instead.
	 */
	protected boolean enabled2 = false;
	protected float factor = 0.5f;

	public void setFactor(float factor) {
		this.factor = factor;
	}

	public void setHighlightable(boolean highlightable) {
		this.enabled2 = highlightable;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
