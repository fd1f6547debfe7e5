/*
 * Frees a blend bitmap through BitmapCache 200 ms after run starts; an interrupted sleep is
 * ignored and the bitmap is still freed.
 */
package rennetec.monkey.flow;

import android.graphics.Bitmap;

import rennetec.scene.BitmapCache;

class DelayedRunnable implements Runnable {

    final GameView gameView;

    final Bitmap bitmap;

    DelayedRunnable(GameView gameView) {
        this.gameView = gameView;
        // Captured here, so the bitmap freed is the one current at construction even if
        // blendBitmap is replaced later.
        this.bitmap = gameView.blendBitmap;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // ignored.
        }
        BitmapCache.recycle(bitmap);
    }

}
