/*
 * Drives a step pattern over integer time. durations holds, for each position, the length of a
 * step starting there, with 0 meaning none. advance reads position time modulo that length; when a
 * step starts, it records the step's end and calls onStep, and otherwise it sets finished once the
 * end has passed. setTimeline and buildPhases build durations, plus phaseLookup linking each start
 * to the next. setBlend derives weight and level, forced to full while finished.
 */
package rennetec.monkey.flow.effects;

import java.util.HashMap;

import rennetec.scene.Actor;

public abstract class TimedSequence extends Actor {
	public HashMap phaseLookup = new HashMap();
	public int[] durations;
	public int stepCount = 4;
    protected int nextChangeTime;

    public float maxRatio;
    protected float weight;
    protected float inverseWeight;
    protected float level;
    protected float inverseLevel;
    protected boolean finished = false;

    /**
     * With maxRatio 2, blend 0.3 gives level 0.6, and blend 0.7 gives 1.4, clamped to 1.
     */
    public void setBlend(float blend) {
        if (finished) {
            this.level = 1;
            this.weight = 1;
            this.inverseLevel = 0;
            this.inverseWeight = 0;
        } else {
            weight = blend;
            inverseWeight = 1.0f - blend;

            if (maxRatio > 0){
                level = weight * maxRatio;
                if (level > 1) {
                    level = 1;
                }
            } else {
                level = weight;
            }
            inverseLevel = 1.0f - level;
        }
    }

    public void advance(int time) {

        // durations must be set and non-empty. With length 16, time 37 reads position 5.
        int position = time % durations.length;
        int nextTime = durations[position];

        if (nextTime > 0) {
            // a new step starts at this position
            stepCount = nextTime;

            nextChangeTime = nextTime + time;
            finished = false;

            onStep(position, time);
        } else {
            // no step starts here; once the current one has run out, mark it finished
            if (time >= nextChangeTime) {
                finished = true;
            }
        }
    }

    public abstract void onStep(int position, int time);

	/**
	 * Start marks 0, 4, 10 with length 16 give lengths 4, 6 and 6. The last step wraps to the
	 * first: 0 + 16 - 10 = 6.
	 */
	public void setTimeline(int length, int... startMarks) {
		int[] finalMarks = new int[startMarks.length * 2];
		for (int s = 0; s < startMarks.length; s ++) {
			int ps = startMarks[s];
			int len = (s == startMarks.length - 1) ?
				startMarks[0] + length - ps : startMarks[s + 1] - ps;
			finalMarks[s * 2] = ps;
			finalMarks[s * 2 + 1] = len;
		}

		buildPhases(length, finalMarks);
	}
	/**
	 * Converts start points and length into timer pattern;
	 */
	public void buildPhases(int timerCount, int... combos) {
		// combos must be start and length pairs. An odd count leaves durations and phaseLookup
		// unchanged, and every start must be below timerCount.
		if (combos.length % 2 != 1) {
			durations = new int[timerCount];
			phaseLookup = new HashMap();

			int ps = 0;
			for (int j = 0; j < combos.length; j ++) {

				if (j % 2 == 0) {
					ps = combos[j];
				} else {
					durations[ps] = combos[j];
					// The last pair links back to the first start, closing the cycle.
					int nextPosition = j >= combos.length - 1 ? combos[0] : combos[j + 1];
					phaseLookup.put(ps, nextPosition);
				}
			}
		}
	}
}
