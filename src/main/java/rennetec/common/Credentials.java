package rennetec.common;

/**
 * What ApiClient posts for a request: the token is the whole encoded request (form field z), the
 * key names the action the server is asked to run. A request without a key is not sent.
 */
public class Credentials {
	protected String key;
	protected String token;

	public Credentials(String key, String token) {
		this.key = key;
		this.token = token;
	}

	public String getKey() {
		return key;
	}

	public String getToken() {
		return token;
	}
}
