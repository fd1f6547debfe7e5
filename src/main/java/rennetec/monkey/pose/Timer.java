/*
 * start marks the timer active and picks a random duration; progress returns elapsed time over
 * that duration, or 1 once past it, clearing active.
 */
package rennetec.monkey.pose;

/**
 * Represents a timer
 */
public class Timer {
	private long startTime;
	private int duration = 350;

	public boolean enabled = true;
	public boolean active;

	public int loops = 1;

	public void start() {
		active = true;
		startTime = System.currentTimeMillis();
		// Math.random()*250+120 truncates to 120 through 369 milliseconds.
		duration = (int) (Math.random() * 250 + 120);
	}

	public float progress() {
		float progress = 1.0f;
		long elapsed = (System.currentTimeMillis() - startTime);
		float fraction = (float) (((double) elapsed / duration));
		if (fraction > 1) {
			active = false;
		}
		else {
			progress = fraction;
		}
		return progress;
	}
}
