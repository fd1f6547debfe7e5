/*
 * Shows a status label before any wait, then opens two dialog rounds: the first with
 * beginRound(true), the second 2000 ms later with false. Two lines follow. After a further 1500
 * ms, the dialog is put on hold and dg4 is logged with 0 and 4.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class HeadphonesIntroStage extends LevelTransition {
    HeadphonesIntroStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    final TutorialScreen2 game;

    @Override
    public void prepare() {
        game.messageBox.setLabel(StringCache.getString(TextResourceIds.level_tutorial2_bla3_1));
        game.dialog.beginRound(true);
        game.dialog.setStateIdle();
        sleep(2000);

        game.dialog.beginRound(false);
        game.dialog.setStateIdle();

        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla3_2));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla3_3));

        sleep(1500);
        game.dialog.setStateHold();
        game.logResource(TextResourceIds.level_tutorial2_dg4, 0, 4);
    }
}
