/*
 * Reads and writes the unlock flag of one drum kit, keyed by its string id in the drumkit table.
 * findOrCreate returns the stored kit or, when none exists, a new unsaved kit that is locked. save
 * then updates or inserts depending on whether findById still finds a row, so saving the same id
 * again updates it rather than adding another row.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennetec.monkey.flow.GameActivity;

/**
 * Unlock state of a drum kit, stored in the drumkit table.
 */
public class DrumKit {

    protected String id;
    protected boolean unlocked;

    public static DrumKit findOrCreate(String id) {
        DrumKit result = findById(id);

        if (result == null) {
            result = new DrumKit();
            result.id = id;
        }

        return result;
    }

    public static void save(DrumKit drumKit) {
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        ContentValues values = new ContentValues();
        // Stored as 1 or 0; loadFromCursor counts only 1 as unlocked, so any other stored number
        // means locked.
        values.put("unlocked", drumKit.unlocked ? 1 : 0);

        //Update an existing record, if we can.
        if (findById(drumKit.id) != null) {
            db.update("drumkit", values, "id = ?", new String[]{drumKit.id});
        }
        //otherwise, insert a new record.
        else {
            values.put("id", drumKit.id);
            db.insert("drumkit", "NULL", values);
        }
    }

    public static DrumKit findById(String id) {
        DrumKit result = null;

        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        String[] columns = {"id", "unlocked"};
        Cursor cursor = db.query("drumkit", columns, "id = ?", new String[] {id}, null, null, null);

        // Returns null when no row has this id.
        if (cursor.moveToFirst()) {
            result = new DrumKit();
            result.loadFromCursor(cursor);
        }

        cursor.close();
        return result;
    }

    public void loadFromCursor(Cursor cursor) {
        // Columns are looked up by name, so their order in the query does not matter.
        id = cursor.getString(cursor.getColumnIndex("id"));
        unlocked = cursor.getInt(cursor.getColumnIndex("unlocked")) == 1;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }
}
