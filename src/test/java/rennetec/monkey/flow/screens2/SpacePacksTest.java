/*
 * Tests drive the settings' space pack page through Host and SceneTaps against the content server
 * in Host.server. openPacks reaches the page and returns the "Quiet orbit" row. download taps its
 * button and waits until the pack is stored. Each test checks the row's button and size label and
 * SpacePack.findById before and after each tap. stopServer runs after every test and clears the
 * shared static server reference.
 */
package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import rennetec.host.Host;
import rennetec.log.LogRecord;
import rennetec.log.SpaceLog;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.SpacePack;
import rennetec.monkey.flow.storage.SpacePackItem;
import rennetec.net.DiskCache;

/** Space packs: the list from the content server, a download into the cache, uninstall and delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpacePacksTest {

	/**
	 * Host.server is static, so it is stopped and set to null after each test.
	 */
	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	/**
	 * The packs page is the settings' previous page, and the assertion fails at once if the swipe
	 * lands elsewhere. The returned PackageScreen is the parent of the node titled "Quiet orbit",
	 * so that title must sit directly under the row.
	 */
	static PackageScreen openPacks() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SceneTaps.openSettings();
		SceneTaps.swipePrevious();
		assertTrue(SceneTaps.scene().getCurrentPage() instanceof SpacePacksScreen);
		// The row exists only once the list has come from the server, so this wait covers the
		// load.
		Host.waitFor(() -> SceneTaps.shown("Quiet orbit"), 20000);
		return (PackageScreen) SceneTaps.find("Quiet orbit").getParent();
	}

	/**
	 * Reads the activity's menuPlayer field by reflection; setAccessible lets the test read it
	 * whatever its visibility.
	 */
	static MediaPlayer menuPlayer() throws ReflectiveOperationException {
		Field f = GameActivity.class.getDeclaredField("menuPlayer");
		f.setAccessible(true);
		return (MediaPlayer) f.get(GameActivity.instance);
	}

	@Test
	public void downloadedMenuSongPlaysInTheMenu() throws Exception {
		PackageScreen pack = openPacks();
		// Before any download, the row offers "Download", shows the item's size in megabytes and
		// has no stored pack.
		assertEquals("Download", pack.actionButton.getText());
		assertEquals(GameView.formatMegabytes(pack.item.size), pack.sizeLabel.getText());
		assertNull(SpacePack.findById("quiet_orbit"));

		download(pack);
		Host.save(Host.frame(), "t17-pack-installed");
		assertEquals("Uninstall", pack.actionButton.getText());
		SpacePack stored = SpacePack.findById("quiet_orbit");
		assertEquals("menu_song", stored.type);
		assertEquals(1, stored.items.size());
		// The song's file is the cache directory, picked by whether the cache is enabled, joined
		// with the item's stored path. A non-zero length shows bytes were written.
		File song = new File(DiskCache.instance.getDirectory(DiskCache.instance.isEnabled()), ((SpacePackItem) stored.items.get(0)).path);
		assertTrue(song.length() > 0);

		Host.key(KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof HomeScreen, 20000);
		// The pause and resume cycle is what the test relies on to make the activity choose a menu
		// song. After it, the player must be playing and the newest log message must name the
		// downloaded file.
		GameActivity.instance.onPause();
		GameActivity.instance.onResume();
		MediaPlayer player = menuPlayer();
		assertTrue(player.isPlaying());
		assertEquals("Playing downloaded menu song " + song.getName() + "...", lastLog());
	}

	/**
	 * Scans SpaceLog's records list by reflection and keeps the message of the last non-null
	 * record tagged "DrumGalaxyActivity", or null if none has that tag. toArray gives a separate
	 * array, so the loop does not walk the live list.
	 */
	static String lastLog() throws ReflectiveOperationException {
		Field f = SpaceLog.class.getDeclaredField("records");
		f.setAccessible(true);
		String last = null;
		for (Object r : ((List<?>) f.get(SpaceLog.instance)).toArray())
			if (r != null && ((LogRecord) r).tag.equals("DrumGalaxyActivity"))
				last = ((LogRecord) r).message;
		return last;
	}

	/**
	 * Shared by every test that needs an installed pack.
	 */
	static void download(PackageScreen pack) {
		SceneTaps.tap(pack.actionButton);
		// the download's thread stores the pack just after it says so
		Host.waitFor(() -> "Download Complete!".equals(pack.sizeLabel.getText()) && SpacePack.findById("quiet_orbit") != null, 20000);
	}

	@Test
	public void failedDownloadSaysSoAndInstallsNothing() throws Exception {
		PackageScreen pack = openPacks();
		// With the server stopped before the tap, the download cannot succeed. The label must
		// report failure, the button must return to "Download" and nothing must be stored.
		Host.server.stop();
		SceneTaps.tap(pack.actionButton);
		Host.waitFor(() -> "Download Failed!".equals(pack.sizeLabel.getText()), 20000);
		assertEquals("Download", pack.actionButton.getText());
		assertNull(SpacePack.findById("quiet_orbit"));
	}

	@Test
	public void uninstallAsksForConfirmationThenRemovesThePack() throws Exception {
		PackageScreen pack = openPacks();
		download(pack);
		File song = new File(DiskCache.instance.getDirectory(DiskCache.instance.isEnabled()), ((SpacePackItem) SpacePack.findById("quiet_orbit").items.get(0)).path);
		assertTrue(song.exists());

		// The first tap only arms a confirmation, and the pack is still stored. The second tap
		// deletes both the record and the song file and resets the button.
		SceneTaps.tap(pack.actionButton);
		assertTrue(pack.actionButton.getText().startsWith("Confirm "));
		assertNotNull(SpacePack.findById("quiet_orbit"));
		SceneTaps.tap(pack.actionButton);
		assertNull(SpacePack.findById("quiet_orbit"));
		assertFalse(song.exists());
		assertEquals("Download", pack.actionButton.getText());
	}

	@Test
	public void anUnansweredUninstallConfirmationEndsAfterAPauseInDrawing() throws Exception {
		PackageScreen pack = openPacks();
		download(pack);
		SceneTaps.tap(pack.actionButton);
		assertTrue(pack.actionButton.getText().startsWith("Confirm "));
		// the page was not drawn in the countdown's last second (e.g. swiped away and back)
		pack.confirmStartTime -= 6000;
		// Once the start time is moved back 6000, drawing must notice the countdown has run out,
		// zero confirmStartTime and restore "Uninstall" without removing the pack.
		Host.waitFor(() -> pack.confirmStartTime == 0 && "Uninstall".equals(pack.actionButton.getText()), 20000);
		assertNotNull(SpacePack.findById("quiet_orbit"));
	}

	@Test
	public void deleteAllAsksForConfirmationThenRemovesEveryPack() throws Exception {
		PackageScreen pack = openPacks();
		download(pack);
		SpacePacksScreen screen = (SpacePacksScreen) SceneTaps.scene().getCurrentPage();

		SceneTaps.tap(screen.deleteButton);
		// One step lets the delete button's label become the confirm text followed by " 5".
		Host.step();
		assertEquals(StringCache.getString(TextResourceIds.confirm) + " 5", screen.deleteButton.getText());
		assertNotNull(SpacePack.findById("quiet_orbit"));
		// The confirmed second tap removes every stored pack and restores the button's delete
		// label.
		SceneTaps.tap(screen.deleteButton);
		assertNull(SpacePack.findById("quiet_orbit"));
		assertEquals(StringCache.getString(TextResourceIds.settings_spacepacks_delete), screen.deleteButton.getText());
		// the list is loaded anew
		Host.waitFor(() -> SceneTaps.shown("Quiet orbit") && SceneTaps.find("Quiet orbit").getParent() != pack, 20000);
		// The reloaded row for the same pack again offers "Download".
		assertEquals("Download", ((PackageScreen) SceneTaps.find("Quiet orbit").getParent()).actionButton.getText());
	}
}
