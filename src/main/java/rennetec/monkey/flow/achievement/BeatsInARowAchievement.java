/*
 * A counted achievement on the best beats-in-a-row figure from planet stats. It sets no thresholds
 * array, only growth factor 1.1, initial threshold 5 and max step 5.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class BeatsInARowAchievement extends CountedAchievement {

    public BeatsInARowAchievement() {
        super("BEATSINAROW", TextResourceIds.achievement_beats_inarow_name, TextResourceIds.achievement_beats_inarow_description, Drawables.achievement_beats_inarow, Drawables.achievement_circle_bg, Drawables.achievement_circle_frame);
        growthFactor = 1.1f;
        initialThreshold = 5;
        maxStep = 5;
    }
    
    @Override
    public long getProgressValue(PlanetStats stats) {
        // The best streak recorded, not the current one.
        return stats.getBestBeatsInARow();
    }

}
