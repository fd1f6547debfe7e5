/*
 * Static holder for the database helper and seed defaults. init must run before HighScore or
 * Achievement query. close nulls the helper, so getHelper returns null until init runs again.
 */
package rennetec.monkey.storage;

import android.content.Context;

public class StorageManager {
    static protected DatabaseHelper helper;
    static protected GameDefaults settings;
    static protected Context context;

    static public DatabaseHelper getHelper() {
        return helper;
    }

    static public void init(Context ctx) {
        context = ctx;

        helper = new DatabaseHelper(context, "space_scores", null, 1);
        settings = new GameDefaults();

    }

    static public GameDefaults getSettings() {
        return settings;
    }

    static public void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }

    }
}
