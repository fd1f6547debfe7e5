/*
 * Checked exception, with no message or cause, for a failed or aborted request.
 */
package rennetec.net;

public class NetworkException extends Exception { }
