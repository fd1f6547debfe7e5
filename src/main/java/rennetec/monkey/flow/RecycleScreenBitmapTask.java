package rennetec.monkey.flow;

import rennetec.scene.BitmapCache;

/**
 * Waits 200 ms, then recycles whatever view.screenBitmap holds at that moment.
 */
class RecycleScreenBitmapTask implements Runnable {
	
	final GameView view;
	
	RecycleScreenBitmapTask(GameView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {}
		BitmapCache.recycle(view.screenBitmap);
	}
	
}
