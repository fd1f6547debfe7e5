/*
 * Waits 2000 ms, opens a dialog round in the idle state and adds four lines in order. It then logs
 * dg3 with arguments 0 and 4, the same call DrumsIntroPartFiveStage makes after its single line.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class DrumsIntroPartTwoStage extends LevelTransition {
    DrumsIntroPartTwoStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    final TutorialScreen2 game;

    @Override
    public void prepare() {
        sleep(2000);
        game.dialog.beginRound(false);
        game.dialog.setStateIdle();
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_4));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_5));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_6));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_7));
        game.logResource(TextResourceIds.level_tutorial2_dg3, 0, 4);
    }
}
