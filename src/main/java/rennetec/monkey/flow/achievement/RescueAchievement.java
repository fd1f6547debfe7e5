/*
 * Counted achievement that levels up with the total number of aliens rescued.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class RescueAchievement extends CountedAchievement {

    public RescueAchievement() {
        super("RESCUE", TextResourceIds.achievement_rescue_name, TextResourceIds.achievement_rescue_description, Drawables.achievement_rescue, Drawables.achievement_drummer, Drawables.achievement_circle_frame);
        // Past 250, 20% growth rounded down to multiples of 50 yields 300, 350, 400 and 450.
        this.thresholds = new long[] {1, 10, 20, 30, 40, 50, 75, 100, 125, 150, 175, 200, 225, 250 };
        this.growthFactor = 1.2f;
        this.roundTo = 50;
        this.maxStep = 100;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getAliensRescued();
    }

}
