package rennetec.log;

import java.util.ArrayList;
import java.util.List;

/**
 * SpaceLog wraps the android.util.Log methods and adds some features.
 * The most interesting feature is the LogListener that gets notified
 * about every log event that happens.
 */
public class SpaceLog {
	
	/**
	 * Priorities rise from 1 (verbose) to 6 (wtf), and log() compares them against minLevel to
	 * decide what gets printed.
	 */
	public static LogLevel verboseLevel = new VerboseLevel("Verbose", 0xff6666FF, 1),
		debugLevel = new DebugLevel("Debug", 0xff00FFCC, 2),
		infoLevel = new InfoLevel("Info", 0xff00FF00, 3),
		warnLevel = new WarnLevel("Warn", 0xffFF9900, 4),
		errorLevel = new ErrorLevel("Error", 0xffFF0000, 5),
		wtfLevel = new WtfLevel("WTF", 0xffFF0099, 6);
	
	/**
	 * Kept in ascending priority order.
	 */
	public static LogLevel[] levels = new LogLevel[]{
		verboseLevel, debugLevel, infoLevel, warnLevel, errorLevel, wtfLevel	
	};
	
	/**
	 * one universal accessible instance.
	 */
	public static SpaceLog instance = new SpaceLog();
	
	/**
	 * Holds at most maxRecords entries, and the oldest record is dropped first.
	 */
	protected List records = new ArrayList();
	protected LogListener listener;
	protected boolean enabled = true;
	protected boolean printStackTraces = true;
	protected int maxRecords = 1000;
	/**
	 * By default only warn and above are printed, but lower levels are still recorded and passed
	 * to the listener.
	 */
	protected LogLevel minLevel = warnLevel;
	
	/**
	 * use this method to manually log a message with the undelying platform log method.
	 * this log method is used by e.g. the verbose(...) method.
	 * @param tag
	 * @param message
	 * @param level
	 * @param throwable (can be null)
	 */
	public void log(String tag, String message, LogLevel level, Exception throwable) {
		// A null tag is replaced so that the record and the platform call always get a tag.
		if(tag == null) tag = "SpaceLog";
		LogRecord record = new LogRecord(tag, message, throwable, level);		

		// Evicting before adding keeps the size at maxRecords or below; with 1000, the 1001st call
		// drops the first record.
		if(records.size() >= maxRecords) records.remove(0);
		records.add(record);

		// The listener sees every record, even when printing is disabled or the level is below
		// minLevel.
		if(listener != null) listener.onLog(record);
		
		if(enabled && minLevel.priority <= level.priority) 
			level.print(tag, message);
		
		if(printStackTraces && throwable != null)
			throwable.printStackTrace();
	}
	
	/**
	 * logs a message with the verbose level.
	 * @param tag
	 * @param message
	 */
	public void verbose(String tag, String message) {
		log(tag, message, verboseLevel, null);
	}
	
	public void debug(String tag, String message) {
		log(tag, message, debugLevel, null);
	}

	public void info(String tag, String message) {
		log(tag, message, infoLevel, null);
	}

	public void warn(String tag, String message) {
		log(tag, message, warnLevel, null);
	}
	
	public void warnWithException(String tag, String message, Exception throwable){
		log(tag, message, warnLevel, throwable);
	}
	
	public void error(String tag, String message) {
		log(tag, message, errorLevel, null);
	}
	
	public void errorWithException(String tag, String message, Exception throwable){
		log(tag, message, errorLevel, throwable);
	}
}
