package rennetec.log;

/**
 * A LogRecord is a single log item kept by SpaceLog.
 * tag - the classifier of the log item.
 * message - the informational content of the log item.
 */
public class LogRecord {
	public String tag;
	public String message;
	public Exception throwable;
	public LogLevel level;
	public long timestamp;
	
	public LogRecord(String p_tag, String p_message, Exception p_throwable, LogLevel p_level){
		tag = p_tag;
		message = p_message;
		throwable = p_throwable;
		level = p_level;
		// Taken at construction, so it marks when log() was called, in epoch milliseconds.
		timestamp = System.currentTimeMillis();
	}
}
