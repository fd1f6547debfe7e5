package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

/**
 * Goal that is visible once the tutorial screen has reached its goal
 *
 */
class TutorialGoal3 extends ScoreGoal {
	/**
	 * Visibility follows screen.goalReached live on every query instead of latching once.
	 */
	final TutorialScreen2 screen;
	
	TutorialGoal3(TutorialScreen2 screen, BaseRenderer2 renderer, int text, int seconds, int offset) {
		super(renderer, text, seconds, offset);
		this.screen = screen;
	}

	@Override
    public boolean isVisible() {
        return screen.goalReached;
    }
}
