/*
 * Drives the home menu in a Robolectric activity and checks where its links lead. Each link button
 * is scrolled into view and tapped, and the intent that tap started is read back from the shadow
 * activity and its action, data and extras checked. The second test stops the activity once so a
 * support id gets stored, starts again, and checks that the medals page loaded from the content
 * server carries that id in its address. After each test the shared content server is stopped and
 * its field cleared.
 */
package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

/** The home menu's outside links and the content server's own links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLinksTest {

	/**
	 * Nulling Host.server as well as stopping it keeps a later test from reaching this test's
	 * stopped server through the shared field.
	 */
	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	/**
	 * Buttons of the home map may lie off screen, so it scrolls first. Robolectric hands back the
	 * next started intent and removes it from its queue, so each call sees only its own tap's
	 * intent, or null if the tap started nothing.
	 */
	static Intent tapFor(SceneNode button) {
		SceneTaps.scrollHomeTo(button);
		SceneTaps.tap(button);
		return shadowOf(GameActivity.instance).getNextStartedActivity();
	}

	@Test
	public void socialButtonsOpenTheirPages() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		HomeScreen home = (HomeScreen) SceneTaps.scene().getCurrentPage();

		Intent donate = tapFor(home.donateButton);
		Host.save(Host.frame(), "t17-social");
		assertEquals(Intent.ACTION_VIEW, donate.getAction());
		assertEquals("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID", donate.getDataString());

		// Share is a chooser around a send intent: the chooser carries the title, and the inner
		// intent, read from EXTRA_INTENT, carries type, subject and text.
		Intent share = tapFor(home.shareButton);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(StringCache.getString(TextResourceIds.more_share_title), share.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("FLOW - A Space Drum Saga", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(StringCache.getString(TextResourceIds.more_share_text), send.getStringExtra(Intent.EXTRA_TEXT));

		Intent twitter = tapFor(home.twitterButton);
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("https://www.twitter.com/example_studio", twitter.getDataString());

		Intent facebook = tapFor(home.facebookButton);
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("http://www.facebook.com/pages/example-page/000000000000000", facebook.getDataString());
	}

	@Test
	public void serverLinkLoadsItsPageWithTheSupportId() throws Exception {
		// the first stop's support sync gets this device its id; the next start's pages carry it
		Host.startToMenu();
		// The stop is called directly to run the support sync that stores the id checked below.
		GameActivity.instance.onStop();
		// the sync runs on its own thread; the stop waits for it a while only
		Host.waitFor(() -> SupportManager.loadSupportId() != null, 20000);
		String id = SupportManager.loadSupportId();
		Host.startToMenu();
		SceneTaps.closeWelcome();
		// the welcome page comes from the stand-in on the game's network thread
		Host.waitFor(() -> SceneTaps.shown("Your medals"), 20000);
		SceneNode medals = SceneTaps.find("Your medals");
		// The page is looked up before the tap so its address can be read after the medals page
		// has loaded into it.
		PageView page = PageView.findPage(medals);
		SceneTaps.scrollHomeTo(medals);
		SceneTaps.tap(medals);
		Host.waitFor(() -> SceneTaps.shown("Today"), 20000);
		Host.save(Host.frame(), "t17-medals");
		// currentUrl is private, so it is read by reflection; the expected value is the server's
		// base address, the scores path, and the stored id as the z parameter.
		Field url = PageView.class.getDeclaredField("currentUrl");
		url.setAccessible(true);
		assertEquals(Host.server.baseUrl() + "neo/scores?a=medals&z=" + id, url.get(page));
	}
}
