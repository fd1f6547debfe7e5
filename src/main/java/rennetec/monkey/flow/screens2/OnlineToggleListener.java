/*
 * A checkbox listener turns online features on or off. It stores the choice in the settings and
 * sets the network client's aborted flag to the opposite value, so unchecking aborts the client.
 */
package rennetec.monkey.flow.screens2;

import rennetec.net.NetworkClient;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.callback.EventCallback;
import rennetec.scene.view.SceneNode;
import rennetec.monkey.flow.GameActivity;

class OnlineToggleListener extends EventCallback
{

	final SettingsScreen screen;

	OnlineToggleListener(SettingsScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onEvent(SceneNode caller, TouchEvent activator)
	{
		boolean onlineStuff = screen.onlineToggle.isChecked();
		GameActivity.instance.settings.onlineStuff = onlineStuff;
		// For example, onlineStuff false gives setAborted(true), and true gives setAborted(false).
		NetworkClient.instance.setAborted(!onlineStuff);
	}

}
