package rennetec.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the support API: an action code ("b", "c", "d", "lt"), the support id it is made
 * for (null while none is assigned) and its parameters. It is encoded as a query string,
 * a=ACTION&id=ID&name=value..., every name and value URL-encoded in UTF-8.
 */
public class ServerRequest {
	protected String id;
	protected String action;
	protected Map params = new LinkedHashMap();

	public static ServerRequest create(String id, String action) {
		ServerRequest request = new ServerRequest();
		request.id = id;
		request.action = action;
		return request;
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	public Credentials getCredentials() {
		StringBuilder token = new StringBuilder();
		token.append("a=").append(encode(action));
		if (id != null) token.append("&id=").append(encode(id));
		for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
			Map.Entry param = (Map.Entry) i.next();
			token.append('&').append(encode((String) param.getKey())).append('=').append(encode((String) param.getValue()));
		}
		return new Credentials(action, token.toString());
	}

	/**
	 * One record of a list sent or stored as text: the fields URL-encoded and joined by ",".
	 * Records are joined by "\n"; ServerResponse.splitRecords reads them back.
	 */
	public static String joinRecord(Object... fields) {
		StringBuilder record = new StringBuilder();
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) record.append(',');
			record.append(encode(fields[i] == null ? "" : fields[i].toString()));
		}
		return record.toString();
	}

	static String encode(String s) {
		try {
			return s == null ? "" : URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
