/*
 * Request thread that passes the executeGet response, or null after a NetworkException, to its
 * callback, then finishes.
 */
package rennetec.net;

import org.apache.http.HttpResponse;

class ResponseTask extends RequestThread {
	protected ResponseCallback callback;
	
	@Override
	public void run() {
		super.run();
		try {
			HttpResponse response = NetworkClient.instance.executeGet(tag, slot);
			callback.onResponse(tag, response);
			slot.state = HttpSlot.ST_IDLE;
			finish();
		} catch (NetworkException ex) {
			ex.printStackTrace();
			callback.onResponse(tag, null);
			slot.state = HttpSlot.ST_IDLE;
			finish();
		}
	}
}
