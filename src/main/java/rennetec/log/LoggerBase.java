/*
 * Abstract base holding one shared public static instance field, unset here.
 */
package rennetec.log;

public abstract class LoggerBase {	
	public static LoggerBase instance;
}
