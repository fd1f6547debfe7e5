/*
 * Stores whether each song is unlocked in the song table, keyed by song id, through the shared
 * database from GameActivity. findById reads a row, getOrCreate falls back to an unsaved default,
 * and save updates or inserts depending on whether findById finds a row.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennetec.monkey.flow.GameActivity;

public class SongUnlock {
	protected String songId;
	protected boolean unlocked;

/**
 * Get song by id from DB or create fresh empty one
 */
	static public SongUnlock getOrCreate(String songId) {
		SongUnlock song = SongUnlock.findById(songId);
		if (song == null) {
			song = new SongUnlock();
			// A new object starts locked and is not written to the database until save is called.
			song.songId = songId;
		}
		return song;
	}

/**
 * Save song into database
 */
	static public void save(SongUnlock song) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		ContentValues songContent = new ContentValues();
		// Booleans are stored as 1 or 0, and fillFromCursor treats only 1 as unlocked.
		songContent.put("unlocked", song.unlocked ? 1 : 0);
		if (SongUnlock.findById(song.songId) != null) {
			db.update("song", songContent, "id = ?", new String[] {song.songId});
		} else {
			// The id goes only into the insert, because the update matches on the id instead of
			// setting it.
			songContent.put("id", song.songId);
			db.insert("song", "NULL", songContent);
		}
	}

/**
 * Get song by id or return null
 */
	static public SongUnlock findById(String songId) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		Cursor result = db.query("song", new String[] {"id", "unlocked"}, "id = ?", new String[] {songId}, null, null, null);
		SongUnlock song = null;
		// The id is the primary key, so at most one row can match.
		if (result.moveToFirst()) {
			song = new SongUnlock();
			song.fillFromCursor(result);
		}
		result.close();
		return song;
	}

/**
 * Fill song information from database row
 */
	public void fillFromCursor(Cursor resultRow) {
		this.songId = resultRow.getString(resultRow.getColumnIndex("id"));
		this.unlocked = (resultRow.getInt(resultRow.getColumnIndex("unlocked")) == 1);
	}

	public void setUnlocked(boolean isUnlocked) {
		this.unlocked = isUnlocked;
	}

	public boolean isUnlocked() {
		return this.unlocked;
	}
}
