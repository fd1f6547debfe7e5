/*
 * Per-level holder of difficulty summaries keyed by boxed difficulty, with a validity flag the
 * cache checks.
 */
package rennetec.monkey.flow.planet;

import java.util.HashMap;

public class LevelSummary 
{
	HashMap byDifficulty = new HashMap ();
	Level level;
	boolean valid;
	
	public DifficultySummary forDifficulty (int difficulty)
	{
		// Returns null for a difficulty with no entry.
		return (DifficultySummary) byDifficulty.get (difficulty);
	}
}
