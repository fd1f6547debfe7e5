package rennetec.stats;

import java.util.List;

import rennetec.common.ServerRequest;

/**
 * The play counters of one planet, difficulty and energy level as they are sent to the support
 * server (request parameter st).
 */
public class StatsJoiner {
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
	public int fps;
	public int wins;
	public int timeUps;
	public int timePlayed;
	public int settings;
	public int energyLevelType;

	/**
	 * One record per line, the fields in the order declared above (see ServerRequest.joinRecord).
	 */
	public static String join(List<StatsJoiner> stats) {
		StringBuilder sb = new StringBuilder();
		for (StatsJoiner s : stats) {
			sb.append(ServerRequest.joinRecord(s.planetId, s.difficulty, s.energyLevel, s.attempts, s.drumsHit,
					s.specialDrumsHit, s.beatsPlayed, s.beatsMessedUp, s.perfectBeats, s.aliensRescued,
					s.passwordsCracked, s.copsStunned, s.fps, s.wins, s.timeUps, s.timePlayed, s.settings,
					s.energyLevelType)).append('\n');
		}
		return sb.toString();
	}
}
