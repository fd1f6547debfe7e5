/*
 * A checkbox listener copies the no-bitmaps toggle into the shared settings field noBitmapsMenu.
 * Nothing is redrawn here, so any effect depends on later code reading that field.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class NoBitmapsListener extends EventCallback
{
	
	final SettingsScreen screen;
	
	NoBitmapsListener(SettingsScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		GameActivity.instance.settings.noBitmapsMenu = screen.noBitmapsToggle.isChecked();
	}

}
