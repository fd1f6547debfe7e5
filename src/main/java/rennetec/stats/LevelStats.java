package rennetec.stats;

import java.util.ArrayList;
import java.util.List;

import rennetec.common.ServerResponse;

/**
 * One progress stats object of the support server (reply parameter pso, kept in the Dictionary
 * under progress_stats_objects): the counts of one planet, difficulty (groupIndex) and energy
 * level (levelIndex). Entries of kind 0 add to the totals, entries in state 2 to the wins.
 */
public class LevelStats {
	public String levelId;
	public int groupIndex;
	public int levelIndex;
	public int kind;
	public int state;
	public int attempts;
	public int wins;
	public int hardAttempts;
	public int hardWins;

	/**
	 * One record per line: levelId, groupIndex, levelIndex, kind, state, attempts, wins,
	 * hardAttempts, hardWins. Records that do not parse are left out.
	 */
	public static List<LevelStats> parseList(String text) {
		List<LevelStats> list = new ArrayList<LevelStats>();
		for (String[] f : ServerResponse.splitRecords(text)) {
			if (f.length < 9) continue;
			try {
				LevelStats s = new LevelStats();
				s.levelId = f[0];
				s.groupIndex = Integer.parseInt(f[1]);
				s.levelIndex = Integer.parseInt(f[2]);
				s.kind = Integer.parseInt(f[3]);
				s.state = Integer.parseInt(f[4]);
				s.attempts = Integer.parseInt(f[5]);
				s.wins = Integer.parseInt(f[6]);
				s.hardAttempts = Integer.parseInt(f[7]);
				s.hardWins = Integer.parseInt(f[8]);
				list.add(s);
			} catch (NumberFormatException e) {
			}
		}
		return list;
	}

	/**
	 * The entries of one planet and difficulty, in list order.
	 */
	public static List<LevelStats> findForLevel(String levelId, int difficulty, List<LevelStats> list) {
		List<LevelStats> result = new ArrayList<LevelStats>();
		for (LevelStats s : list) {
			if (s.levelId.equals(levelId) && s.groupIndex == difficulty) result.add(s);
		}
		return result;
	}
}
