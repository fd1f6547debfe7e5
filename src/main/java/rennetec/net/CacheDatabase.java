/*
 * SQLite helper that creates the cache_item table the first time the database is opened.
 * DiskCache.initialize builds one named spacecache, and DiskCache.remove deletes rows through it.
 * Each row maps a url to a stored file path, with creation and expiry times, size, type, a
 * permanent flag and a version.
 */
package rennetec.net;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A classical SQLiteOpenHelper which creates the cache_item table.
 */
public class CacheDatabase extends SQLiteOpenHelper {

	public CacheDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
		super(context, name, factory, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE cache_item (id INTEGER PRIMARY KEY AUTOINCREMENT, url VARCHAR(512), path VARCHAR(512), createdAt BIGINT NOT NULL, validUntil BIGINT NOT NULL, size INTEGER NOT NULL, type VARCHAR(255), permanent INTEGER NOT NULL DEFAULT 0, version INTEGER NOT NULL);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
