/*
 * Memoises GameActivity.instance.getString by resource id in a static map. GameActivity.onResume
 * empties it, so later lookups read the resources again.
 */
package rennetec.monkey.flow;

import java.util.HashMap;

public class StringCache {
	
	private static HashMap cache = new HashMap();
	
	public static final String getString(int id) {
		String s = (String)cache.get(id);
		if (s == null) {
			s = GameActivity.instance.getString(id);
			cache.put(id, s);
		}
		return s;
	}
	
	public static void clear() {
		cache.clear();
	}
}
