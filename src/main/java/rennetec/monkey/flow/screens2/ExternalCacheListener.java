/*
 * A checkbox listener moves the disk cache between internal and external storage. It shows a
 * progress view centred on the settings screen, records the choice in the settings, copies the
 * cache entries, and flips the cache's enabled flag. It then refreshes the storage labels and
 * removes the progress view, all within the same event call.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.Geometry;
import rennetec.net.DiskCache;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class ExternalCacheListener extends EventCallback
{

	final SettingsScreen screen;
	
	ExternalCacheListener(SettingsScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		boolean external = screen.externalCacheToggle.isChecked();
		ProgressView p = new ProgressView();
		// The progress view covers the screen's bounds scaled by 0.5.
		p.setLocalBounds(Geometry.scaleRect(screen.getBounds(), 0.5f));
		screen.appendChild(p);
		GameActivity.instance.settings.cacheStorageExternal = external;
		// copyCaches is passed the enabled state from before the switch, so it must run before
		// setEnabled changes it.
		DiskCache.instance.copyCaches(DiskCache.instance.isEnabled());
		// Disk cache enabled means internal storage, so a checked toggle (external) disables it.
		DiskCache.instance.setEnabled(!external);
		screen.refreshStorageInfo();
		screen.removeChild(p);
	}

}
