package rennetec.monkey.flow.intro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.game.GameContext;

/**
 * First tutorial stage, shows login sequence.
 */
class LoginSequenceStage extends LevelTransition {

    /**
     * First tutorial stage: boot text, a headphone check, then dialog lines before lowering the
     * level.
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
        // every later step, including levelDown and the log call.
        try {
            sleep(500);
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_1));
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_2));
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_3));

            game.dialog.reset();
            // The same null/false call is made again after the headphone check, bracketing the
            // icon shown in between.
            game.messageBox.showImage(null, false, null);

            if (!cancelled) {
                game.messageBox.showMessage("LOGIN\nDr. Flow\nPASS\n*******");
            }
            // Each boot line waits the message box's own timing delay. Thread.sleep is used here
            // so an interrupt goes straight to the catch.
            Thread.sleep(game.messageBox.timing.delay);
            game.dialog.show();
            sleep(500);

            if (!cancelled) {
                game.messageBox.showMessage("LOADING INTERFACE. JUST A SEC...");
            }
            Thread.sleep(game.messageBox.timing.delay);
            game.dialog.reset();

            if (!cancelled) {
                game.messageBox.showMessage("START MON\nCONNECT....\nSYNC OK\nEXEC APP");
            }
            Thread.sleep(game.messageBox.timing.delay);

            // Set only after all three boot lines have been shown.
            game.messageBox.loaded = true;

            // The icon is tinted with MULTIPLY: green when a headset is reported connected, red
            // otherwise. The text stays white in both cases.
            if (GameContext.instance.headsetConnected) {
                game.messageBox.showImage(Drawables.headphones, true, new PorterDuffColorFilter(Color.GREEN,
                        PorterDuff.Mode.MULTIPLY));

                if (!cancelled) {
                    game.messageBox.showMessage("Headphones\nconnected.\nRight on!", Color.WHITE);
                }
            } else {
                game.messageBox.showImage(Drawables.headphones, true, new PorterDuffColorFilter(Color.RED,
                        PorterDuff.Mode.MULTIPLY));

                if (!cancelled) {
                    game.messageBox.showMessage("WARNING!\nNo Headphones connected!", Color.WHITE);
                }
            }

            game.dialog.setHighlighted(false);
            game.dialog.show();

            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_4));
            game.dialog.setHighlighted(false);
            addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla1_5));


            game.dialog.show();
            game.messageBox.showImage(null, false, null);

            // Input flags are set just before levelDown, after the last dialog line.
            game.messageBox.canSkip = true;
            game.messageBox.readyForInput = true;
            game.messageBox.waiting = false;

            ((RhythmGame) game.game).levelDown();

            // Logged last, so it is reached only if no interrupt occurred.
            game.logResource(TextResourceIds.level_tutorial2_dg1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
