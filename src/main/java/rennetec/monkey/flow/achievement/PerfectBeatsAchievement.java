/*
 * Counted achievement that levels up with the total number of perfect beats in the saved
 * statistics.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class PerfectBeatsAchievement extends CountedAchievement {

    public PerfectBeatsAchievement() {
        super("PERFECT_BEATS", TextResourceIds.achievement_perfect_beats_name, TextResourceIds.achievement_perfect_beats_description, Drawables.achievement_perfect_beats, Drawables.achievement_drummer, Drawables.achievement_circle_frame);
        // Past 150, each 10% step is rounded down to a multiple of 25, giving 175, 200, 225 and so
        // on in steps of 25.
        this.thresholds = new long[] {1, 2, 5, 10, 15, 20, 25, 30, 40, 50, 60, 75, 100, 125, 150 };
        this.growthFactor = 1.1f;
        this.roundTo = 25;
        this.maxStep = 50;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getPerfectBeats();
    }

}
