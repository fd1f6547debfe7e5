package rennetec.monkey.flow;

import android.graphics.Bitmap;

import rennetec.scene.BitmapCache;

/**
 * Waits 200 ms, then recycles the bitmap view.aliensBitmapCopy held when the task was made.
 */
class RecycleAliensCopyTask implements Runnable {
	
	final GameView view;
	
	final Bitmap bitmap;
	
	RecycleAliensCopyTask(GameView view) {
		this.view = view;
		this.bitmap = view.aliensBitmapCopy;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {}
		BitmapCache.recycle(bitmap);
	}

}
