/*
 * SpaceLog.log passes every record here when set, before level or enabled filtering.
 */
package rennetec.log;

public abstract class LogListener {
	public abstract void onLog(LogRecord record);
}
