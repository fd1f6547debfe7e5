package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class DrummerAchievement extends CountedAchievement {

    public DrummerAchievement() {
        // A counted achievement on drums hit from planet stats, configured with fixed thresholds
        // and growth settings.
        super("DRUMMER", TextResourceIds.achievement_drummer_name, TextResourceIds.achievement_drummer_description, Drawables.achievement_drummer, Drawables.achievement_circle_bg, Drawables.achievement_circle_frame);
        // Seven fixed thresholds from 250 to 3000, separate from the 1000 initial threshold and
        // 5000 max step.
        thresholds = new long[]{250,500,750,1000,1500,2000,3000};
        growthFactor = 1.3f;
        initialThreshold = 1000;
        maxStep = 5000;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getDrumsHit();
    }

}
