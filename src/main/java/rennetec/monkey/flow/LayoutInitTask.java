/*
 * Finishes game view setup once the game has a nonzero width. It ensures a live overlay and adds
 * it to the sprite manager, fits any starfield and gradient to the view, and resets palette and
 * background colors. It then sets the animation bounds, shows the welcome scene, kills the overlay
 * and finally stamps the intro fade start.
 */
package rennetec.monkey.flow;

import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;
import rennetec.transition.TimedAnimation;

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
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // ignore
            }
        }

        // A missing or dead overlay is replaced first, so the sprite manager receives a live one.
        if (gameView.overlay5 == null || gameView.overlay5.isDead()) {
            gameView.createOverlay();
        }
        SpriteManager.instance.add(gameView.overlay5);

        // The starfield and gradient are optional; each present one is bounded to the full view
        // size.
        if (gameView.starfield != null) {
            gameView.starfield.setBounds(new Rect(0, 0, gameView.getW(), gameView.getH()));
            gameView.starfield.setParticleCount(GameActivity.instance.settings.numberOfStars);
            gameView.starfield.respawnAll();
            gameView.starfield.setVelocityX(0.0f);
            gameView.starfield.setVelocityY(0.1f);
            gameView.updateHeadsetState(GameContext.instance.headsetConnected);
        }
        if (gameView.gradient != null) {
            gameView.gradient.setBounds(new Rect(0, 0, gameView.getW(), gameView.getH()));
            gameView.gradient.saturationSpeed = 1.0f;
            gameView.gradient.valueSpeed = -0.3f;
            gameView.gradient.minValue = 0.15f;
        }
        gameView.palette.getPaint().setColorFilter(null);
        gameView.palette.setFillColor(0xffffffff);
        gameView.palette.setStrokeColor(0xff000000);
        gameView.renderThread.backgroundColor = 0xff000000;

        // The top edge is the activity's scale value, not zero.
        TimedAnimation.bounds = new RectF(0, GameActivity.instance.scale, gameView.getW(), gameView.getH());
        gameView.sceneController.showWelcome();
        gameView.overlay5.kill();

        if (gameView.sceneState != null) {
            // The intro starts fading out only after the size wait and the layout, so the menu is
            // ready underneath it.
            gameView.sceneState.fadeStart = System.currentTimeMillis();
        }
    }

}
