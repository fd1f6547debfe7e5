/*
 * A counted achievement on the number of goals from planet stats, configured with an explicit
 * threshold table and growth settings.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class CollectorAchievement extends CountedAchievement {

    public CollectorAchievement() {
        super("COLLECTOR", TextResourceIds.achievement_collector_name, TextResourceIds.achievement_collector_description, Drawables.score_star_on, Drawables.achievement_circle_bg, Drawables.achievement_circle_frame);
        // Twenty thresholds: steps of 2 from 1 to 21, steps of 3 to 30, then steps of 5 to 60.
        thresholds = new long[] {1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 24, 27, 30, 35, 40, 45, 50, 55, 60};
        growthFactor = 1.1f;
        initialThreshold = 5;
        maxStep = 10;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getNbGoals();
    }

}
