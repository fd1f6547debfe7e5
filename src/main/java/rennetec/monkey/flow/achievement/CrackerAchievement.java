/*
 * A counted achievement on passwords cracked from planet stats; the cracker drawable fills both of
 * the first two image slots.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class CrackerAchievement extends CountedAchievement {

    public CrackerAchievement() {
        super("CRACKER", TextResourceIds.achievement_cracker_name, TextResourceIds.achievement_cracker_description, Drawables.achievement_cracker, Drawables.achievement_cracker, Drawables.achievement_circle_frame);
        // Seventeen thresholds: steps of 1 up to 11, steps of 2 to 19, then 22 and 25.
        thresholds = new long[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 17, 19, 22, 25};
        growthFactor = 1.1f;
        initialThreshold = 5;
        maxStep = 5;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getPasswordsCracked();
    }

}
