/*
 * Arrival callback for the score counter's slide-in: when run it makes the counter dance, unlocks
 * it after its locked approach and returns it to idle.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class ScoreShowAction extends ScreenTask {
    final IntroDialogScript dialog;

    ScoreShowAction(IntroDialogScript script, AbstractAlien actor) {
        super(actor);
        this.dialog = script;
    }

    @Override
    public void run() {
        this.dialog.introStage.scoreCounter.dancing = true;
        this.dialog.introStage.scoreCounter.locked = false;
        this.dialog.introStage.scoreCounter.setStateIdle();
    }
}
