/*
 * Warn log level whose print forwards each tag and message to Android's Log.w.
 */
package rennetec.log;

import android.util.Log;

class WarnLevel extends LogLevel {

	WarnLevel(String p_description, int p_color, int p_priority) {
		super(p_description, p_color, p_priority);
	}

	@Override
	public void print(String tag, String message) {
		Log.w(tag, message);
	}
}
