/*
 * Tests check that GameActivity.onPause sends stored LevelStats to the support server and records
 * the send time under Dictionary's "last_support" key. They also check that a reply carrying a
 * redirect starts a view intent. get reads a URL's body as UTF-8 text and is used to query the
 * server for the stats it holds. redirecting starts a local HttpServer and points NetworkClient's
 * base URL system property at it.
 */
package rennetec.monkey.flow.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.sun.net.httpserver.HttpServer;

import android.content.Intent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.LevelStats;
import rennetec.net.NetworkClient;

/** The support sync the game runs in the background when it is paused, and the server's redirect replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundSupportTest {

	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	/**
	 * try-with-resources closes the stream even when reading fails.
	 */
	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void pauseUploadsThePlayedLevelsOnceAMinute() throws Exception {
		Host.startToMenu();
		// a level played before the pause
		LevelStats played = LevelStats.findByLevel("planet_sync", 1, 0);
		played.attempts = 1;
		played.drumsHit = 4321;
		LevelStats.save(played);
		// Precondition: no sync has run yet, and the server does not hold the drum count 4321.
		assertEquals(0, Dictionary.getLong("last_support", 0));
		assertTrue(get(Host.server.baseUrl() + "neo/stats?id=planet_sync").indexOf("4321") < 0);

		// start is taken before the pause, so any sync the pause triggers stores a time of at
		// least start.
		long start = System.currentTimeMillis();
		GameActivity.instance.onPause();
		// The pause waits for the sync, five seconds at most (GameActivityJobsTest times the wait).
		assertTrue(Dictionary.getLong("last_support", 0) >= start || System.currentTimeMillis() - start >= 5000);
		// Whether or not the pause waited for it, the sync must finish within the limit, leaving a
		// support id and the server holding 4321.
		Host.waitFor(() -> Dictionary.getLong("last_support", 0) >= start, 20000);
		assertNotNull(SupportManager.loadSupportId());
		assertTrue(get(Host.server.baseUrl() + "neo/stats?id=planet_sync").contains("4321"));

		// not due again within the minute: nothing new is sent
		played = LevelStats.findByLevel("planet_sync", 1, 0);
		// The count changes to 9999, but a second pause within the minute must leave the server's
		// copy still containing 4321.
		played.drumsHit = 9999;
		LevelStats.save(played);
		GameActivity.instance.onResume();
		GameActivity.instance.onPause();
		assertTrue(get(Host.server.baseUrl() + "neo/stats?id=planet_sync").contains("4321"));
	}

	/** A support server that answers every request with the given redirect. */
	static HttpServer redirecting(String redirect) throws Exception {
		// Port 0 lets the system choose a free port, which is read back when the base URL is
		// built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The reply is form-encoded, and the redirect is URL-encoded so its own characters
			// cannot split the pairs.
			byte[] body = ("status=0&z=abc&redirect=" + java.net.URLEncoder.encode(redirect, "UTF-8")).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// NetworkClient reads this process-wide system property to build the URL it sends requests
		// to.
		System.setProperty(NetworkClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/flow/");
		return server;
	}

	@Test
	public void redirectReplyOpensTheBrowser() throws Exception {
		Host.startToMenu();
		HttpServer server = redirecting("https://example.org/news");
		try {
			GameActivity.instance.onPause();
			// peekNextStartedActivity only looks at the queue, while getNextStartedActivity takes
			// the intent off it for the checks.
			Host.waitFor(() -> shadowOf(GameActivity.instance).peekNextStartedActivity() != null, 20000);
			Intent view = shadowOf(GameActivity.instance).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://example.org/news", view.getDataString());
		} finally {
			// stop(0) closes the server at once, even when an assertion has failed.
			server.stop(0);
		}
	}
}
