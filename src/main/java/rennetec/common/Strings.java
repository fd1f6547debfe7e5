package rennetec.common;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.storage.Dictionary;

/**
 * One loading text. A list is kept as text in the Dictionary under loading_texts, one record per
 * line: key, rangeStart, rangeSize, conditions, url, nextAction, text (see
 * ServerRequest.joinRecord). The game picks the entry whose range [rangeStart,
 * rangeStart+rangeSize) holds a random number in [0,1).
 */
public class Strings {
	public String key;
	public double rangeStart;
	public double rangeSize;
	/** "name:value" pairs joined by ";" (mingp, maxgp, l, lp); empty for none. */
	public String conditions;
	public String url;
	public String nextAction;
	public String text;

	/**
	 * Records with fewer than seven fields or bad numbers are left out.
	 */
	public static List parse(String serialized) {
		List list = new ArrayList();
		for (String[] f : ServerResponse.splitRecords(serialized)) {
			if (f.length < 7) continue;
			try {
				Strings entry = new Strings();
				entry.key = f[0];
				entry.rangeStart = Double.parseDouble(f[1]);
				entry.rangeSize = Double.parseDouble(f[2]);
				entry.conditions = f[3];
				entry.url = f[4];
				entry.nextAction = f[5];
				entry.text = f[6];
				list.add(entry);
			} catch (NumberFormatException e) {
			}
		}
		return list;
	}

	public static void save(List list) {
		Dictionary.putString("loading_texts", join(list));
	}

	/**
	 * The texts as the server sent them (lto), checked and written back in the stored form.
	 */
	public static String parseTexts(String texts) {
		return join(parse(texts));
	}

	private static String join(List list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			Strings s = (Strings) list.get(i);
			sb.append(ServerRequest.joinRecord(s.key, s.rangeStart, s.rangeSize, s.conditions, s.url, s.nextAction, s.text)).append('\n');
		}
		return sb.toString();
	}
}
