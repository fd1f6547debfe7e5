/*
 * Counted achievement that levels up with the total number of games won.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class WinnerAchievement extends CountedAchievement {

    public WinnerAchievement () {
        super("WINNER", TextResourceIds.achievement_winner_name, TextResourceIds.achievement_winner_description, Drawables.achievement_winner, Drawables.achievement_drummer, Drawables.achievement_circle_frame);
        // Past 40, the 10% step stays under 10, so rounding to multiples of 10 gives 50, 60, 70
        // and onward in steps of 10.
        this.thresholds = new long[] {1, 2, 3, 5, 8, 10, 15, 20, 25, 30, 35, 40 };
        this.growthFactor = 1.1f;
        this.roundTo = 10;
        this.maxStep = 50;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getGamesWon();
    }
}
