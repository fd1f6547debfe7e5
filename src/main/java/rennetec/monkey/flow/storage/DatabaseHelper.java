/*
 * Creates and migrates the game's SQLite schema. onCreate builds every table in one go, while
 * onUpgrade runs only the steps that a given old and new version pair needs. A fresh install and
 * an upgraded one should end with the same tables and columns, so the full schema in createTables
 * must match what the upgrade helpers produce when applied in order. The DDL for spacepack,
 * spacepack_item and online_achievement appears twice, so a change to one copy needs the same
 * change in the other.
 */
package rennetec.monkey.flow.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
		super(context, name, factory, version);
	}

	private void createTables(final SQLiteDatabase db) {
		// The planet table already includes supporterUnlocked here, while older installs only get
		// that column through addSupporterUnlockedColumn.
		db.execSQL("CREATE TABLE planet (id VARCHAR(255) PRIMARY KEY, unlocked INTEGER NOT NULL, supporterUnlocked INTEGER NOT NULL);");
		db.execSQL("CREATE TABLE planetStats (id INTEGER PRIMARY KEY AUTOINCREMENT, planet_id INTEGER NOT NULL, difficulty INTEGER NOT NULL, nbGoals INTEGER NOT NULL, gamesPlayed INTEGER NOT NULL, gamesWon INTEGER NOT NULL, gamesLost INTEGER NOT NULL, drumsHit INTEGER NOT NULL, specialDrumsHit INTEGER NOT NULL, beatsPlayed INTEGER NOT NULL, beatsMessedUp INTEGER NOT NULL, perfectBeats INTEGER NOT NULL, aliensRescued INTEGER NOT NULL, passwordsCracked INTEGER NOT NULL, copsStunned INTEGER NOT NULL, bestBeatsInARow INTEGER NOT NULL, bestSpecialBeatsInARow INTEGER NOT NULL, bestPercentage DECIMAL NOT NULL, timePlayed BIGINT NOT NULL);");
		db.execSQL("CREATE TABLE levelStats (id INTEGER PRIMARY KEY AUTOINCREMENT, planet_id INTEGER NOT NULL, difficulty INTEGER NOT NULL, energyLevel INTEGER NOT NULL, attempts INTEGER NOT NULL, drumsHit INTEGER NOT NULL, specialDrumsHit INTEGER NOT NULL, beatsPlayed INTEGER NOT NULL, beatsMessedUp INTEGER NOT NULL, perfectBeats INTEGER NOT NULL, aliensRescued INTEGER NOT NULL, passwordsCracked INTEGER NOT NULL, copsStunned INTEGER NOT NULL, updatedAt BIGINT NOT NULL, fps INTEGER NOT NULL, wins INTEGER NOT NULL, timeUps INTEGER NOT NULL, timePlayed INTEGER NOT NULL, settings INTEGER NOT NULL, energyLevelType INTEGER NOT NULL);");
		db.execSQL("CREATE TABLE song (id VARCHAR(255) PRIMARY KEY, unlocked INTEGER NOT NULL);");
		db.execSQL("CREATE TABLE drumkit (id VARCHAR(255) PRIMARY KEY, unlocked INTEGER NOT NULL);");
		db.execSQL("CREATE TABLE dictionary (key VARCHAR(50) PRIMARY KEY, value VARCHAR(1024) NOT NULL);");
		db.execSQL("CREATE TABLE spacepack (id VARCHAR(50) PRIMARY KEY, name VARCHAR(255) NOT NULL, type VARCHAR(255) NOT NULL, size BIGINT NOT NULL, version INT NOT NULL);");
		db.execSQL("CREATE TABLE spacepack_item (spacepack_id VARCHAR(50) NOT NULL, cache_item_id INTEGER NOT NULL, path VARCHAR(1024) NOT NULL);");
		db.execSQL("CREATE TABLE online_achievement (id VARCHAR(255) PRIMARY KEY, name VARCHAR(255) NOT NULL, description VARCHAR(255) NOT NULL, cost INT NOT NULL, type INT NOT NULL);");
	}

	/**
	 * The step from version 1 to 2 adds the pack table and its item table, which are linked only
	 * by the spacepack_id value and have no declared foreign key.
	 */
	private void createSpacePackTables(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE spacepack (id VARCHAR(50) PRIMARY KEY, name VARCHAR(255) NOT NULL, type VARCHAR(255) NOT NULL, size BIGINT NOT NULL, version INT NOT NULL);");
		db.execSQL("CREATE TABLE spacepack_item (spacepack_id VARCHAR(50) NOT NULL, cache_item_id INTEGER NOT NULL, path VARCHAR(1024) NOT NULL);");
	}

	private void addSupporterUnlockedColumn(final SQLiteDatabase db) {
		// SQLite only allows adding a NOT NULL column when the column has a default, so every
		// existing planet row gets 0.
		db.execSQL("ALTER TABLE planet ADD supporterUnlocked INTEGER NOT NULL DEFAULT 0;");
		// The version 3 step also introduces the achievement table, so that table is created
		// together with the column change.
		db.execSQL("CREATE TABLE online_achievement (id VARCHAR(255) PRIMARY KEY, name VARCHAR(255) NOT NULL, description VARCHAR(255) NOT NULL, cost INT NOT NULL, type INT NOT NULL);");
	}

	@Override
	public void onCreate(final SQLiteDatabase database) {
		createTables(database);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
		// Worked path: an install at version 1 upgraded to 3 runs the pack tables step and then
		// the version 3 step, while an install at 2 runs only the version 3 step. Pairs other than
		// 1 to 2, 1 to 3 and 2 to 3 make no changes.
		if (oldVersion == 1) {
			if (newVersion == 2) {
				createSpacePackTables(db);
				return;
			}
			if (newVersion == 3) {
				createSpacePackTables(db);
				addSupporterUnlockedColumn(db);
			}
		} else if (oldVersion == 2 && newVersion == 3) {
			addSupporterUnlockedColumn(db);
		}
	}
}
