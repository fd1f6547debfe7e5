package rennetec.monkey.flow;

import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;
import rennetec.transition.TimedAnimation;

/**
 * Sets up the overlay, effects, palette and layout once the game view has a size.
 */
class LayoutInitTask implements Runnable {

    final GameView gameView;

    LayoutInitTask(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void run() {
        // wait until the game view has a size
        while (SpriteManager.instance.getGame().getWidth() == 0) {
            try {
                // Polls every 10 ms with no time limit; an interrupt just starts the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // ignore
            }
        }

        // A missing or dead overlay is recreated so that a fresh overlay is added below.
        if (gameView.overlay5 == null || gameView.overlay5.isDead()) {
            gameView.createOverlay();
        }
        SpriteManager.instance.add(gameView.overlay5);

        if (gameView.backgroundEffect != null) {
            gameView.backgroundEffect.setBounds(new Rect(0, 0, gameView.viewWidth, gameView.viewHeight));
            gameView.backgroundEffect.setDetailLevel(GameActivity.instance.settings.detailLevel);
            gameView.backgroundEffect.reset();
            gameView.backgroundEffect.setOffsetX(0.0f);
            gameView.backgroundEffect.setOffsetY(0.0f);
            gameView.backgroundEffect.setScale(1.0f);
            gameView.backgroundEffect.setSpeed(0.1f);
            gameView.backgroundEffect.setEnabled(true);
            gameView.updateHeadsetState(GameContext.instance.headsetConnected);
        }
        if (gameView.waveEffect != null) {
            gameView.waveEffect.setBounds(new Rect(0, 0, gameView.viewWidth, gameView.viewHeight));
            gameView.waveEffect.amplitude = 1.0f;
            gameView.waveEffect.offset = -0.3f;
            gameView.waveEffect.speed = 0.15f;
        }
        // The color filter is cleared before the palette is reset to white on black.
        gameView.palette.getPaint().setColorFilter(null);
        gameView.palette.setForegroundColor(0xffffffff);
        gameView.palette.setBackgroundColor(0xff000000);
        gameView.background.color = 0xff000000;

        // The top edge is offset by the activity scale; for example, a scale of 2 leaves a 2-pixel
        // strip above the animation bounds.
        TimedAnimation.bounds = new RectF(0, GameActivity.instance.scale, gameView.viewWidth, gameView.viewHeight);
        gameView.sceneController.layout();
        // The overlay added above is killed once the layout has run.
        gameView.overlay5.kill();

        if (gameView.sceneState != null) {
            // The start time is taken after the size wait and the layout, so that time is not
            // counted in the scene clock.
            gameView.sceneState.startTime = System.currentTimeMillis();
        }
    }

}
