/*
 * Receives the url and its HttpResponse, or null when the request failed.
 */
package rennetec.net;

import org.apache.http.HttpResponse;

public abstract class ResponseCallback {
	public abstract void onResponse(String url, HttpResponse response);
}
