package rennetec.monkey.flow;

import rennetec.scene.BitmapCache;

/**
 * Recycles the game view's blend bitmap after a fixed 200 ms delay.
 */
class DelayedRunnable implements Runnable {

    final GameView gameView;

    DelayedRunnable(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void run() {
        try {
            // An interrupt only ends the wait early; the recycle below still runs.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // ignored.
        }
        BitmapCache.recycle(gameView.blendBitmap);
    }

}
