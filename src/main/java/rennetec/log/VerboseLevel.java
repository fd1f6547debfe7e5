/*
 * Verbose log level whose print forwards each tag and message to Android's Log.v.
 */
package rennetec.log;

import android.util.Log;

class VerboseLevel extends LogLevel {

	VerboseLevel(String p_description, int p_color, int p_priority) {
		super(p_description, p_color, p_priority);
	}

	@Override
	public void print(String tag, String message) {
		Log.v(tag, message);
	}
}
