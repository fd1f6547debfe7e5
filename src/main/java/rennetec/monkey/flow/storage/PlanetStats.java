/*
 * Holds game statistics per planet and difficulty and moves them between objects and the
 * planetStats table, using the shared database from GameActivity. Each load method builds a query
 * that either reads one row's raw columns or sums counters and takes maxima of best-ever values
 * across rows, then hands the first result row to fillFromCursor. The difficulty value -23 is a
 * wildcard that means all difficulties. save writes every field, reloads by planet and difficulty
 * to see whether a row already exists, and then updates or inserts.
 */
package rennetec.monkey.flow.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rennetec.monkey.flow.GameActivity;

public class PlanetStats {
	/**
	 * The database id of the loaded row, which stays 0 on a fresh object; save reads a value of 0
	 * or less as meaning no row exists yet.
	 */
	protected int rowId;
	protected String planetId;
	protected int difficulty;
	protected int nbGoals;
	protected int gamesPlayed;
	protected int gamesWon;
	protected int gamesLost;
	protected long drumsHit;
	protected int specialDrumsHit;
	protected int beatsPlayed;
	protected int beatsMessedUp;
	protected int perfectBeats;
	protected int aliensRescued;
	protected int passwordsCracked;
	protected int copsStunned;
	protected int bestBeatsInARow;
	protected int bestSpecialBeatsInARow;
	protected long timePlayed;
	/**
	 * The best percentage is combined with MAX in aggregate loads, not with SUM.
	 */
	protected float bestPercentage;

	static public PlanetStats loadTotals() {
		// Gives totals across every planet and difficulty through the -23 wildcard.
		return loadByDifficulty(-23);
	}

	// A difficulty of -23 sums the stats over all difficulties
	static public PlanetStats loadByDifficulty(int difficulty) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		// With no WHERE clause every row is aggregated; otherwise the difficulty is bound as a
		// base-10 string.
		String where = (difficulty == -23) ? null : "difficulty = ?";
		String ids[] = (difficulty == -23) ? null : new String[] {Integer.toString(difficulty, 10)};
		// Counters are summed and best-of values use MAX. The columns id, planet_id and difficulty
		// sit bare beside the aggregates, so SQLite takes them from one of the matched rows.
		// Example: two rows with gamesPlayed 3 and 5 and bestBeatsInARow 10 and 7 give gamesPlayed
		// 8 and bestBeatsInARow 10.
		Cursor result = db.query("planetStats", new String[] {
				"id",
				"planet_id",
				"difficulty",
				"SUM(gamesPlayed) AS gamesPlayed",
				"SUM(nbGoals) AS nbGoals",
				"SUM(gamesWon) AS gamesWon",
				"SUM(gamesLost) AS gamesLost",
				"SUM(drumsHit) AS drumsHit",
				"SUM(specialDrumsHit) AS specialDrumsHit",
				"SUM(beatsPlayed) AS beatsPlayed",
				"SUM(beatsMessedUp) AS beatsMessedUp",
				"SUM(perfectBeats) AS perfectBeats",
				"SUM(aliensRescued) AS aliensRescued",
				"SUM(passwordsCracked) AS passwordsCracked",
				"SUM(copsStunned) AS copsStunned",
				"MAX(bestBeatsInARow) AS bestBeatsInARow",
				"MAX(bestSpecialBeatsInARow) AS bestSpecialBeatsInARow",
				"MAX(bestPercentage) AS bestPercentage",
				"SUM(timePlayed) AS timePlayed"
			}, where, ids, null, null, null);
		PlanetStats stats = new PlanetStats();
		// moveToFirst succeeds here even when nothing matches, because an aggregate query without
		// GROUP BY always returns one row.
		if (result.moveToFirst()) {
			stats.fillFromCursor(result);
		}
		result.close();
		return stats;
	}

	/**
	 * Loads one planet at one difficulty as stored. With -23 it instead returns that planet's
	 * stats aggregated over all its difficulties.
	 */
	static public PlanetStats loadByPlanetAndDifficulty(String planetId, int difficulty) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		String where = "planet_id = ? AND difficulty = ?";
		String[] ids = new String[] {planetId, difficulty + ""};
		String[] columns = 	new String[] {
				"id",
				"planet_id",
				"difficulty",
				"nbGoals",
				"gamesPlayed",
				"gamesWon",
				"gamesLost",
				"drumsHit",
				"specialDrumsHit",
				"beatsPlayed",
				"beatsMessedUp",
				"perfectBeats",
				"aliensRescued",
				"passwordsCracked",
				"copsStunned",
				"bestBeatsInARow",
				"bestSpecialBeatsInARow",
				"bestPercentage",
				"timePlayed",
			};
		// The wildcard switches to the aggregate column list and drops the difficulty condition
		// along with its bound value.
		if (difficulty == -23) {
			where = "planet_id = ?";
			columns = new String[] {
				"id",
				"planet_id",
				"difficulty",
				"SUM(gamesPlayed) AS gamesPlayed",
				"SUM(nbGoals) AS nbGoals",
				"SUM(gamesWon) AS gamesWon",
				"SUM(gamesLost) AS gamesLost",
				"SUM(drumsHit) AS drumsHit",
				"SUM(specialDrumsHit) AS specialDrumsHit",
				"SUM(beatsPlayed) AS beatsPlayed",
				"SUM(beatsMessedUp) AS beatsMessedUp",
				"SUM(perfectBeats) AS perfectBeats",
				"SUM(aliensRescued) AS aliensRescued",
				"SUM(passwordsCracked) AS passwordsCracked",
				"SUM(copsStunned) AS copsStunned",
				"MAX(bestBeatsInARow) AS bestBeatsInARow",
				"MAX(bestSpecialBeatsInARow) AS bestSpecialBeatsInARow",
				"MAX(bestPercentage) AS bestPercentage",
				"SUM(timePlayed) AS timePlayed"
			};
			ids = new String[] { planetId };
		}
		Cursor result = db.query("planetStats", columns, where, ids, null, null, null);
		PlanetStats stats = new PlanetStats();
		if (result.moveToFirst()) {
			stats.fillFromCursor(result);
		} else {
			stats.planetId = planetId;
			stats.difficulty = difficulty;
		}
		result.close();
		return stats;
	}

	/**
	 * Upserts by planet and difficulty: a lookup decides between insert and update. The row id
	 * itself is never written, so an insert gets its id from AUTOINCREMENT.
	 */
	static public void save(PlanetStats stats) {
		SQLiteDatabase db = GameActivity.instance.getDatabase().getWritableDatabase();
		ContentValues statsContent = new ContentValues();
		statsContent.put("planet_id", stats.planetId);
		statsContent.put("difficulty", stats.difficulty);
		statsContent.put("nbGoals", stats.nbGoals);
		statsContent.put("gamesPlayed", stats.gamesPlayed);
		statsContent.put("gamesWon", stats.gamesWon);
		statsContent.put("gamesLost", stats.gamesLost);
		statsContent.put("drumsHit", stats.drumsHit);
		statsContent.put("specialDrumsHit", stats.specialDrumsHit);
		statsContent.put("beatsPlayed", stats.beatsPlayed);
		statsContent.put("beatsMessedUp", stats.beatsMessedUp);
		statsContent.put("perfectBeats", stats.perfectBeats);
		statsContent.put("aliensRescued", stats.aliensRescued);
		statsContent.put("passwordsCracked", stats.passwordsCracked);
		statsContent.put("copsStunned", stats.copsStunned);
		statsContent.put("bestBeatsInARow", stats.bestBeatsInARow);
		statsContent.put("bestSpecialBeatsInARow", stats.bestSpecialBeatsInARow);
		statsContent.put("bestPercentage", stats.bestPercentage);
		statsContent.put("timePlayed", stats.timePlayed);
		PlanetStats existingStats = PlanetStats.loadByPlanetAndDifficulty(stats.planetId, stats.difficulty);
		// Worked case: the first save finds no row and gets rowId 0, so a row is inserted. After
		// that the stored row has a positive id, so later saves take the update branch.
		if (existingStats == null || existingStats.rowId <= 0) {
			db.insert("planetStats", "NULL", statsContent);
		} else {
			db.update("planetStats", statsContent, "id = ?", new String[] { stats.rowId + "" });
		}
	}

	public void setBestPercentage(float newBestPercentage) {
		this.bestPercentage = newBestPercentage;
	}

	public void setTimePlayed(long newPlayed) {
		this.timePlayed = newPlayed;
	}

	/**
	 * Reads each column by name, so it works for both the raw and the aggregate projections as
	 * long as every alias matches its column name. The cursor must already be positioned on a row.
	 */
	public void fillFromCursor(Cursor resultRow) {
		this.rowId = resultRow.getInt(resultRow.getColumnIndex("id"));
		this.planetId = resultRow.getString(resultRow.getColumnIndex("planet_id"));
		this.difficulty = resultRow.getInt(resultRow.getColumnIndex("difficulty"));
		this.nbGoals = resultRow.getInt(resultRow.getColumnIndex("nbGoals"));
		this.gamesPlayed = resultRow.getInt(resultRow.getColumnIndex("gamesPlayed"));
		this.gamesWon = resultRow.getInt(resultRow.getColumnIndex("gamesWon"));
		this.gamesLost = resultRow.getInt(resultRow.getColumnIndex("gamesLost"));
		this.drumsHit = resultRow.getLong(resultRow.getColumnIndex("drumsHit"));
		this.specialDrumsHit = resultRow.getInt(resultRow.getColumnIndex("specialDrumsHit"));
		this.beatsPlayed = resultRow.getInt(resultRow.getColumnIndex("beatsPlayed"));
		this.beatsMessedUp = resultRow.getInt(resultRow.getColumnIndex("beatsMessedUp"));
		this.perfectBeats = resultRow.getInt(resultRow.getColumnIndex("perfectBeats"));
		this.aliensRescued = resultRow.getInt(resultRow.getColumnIndex("aliensRescued"));
		this.passwordsCracked = resultRow.getInt(resultRow.getColumnIndex("passwordsCracked"));
		this.copsStunned = resultRow.getInt(resultRow.getColumnIndex("copsStunned"));
		this.bestBeatsInARow = resultRow.getInt(resultRow.getColumnIndex("bestBeatsInARow"));
		this.bestSpecialBeatsInARow = resultRow.getInt(resultRow.getColumnIndex("bestSpecialBeatsInARow"));
		this.bestPercentage = resultRow.getFloat(resultRow.getColumnIndex("bestPercentage"));
		this.timePlayed = resultRow.getLong(resultRow.getColumnIndex("timePlayed"));
	}

	public String getPlanetId() {
		return planetId;
	}

	public void setGamesPlayed(int newPlayed) {
		this.gamesPlayed = newPlayed;
	}

	public void setDrumsHit(long newHit) {
		this.drumsHit = newHit;
	}

	public int getDifficulty() {
		return difficulty;
	}

	public void setGamesWon(int newWon) {
		this.gamesWon = newWon;
	}

	public int getGamesPlayed() {
		return gamesPlayed;
	}

	public void setGamesLost(int newLost) {
		this.gamesLost = newLost;
	}

	public int getGamesWon() {
		return gamesWon;
	}

	public void setBeatsPlayed(int newBeats) {
		this.beatsPlayed = newBeats;
	}

	public int getGamesLost() {
		return gamesLost;
	}

	public void setAliensRescued(int newRescued) {
		this.aliensRescued = newRescued;
	}

	public int getBeatsPlayed() {
		return beatsPlayed;
	}

	public void setPasswordsCracked(int newCracked) {
		this.passwordsCracked = newCracked;
	}

	public int getAliensRescued() {
		return aliensRescued;
	}

	public void setCopsStunned(int newStunned) {
		this.copsStunned = newStunned;
	}

	public int getPasswordsCracked() {
		return passwordsCracked;
	}

	public void setBestBeatsInARow(int newBest) {
		this.bestBeatsInARow = newBest;
	}

	public int getCopsStunned() {
		return copsStunned;
	}

	public void setBestSpecialBeatsInARow(int newBest) {
		this.bestSpecialBeatsInARow = newBest;
	}

	public int getBestBeatsInARow() {
		return bestBeatsInARow;
	}

	public void setNbGoals(int newNbGoals) {
		this.nbGoals = newNbGoals;
	}

	public int getBestSpecialBeatsInARow() {
		return bestSpecialBeatsInARow;
	}

	public void setBeatsMessedUp(int newMessedUp) {
		this.beatsMessedUp = newMessedUp;
	}

	/**
	 * After a -23 wildcard load this is the sum over all matched rows.
	 */
	public long getTimePlayed() {
		return timePlayed;
	}

	public void setPerfectBeats(int newPerfect) {
		this.perfectBeats = newPerfect;
	}

	public long getDrumsHit() {
		return drumsHit;
	}

	public void setSpecialDrumsHit(int newHit) {
		this.specialDrumsHit = newHit;
	}

	public int getNbGoals() {
		return nbGoals;
	}

	public int getBeatsMessedUp() {
		return beatsMessedUp;
	}

	public int getPerfectBeats() {
		return perfectBeats;
	}

	public int getSpecialDrumsHit() {
		return specialDrumsHit;
	}

	public float getBestPercentage() {
		return bestPercentage;
	}

}
