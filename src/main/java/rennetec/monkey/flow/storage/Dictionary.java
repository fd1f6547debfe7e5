/*
 * Key/value store over the dictionary table that keeps every value as text in a single value
 * column. The typed put methods turn numbers and booleans into strings with toString. The typed
 * getters read them back through getString and parse them, returning the caller's default when the
 * key is missing or the text does not parse. putString first looks the key up, then updates the
 * row if it is found and inserts key and value otherwise.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennetec.monkey.flow.GameActivity;

public class Dictionary {

    public static float getFloat(String key, float defaultValue) {
        try {
            // A missing key yields null, which makes the parse throw, so the default is returned.
            return Float.parseFloat(getString(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }


    public static String getString(String key) {
        return getStringOrDefault(key, null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        String result = null;

        try {
            SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
            String[] columns = {"value"};
            String[] args = {key};

            Cursor cursor = db.query("dictionary", columns, "key = ?", args, null, null, null);

            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            } else {
                // defaultValue applies only when no row matches; any exception below yields null
                // regardless.
                result = defaultValue;
            }
            cursor.close();
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            String rawValue = getString(key);
            // Stored text other than "true" in any case parses as false; only a missing key falls
            // back to the default.
            return rawValue != null ? Boolean.parseBoolean(rawValue) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void remove(String key) {
        // Not wrapped in a try, so database errors reach the caller, unlike in the getters and
        // putString.
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
        String[] args = {key};

        //Remove the row.
        db.delete("dictionary", "key = ?", args);

    }

    public static void putFloat(String key, float value) {
        putString(key, Float.toString(value));
    }

    public static void putInt(String key, int value) {
        putString(key, Integer.toString(value));
    }

    public static void putLong(String key, long value) {
        putString(key, Long.toString(value));
    }

    public static void putString(String key, String value) {
        try {
            SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("value", value);

            //If the key is found, then update.
            if (getString(key) != null) {
                db.update("dictionary", values, "key = ?", new String[] {key});
            }
            //Otherwise insert a new record.
            else {
                values.put("key", key);
                db.insert("dictionary", "NULL", values);
            }
        } catch (Exception e) {

        }
    }

    public static void putBoolean(String key, boolean value) {
        putString(key, Boolean.toString(value));
    }

}
