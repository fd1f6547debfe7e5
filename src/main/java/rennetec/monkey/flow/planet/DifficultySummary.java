/*
 * Plain record of one level's progress, ranking and goal figures at one difficulty.
 */
package rennetec.monkey.flow.planet;

public class DifficultySummary 
{
	public Level level;
	public int difficulty;
	public int total;
	public int achieved;
	public int percentage;
	public String rank;
	public String lastRank;
	public int goals;
	public long timestamp;
}
