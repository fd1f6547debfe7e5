/*
 * Maps rows of the SQLite achievement table, keyed by a unique string, to objects. query assembles
 * a WHERE clause from the non-null filters, and findByKey takes its first match. save updates an
 * existing key or inserts a new row, and load copies one cursor row into an instance. Database
 * access goes through StorageManager.getHelper, so StorageManager.init has to run first.
 */
package rennetec.monkey.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Achievement {
    protected String key;
    protected String criteria1;
    protected String criteria2;
    protected Date createdAt;

    protected static String[] columns;

    static {
        columns = new String[]{
                "key", "criteria1", "criteria2", "createdAt"
        };
    }

    public Achievement() {
    }

    /**
     * A criteria value of the literal string NULL tests for SQL NULL and binds nothing; rows come
     * back ordered by createdAt. Example: query(k, "NULL", null) selects key = ? AND criteria1 IS
     * NULL with the single argument k.
     */
    static public List query(String key, String criteria1, String criteria2) {
        SQLiteDatabase db = StorageManager.getHelper().getReadableDatabase();

        String selection = "";
        ArrayList args = new ArrayList();

        if (key != null) {
            selection = "key = ?";
            args.add(key);
        }

        if (criteria1 != null) {
            if (criteria1.equals("NULL")) {
                selection += " AND criteria1 IS NULL";
            } else {
                selection += " AND criteria1 = ?";
                args.add(criteria1);
            }
        }

        if (criteria2 != null) {
            if (criteria2.equals("NULL")) {
                selection += " AND criteria2 IS NULL";
            } else {
                selection += " AND criteria2 = ?";
                args.add(criteria2);
            }
        }

        // Arguments are added in the same order as their placeholders, which positional binding
        // depends on.
        String[] list = new String[args.size()];
        list = (String[]) args.toArray(list);


        Cursor cr = db.query("achievement", columns, selection, list, null, null, "createdAt");

        List result = new ArrayList();

        while (cr.moveToNext()) {
            Achievement a = new Achievement();

            load(a, cr);

            result.add(a);
        }

        cr.close();

        return result;
    }

    /**
     * key is the primary key, so at most one row matches; returns null when none does.
     */
    static public Achievement findByKey(String key) {
        List res = query(key, null, null);

        if (res.size() > 0)
            return (Achievement) res.get(0);
        else
            return null;
    }

    /**
     * createdAt must be set, since getTime is called on it, and the no-argument constructor leaves
     * it null. The key is only written on insert because the update matches rows by it.
     */
    static public void save(Achievement a) {
        SQLiteDatabase db = StorageManager.getHelper().getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("criteria1", a.criteria1);
        cv.put("criteria2", a.criteria2);
        cv.put("createdAt", a.createdAt.getTime());


        if (findByKey(a.key) != null) {
            db.update("achievement", cv, "key = ?", new String[]{a.key});
        } else {
            cv.put("key", a.key);
            db.insert("achievement", "NULL", cv);
        }
    }

    static public void load(Achievement a, Cursor cr) {
        a.key = cr.getString(cr.getColumnIndex("key"));
        a.criteria1 = cr.getString(cr.getColumnIndex("criteria1"));
        a.criteria2 = cr.getString(cr.getColumnIndex("criteria2"));
        a.createdAt = new Date(cr.getLong(cr.getColumnIndex("createdAt")));
    }

    public String getCriteria1() {
        return criteria1;
    }

    public String getCriteria2() {
        return criteria2;
    }

    public Achievement(String pKey, String pCrit1, String pCrit2) {
        this();

        this.key = pKey;
        this.criteria1 = pCrit1;
        this.criteria2 = pCrit2;
        this.createdAt = new Date();
    }
}
