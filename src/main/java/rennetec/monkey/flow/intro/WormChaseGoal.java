/*
 * A score goal for the worm chase level that is shown only after the level begins exiting, because
 * it reads the level's exiting flag.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class WormChaseGoal extends ScoreGoal {
	final WormChaseLevel level;

	WormChaseGoal(WormChaseLevel level, BaseRenderer2 stage2, int text, int threshold,
			int gradeThreshold) {
		super(stage2, text, threshold, gradeThreshold);
		this.level = level;
	}

	@Override
	public boolean isVisible() {
		return level.exiting;
	}
}
