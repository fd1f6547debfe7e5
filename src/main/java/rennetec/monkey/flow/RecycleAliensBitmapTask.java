package rennetec.monkey.flow;

import rennetec.scene.BitmapCache;

/**
 * Waits 200 ms, then recycles whatever view.aliensBitmap holds at that moment.
 */
class RecycleAliensBitmapTask implements Runnable {
	
	final GameView view;
	
	RecycleAliensBitmapTask(GameView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {}
		BitmapCache.recycle(view.aliensBitmap);
	}

}
