package rennetec.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the cache_item table: a file of the DiskCache and the URL it was fetched from.
 * validUntil and createdAt are epoch milliseconds; path is the file name in the cache directory.
 */
public class CacheEntry {
	private static String[] columns = {"id", "url", "path", "createdAt", "validUntil", "size", "type", "permanent", "version"};

	public int id;
	public String url;
	public String path;
	public long createdAt;
	public long validUntil;
	public int size;
	public String type;
	public boolean permanent;
	public int version;

	public static CacheEntry findByUrl(String url) {
		return findFirst("url = ?", url);
	}

	public static CacheEntry findById(int id) {
		return findFirst("id = ?", Integer.toString(id));
	}

	public static CacheEntry findByPath(String path) {
		return findFirst("path = ?", path);
	}

	private static CacheEntry findFirst(String where, String value) {
		List list = query(where, new String[] {value});
		return list.size() > 0 ? (CacheEntry) list.get(0) : null;
	}

	/**
	 * All rows, oldest first, which is the order DiskCache.trimToSize deletes them in.
	 */
	public static List findAll() {
		return query(null, null);
	}

	private static List query(String where, String[] args) {
		SQLiteDatabase db = DiskCache.instance.database.getReadableDatabase();
		Cursor c = db.query("cache_item", columns, where, args, null, null, "createdAt ASC");
		List result = new ArrayList();
		while (c.moveToNext()) {
			CacheEntry entry = new CacheEntry();
			entry.id = c.getInt(0);
			entry.url = c.getString(1);
			entry.path = c.getString(2);
			entry.createdAt = c.getLong(3);
			entry.validUntil = c.getLong(4);
			entry.size = c.getInt(5);
			entry.type = c.getString(6);
			entry.permanent = c.getInt(7) != 0;
			entry.version = c.getInt(8);
			result.add(entry);
		}
		c.close();
		return result;
	}

	public static void deleteAll() {
		DiskCache.instance.database.getWritableDatabase().delete("cache_item", null, null);
	}

	/**
	 * Inserts an entry with id 0 and stores the new id in it; otherwise updates the row by id.
	 */
	public static void save(CacheEntry entry) {
		SQLiteDatabase db = DiskCache.instance.database.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", entry.url);
		values.put("path", entry.path);
		values.put("createdAt", entry.createdAt);
		values.put("validUntil", entry.validUntil);
		values.put("size", entry.size);
		values.put("type", entry.type);
		values.put("permanent", entry.permanent ? 1 : 0);
		values.put("version", entry.version);
		if (entry.id > 0) {
			db.update("cache_item", values, "id = ?", new String[] {Integer.toString(entry.id)});
		} else {
			entry.id = (int) db.insert("cache_item", null, values);
		}
	}

	/**
	 * Sum of the recorded sizes in bytes.
	 */
	public static long totalSize() {
		Cursor c = DiskCache.instance.database.getReadableDatabase().rawQuery("SELECT SUM(size) FROM cache_item", null);
		long total = c.moveToFirst() ? c.getLong(0) : 0;
		c.close();
		return total;
	}
}
