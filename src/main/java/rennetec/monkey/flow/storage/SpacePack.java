/*
 * Persists space packs and their item lists in the spacepack and spacepack_item tables, which are
 * linked by spacepack_id, and ties each item to an entry in the disk cache. Lookups fill a pack
 * from its row and then load its items, and each item also looks up its cache entry. Saves and
 * deletes wrap both tables in one transaction so that a pack and its items change together, and a
 * delete can also remove the cached files.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.net.CacheEntry;
import rennetec.net.DiskCache;

public class SpacePack {
	/**
	 * These column lists must stay in step with the table definitions and with the getColumnIndex
	 * reads in the fill methods.
	 */
	private static String spacePackColumns[] = {"id", "name", "type", "size", "version"};
	private static String spacePackItemColumns[] = {"spacepack_id", "cache_item_id", "path"};
    public String id;
    public String name;
    /**
     * label is not among the stored columns, so this class never saves or loads it.
     */
    public String label;
    public String type;
    public long size;
    public int version;
    /**
     * Holds SpacePackItem objects in a raw list, so code reading it must cast each element.
     */
    public List items = new ArrayList();

    static public SpacePack findById(String id) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		Cursor result = db.query("spacepack", spacePackColumns, "id = ?", new String[] { id }, null, null, null);
		SpacePack sp = null;
    	if (result.moveToFirst()) {
    		sp = new SpacePack();
    		SpacePack.fillFromCursor(sp, result);
    		sp.items = SpacePack.loadItems(sp);
    	}
    	result.close();
    	return sp;
    }

    /**
     * Clears both tables first and then the whole disk cache.
     */
    static public void deleteAll() {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		boolean ended = false;
    	db.beginTransaction();
    	try {
			db.delete("spacepack_item", null, null);
			db.delete("spacepack", null, null);
			db.setTransactionSuccessful();
			db.endTransaction();
			// The flag marks the transaction as closed, so an exception from clearAll does not
			// trigger a second endTransaction. The cache is cleared only after the row deletions
			// are committed.
			ended = true;
			DiskCache.instance.clearAll();
    	} catch (Exception e) {
    		if (!ended) db.endTransaction();
    	}
    }

    static public void save(SpacePack sp) {
    	// A pack without an id is ignored, since id is the primary key.
    	if (sp == null || sp.id == null || sp.id.length() <= 0) return;
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
    	db.beginTransaction();
    	try {
    		ContentValues spCV = new ContentValues();
    		spCV.put("id", sp.id);
    		spCV.put("name", sp.name);
    		spCV.put("type", sp.type);
    		spCV.put("size", sp.size);
    		spCV.put("version", sp.version);
    		db.insert("spacepack", "NULL", spCV);
			for (Iterator i = sp.items.iterator(); i.hasNext();) {
				SpacePackItem spi = (SpacePackItem)i.next();
				ContentValues spiCV = new ContentValues();
    			spiCV.put("spacepack_id", spi.spacePackId);
    			spiCV.put("cache_item_id", spi.cacheItemId);
    			spiCV.put("path", spi.path);
    			db.insert("spacepack_item", "NULL", spiCV);
			}
		// This line is reached only if every insert ran without throwing. Otherwise endTransaction
		// below rolls back the pack row and all item rows together.
		db.setTransactionSuccessful();
    	} catch (Exception e) {
    		// Not marked successful, so endTransaction rolls it back
    	}
    	db.endTransaction();
    }

    static public void fillFromCursor(SpacePack sp, Cursor result) {
		sp.id = result.getString(result.getColumnIndex("id"));
    	sp.name = result.getString(result.getColumnIndex("name"));
    	sp.type = result.getString(result.getColumnIndex("type"));
    	sp.size = result.getLong(result.getColumnIndex("size"));
    	sp.version = result.getInt(result.getColumnIndex("version"));
    }

    public static void delete(SpacePack sp, boolean deleteFiles) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		// The items are reloaded from the database, so cached files are found even when sp.items
		// is empty or differs from the stored rows.
		List items = SpacePack.loadItems(sp);
		if (deleteFiles) {
			for (Iterator i = items.iterator(); i.hasNext(); ) {
				SpacePackItem spi = (SpacePackItem)i.next();
				CacheEntry ci = CacheEntry.findById(spi.cacheItemId);
				// Falls back to a lookup by path when the stored cache id finds no entry.
				if (ci == null)
					ci = CacheEntry.findByPath(spi.path);
				if (ci != null)
					DiskCache.instance.remove(ci);
			}
			// Also removes cache entries for the items held in memory, matching them by id only.
			for (Iterator i = sp.items.iterator(); i.hasNext(); ) {
				SpacePackItem spi = (SpacePackItem)i.next();
				CacheEntry ci = CacheEntry.findById(spi.cacheItemId);
				if (ci != null)
					DiskCache.instance.remove(ci);
			}
		}
    	db.beginTransaction();
    	try {
	    	// Item rows are deleted first and then the pack row, both inside one transaction.
	    	db.delete("spacepack_item", "spacepack_id = ?", new String[] { sp.id });
	    	db.delete("spacepack", "id = ?", new String[] { sp.id });
			db.setTransactionSuccessful();
			db.endTransaction();
    	} catch (Exception e) {
    		db.endTransaction();
    	}
    }

    static public void fillItemFromCursor(SpacePackItem spi, Cursor result) {
    	spi.spacePackId = result.getString(result.getColumnIndex("spacepack_id"));
    	spi.cacheItemId = result.getInt(result.getColumnIndex("cache_item_id"));
    	// CacheEntry.findById can return null, as delete also allows for, so cacheItem may be
    	// null.
    	spi.cacheItem = CacheEntry.findById(spi.cacheItemId);
    	spi.path = result.getString(result.getColumnIndex("path"));
    }

    static public List findByType(String type) {
    	List result = new ArrayList();
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
    	Cursor c = db.query("spacepack", spacePackColumns, "type = ?", new String[] { type }, null, null, null);
    	// moveToNext from the starting position visits every row, so a type with no packs gives an
    	// empty list.
    	while (c.moveToNext()) {
    		SpacePack sp = new SpacePack();
    		SpacePack.fillFromCursor(sp, c);
    		sp.items = SpacePack.loadItems(sp);
    		result.add(sp);
    	}
    	c.close();
    	return result;
    }

    static public List loadItems(SpacePack sp) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
    	List items = new ArrayList();
    	Cursor c = db.query("spacepack_item", spacePackItemColumns, "spacepack_id = ?", new String[] { sp.id }, null, null, null);
    	while (c.moveToNext()) {
    		SpacePackItem spi = new SpacePackItem();
    		SpacePack.fillItemFromCursor(spi, c);
    		items.add(spi);
    	}
    	c.close();
    	return items;
    }
}
