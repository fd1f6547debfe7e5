/*
 * Settings toggles all route through one-method listeners, and this one empties the disk cache
 * when the delete button is pressed. After clearing, it asks the owning SettingsScreen to
 * recompute its storage labels so the shown size matches the now-empty cache.
 */
package rennetec.monkey.flow.screens2;

import rennetec.net.DiskCache;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;

class DeleteCacheListener extends EventCallback
{

	final SettingsScreen screen;
	
	DeleteCacheListener(SettingsScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		// The clear must run before the refresh, or the label would still show the old total.
		DiskCache.instance.clear();
		screen.refreshStorageInfo();
	}

}
