/*
 * Waits 2000 ms, then opens a dialog round with beginRound(false), sets it idle and adds three
 * lines in order. It neither logs nor changes the message box.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class DrumsIntroPartThreeStage extends LevelTransition {
    DrumsIntroPartThreeStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    final TutorialScreen2 game;

    @Override
    public void prepare() {
        sleep(2000);
        game.dialog.beginRound(false);
        game.dialog.setStateIdle();
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_8));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_9));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_10));
    }
}
