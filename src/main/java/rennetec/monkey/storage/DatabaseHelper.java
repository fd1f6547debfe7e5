/*
 * Creates the achievement and highscore tables when the database is first opened; onUpgrade makes
 * no changes, so raising the version keeps the existing schema.
 */
package rennetec.monkey.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context con, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(con, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sqlCmd = "CREATE TABLE achievement (key VARCHAR(255) PRIMARY KEY, criteria1 VARCHAR(255), criteria2 VARCHAR(255), createdAt BIGINT NOT NULL);";
        db.execSQL(sqlCmd);

        // Both tables store createdAt as epoch milliseconds in a BIGINT; highscore ids
        // autoincrement and are what HighScore.save matches when updating.
        sqlCmd = "CREATE TABLE highscore (id INTEGER PRIMARY KEY AUTOINCREMENT, level VARCHAR(255) NOT NULL, " +
                "name VARCHAR(20) NOT NULL, score INTEGER NOT NULL, difficulty INTEGER NOT NULL, duration BIGINT NOT NULL, createdAt BIGINT NOT NULL);";
        db.execSQL(sqlCmd);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

    }

}
