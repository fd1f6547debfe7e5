/*
 * Reads and writes a planet's two unlock flags, unlocked and supporterUnlocked, keyed by its
 * string id in the planet table. findOrCreate returns the stored planet or a new unsaved one with
 * both flags false. save updates the row when findById finds the id and otherwise inserts it with
 * the id.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennetec.monkey.flow.GameActivity;

/**
 * Unlock status of a planet, stored by its ID in the planet table.
 */
public class Planet {

    protected String id;
    protected boolean unlocked;

    protected boolean supporterUnlocked;

    public static Planet findOrCreate(String id) {
        Planet result = findById(id);

        if (result == null) {
            result = new Planet();
            result.id = id;
        }

        return result;
    }

    public static void save(Planet planet) {
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        ContentValues values = new ContentValues();
        // Each flag is stored as 1 or 0, and loadFromCursor treats only 1 as true.
        values.put("unlocked", planet.unlocked ? 1 : 0);
        values.put("supporterUnlocked", planet.supporterUnlocked ? 1 : 0);

        //Update an existing record, if we can.
        if (findById(planet.id) != null) {
            db.update("planet", values, "id = ?", new String[]{planet.id});
        }
        //otherwise, insert a new record.
        else {
            values.put("id", planet.id);
            db.insert("planet", "NULL", values);
        }
    }

    public static Planet findById(String id) {
        Planet result = null;

        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        // loadFromCursor reads by position, so this order must match its indexes 0, 1 and 2.
        String[] columns = {"id", "unlocked", "supporterUnlocked"};
        Cursor cursor = db.query("planet", columns, "id = ?", new String[] {id}, null, null, null);

        // Only the first matching row is used, and null comes back when none matches.
        if (cursor.moveToFirst()) {
            result = new Planet();
            result.loadFromCursor(cursor);
        }

        cursor.close();
        return result;
    }

    public void loadFromCursor(Cursor cursor) {
        id = cursor.getString(0);
        unlocked = cursor.getInt(1) == 1;
        supporterUnlocked = cursor.getInt(2) == 1;
    }

    /**
     * The change reaches the table only when save is called.
     */
    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }

    public void setSupporterUnlocked(boolean supporterUnlocked) {
        this.supporterUnlocked = supporterUnlocked;
    }

    public boolean isSupporterUnlocked() {
        return this.supporterUnlocked;
    }
}
