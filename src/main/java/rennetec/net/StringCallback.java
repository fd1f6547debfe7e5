/*
 * Receives the url and its body text, or null when the request failed.
 */
package rennetec.net;

public abstract class StringCallback {
	public abstract void onString(String url, String response);
}
