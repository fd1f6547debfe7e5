/*
 * A button listener gives the space-pack delete button a two-tap confirmation. The first tap
 * records the current time in the screen's deleteConfirmStart, which starts the countdown drawn by
 * SpacePacksScreen. A tap while that value is positive deletes every pack, reloads the list and
 * restores the button's label.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.SpacePack;

class SpacePacksDeleteListener extends EventCallback
{

	final SpacePacksScreen screen;
	
	SpacePacksDeleteListener(SpacePacksScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		// A positive timestamp means a confirmation is pending, and draw() resets it to 0 once the
		// countdown expires.
		if(screen.deleteConfirmStart > 0)
		{
			// The timestamp is cleared before deleting, so draw() stops overwriting the button
			// text.
			screen.deleteConfirmStart = 0;
			SpacePack.deleteAll();
			// The list is reloaded so the deleted packs disappear at once.
			screen.loadSpacePacks();
			screen.deleteButton.setTextRes(TextResourceIds.settings_spacepacks_delete);
		}
		else
		{
			screen.deleteConfirmStart = System.currentTimeMillis();
		}
	}

}
