/*
 * Holds the play statistics of one level, identified by planet id, difficulty and energyLevel, and
 * moves them between the levelStats table and objects. findByLevel always returns an object:
 * either the stored row or a fresh zeroed one that carries only the key. merge adds a session's
 * counts into it. save writes it back with the current time as updatedAt, updating or inserting
 * depending on whether a stored row for that key has an id. findUpdatedSince collects rows changed
 * after a given time, and toSummary copies one into a StatsJoiner.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.stats.StatsJoiner;

public class LevelStats {

    /**
     * Database row id; it stays 0 on objects not loaded from a row, such as the fresh result of
     * findByLevel.
     */
    public int id;
    public String planetId;
    public int difficulty;
    public int energyLevel;
    public int attempts;
    public long drumsHit;
    public int specialDrumsHit;
    public int beatsPlayed;
    public int beatsMessedUp;
    public int perfectBeats;
    public int aliensRescued;
    public int passwordsCracked;
    public int copsStunned;
    /**
     * Read from the table but never sent by save, which always stores the current time instead.
     */
    public long updatedAt;

    public int fps;
    public int wins;
    public int timeUps;
    public int settings;
    public int timePlayed;
    public int energyLevelType;

    /**
     * Shared column list for both queries; loadFromCursor looks each column up by name, so the
     * order here does not matter, but every column it reads must be listed.
     */
    private static String[] columns = new String[] {
            "id",
            "planet_id",
            "difficulty",
            "energyLevel",
            "attempts",
            "drumsHit",
            "specialDrumsHit",
            "beatsPlayed",
            "beatsMessedUp",
            "perfectBeats",
            "aliensRescued",
            "passwordsCracked",
            "copsStunned",
            "updatedAt",
            "fps",
            "wins",
            "timeUps",
            "settings",
            "timePlayed",
            "energyLevelType"
    };

    /**
     * Returns a raw List of LevelStats, empty when nothing matches.
     */
    public static List findUpdatedSince(long time) {
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        // The time test is strict and rows with no attempts are left out, e.g. time 1000 keeps a
        // row with updatedAt 1001 and attempts 2 but not one with updatedAt 1000.
        Cursor cursor = db.query("levelStats", columns, "updatedAt > ? AND attempts > 0", new String[] {time + ""}, null, null, null);
        List<LevelStats> results = new ArrayList<LevelStats>();

        while (cursor.moveToNext()) {
            LevelStats entry = new LevelStats();
            entry.loadFromCursor(cursor);
            results.add(entry);
        }

        cursor.close();
        return results;
    }

    /**
     * Copies the stats into a simpler struct.
     */
    public static StatsJoiner toSummary(LevelStats levelStats) {
        // id and updatedAt are not copied.
        StatsJoiner result = new StatsJoiner();
        result.aliensRescued = levelStats.aliensRescued;
        result.attempts = levelStats.attempts;
        result.beatsMessedUp = levelStats.beatsMessedUp;
        result.beatsPlayed = levelStats.beatsPlayed;
        result.copsStunned = levelStats.copsStunned;
        result.drumsHit = levelStats.drumsHit;
        result.energyLevel = levelStats.energyLevel;
        result.planetId = levelStats.planetId;
        result.difficulty = levelStats.difficulty;
        result.passwordsCracked = levelStats.passwordsCracked;
        result.perfectBeats = levelStats.perfectBeats;
        result.specialDrumsHit = levelStats.specialDrumsHit;

        result.fps = levelStats.fps;
        result.wins = levelStats.wins;
        result.timeUps = levelStats.timeUps;
        result.timePlayed = levelStats.timePlayed;
        result.settings = levelStats.settings;
        result.energyLevelType = levelStats.energyLevelType;

        return result;
    }

    public static LevelStats findByLevel(String planetId, int difficulty, int energyLevel) {
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        String[] args = {planetId, difficulty + "", energyLevel + ""};

        Cursor cursor = db.query("levelStats", columns, "planet_id = ? AND difficulty = ? AND energyLevel = ?", args, null, null, null);

        // Never null: a missing row yields an object with id 0 and every counter 0.
        LevelStats result = new LevelStats();
        if (cursor.moveToFirst()) {
            result.loadFromCursor(cursor);
        }
        //If no levelStats exists, prepare one for the user.
        else {
            result.planetId = planetId;
            result.difficulty = difficulty;
            result.energyLevel = energyLevel;
        }
        cursor.close();
        return result;
    }

    /**
     * Adds source's counters into target and leaves target's id and level key untouched; source
     * itself is not changed.
     */
    public static void merge(LevelStats target, LevelStats source) {
        // Counters add up, e.g. a target with 3 attempts and a source with 1 ends with 4.
        target.attempts += source.attempts;
        target.aliensRescued += source.aliensRescued;
        target.beatsMessedUp += source.beatsMessedUp;
        target.beatsPlayed += source.beatsPlayed;
        target.copsStunned += source.copsStunned;
        target.drumsHit += source.drumsHit;
        target.passwordsCracked += source.passwordsCracked;
        target.perfectBeats += source.perfectBeats;
        target.specialDrumsHit += source.specialDrumsHit;

        target.wins += source.wins;
        target.timeUps += source.timeUps;
        target.timePlayed += source.timePlayed;
        // These three take the source's value instead of adding, so the source replaces the
        // target's values.
        target.fps = source.fps;
        target.settings = source.settings;
        target.energyLevelType = source.energyLevelType;
    }

    public static void save(LevelStats levelStats) {
        SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("planet_id", levelStats.planetId);
        values.put("difficulty", levelStats.difficulty);
        values.put("energyLevel", levelStats.energyLevel);
        values.put("attempts", levelStats.attempts);
        values.put("drumsHit", levelStats.drumsHit);
        values.put("specialDrumsHit", levelStats.specialDrumsHit);
        values.put("beatsPlayed", levelStats.beatsPlayed);
        values.put("beatsMessedUp", levelStats.beatsMessedUp);
        values.put("perfectBeats", levelStats.perfectBeats);
        values.put("aliensRescued", levelStats.aliensRescued);
        values.put("passwordsCracked", levelStats.passwordsCracked);
        values.put("copsStunned", levelStats.copsStunned);
        // updatedAt is the save time rather than a value from levelStats, so findUpdatedSince
        // treats the row as changed.
        values.put("updatedAt", System.currentTimeMillis());
        values.put("fps", levelStats.fps);
        values.put("wins", levelStats.wins);
        values.put("timeUps", levelStats.timeUps);
        values.put("timePlayed", levelStats.timePlayed);
        values.put("settings", levelStats.settings);
        values.put("energyLevelType", levelStats.energyLevelType);

        // findByLevel never returns null, so this branch rests on whether a stored row for this
        // key has an id above 0.
        LevelStats existingRecord = findByLevel(levelStats.planetId, levelStats.difficulty, levelStats.energyLevel);

        //Update an existing record, if we can.
        if (existingRecord != null && existingRecord.id > 0) {
            // The update matches on levelStats.id, not existingRecord.id, so the object passed in
            // needs the id it was loaded with for the row to change.
            db.update("LevelStats", values, "id = ?", new String[] {levelStats.id + ""});
        }
        //otherwise, insert a new record.
        else {
            // The object's id field is not set from this insert.
            db.insert("LevelStats", "NULL", values);
        }
    }

    public void loadFromCursor(Cursor cursor) {
        // Each column is looked up by name; drumsHit and updatedAt are read as long.
        id = cursor.getInt(cursor.getColumnIndex("id"));
        planetId = cursor.getString(cursor.getColumnIndex("planet_id"));
        difficulty = cursor.getInt(cursor.getColumnIndex("difficulty"));
        energyLevel = cursor.getInt(cursor.getColumnIndex("energyLevel"));
        attempts = cursor.getInt(cursor.getColumnIndex("attempts"));
        drumsHit = cursor.getLong(cursor.getColumnIndex("drumsHit"));
        specialDrumsHit = cursor.getInt(cursor.getColumnIndex("specialDrumsHit"));
        beatsPlayed = cursor.getInt(cursor.getColumnIndex("beatsPlayed"));
        beatsMessedUp = cursor.getInt(cursor.getColumnIndex("beatsMessedUp"));
        perfectBeats = cursor.getInt(cursor.getColumnIndex("perfectBeats"));
        aliensRescued = cursor.getInt(cursor.getColumnIndex("aliensRescued"));
        passwordsCracked = cursor.getInt(cursor.getColumnIndex("passwordsCracked"));
        copsStunned = cursor.getInt(cursor.getColumnIndex("copsStunned"));
        updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));

        fps = cursor.getInt(cursor.getColumnIndex("fps"));
        wins = cursor.getInt(cursor.getColumnIndex("wins"));
        timeUps = cursor.getInt(cursor.getColumnIndex("timeUps"));
        timePlayed = cursor.getInt(cursor.getColumnIndex("timePlayed"));
        settings = cursor.getInt(cursor.getColumnIndex("settings"));
        energyLevelType = cursor.getInt(cursor.getColumnIndex("energyLevelType"));
    }
}
