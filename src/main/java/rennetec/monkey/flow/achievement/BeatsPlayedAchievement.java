/*
 * A counted achievement on the number of beats played from planet stats, configured with fixed
 * thresholds and growth settings.
 */
package rennetec.monkey.flow.achievement;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;

public class BeatsPlayedAchievement extends CountedAchievement {

    public BeatsPlayedAchievement() {
        super("BEATSPLAYED", TextResourceIds.achievement_beats_played_name, TextResourceIds.achievement_beats_played_description, Drawables.achievement_drum_machine, Drawables.achievement_circle_bg, Drawables.achievement_circle_frame);
        // Seven fixed thresholds from 25 to 300; the initial threshold and max step below are
        // written as 1 and 5 times 100.
        thresholds = new long[]{25,50,100,150,200,250,300};
        growthFactor = 1.3f;
        initialThreshold = 1*100;
        maxStep = 5*100;
    }

    @Override
    public long getProgressValue(PlanetStats stats) {
        return stats.getBeatsPlayed();
    }

}
