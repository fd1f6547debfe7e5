package rennetec.monkey.flow.intro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.game.GameContext;

/**
 * First tutorial stage, shows login sequence.
 */
class LoginSequenceStage extends LevelTransition {

    /**
     * First tutorial stage: boot text, a headphone check, then dialog lines; the player then plays
     * on at the same stage.
     */
    final TutorialScreen2 game;

    /**
     * @param game    The tutorial game.
     * @param renderer The renderer.
     */
    LoginSequenceStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    @Override
    public void prepare() {
        // One try covers the whole stage. An InterruptedException from any Thread.sleep skips
        // every later step, including the log call.
        try {
            sleep(500);
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_1));
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_2));
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_3));

            game.dialog.setStateHold();
            // The same null/false call is made again after the headphone check, bracketing the
            // icon shown in between.
            game.messageBox.drawScaled(null, false, null);

            if (!cancelled) {
                game.messageBox.setLabel("LOGIN\nDr. Flow\nPASS\n*******");
            }
            // Each boot line waits as long as the label takes to type out. Thread.sleep is used here
            // so an interrupt goes straight to the catch.
            Thread.sleep(game.messageBox.labelDrawable.duration);
            game.dialog.setStateIdle();
            sleep(500);

            if (!cancelled) {
                game.messageBox.setLabel("LOADING INTERFACE. JUST A SEC...");
            }
            Thread.sleep(game.messageBox.labelDrawable.duration);
            game.dialog.setStateHold();

            if (!cancelled) {
                game.messageBox.setLabel("START MON\nCONNECT....\nSYNC OK\nEXEC APP");
            }
            Thread.sleep(game.messageBox.labelDrawable.duration);

            // The icon is tinted with MULTIPLY: green when a headset is reported connected, red
            // otherwise. The text stays white in both cases.
            if (GameContext.instance.headsetConnected) {
                game.messageBox.loadImage(Drawables.headphones, true, new PorterDuffColorFilter(Color.GREEN,
                        PorterDuff.Mode.MULTIPLY));

                if (!cancelled) {
                    game.messageBox.setLabelWithColor("Headphones\nconnected.\nRight on!", Color.WHITE);
                }
            } else {
                game.messageBox.loadImage(Drawables.headphones, true, new PorterDuffColorFilter(Color.RED,
                        PorterDuff.Mode.MULTIPLY));

                if (!cancelled) {
                    game.messageBox.setLabelWithColor("WARNING!\nNo Headphones connected!", Color.WHITE);
                }
            }

            game.dialog.beginRound(false);
            game.dialog.setStateIdle();

            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_4));
            game.dialog.beginRound(false);
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_5));


            game.dialog.setStateIdle();
            game.messageBox.drawScaled(null, false, null);

            // Logged last, so it is reached only if no interrupt occurred.
            game.logResource(TextResourceIds.level_tutorial2_dg1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
