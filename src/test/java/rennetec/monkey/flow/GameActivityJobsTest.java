/*
 * Drives the game activity through Host under Robolectric against the StandIn server, checking
 * start-up, intro, menu music, pause and resume, and quitting with the launcher behind.
 * Host.server is static and reused once started, so the pilot count is read before and after
 * start-up rather than assumed. The quit tests share the static LazyActivity.destroyRequested flag
 * and its time stamp with the launcher.
 */
package rennetec.monkey.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import rennetec.host.Host;
import rennetec.monkey.flow.deluxe.FlowLazyActivity;
import rennetec.monkey.flow.screens2.SceneTaps;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.SpacePack;
import rennetec.monkey.flow.storage.SpacePackItem;
import rennetec.monkey.storage.StorageManager;
import rennetec.net.DiskCache;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;
import rennetec.standin.StandIn;

/** The game activity's own jobs: start-up, intro, menu music, pause and resume, quit, keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityJobsTest {

	/**
	 * Reads the whole page as one string: the \A delimiter matches only at the input's start, so
	 * next() returns everything.
	 */
	static String get(String page) throws Exception {
		try (InputStream in = new URL(Host.server.baseUrl() + page).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	static int pilots() throws Exception {
		String page = get("neo/content?id=welcome");
		// (?s) lets .* cross line breaks, so "...Welcome back, pilot! 12 pilots..." becomes 12;
		// without the phrase the page stays unchanged and parseInt throws.
		return Integer.parseInt(page.replaceAll("(?s).*Welcome back, pilot! (\\d+) pilots.*", "$1"));
	}

	@Test
	public void startUpOpensStorageBuildsGalaxySeedsScoresAndRegistersSupportId() throws Exception {
		// The launcher is up behind the game, as it is after its licence check.
		Robolectric.buildActivity(FlowLazyActivity.class).setup();
		// Started before Host.start so the pilot count can be read before the game registers;
		// Host.start reuses it because it only starts one when null.
		if (Host.server == null)
			Host.server = StandIn.start(0);
		int pilotsBefore = pilots();
		GameActivity a = Host.start();
		assertSame(a, GameActivity.instance);
		assertEquals(3, a.getDatabase().getReadableDatabase().getVersion());
		assertTrue(a.getGalaxies()[0].getLevels().size() > 10);
		LinearLayout content = a.findViewById(ViewIds.linearLayoutContent);
		assertSame(a.getGame(), content.getChildAt(0));
		Host.waitFor(() -> Dictionary.getBoolean("databaseCreated", false), 20000);
		Cursor c = StorageManager.getHelper().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM highscore", null);
		c.moveToFirst();
		// One row per level, times 3, times levelCount: 12 levels with a levelCount of 2 must give
		// 12 × 3 × 2 = 72 rows.
		assertEquals(a.getGalaxies()[0].getLevels().size() * 3 * StorageManager.getSettings().levelCount, c.getInt(0));
		c.close();
		Host.waitFor(() -> Dictionary.getString("support_id") != null, 20000);
		assertEquals(pilotsBefore + 1, pilots());
	}

	@Test
	public void introShowsBackdropAndWhispersThenMenuPlaysAtmo() throws Exception {
		GameActivity a = Host.start();
		GameView view = a.getGame();
		// Right after start the view is still loading, and its sceneState is the intro scene.
		assertEquals(5, Host.state());
		Bitmap frame = Host.frame();
		IntroScene intro = view.sceneState;
		Bitmap backdrop = intro.backdrop.getBitmap();
		// One pixel near the corner must match the backdrop, so the first frame shows it there.
		assertEquals(backdrop.getPixel(10, 10), frame.getPixel(10, 10));
		ShadowMediaPlayer whisper = shadowOf(intro.whisper);
		assertEquals(SoundIds.rennetec_whisper, whisper.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, whisper.getState());
		Host.waitFor(() -> Host.state() == 1, 20000);
		ShadowMediaPlayer music = shadowOf(a.menuPlayer);
		assertEquals(SoundIds.atmo1, music.getSourceResId());
		assertTrue(a.menuPlayer.isLooping());
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		// Once the intro scene is dead, its backdrop bitmap has been recycled and the whisper
		// player goes on to END.
		Host.waitFor(intro::isDead, 20000);
		assertTrue(backdrop.isRecycled());
		Host.waitFor(() -> whisper.getState() == ShadowMediaPlayer.State.END, 20000);
	}

	@Test
	public void aDownloadedMenuSongPlaysInsteadOfAtmo() throws Exception {
		// The first start readies storage and the disk cache for the pack and its file; the second
		// builds a fresh activity that finds the downloaded song.
		Host.startToMenu();
		SpacePack pack = new SpacePack();
		pack.id = "quiet_orbit";
		pack.name = "Quiet orbit";
		pack.type = "menu_song";
		SpacePackItem item = new SpacePackItem();
		item.spacePackId = pack.id;
		item.path = "packs/quiet_orbit/menu.wav";
		pack.items.add(item);
		SpacePack.save(pack);
		File file = new File(DiskCache.instance.getDirectory(DiskCache.instance.isEnabled()), item.path);
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(Host.server.baseUrl() + item.path).openStream()) {
			Files.copy(in, file.toPath());
		}
		GameActivity a = Host.startToMenu();
		ShadowMediaPlayer music = shadowOf(a.menuPlayer);
		assertNotEquals(SoundIds.atmo1, music.getSourceResId());
		assertNotNull(music.getDataSource());
		assertTrue(a.menuPlayer.isLooping());
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
	}

	@Test
	public void pauseSilencesStoresAndClosesStorageAndResumeReopensAndPlays() throws Exception {
		GameActivity a = Host.startToMenu();
		// A known difficulty, so the pause can be seen storing it as lastDifficulty.
		a.difficulty = 1;
		MediaPlayer music = a.menuPlayer;
		// The system's calls, as when the user switches to another app and back.
		Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		// The pause waits for the support sync to acknowledge it, five seconds at most; when the sync
		// acknowledges is seen from another thread.
		long[] acked = { 0 };
		// callActivityOnPause blocks this thread, so a second thread polls a.finished every
		// millisecond and stamps when it turns true.
		Thread watch = new Thread(() -> {
			while (!a.finished)
				LockSupport.parkNanos(1000000);
			acked[0] = System.currentTimeMillis();
		});
		watch.setDaemon(true);
		watch.start();
		long start = System.currentTimeMillis();
		system.callActivityOnPause(a);
		long end = System.currentTimeMillis();
		// Either the sync acknowledged and the pause returned within 2000 ms of it, or the pause
		// sat out its full five seconds; join makes the stamp visible here.
		if (a.finished) {
			watch.join();
			assertTrue("ended " + (end - acked[0]) + " ms after the sync", end - acked[0] < 2000);
		} else
			assertTrue("waited for the support sync", end - start >= 5000);
		assertFalse(a.running);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
		assertNull(StorageManager.getHelper());
		assertEquals(1, Dictionary.getInt("lastDifficulty", -1));

		system.callActivityOnResume(a);
		assertTrue(a.running);
		assertNotNull(StorageManager.getHelper());
		// Resume builds a new menu player on atmo1 instead of restarting the ended one.
		assertNotSame(music, a.menuPlayer);
		assertEquals(SoundIds.atmo1, shadowOf(a.menuPlayer).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.menuPlayer).getState());
	}

	@Test
	public void quitFromTheMenuEndsTheGameAndTheLauncherBehindIt() throws Exception {
		// Built and sent to the background, as the launcher is while the game is in front.
		ActivityController<FlowLazyActivity> launcher = Robolectric.buildActivity(FlowLazyActivity.class).setup();
		launcher.pause().stop();
		GameActivity a = Host.startToMenu();
		Host.waitFor(() -> a.getGame().sceneController.sidebar != null, 20000);
		Host.key(KeyEvent.KEYCODE_MENU);
		// The tap waits until the sidebar has settled, so the quit button is found at its final
		// place.
		Host.waitFor(() -> a.getGame().sceneController.sidebar.isSettled(), 20000);
		SceneTaps.tap(find(a.getGame().sceneController.scene.getRoot(), StringCache.getString(TextResourceIds.quit)));
		assertTrue(a.isFinishing());
		assertTrue(LazyActivity.destroyRequested);
		// The launcher comes back to the front as the game finishes, and finishes too.
		launcher.restart().resume();
		assertTrue(launcher.get().isFinishing());
		assertFalse(LazyActivity.destroyRequested);
		assertNull(GameActivity.instance);
	}

	@Test
	public void aQuitOlderThanHalfAMinuteEndsTheGameOnceAndKeepsTheLauncher() throws Exception {
		ActivityController<FlowLazyActivity> launcher = Robolectric.buildActivity(FlowLazyActivity.class).setup();
		launcher.pause().stop();
		GameActivity a = Host.startToMenu();
		// The quit was asked for a minute before the launcher comes back.
		LazyActivity.destroyRequested = true;
		// The request is stamped 60000 ms in the past; on return the launcher ends the game but
		// not itself.
		LazyActivity.destroyRequestedAt = System.currentTimeMillis() - 60000;
		launcher.restart().resume();
		assertTrue(a.isFinishing());
		assertFalse(launcher.get().isFinishing());
		// Used up: a later return to the launcher leaves the next game running.
		assertFalse(LazyActivity.destroyRequested);
	}

	/**
	 * Depth-first search for the first TextButton whose text equals the given one; null when none
	 * matches.
	 */
	static TextButton find(SceneNode n, String text) {
		if (n instanceof TextButton && text.equals(((TextButton) n).getText()))
			return (TextButton) n;
		if (n instanceof ContainerNode)
			for (Object c : ((ContainerNode) n).getChildren()) {
				TextButton t = find((SceneNode) c, text);
				if (t != null)
					return t;
			}
		return null;
	}
}
