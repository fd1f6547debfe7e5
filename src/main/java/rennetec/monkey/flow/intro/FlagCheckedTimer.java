/*
 * ScoreGoal whose visibility follows the tutorial level's dialogShown flag, so it stays hidden
 * until that flag is set; the three multipliers pass unchanged to ScoreGoal.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class FlagCheckedTimer extends ScoreGoal {

    FlagCheckedTimer(final TutorialLevel level, final BaseRenderer2 renderer, final int multiplier1, final int multiplier2, final int multiplier3) {
        super(renderer, multiplier1, multiplier2, multiplier3);
        this.level = level;
    }

    final TutorialLevel level;

    @Override
    public boolean isVisible() {
        return level.dialogShown;
    }
}
