package rennetec.monkey.flow;

import rennetec.scene.BitmapCache;

/**
 * Waits 200 ms, then recycles whatever view.aliensBitmapCopy holds at that moment.
 */
class RecycleAliensCopyTask implements Runnable {
	
	final GameView view;
	
	RecycleAliensCopyTask(GameView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {}
		BitmapCache.recycle(view.aliensBitmapCopy);
	}

}
