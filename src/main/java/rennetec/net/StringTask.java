/*
 * Request thread that passes the body text, or null on failure, to its callback, then finishes.
 */
package rennetec.net;

class StringTask extends RequestThread {
	protected StringCallback callback;
	
	@Override
	public void run(){
		super.run();
		try {
			String data = NetworkClient.instance.readBody(tag, slot);
			callback.onString(tag, data);
		} catch (NetworkException ex) {
			ex.printStackTrace();
			callback.onString(tag, null);
		}
		slot.state = HttpSlot.ST_IDLE;
		finish();
	}
}
