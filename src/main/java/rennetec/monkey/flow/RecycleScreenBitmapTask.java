package rennetec.monkey.flow;

import android.graphics.Bitmap;

import rennetec.scene.BitmapCache;

/**
 * Waits 200 ms, then recycles the bitmap view.screenBitmap held when the task was made.
 */
class RecycleScreenBitmapTask implements Runnable {
	
	final GameView view;
	
	final Bitmap bitmap;
	
	RecycleScreenBitmapTask(GameView view) {
		this.view = view;
		this.bitmap = view.screenBitmap;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {}
		BitmapCache.recycle(bitmap);
	}
	
}
