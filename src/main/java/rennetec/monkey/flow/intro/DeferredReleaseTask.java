/*
 * Runnable that waits 888 ms on its own thread and then recycles the screen's two sign-override
 * bitmaps through BitmapCache.
 */
package rennetec.monkey.flow.intro;

import rennetec.scene.BitmapCache;

class DeferredReleaseTask implements Runnable {

    DeferredReleaseTask(final IndustryScreen screen) {
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void run() {
        try {
            // If the sleep is interrupted, the trace is printed and both bitmaps are still
            // recycled, only sooner.
            Thread.sleep(888);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BitmapCache.recycle(screen.signOverride1);
        BitmapCache.recycle(screen.signOverride2);
    }
}
