/*
 * Holds millisecond marks counted from construction and the next mark's index.
 */
package rennetec.monkey.pose;

public class IntervalTimer {
	protected int[] intervals;
	protected int index;
	protected long startTime;
	public IntervalTimer(int... waits ){
		this.intervals = waits;
		startTime = System.currentTimeMillis();
	}
}
