/*
 * Arrival callback for the title actor's exit; it kills whatever actor the stage's titleText field
 * holds when it runs.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.ScreenTask;
import rennetec.monkey.flow.enemy.AbstractAlien;

class TitleShowAction extends ScreenTask {
    final IntroDialogScript dialog;

    TitleShowAction(IntroDialogScript script, AbstractAlien actor) {
        super(actor);
        this.dialog = script;
    }

    @Override
    public void run() {
        this.dialog.introStage.titleText.kill();
    }
}
