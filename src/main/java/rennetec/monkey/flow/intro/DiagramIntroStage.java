/*
 * Drives the diagram part of the tutorial as one long script on the calling thread. Green status
 * labels alternate with dialog lines and finishScene calls, and a sixteen-frame diagram view is
 * shown as the action panel. Then a looping smoke panel is added, and a PulseRunnable thread
 * pulses the message box while this thread waits. The script ends by clearing the panel, calling
 * levelUp on the conductor, adding the closing lines and setting goalReached. Only the label
 * updates check cancelled; the dialog, panel and level steps run either way.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Color;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.FrameAnimationView;
import rennetec.monkey.flow.effects.Panel;
import rennetec.monkey.flow.effects2.ShimmerDrawable;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;

class DiagramIntroStage extends LevelTransition {
    DiagramIntroStage(TutorialScreen2 game, BaseRenderer2 renderer) {
        super(renderer);
        this.game = game;
    }

    final TutorialScreen2 game;

    @Override
    public void prepare() {
        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_0), Color.GREEN);
        }
        game.dialog.setStateHold();

        game.overlay4 = new ShimmerDrawable();
        game.overlay4.hue = 0;
        game.overlay4.saturation = 1;
        // The overlay spans 36%-96% of the width and 10%-58% of the height, so at 1000x600 it is
        // (360, 60, 960, 348).
        game.overlay4.setBounds((int) (0.36f * game.conductor.width), (int) (0.10f * game.conductor.height),
                (int) (0.96f * game.conductor.width), (int) (0.58f * game.conductor.height));


        FrameAnimationView view = new FrameAnimationView();
        // The third value is 0.60 of the width where the overlay uses 0.96; the other three values
        // match the overlay.
        view.setFrameRect((int) (0.36f * game.conductor.width), (int) (0.10f * game.conductor.height),
                (int) (0.60f * game.conductor.width), (int) (0.58f * game.conductor.height));
        view.loadFrames(new int[]{Drawables.diagram1, Drawables.diagram2, Drawables.diagram3,
                Drawables.diagram4, Drawables.diagram5, Drawables.diagram6,
                Drawables.diagram7, Drawables.diagram8, Drawables.diagram9,
                Drawables.diagram10, Drawables.diagram11, Drawables.diagram12,
                Drawables.diagram13, Drawables.diagram14, Drawables.diagram15, Drawables.diagram16
        });
        view.setTimeline(4, new int[]{0});

        sleep(2000);

        game.dialog.beginRound(true);
        game.dialog.setStateIdle();
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla6_1));

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_2), Color.GREEN);
        }
        finishScene();

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_3), Color.GREEN);
        }
        sleep(1000);

        // The view is built before the first wait but only installed here, and it is cleared again
        // after the pulse wait.
        game.actionPanel = view;
        finishScene();

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_3a), Color.GREEN);
        }
        finishScene();

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_3b), Color.GREEN);
        }
        finishScene();

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_3c), Color.GREEN);
        }

        finishScene();


        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla6_6));

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_6a), Color.GREEN);
        }
        finishScene();

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_6b), Color.GREEN);
        }
        finishScene();


        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla6_7));

        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_7a), Color.GREEN);
        }
        finishScene();


        if (!cancelled) {
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_7b), Color.GREEN);
        }
        finishScene();

        if (!cancelled) {
            // This last status line is red, while every earlier one is green.
            game.messageBox.setLabelWithColor(StringCache.getString(TextResourceIds.level_tutorial2_bla6_7c), Color.RED);
        }
        finishScene();



        Bitmap bitmap = BitmapCache.loadBitmap(Drawables.particle_smoke);
        ParticleTexture texture = new ParticleTexture(bitmap);

        Panel panel = new Panel(game.conductor.width*0.05f, game.conductor.height*0.05f);
        panel.x = game.conductor.width*0.05f;
        // Puts the panel's bottom edge at 56% of the height: with a height of 600 and a panel
        // height of 30, y = 336 - 30 = 306.
        panel.y = 0.56f*game.conductor.height-panel.getHeight();

        panel.setTexture(texture);
        panel.setLifetime(5000);
        panel.setVelocityX(-5);
        panel.setVelocityY(-5);
        panel.setGravity(10);
        panel.setInterval(3000);
        panel.setScale(3);
        panel.setDuration(45000L);

        // A zero spawn width pins emission to the panel's own horizontal position.
        panel.setWidth(0);

        panel.setAlpha(0.8f);
        panel.setLooping(true);

        for (int i = 0; i < 10; ++i) {

            panel.emit();
        }
        panel.start();

        SpriteManager.instance.add(panel);

        // The pulse thread runs about 9 x 369 = 3321 ms, so it keeps pulsing for about a second
        // after the 2323 ms wait below ends and the panel is cleared.
        new Thread(new PulseRunnable(this)).start();

        // An interrupt here only shortens this wait; the remaining steps still run.
        try {
            Thread.sleep(2323);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // Clears the diagram view. The next statement casts the conductor to RhythmGame and throws
        // ClassCastException if the conductor is another type.
        game.actionPanel = null;

        ((RhythmGame) game.conductor).levelUp();


        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla6_8));
        game.dialog.beginRound(false);


        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla6_9));
        addItem(game.dialog, StringCache.getString(TextResourceIds.level_tutorial2_bla6_10));


        // Set last, after every dialog line has been added.
        game.goalReached = true;

    }
}
