/*
 * Score goal whose visibility is the intro stage's completed flag; the stage puts one instance in
 * both lane slots and reads its visibility when building the handler.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class CompletionTimer extends ScoreGoal {
    final IntroStage introStage;

    CompletionTimer(IntroStage stage, BaseRenderer2 renderer, int label, int min, int max) {
        super(renderer, label, min, max);
        this.introStage = stage;
    }

    @Override
    public boolean isVisible() {
        return introStage.completed;
    }
}
