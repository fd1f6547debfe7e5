/*
 * Keeps one Activity in a static field for code without a context; getActivity logs an error yet
 * still returns null until setActivity has run.
 */
package rennetec.monkey.pose;

import android.app.Activity;
import android.util.Log;

public class ActivityHolder {
	private static Activity activity;

	public static Activity getActivity() {
		if (activity == null) {
			Log.e("OH NO!", "The monkeys have no Activity Controller to play with...");
		}
		return activity;
	}

	public static void setActivity(Activity theActivity) {
		activity = theActivity;
	}
}
