/*
 * Tracks headset plug broadcasts by storing the connected flag on the shared GameContext, and runs
 * an optional callback on the UI thread for each broadcast after the first.
 */
package rennetec.monkey.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HeadsetReceiver extends BroadcastReceiver {

	/**
	 * Callback to call when the connection state is changed / happened
	 */
	protected Runnable callback;
	protected int lastState = -1;

	public void reset() {
		this.lastState = -1;
	}
	public void setCallback(Runnable callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		int state = extras.getInt("state");
		GameContext.instance.headsetConnected = state > 0;
		if (callback != null) {
			// A lastState of -1 marks the first report since reset, which onResume calls before
			// registering, so that report only sets the flag.
			if (lastState != -1) {
				GameContext.instance.activity.runOnUiThread(callback);
			}
		}
		lastState = state;
	}
}
