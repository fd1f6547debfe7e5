package rennetec.log;

/**
 * A level a log record is kept and printed at. SpaceLog compares the priorities against its
 * minLevel; each subclass prints through its own android.util.Log method.
 */
public abstract class LogLevel {
	public String description;
	public int color;
	public int priority;

	public LogLevel(String p_description, int p_color, int p_priority) {
		description = p_description;
		color = p_color;
		priority = p_priority;
	}

	public abstract void print(String tag, String message);
}
