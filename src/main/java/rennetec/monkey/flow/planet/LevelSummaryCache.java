/*
 * Produces a level's summary across difficulties -1, 0 and 1 from stored progress stats, medal
 * rankings, same-day last ranks and goal counts. getSummary returns a valid entry from the static
 * map, or else builds a new one, and getDifficultySummary picks one difficulty from it.
 */
package rennetec.monkey.flow.planet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rennetec.monkey.flow.storage.Dictionary;
import rennetec.stats.LevelStats;
import rennetec.stats.MedalRank;

public class LevelSummaryCache 
{
	protected static HashMap cache = new HashMap ();
	
	
	public static LevelSummary getSummary (Level level)
	{
		LevelSummary summary = (LevelSummary) cache.get (level);
		
		// An invalid entry is treated as absent, so a fresh summary is built.
		if (summary != null && !summary.valid)
		{
			summary = null;
		}
		
		return summary == null ? buildSummary (level) : summary;
	}
	
	public static DifficultySummary getDifficultySummary (Level level, int difficulty)
	{
		LevelSummary summary = getSummary (level);
		
		// Difficulties below -1 are clamped to -1; values above 1 find no entry and give null.
		return summary != null ? summary.forDifficulty (difficulty < -1 ? -1 : difficulty) : null;
	}
	
	public static LevelSummary buildSummary (Level level)
	{
		LevelSummary summary = new LevelSummary ();
		summary.level = level;
		summary.valid	= true;
    	
    	// Both lists are parsed from stored strings once per build and shared by the three
    	// difficulty passes.
    	List progressStatsList = LevelStats.parseList (Dictionary.getString ("progress_stats_objects"));
    	List rankingsList = MedalRank.parseList (Dictionary.getString ("medal_rank_objects"));
    	
		for ( int i = -1; i < 2; i++ )  // iteration over all 3 difficulties per level (-1 - 1)	
		{			
	    	// build progress stats for the level
	    	int total = 0;
	    	int achieved = 0;
	        int progress = 0;
	        List objectStats = LevelStats.findForLevel (level.getId (), i, progressStatsList);
	        
	        if (objectStats != null && objectStats.size () > 0)
	        {
		        for (Iterator iterator = objectStats.iterator (); iterator.hasNext ();)
		        {
		        	LevelStats ls = (LevelStats)iterator.next ();
		        
		        	// Total sums attempts only from records of kind 0, while achieved sums wins
		        	// from records in state 2.
		        	if (ls.kind == 0)
		        	{
		        		total += ls.attempts;
		        	}
		            
		            if (ls.state == 2)
		            {
		            	achieved += ls.wins;
		            }
		        }
		        
		        // Truncated integer percentage: 2 achieved of 3 gives 66; no attempts gives 0.
		        progress = total > 0 ? (int)(100.0F * achieved / total) : 0;
	        }
			
	        // fetch ranking for player
	    	MedalRank levelRanking = null;
	    	Iterator iterator = rankingsList.iterator ();
	    	while (iterator.hasNext ())
	    	{
	    		MedalRank r = (MedalRank)iterator.next ();
	    		
	    		// The first ranking matching level and difficulty is used; e.g. rank 12 shows as
	    		// "#12", and no match as "N/A".
	    		if (r.levelId.equals (level.getId ()) && r.difficulty == i)
	    		{
	    			levelRanking = r;
	    			break;
	    		}
	    	}
	    
	    	String ranking = levelRanking == null ? "N/A" : "#" + levelRanking.rank;
	    	
	    	// fetch this players last ranking, only if it was stored on the current day of the year
	    	long lastRankTime = Dictionary.getLong ("last_rank_time_" + level.getId () + "_" + i, 0);
	    	String lastRanking;
	    	Calendar c = Calendar.getInstance ();
	    	c.setTimeInMillis (System.currentTimeMillis ());
	    	// Day and year come from the default Calendar, so today is the device's local day.
	    	int currentDay = c.get (Calendar.DAY_OF_YEAR);
	    	int currentYear = c.get (Calendar.YEAR);
	    	c.setTimeInMillis (lastRankTime);
	    	// Both the day of year and the year are compared.
	    	if (c.get (Calendar.DAY_OF_YEAR) != currentDay || c.get (Calendar.YEAR) != currentYear)
	    	{
	    		lastRanking = "N/A";
	    	}
	    	else
	    	{
	    		lastRanking = Dictionary.getString ("last_rank_" + level.getId () + "_" + i);
	    		
	    		// An empty or missing stored rank also shows as "N/A".
	    		if (lastRanking == null || lastRanking.length () == 0)
	    		{
	    			lastRanking = "N/A";
	    		}
	    	}
	    	if (lastRanking == null) lastRanking = "N/A";
	    	
	    	// fetch number of goals 
	    	int numMedals = level.getGoals (i);
			
			DifficultySummary stats = new DifficultySummary ();
			stats.level = level;
			stats.difficulty = i;
			stats.goals = numMedals;
			stats.total = total;
			stats.achieved = achieved;
			stats.percentage = progress;
			stats.lastRank = lastRanking;
			stats.rank = ranking;
			// Time of building the summary, not of the stats behind it.
			stats.timestamp = System.currentTimeMillis ();
			
			// The int key is boxed to Integer, matching the boxed lookup in forDifficulty.
			summary.byDifficulty.put (i, stats);
		}
		
		return summary;
	}
}
