/*
 * A Runnable that waits half a second and then releases eight cached bitmaps by id through
 * BitmapCache.recycleById.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.Drawables;
import rennetec.scene.BitmapCache;

class BitmapPreloader implements Runnable {
	final PlanetLevel2 owner;
	
	BitmapPreloader(PlanetLevel2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			// If the sleep is interrupted, none of the bitmaps are recycled, because the exception
			// skips every recycle call.
			Thread.sleep(500);
			BitmapCache.recycleById(Drawables.bg_valley);
			BitmapCache.recycleById(Drawables.bg_valley_opaque);
			BitmapCache.recycleById(Drawables.turret_speakers);
			BitmapCache.recycleById(Drawables.turret_speakers_glow);
			BitmapCache.recycleById(Drawables.turret_speakers_megaphones);
			BitmapCache.recycleById(Drawables.turret_speakers_poles);
			BitmapCache.recycleById(Drawables.computer);
			BitmapCache.recycleById(Drawables.computer2);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
