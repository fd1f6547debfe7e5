/*
 * Plays the drum-activation script in a fixed order: three dialog lines, a status label,
 * setPadsLocked(true), then a ScrollingTextDrawable built from game.sprites, stored as
 * game.spinner and left hidden. It ends by logging dg2.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.effects.ScrollingTextDrawable;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * Stage that enables the drum sprites and builds a hidden scrolling text over them.
 */
class DrumsActivationStage extends LevelTransition {
    DrumsActivationStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    final TutorialScreen2 game;

    @Override
    public void prepare() {
        game.dialog.setStateHold();
        sleep(2000);
        game.dialog.beginRound(false);
        game.dialog.setStateIdle();
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_1));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_2));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla2_3));
        game.dialog.setStateHold();
        sleep(1000);
        game.messageBox.setLabel("SPECIAL DRUMS ACTIVATED. HAVE FUN!");
        game.sprites.setPadsLocked(true);
        sleep(2000);
        game.dialog.beginRound(false);
        game.dialog.setStateIdle();
        // Idle is set and then immediately replaced by hold, right after a new round starts.
        game.dialog.setStateHold();

        // The second argument is 20% of the height, which is 120 at a height of 600. The bounds
        // run from 10% of the width to the right edge, and from the top to 58% of the height.
        game.spinner = new ScrollingTextDrawable(game.sprites, 0.2f * game.conductor.height);
        game.spinner.setBounds((int) (0.1f * game.conductor.width), 0, game.conductor.width,
                (int) (0.58f * game.conductor.height));
        game.spinner.waveSpeed = 6;
        game.spinner.waveSpacing = 4;
        game.spinner.visible = false;

        game.logResource(TextResourceIds.level_tutorial2_dg2);
    }
}
