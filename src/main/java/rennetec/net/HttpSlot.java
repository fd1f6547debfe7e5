package rennetec.net;

import org.apache.http.client.HttpClient;

/**
 * One HttpClient with a state; dispatch() claims only slots in ST_IDLE.
 */
class HttpSlot {		
	HttpClient client;
	private long timeoutMillis = 20000l;
	int state;
	
	/** constant for state. */
	static final int ST_IDLE = 1;
	
	/** constant for state. */
	static final int ST_RUNNING = 2;
	
	HttpSlot(){ 
		state = ST_IDLE;
	}
}
