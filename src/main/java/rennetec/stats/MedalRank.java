package rennetec.stats;

import java.util.ArrayList;
import java.util.List;

import rennetec.common.ServerResponse;

/**
 * The player's medal rank on one planet and difficulty (reply parameter mro, kept in the
 * Dictionary under medal_rank_objects).
 */
public class MedalRank {
	public String levelId;
	public int difficulty;
	public int rank;

	/**
	 * One record per line: levelId, difficulty, rank. Records that do not parse are left out.
	 */
	public static List parseList(String text) {
		List list = new ArrayList();
		for (String[] f : ServerResponse.splitRecords(text)) {
			if (f.length < 3) continue;
			try {
				MedalRank r = new MedalRank();
				r.levelId = f[0];
				r.difficulty = Integer.parseInt(f[1]);
				r.rank = Integer.parseInt(f[2]);
				list.add(r);
			} catch (NumberFormatException e) {
			}
		}
		return list;
	}
}
