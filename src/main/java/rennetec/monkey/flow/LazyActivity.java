/*
 * Abstract entry activity that, on each resume, either honors a pending close request or makes
 * sure the main screen is running through the subclass's startMainActivity. The public static
 * destroyRequested flag and its timestamp drive the close. A request under 30 seconds old finishes
 * this activity and the game screen. An older one only closes the game screen. Destroying this
 * activity ends the whole process through System.exit.
 */
package rennetec.monkey.flow;

import android.app.Activity;
import android.os.Bundle;

import rennetec.log.SpaceLog;

public abstract class LazyActivity extends Activity {
	public static LazyActivity instance;

	public static boolean destroyRequested = false;
	public static long destroyRequestedAt;
	
	public boolean created = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		instance = this;
		created = true;

		SpaceLog.instance.info("LazyActivity", "Creating Lazy Activity");
	}

	public abstract void startMainActivity();

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.exit(0);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (destroyRequested) {
			SpaceLog.instance.info("LazyActivity", "OnResume: destroy flag is true");

			// Example: a request 12000 ms old finishes here; one 45000 ms old is dropped and falls
			// through, and with the game screen now null the main screen is started again.
			if (System.currentTimeMillis() - destroyRequestedAt < 30000) {
				destroyRequested = false;
				finish();
				SpaceLog.instance.info("LazyActivity", "OnResume: Activity destroyed");

				if (GameActivity.instance != null) {
					GameActivity.instance.finish();
					GameActivity.instance = null;
				}

				return;
			} else {
				SpaceLog.instance.info("LazyActivity", "Cannot destroy activity. destroyOnResumeSetAt is 30s + in the past!");
				destroyRequested = false;

				if (GameActivity.instance != null) {
					GameActivity.instance.finish();
					GameActivity.instance = null;
				}
			}

		}

		if (GameActivity.instance != null && GameActivity.instance.running) {
			SpaceLog.instance.info("LazyActivity", "OnResume: No need to start Main Activity");
		} else {
			startMainActivity();
			SpaceLog.instance.info("LazyActivity", "OnResume: Starting Main Activity");
		}
	}
}
