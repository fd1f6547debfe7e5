package rennetec.scene.view;

import android.graphics.Paint.Align;

import rennetec.scene.ui.TouchEvent;

/**
 * Text button with a centered label and an optional delay on release.
 */
public abstract class AnimatedNode extends TextButton {
	protected int delay = 0;
	/**
	 * Labels are centered by default, and a delay of 0 skips the delayed task.
	 */
	public AnimatedNode() {
		labelAlign = Align.CENTER;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	@Override
	public void release(TouchEvent e) {
		if (delay > 0) {
			new Thread(new DelayedTask(this)).start();
		}
		super.release(e);
	}
}
