/*
 * Maps rows of the highscore table, grouped by level and difficulty, to objects. listTop and
 * getRank refill an empty level and difficulty pair with placeholder rows from listPages, written
 * in batches by insertAll, and then retry. submit creates and saves a new row, and trimLevel
 * deletes those past the configured count. Database handles and seed values come from
 * StorageManager, so StorageManager.init must run first.
 */
package rennetec.monkey.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class HighScore {
    protected int recordId;
    protected String level;
    protected String name;
    protected int score;
    protected int duration;
    protected int difficulty;
    protected Date createdAt;


    /* General */

    static public List listAll(String level, int diff) {
        // A limit of 0 means no LIMIT clause, so every row of the pair is returned.
        return listTop(level, diff, 0);
    }

    /**
     * Orders by score descending, then name; a limit of 0 or less passes null, meaning no LIMIT.
     * An empty result refills the pair and returns listAll, so the retry ignores the limit and
     * returns every seeded row.
     */
    static public List listTop(String level, int diff, int limit) {
        SQLiteDatabase db = StorageManager.getHelper().getReadableDatabase();
        String s_limit = null;

        if (limit > 0)
            s_limit = "" + limit;

        Cursor cr = db.query("highscore", new String[]{"id", "level", "name", "score", "difficulty", "duration", "createdAt"},
                "level = ? AND difficulty = ?", new String[]{level, Integer.toString(diff)}, null, null,
                "score DESC, name", s_limit);

        List result = new ArrayList();

        while (cr.moveToNext()) {
            HighScore s = new HighScore();
            load(s, cr);
            result.add(s);
        }

        cr.close();

        if (result.size() == 0) {
            refill(level, diff);
            return listAll(level, diff);
        } else {
            return result;
        }
    }

    static public HighScore create(String level, String name, int score, int duration, int difficulty) {
        HighScore s = new HighScore();

        s.level = level;
        s.name = name;
        s.score = score;
        s.duration = duration;
        s.createdAt = new Date(System.currentTimeMillis());
        s.difficulty = difficulty;

        return s;
    }

    /**
     * Writes rows in chunks of 482 per INSERT ... SELECT statement. Example: 1000 rows run as
     * indices 0 to 481, 482 to 963 and 964 to 999.
     */
    static public void insertAll(List list) {
        int start = 0;
        int end = 0;
        final int layerCount = 482;
        while (start < list.size()) {
            end += layerCount;
            if (end > list.size()) end = list.size();

            // One INSERT per batch, rows joined as SELECT ... UNION SELECT ...
            String sql = "";

            for (int i = start; i < end; i++) {
                if (sql.length() > 0) {
                    // UNION removes duplicate rows, so entries identical in every column within
                    // one batch are inserted once.
                    sql += "\nUNION \n";
                }

                HighScore s = (HighScore) list.get(i);
                // quotes are doubled so the text stays inside its SQL literal
                sql += String.format("SELECT '%s', '%s', %d, %d, %d, %s",
                        String.valueOf(s.level).replace("'", "''"),
                        String.valueOf(s.name).replace("'", "''"),
                        s.score,
                        s.duration,
                        s.difficulty,
                        Long.toString(s.createdAt.getTime()));
            }

            String sql_start = "INSERT INTO highscore (level, name, score, duration, difficulty, createdAt) ";

            sql = sql_start + sql;

            SQLiteDatabase db = StorageManager.getHelper().getWritableDatabase();

            db.execSQL(sql);

            start += layerCount;
        }
    }

    /**
     * recordId is set only by load, so objects from create or submit are inserted, and since
     * insert does not write the new id back, saving the same object twice adds two rows.
     */
    static public void save(HighScore s) {
        SQLiteDatabase db = StorageManager.getHelper().getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("level", s.level);
        cv.put("name", s.name);
        cv.put("score", s.score);
        cv.put("duration", s.duration);
        cv.put("difficulty", s.difficulty);
        cv.put("createdAt", s.createdAt.getTime());

        if (s.recordId > 0) {
            db.update("highscore", cv, "id = ?", new String[]{Integer.toString(s.recordId)});
        } else {
            db.insert("highscore", "NULL", cv);
        }
    }

    /**
     * Reads by position, so it relies on listTop's column order: id, level, name, score,
     * difficulty, duration, createdAt.
     */
    static public void load(HighScore s, Cursor cr) {
        s.recordId = cr.getInt(0);
        s.level = cr.getString(1);
        s.name = cr.getString(2);
        s.score = cr.getInt(3);
        s.difficulty = cr.getInt(4);
        s.duration = cr.getInt(5);
        s.createdAt = new Date(cr.getLong(6));
    }

    /**
     * Rank is one plus the number of strictly higher scores, so ties share a rank. Example: stored
     * 900, 800, 800 and a score of 800 gives 2. A pair with no rows yields 0, which triggers a
     * refill and a recursive retry against the seeded rows.
     */
    static public int getRank(String level, int diff, int score) {
        SQLiteDatabase db = StorageManager.getHelper().getReadableDatabase();

        int result = 0;

        Cursor cr;
        cr = db.query("highscore", new String[]{"COUNT(id) AS cnt"}, "level = ? AND difficulty = ? AND score > ?",
                new String[]{level, Integer.toString(diff), Integer.toString(score)}, null, null, null);

        if (cr.moveToNext()) {
            result = cr.getInt(0) + 1;
            cr.close();

            // A rank of 1 also results from an empty pair, so the total row count decides between
            // a real first place and no rows.
            if (result == 1) {
                cr = db.query("highscore", new String[]{"COUNT(id) AS cnt"}, "level = ? AND difficulty = ?",
                        new String[]{level, Integer.toString(diff)}, null, null, null);

                int count = 0;

                if (cr.moveToNext()) {
                    count = cr.getInt(0);
                }

                if (count == 0)
                    result = 0;

                cr.close();
            }
        } else {
            cr.close();
        }

        if (result == 0) {
            refill(level, diff);
            result = getRank(level, diff, score);
        }

        return result;
    }

    /**
     * Returns null unless exactly one row comes back.
     */
    static public HighScore getBest(String level, int diff) {
        List s = listTop(level, diff, 1);

        if (s.size() == 1) {
            return (HighScore) s.get(0);
        } else {
            return null;
        }
    }

    /**
     * Stores the row without trimming; trimLevel caps the pair separately.
     */
    static public HighScore submit(String level, String name, int score, int duration, int difficulty) {
        HighScore s = create(level, name, score, duration, difficulty);
        save(s);
        return s;
    }

    /**
     * Builds unsaved placeholder rows: levelCount entries named playerName, scoring startScore
     * times 1 up to levelCount. With the defaults that is 13 rows from 10000 to 130000, each with
     * duration 0.
     */
    static public List listPages(String lev, int diff) {
        int level_count = StorageManager.getSettings().levelCount;
        String player_name = StorageManager.getSettings().playerName;
        int init_score = StorageManager.getSettings().startScore;

        List result = new ArrayList();

        for (int j = 0; j < level_count; j++) {
            result.add(create(lev, player_name, init_score * (j + 1), 0, diff));
        }

        return result;
    }

    /**
     * Deletes every row of the pair whose id is not among its max_rec highest scores, found by a
     * subquery on the same table.
     */
    static private void trim(String lev, int diff, int max_rec) {
        SQLiteDatabase db = StorageManager.getHelper().getWritableDatabase();

        db.delete("highscore", "level = ? AND difficulty = ? AND id NOT IN (SELECT id FROM highscore AS h2 WHERE h2.level = ? AND h2.difficulty = ? ORDER BY h2.score DESC LIMIT ?)",
                new String[]{lev, Integer.toString(diff), lev, Integer.toString(diff), Integer.toString(max_rec)});
    }

    static public void refill(String lev, int diff) {
        insertAll(listPages(lev, diff));
    }

    static public void trimLevel(String lev, int diff) {
        int level_count = StorageManager.getSettings().levelCount;

        trim(lev, diff, level_count);
    }

    /* Instance */

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getDifficulty() {
        return difficulty;
    }



}
