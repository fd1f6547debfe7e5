/*
 * Opens the settings ring from the home menu, flips its controls with real taps, and reads
 * GameActivity.instance.settings along with side effects on the game view, the starfield, the home
 * menu's tweens and the disk cache. Persistence is checked by calling onStop, starting to the menu
 * again and reading the settings object afresh from the instance. Pixel helpers count cyan pixels
 * inside a node's rectangle, and stars() reads the starfield's private particle list by
 * reflection. The host's server is stopped and cleared after every test.
 */
package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.net.CacheEntry;
import rennetec.net.DiskCache;
import rennetec.scene.ParticleField;

/** The settings ring: each control writes its Options field, kept over a stop and the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsRingTest {

	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	/**
	 * Counts pixels with red under 80 and green and blue over 200 inside the rectangle, clipped to
	 * the bitmap. For example, a left edge of -10 starts at column 0, and a top of 12.7 starts at
	 * row 12.
	 */
	static int cyanPixels(Bitmap b, RectF r) {
		int n = 0;
		for (int y = (int) Math.max(0, r.top); y < Math.min(b.getHeight(), r.bottom); y++)
			for (int x = (int) Math.max(0, r.left); x < Math.min(b.getWidth(), r.right); x++) {
				int c = b.getPixel(x, y);
				if (Color.red(c) < 80 && Color.green(c) > 200 && Color.blue(c) > 200)
					n++;
			}
		return n;
	}

	static int stars() throws ReflectiveOperationException {
		// particles is private in ParticleField. Its size is the number of stars actually made,
		// which is compared with numberOfStars.
		Field f = ParticleField.class.getDeclaredField("particles");
		f.setAccessible(true);
		return ((List<?>) f.get(GameActivity.instance.getGame().getStarfield())).size();
	}

	@Test
	public void graphicsTogglesApplyAndAreKeptForTheNextStart() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SettingsScreen2 page = SceneTaps.openSettings();
		// the ring's first page is drawn: its cyan heading where its node is
		Bitmap frame = Host.frame();
		Host.save(frame, "t17-settings");
		// More than 200 cyan pixels inside the heading's bounds show the heading is drawn where
		// its node says, not merely present in the tree.
		assertTrue(cyanPixels(frame, SceneTaps.find("GRAPHICS SETTINGS").getScreenBounds()) > 200);
		Options o = GameActivity.instance.settings;
		// The defaults: every graphics toggle on except lefty.
		assertTrue(o.antialias && o.transparentBackgrounds && o.particles && o.fx && o.extendedLighting && !o.lefty);

		// tapOnPage first scrolls so the toggle's middle lies within 40..440, since the lower
		// toggles start off screen.
		SceneTaps.tapOnPage(page.antialiasToggle);
		assertFalse(o.antialias);
		// The toggle reaches the game's antiAlias at once, not only Options.
		assertFalse(GameActivity.instance.getGame().antiAlias);
		SceneTaps.tapOnPage(page.transparentToggle);
		SceneTaps.tapOnPage(page.particlesToggle);
		SceneTaps.tapOnPage(page.fxToggle);
		SceneTaps.tapOnPage(page.lightingToggle);
		SceneTaps.tapOnPage(page.leftyToggle);
		assertFalse(o.transparentBackgrounds || o.particles || o.fx || o.extendedLighting);
		assertTrue(o.lefty);

		SceneTaps.scrollPageTo(page.starSlider);
		RectF r = page.starSlider.getScreenBounds();
		// A tap a quarter of the way along the slider lands between 50 and 120 stars, and the
		// starfield must already hold exactly that many.
		Host.tap(r.left + r.width() * 0.25f, r.centerY());
		assertTrue(o.numberOfStars > 50 && o.numberOfStars < 120);
		assertEquals(o.numberOfStars, stars());
		// Kept so the count read after the restart can be compared with it.
		int count = o.numberOfStars;
		Host.save(Host.frame(), "t17-settings-toggled");

		// onStop on the running activity, then a new start. The values checked next must come from
		// what was stored.
		GameActivity.instance.onStop();
		Host.startToMenu();
		// Fetched again from the instance after the restart rather than reusing the old reference.
		o = GameActivity.instance.settings;
		assertFalse(o.antialias || o.transparentBackgrounds || o.particles || o.fx || o.extendedLighting);
		assertTrue(o.lefty);
		assertEquals(count, o.numberOfStars);
	}

	@Test
	public void presetsSetTheirValuesAndTheControlsFollow() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SettingsScreen2 page = SceneTaps.openSettings();
		Options o = GameActivity.instance.settings;
		SceneTaps.tap(StringCache.getString(TextResourceIds.settings_fast));
		assertFalse(o.antialias || o.particles || o.fx || o.extendedLighting || o.transparentBackgrounds || o.highlightNumbers);
		// The fast preset sets 40 stars and feedback type 1, and the toggles follow.
		assertEquals(40, o.numberOfStars);
		assertEquals(1, o.drumRatingDisplayType);
		assertFalse(page.antialiasToggle.isChecked() || page.particlesToggle.isChecked() || page.fxToggle.isChecked());
		assertFalse(GameActivity.instance.getGame().antiAlias);
		SceneTaps.tap(StringCache.getString(TextResourceIds.settings_pretty));
		assertTrue(o.antialias && o.particles && o.fx && o.extendedLighting && o.highlightNumbers);
		// Pretty sets 350 stars, and progress 1.0 below puts that at the slider's top end.
		// Defaults later set 200 stars and type 0.
		assertEquals(350, o.numberOfStars);
		assertTrue(page.antialiasToggle.isChecked() && page.particlesToggle.isChecked());
		assertEquals(1f, page.starSlider.getProgress(), 0.001f);
		SceneTaps.tap(StringCache.getString(TextResourceIds.settings_defaults));
		assertEquals(200, o.numberOfStars);
		assertEquals(0, o.drumRatingDisplayType);
	}

	@Test
	public void drumFeedbackAndPuristMode() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SettingsScreen2 page = SceneTaps.openSettings();
		Options o = GameActivity.instance.settings;
		// Defaults: numbers highlighted, classic and purist off, feedback type 0.
		assertTrue(o.highlightNumbers && !o.classicHighlightNumbers && !o.purist);
		assertEquals(0, o.drumRatingDisplayType);

		SceneTaps.tapOnPage(page.classicRhythmToggle);
		assertTrue(o.classicHighlightNumbers);
		// a drag of one item to the left picks the next feedback mode, "text only"
		SceneTaps.scrollPageTo(page.feedbackGroup);
		RectF r = page.feedbackGroup.getScreenBounds();
		// dragged by half an item and held still before letting go, so it does not fling on
		Host.touch(MotionEvent.ACTION_DOWN, r.centerX() + 60, r.centerY());
		// Six moves of 20 px, one frame each, carry the finger 120 px, from +60 to -60 of the
		// group's middle.
		for (int i = 1; i <= 6; i++) {
			Host.step();
			Host.touch(MotionEvent.ACTION_MOVE, r.centerX() + 60 - 20 * i, r.centerY());
		}
		Host.frames(300);
		// Repeats the last position, so the finger lifts with no travel in the final step.
		Host.touch(MotionEvent.ACTION_MOVE, r.centerX() - 60, r.centerY());
		Host.touch(MotionEvent.ACTION_UP, r.centerX() - 60, r.centerY());
		// Type 1 is the mode one item to the left of type 0.
		Host.waitFor(() -> o.drumRatingDisplayType == 1, 20000);
		Host.save(Host.frame(), "t17-feedback");

		// Purist forces type 3, turns highlightNumbers off and sets both rhythm toggles to state
		// 0. A tap on the numbers toggle then leaves them off.
		SceneTaps.tapOnPage(page.puristToggle);
		assertTrue(o.purist);
		assertEquals(3, o.drumRatingDisplayType);
		assertFalse(o.highlightNumbers);
		assertEquals(0, page.rhythmNumbersToggle.getState());
		assertEquals(0, page.classicRhythmToggle.getState());
		SceneTaps.tapOnPage(page.rhythmNumbersToggle);
		assertFalse(o.highlightNumbers);

		// Turning purist off brings back type 1 and highlighted numbers, the values held before
		// purist was turned on.
		SceneTaps.tapOnPage(page.puristToggle);
		assertFalse(o.purist);
		assertEquals(1, o.drumRatingDisplayType);
		assertTrue(o.highlightNumbers);
		assertTrue(page.rhythmNumbersToggle.isChecked());
	}

	@Test
	public void menuSettingsApplyAndAreKeptForTheNextStart() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SceneTaps.openSettings();
		// swipeNext drags from x 700 to 200 and waits for the ring to rest on the next page, the
		// menu settings.
		SceneTaps.swipeNext();
		SettingsScreen page = (SettingsScreen) SceneTaps.scene().getCurrentPage();
		Host.save(Host.frame(), "t17-menu-settings");
		Options o = GameActivity.instance.settings;
		HomeScreen home = GameActivity.instance.getGame().sceneController.rootPanel;
		assertTrue(o.menuButtonPendulars && !o.menuButtonDragging && o.menuKeepScreenOn && !o.noBitmapsMenu);
		// The home menu's pendulum swings are tweens, and turning pendulars off empties that list
		// at once.
		assertTrue(home.tweens.size() > 0);

		SceneTaps.tapOnPage(page.pendularsToggle);
		assertFalse(o.menuButtonPendulars);
		assertTrue(home.tweens.isEmpty());
		SceneTaps.tapOnPage(page.draggingToggle);
		assertTrue(o.menuButtonDragging);
		SceneTaps.tapOnPage(page.keepScreenOnToggle);
		assertFalse(o.menuKeepScreenOn);
		// The keep-screen-on option is applied to the game view immediately.
		assertFalse(GameActivity.instance.getGame().getKeepScreenOn());
		SceneTaps.tapOnPage(page.noBitmapsToggle);
		assertTrue(o.noBitmapsMenu);

		GameActivity.instance.onStop();
		Host.startToMenu();
		o = GameActivity.instance.settings;
		assertTrue(!o.menuButtonPendulars && o.menuButtonDragging && !o.menuKeepScreenOn && o.noBitmapsMenu);
	}

	static int files(boolean internal) {
		// listFiles returns null when the directory is missing or cannot be read, which counts as
		// 0. Only plain files count.
		File[] files = DiskCache.instance.getDirectory(internal).listFiles(File::isFile);
		return files == null ? 0 : files.length;
	}

	@Test
	public void cacheMovesInsideAndIsDeletedAndOnlineOffStopsContent() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SceneTaps.openSettings();
		SceneTaps.swipeNext();
		SettingsScreen page = (SettingsScreen) SceneTaps.scene().getCurrentPage();
		Options o = GameActivity.instance.settings;
		// the home's pages come from the stand-in on the game's threads; none is loading while the cache moves
		Host.waitFor(() -> HomeMenuJobsTest.pagesLoaded(), 20000);
		List<?> entries = CacheEntry.findAll();
		assertFalse(entries.isEmpty());
		assertEquals("Storage: External", page.storageLabel.getText());
		// false selects the external directory, which holds at least one file for each cache
		// entry.
		assertTrue(files(false) >= entries.size());

		// Turning external storage off moves each entry's file into the internal directory,
		// leaving the external one empty.
		SceneTaps.tapOnPage(page.externalCacheToggle);
		assertFalse(o.cacheStorageExternal);
		assertTrue(DiskCache.instance.isEnabled());
		assertEquals("Storage: Internal", page.storageLabel.getText());
		assertEquals(0, files(false));
		for (Object e : entries)
			assertTrue(new File(DiskCache.instance.getDirectory(true), ((CacheEntry) e).path).exists());

		SceneTaps.tapOnPage(SceneTaps.find(StringCache.getString(TextResourceIds.settings_misc_delete_cache)));
		// Deleting the cache removes both the entries and their files.
		assertTrue(CacheEntry.findAll().isEmpty());
		for (Object e : entries)
			assertFalse(new File(DiskCache.instance.getDirectory(true), ((CacheEntry) e).path).exists());
		// The size label is updated with the formatted value for 0.
		assertEquals(GameView.formatMegabytes(0), page.cacheSizeLabel.getText());

		// With onlineStuff off, the next page shows the offline error instead of its content, and
		// no Download button appears.
		SceneTaps.tapOnPage(page.onlineToggle);
		assertFalse(o.onlineStuff);
		SceneTaps.swipeNext();
		Host.waitFor(() -> SceneTaps.shown(StringCache.getString(TextResourceIds.neocom_error_offline_mode)), 20000);
		Host.save(Host.frame(), "t17-offline");
		assertFalse(SceneTaps.shown("Download"));
	}
}
