/*
 * Plays a timed tutorial beat on the calling thread, driven by the conductor's sizeMedium value:
 * three hits land as that value passes through a window, and each hit sets a new random tint.
 * Around the hits it hides and later restores the score, sets the game palette, and removes the
 * left-hand instrument while the dialog is hidden.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;

class AdrenalineStage extends LevelTransition {
    AdrenalineStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    final TutorialScreen2 game;

    @Override
    public void prepare() {
        // An InterruptedException from any Thread.sleep skips every later step, including making
        // the renderer visible again.
        try {
            game.applyHsvTint(new float[]{120f, 1f, 1f});
            // Stays false for the whole beat and is set back to true after the second flash.
            game.conductor.renderer.showScore = false;
            game.filterEnabled = true;

            Label label = new Label("ADRENALINE!", 3333);
            label.getPaint().setColorFilter(game.colorFilter);
            SpriteManager.instance.add(label);

            sleep(2000);
            game.dialog.beginRound(false);
            game.dialog.setStateIdle();

            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla4_1));
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla4_2));
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla4_3));
            game.dialog.danceInDisguise();

            // Three hits, each when the level enters the 0.4 - 0.5 window
            for (int i = 0; i < 3; ++i) {
                // Polls every 10 ms until sizeMedium lies in [0.4, 0.5], so a value of 0.45 passes
                // at once. When cancelled is set, both waits fall through and the remaining hits
                // play back to back.
                while (!cancelled && (game.conductor.sizeMedium < 0.4f || game.conductor.sizeMedium > 0.5f)) {
                    Thread.sleep(10);
                }
                GameContext.instance.sounds.play(SoundIds.fx_hit);
                // Math.random() * 360 gives a first element in [0, 360).
                game.applyHsvTint(new float[]{(float) (Math.random() * 360), 1f, 1f});

                // Waits for the value to reach 0.5 so that one pass through the window gives one
                // hit. If the value stays at exactly 0.5, the next window check passes at once.
                while (!cancelled && game.conductor.sizeMedium < 0.5f) {
                    Thread.sleep(10);
                }
            }

            game.dialog.skillActive = true;
            game.messageBox.startAnimation();
            SpriteManager.instance.add(new ScreenFlash());
            game.applyHsvTint(new float[]{0f, 1f, 1f});

            sleep(3300);


            SpriteManager.instance.add(new ScreenFlash());
            // Saturation is 0 here, where every earlier tint uses 1.
            game.applyTint(null, new float[]{180f, 0f, 1f});
            game.conductor.renderer.showScore = true;
            GameActivity.instance.getGame().palette.setFillColor(0xFF009999);
            GameActivity.instance.getGame().palette.setAccentColor(0xFFFFFFFF);

            game.dialog.skillActive = false;
            game.dialog.visible = false;
            // The instrument is removed while the dialog is invisible, between these two waits.
            sleep(500);
            game.dialog.body.getChain().getLeftArm().getHand().setInstrument(null);
            game.dialog.visible = true;
            sleep(1000);

            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla4_4));

            game.dialog.setStateIdle();

            game.logResource(TextResourceIds.level_tutorial2_dg5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
