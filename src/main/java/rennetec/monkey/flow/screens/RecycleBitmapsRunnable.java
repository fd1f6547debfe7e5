/*
 * Runs on its own thread after the planet screen hides. It waits 6666 ms and then recycles the
 * drumkit and song bitmaps through BitmapCache, which balances their retain in populate. If the
 * sleep is interrupted, the recycle happens early.
 */
package rennetec.monkey.flow.screens;

import rennetec.scene.BitmapCache;

class RecycleBitmapsRunnable implements Runnable {

	final PlanetInfoView screen;

	RecycleBitmapsRunnable(PlanetInfoView screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(6666);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		BitmapCache.recycle(screen.drumkitBitmap);
		BitmapCache.recycle(screen.songBitmap);
	}
}
