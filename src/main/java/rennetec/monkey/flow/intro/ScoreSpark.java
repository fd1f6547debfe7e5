package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.ColorShift;
import rennetec.monkey.flow.effects.SparkEmitter;

class ScoreSpark extends SparkEmitter {

	/**
	 * Constructor.
	 * 
	 * @param count
	 */
	ScoreSpark(TutorialLevel3 parent, int count) {
		super(count);

		this.owner = parent;
	}

	final TutorialLevel3 owner;

	@Override
	public void onStep(int index, int maxSparks) {
		super.onStep(index, maxSparks);

		// shift ambient background
		float da = angle - owner.background.channels[0].base.hsv[0];

		// The shift duration is the step length times 100.
		ColorShift s = new ColorShift(new float[] { da, 0.7f, 1.0f }, stepCount * 100);
		owner.background.channels[0].shifts.add(s);
	}
}
