/*
 * Counted achievement that levels up with the total number of cops stunned, read from the saved
 * totals.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class LiberatorAchievement extends CountedAchievement {

    public LiberatorAchievement() {
        super("LIBERATOR", TextResourceIds.achievement_stunner_name, TextResourceIds.achievement_stunner_description, Drawables.achievement_stunner, Drawables.achievement_stunner, Drawables.achievement_circle_frame);
        // Past 250, the generated thresholds rise in steps of 50: 300, 350, 400 and so on.
        this.thresholds = new long[] {1, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 125, 150, 175, 200, 225, 250 };
        this.growthFactor = 1.1f;
        this.roundTo = 50;
        this.maxStep = 100;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getCopsStunned();
    }
}
