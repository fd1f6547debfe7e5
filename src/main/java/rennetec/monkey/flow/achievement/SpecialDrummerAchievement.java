/*
 * Counted achievement that levels up with the total number of special drums hit.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class SpecialDrummerAchievement extends CountedAchievement {

    public SpecialDrummerAchievement() {
        super("SPECIALDRUMMER", TextResourceIds.achievement_specialdrummer_name, TextResourceIds.achievement_specialdrummer_description, Drawables.achievement_special_drummer, Drawables.achievement_drummer, Drawables.achievement_circle_frame);
        // The table starts at 10, so fewer than 10 hits leaves the level at 0 and never unlocks.
        // Past 250, the thresholds continue at 300 and 350.
        this.thresholds = new long[] {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 125, 150, 175, 200, 250 };
        this.growthFactor = 1.2f;
        this.roundTo = 50;
        this.maxStep = 100;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getSpecialDrumsHit();
    }

}
