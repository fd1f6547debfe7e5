/*
 * Holds one segment of a level: its tracks, its patterns and its play state. build() turns the
 * tracks into an events-by-tick map over bars × 16 ticks and collects every sample id needed,
 * while patternAt and currentPattern pick a pattern by difficulty offset by one.
 */
package rennetec.monkey.flow.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.storage.LevelStats;

public class Sequence {
    public Track[] tracks;
    public Pattern[] patterns;
    public int bars;
    public int loopStart;
    public int introSampleId;
    public int outroSampleId;
    public int lengthMs;
    public boolean mastered = false;
    public boolean finished = false;
    public int position = 0;
    public LevelStats settings = new LevelStats();
    public int repeatCount = 0;
    public int lastTick = -1;
    public HashMap eventsByTick;
    public List usedSampleIds;
    public int totalScore;
    public int playCount;

    /**
     * The index is bar + 1, so -1 maps to the first entry.
     */
    public Pattern patternAt(int bar) {
        return patterns[bar + 1];
    }

    /**
     * Needs tracks and bars set; ticks without events get no map key, and each id is listed once,
     * intro and outro first.
     */
    public void build() {
        eventsByTick = new HashMap();
        usedSampleIds = new ArrayList();

        if (introSampleId != 0) usedSampleIds.add(introSampleId);
        if (outroSampleId != 0) usedSampleIds.add(outroSampleId);

        // 16 ticks per bar
        for (int t = 0; t < bars * 16; t++) {

            List tickEvents = new ArrayList();
            for (Track track : tracks) {
                List trackEvents = track.getEventsAt(t);
                if (trackEvents != null)
                    tickEvents.addAll(trackEvents);
            }

            if (tickEvents.size() > 0) {
                Event[] eA = new Event[tickEvents.size()];
                for (int i = 0; i < tickEvents.size(); i++) {
                    eA[i] = (Event) tickEvents.get(i);
                    int[] sm = eA[i].getSounds();
                    for (int smm = 0; smm < sm.length; smm++) {
                        if (!usedSampleIds.contains(sm[smm]))
                            usedSampleIds.add(sm[smm]);
                    }
                }
                eventsByTick.put(t, eA);
            }
        }
    }

    public Pattern currentPattern() {
        return patternAt(GameActivity.instance.getCurrentScreen().difficulty);
    }

    public int averageScore() {
        if (playCount == 0) return 0;
        // Truncates: a totalScore of 7 over a playCount of 2 gives 3.
        return (int) (((float) totalScore) / playCount);
    }
}
