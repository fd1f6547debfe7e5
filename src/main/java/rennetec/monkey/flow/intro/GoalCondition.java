/*
 * Score goal that stays invisible until SignFlowLevel.startOutro sets introDone;
 * SignFlowLevel.createHandler grants the alpha3 reward only while it is visible.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class GoalCondition extends ScoreGoal {

	final SignFlowLevel level;

	GoalCondition(SignFlowLevel level, BaseRenderer2 renderer, int id, int cs, int fs) {
		super(renderer, id, cs, fs);
		this.level=level;
	}

	@Override
	public boolean isVisible() {
		return level.introDone;
	}

}
