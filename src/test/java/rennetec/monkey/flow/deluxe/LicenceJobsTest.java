package rennetec.monkey.flow.deluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.widget.TextView;

/** The launcher's licence check, refused by the stand-in, and the error screen's three buttons. */
@RunWith(RobolectricTestRunner.class)
public class LicenceJobsTest {

	FlowLazyActivity activity;

	@Before
	public void launch() {
		// Idling the main looper after setup lets the refused check's result reach the screen
		// before any test reads it.
		activity = Robolectric.buildActivity(FlowLazyActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void refusedLaunchShowsErrorScreenAndNeverStartsTheGame() {
		assertEquals(activity.getString(R.string.license_error_deny_title), text(R.id.textView1));
		assertEquals(activity.getString(R.string.license_error_deny_text), text(R.id.textView2));
		assertEquals(activity.getString(R.string.purchase), text(R.id.buttonPlayStore));
		assertEquals(activity.getString(R.string.retry), text(R.id.buttonRetry));
		assertEquals(activity.getString(R.string.quit), text(R.id.buttonOkay));
		// Even a direct call to startMainActivity starts no activity after a refusal.
		activity.startMainActivity();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void retryChecksAgainAndShowsTheScreenAgain() {
		TextView before = (TextView) activity.findViewById(R.id.textView1);
		activity.findViewById(R.id.buttonRetry).performClick();
		ShadowLooper.idleMainLooper();
		// A different TextView instance shows the screen was built again after the retry.
		assertNotSame(before, activity.findViewById(R.id.textView1));
		assertEquals(activity.getString(R.string.license_error_deny_text), text(R.id.textView2));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void quitFinishes() {
		activity.findViewById(R.id.buttonOkay).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void purchaseOpensTheStorePage() {
		activity.findViewById(R.id.buttonPlayStore).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store page is opened through a market: URI built from the app's package name.
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
	}

	@Test
	public void eachReasonGetsItsOwnText() {
		// The two dontAllow codes each get their own deny text, the second one the default.
		activity.checkerCallback.dontAllow(291);
		ShadowLooper.idleMainLooper();
		assertEquals(activity.getString(R.string.license_error_deny_text_retry), text(R.id.textView2));
		activity.checkerCallback.dontAllow(0);
		ShadowLooper.idleMainLooper();
		assertEquals(activity.getString(R.string.license_error_deny_text_default), text(R.id.textView2));
		// Parallel arrays: code i must show texts[i], with code 0 giving the default text; the
		// looper is idled after each callback before the screen is read.
		int[] codes = { 1, 2, 3, 0 };
		int[] texts = { R.string.license_error_app_text_invalid_package_name, R.string.license_error_app_text_invalid_uid,
				R.string.license_error_app_text_no_market_app, R.string.license_error_app_text_default };
		for (int i = 0; i < codes.length; i++) {
			activity.checkerCallback.applicationError(codes[i]);
			ShadowLooper.idleMainLooper();
			assertEquals(activity.getString(R.string.license_error_app_title), text(R.id.textView1));
			assertEquals(activity.getString(texts[i]), text(R.id.textView2));
		}
	}
}
