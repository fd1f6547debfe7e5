/*
 * Drives the planet page under Robolectric at 800x480 by real taps on the home map, after a fresh
 * start to the menu with the welcome message closed, and stops and clears the host's server after
 * each test. Helpers open a page through PlanetLevelStartTest.tapPlanet and inspect it by reading
 * its carousel items, searching the visible TextButtons, reaching its private backdrop by
 * reflection and comparing frames by sampled pixels. The state checked lives in
 * GameActivity.instance, the Dictionary store, Planet records and the Level objects of
 * PlanetRegistry, and several tests set Level fields directly before opening a page.
 */
package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Color;

import android.app.Instrumentation;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.intro.TutorialLevel2;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.OnlineAchievement;
import rennetec.monkey.flow.storage.Planet;
import rennetec.net.DiskCache;
import rennetec.scene.view.CarouselItem;
import rennetec.scene.view.LabelItem;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

/**
 * The planet page, opened from its icon on the home map: what it shows, the difficulty choice,
 * starting its level, and the locks of planets not yet bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanetScreenJobsTest {

	@Before
	public void startToMenu() throws Exception {
		// A server another test class stopped is not reused.
		Host.server = null;
		// The welcome message of the fresh menu must be closed before a test taps the map, so
		// closeWelcome has to follow startToMenu.
		Host.startToMenu();
		SceneTaps.closeWelcome();
	}

	@After
	public void stopServer() {
		Host.server.stop();
		// Cleared after stopping, so no later start reuses the stopped server.
		Host.server = null;
	}

	/** Taps the planet's icon on the home map and waits for its page. */
	static PlanetScreen open(Level planet) {
		// tapPlanet scrolls the map, waits for the planet to stop swinging, and taps the point
		// nearest its middle that no other node covers, so the tap reaches the icon.
		PlanetLevelStartTest.tapPlanet(planet);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof PlanetScreen, 20000);
		return (PlanetScreen) SceneTaps.scene().getCurrentPage();
	}

	/** Planets unlocked earlier, as the menu shows them when the player comes back to it. */
	static void unlockAndReturnToMenu(Level... planets) throws InterruptedException {
		// In these tests an unlocked planet reads isActive() false. Going back to the menu waits
		// for a new HomeScreen, so the map is built with the changed planets.
		for (Level planet : planets)
			planet.setActive(false);
		PlanetLevelStartTest.toMenu(GameActivity.instance::returnToMenu);
	}

	/** Whether the page's carousel has an item with this text. */
	static boolean hasInfo(PlanetScreen page, String text) {
		// Each carousel item wraps a node, and only LabelItem nodes are compared. The match is
		// exact, by equals.
		for (Object item : page.levelList.getItems()) {
			SceneNode n = ((CarouselItem) item).node;
			if (n instanceof LabelItem && text.equals(((LabelItem) n).getText()))
				return true;
		}
		return false;
	}

	static boolean shownContaining(String text) {
		// Unlike SceneTaps.shown, this matches a substring and skips TextButtons with null text.
		// nodes() also walks the layers over the page, so a dialog counts.
		for (SceneNode n : SceneTaps.nodes())
			if (n instanceof TextButton && ((TextButton) n).getText() != null && ((TextButton) n).getText().contains(text))
				return true;
		return false;
	}

	static FloatingImage backdrop(PlanetScreen page) {
		try {
			// backdrop is private in PlanetScreen. A missing field or a refused access becomes an
			// AssertionError, so the helper needs no throws clause.
			java.lang.reflect.Field f = PlanetScreen.class.getDeclaredField("backdrop");
			f.setAccessible(true);
			return (FloatingImage) f.get(page);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static boolean red(int p) {
		// Counts as red when red is over twice green and above 40. For example, Color.RED
		// (255,0,0) passes, JPEG-shifted (200,30,30) passes, and gray (100,100,100) fails. Blue is
		// not looked at.
		return Color.red(p) > 2 * Color.green(p) && Color.red(p) > 40;
	}

	/** Share of pixels that differ between two frames. */
	static float changed(Bitmap a, Bitmap b) {
		// Samples every fourth pixel in both directions. For an 800x480 frame that gives 200*120 =
		// 24000 samples, and the count is divided by that same number.
		int n = 0;
		for (int y = 0; y < a.getHeight(); y += 4)
			for (int x = 0; x < a.getWidth(); x += 4)
				n += a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
		return n / (float) ((a.getWidth() / 4) * (a.getHeight() / 4));
	}

	@Test
	public void tappingAPlanetOpensItsPage() throws Exception {
		// Taken before the page opens, so changed() later measures how much of the map the page
		// covers.
		Bitmap home = Host.frame();
		Host.save(home, "planet-page-home");
		// Nothing is stored before the page loads, so the later wait shows that the page's own
		// request stored the achievement.
		assertNull(OnlineAchievement.findById("first_game"));

		Level tutorial = PlanetRegistry.tutorial1;
		PlanetScreen page = open(tutorial);
		// No preview of the planet in the cache: the page shows the default picture.
		Host.waitFor(() -> backdrop(page).bitmap != null, 20000);
		Bitmap shown = Host.frame();
		Host.save(shown, "planet-page-tutorial1");
		assertSame(tutorial, page.planet);
		assertEquals(tutorial.getTitle(), page.title.primaryText);
		assertTrue(hasInfo(page, tutorial.getTitle()));
		assertTrue(hasInfo(page, StringCache.getString(TextResourceIds.highscores)));
		assertTrue(page.levelList.getItems().size() >= 5);
		// More than half of the sampled pixels must differ from the home frame.
		assertTrue("the page is drawn over the map", changed(home, shown) > 0.5f);
		// The page asks the content server for the online achievements, which are stored.
		Host.waitFor(() -> OnlineAchievement.findById("first_game") != null, 30000);
		// The stored count must be 0, not the fallback -1 passed to getInt.
		assertEquals(0, Dictionary.getInt("supportPoints", -1));

		SceneTaps.tap("Scores");
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof HighscoreScreen, 20000);
	}

	@Test
	public void aPreviewInTheCacheIsShownAndPlayed() throws Exception {
		Level tutorial = PlanetRegistry.tutorial1;
		// The preview files are written under the planet's previewImage and previewSong names
		// before the page opens, so the page finds them in the cache.
		File cache = DiskCache.instance.getDirectory(DiskCache.instance.isEnabled());
		// A 64x48 picture. Its width of 64 is checked below to tell it from the default picture.
		Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(new File(cache, tutorial.previewImage))) {
			red.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		try (FileOutputStream out = new FileOutputStream(new File(cache, tutorial.previewSong))) {
			// 16 bytes are enough for the song file to exist. The test checks only that a menu
			// song is pending, not what it plays.
			out.write(new byte[16]);
		}
		PlanetScreen page = open(tutorial);
		Host.waitFor(() -> backdrop(page).bitmap != null, 20000);
		assertEquals(64, backdrop(page).bitmap.getWidth());
		assertTrue(GameActivity.instance.getGame().sceneController.menuSongPending);
		// The picture fades in.
		Host.waitFor(() -> red(Host.frame().getPixel(400, 300)), 20000);
		Host.save(Host.frame(), "planet-page-preview");
	}

	@Test
	public void chosenDifficultyIsShownAndSavedOnPause() throws Exception {
		PlanetScreen page = open(PlanetRegistry.tutorial1);
		// -1 is Noob and 0 is Normal, so the page opens on Noob.
		assertEquals(-1, GameActivity.instance.difficulty);
		assertTrue(((LabelItem) SceneTaps.find("Noob")).isSelected());

		SceneTaps.tap("Normal");
		assertEquals(0, GameActivity.instance.difficulty);
		assertEquals(0, page.selected);
		assertTrue(((LabelItem) SceneTaps.find("Normal")).isSelected());
		assertFalse(((LabelItem) SceneTaps.find("Noob")).isSelected());
		// Pro stays locked while the easier modes have no star.
		SceneTaps.tap("LOCKED");
		// Tapping the locked item leaves both the activity's difficulty and the page's selection
		// on Normal.
		assertEquals(0, GameActivity.instance.difficulty);
		assertEquals(0, page.selected);
		assertTrue(((LabelItem) SceneTaps.find("Normal")).isSelected());

		SceneTaps.tap("Noob");
		assertEquals(-1, page.selected);
		// Pausing and resuming the activity writes lastDifficulty. The fallback 5 lies outside
		// -1..0, so reading -1 or 0 proves the value was stored.
		new Instrumentation().callActivityOnPause(GameActivity.instance);
		new Instrumentation().callActivityOnResume(GameActivity.instance);
		assertEquals(-1, Dictionary.getInt("lastDifficulty", 5));
		SceneTaps.tap("Normal");
		new Instrumentation().callActivityOnPause(GameActivity.instance);
		new Instrumentation().callActivityOnResume(GameActivity.instance);
		assertEquals(0, Dictionary.getInt("lastDifficulty", 5));
	}

	@Test
	public void aPlanetClosedToNoobsKeepsNormal() throws Exception {
		// With easyUnlocked cleared before the page opens, the page starts on Normal (0), and a
		// Noob tap only brings up the no_noobs message.
		PlanetRegistry.tutorial1.easyUnlocked = false;
		PlanetScreen page = open(PlanetRegistry.tutorial1);
		assertEquals(0, GameActivity.instance.difficulty);
		SceneTaps.tap("Noob");
		Host.waitFor(() -> SceneTaps.shown(StringCache.getString(TextResourceIds.no_noobs)), 20000);
		assertEquals(0, GameActivity.instance.difficulty);
		assertEquals(0, page.selected);
	}

	@Test
	public void theNextButtonStartsTheSelectedLevelAtTheChosenDifficulty() throws Exception {
		PlanetScreen page = open(PlanetRegistry.tutorial1);
		SceneTaps.tap("Normal");
		SceneTaps.tap(page.primaryButton);
		// State 2 is the one these tests wait for once a round runs, 1 is the menu, and 3 is the
		// results.
		Host.waitFor(() -> Host.state() == 2, 30000);
		BaseGame game = GameActivity.instance.getCurrentScreen();
		assertSame(PlanetRegistry.tutorial1, game.getGame().getStage());
		assertEquals(0, game.difficulty);
		Host.save(Host.frame(), "planet-page-started");
		// leave skips the story, quits with Back and Yes, and goes from the results back to a new
		// home menu.
		PlanetLevelStartTest.leave(game);
	}

	@Test
	public void aPlanetWithoutLevelSaysSo() throws Exception {
		// Custom has no level of its own and its icon opens the custom game screen instead, so no
		// tap reaches this branch: its page's launch is run as the next button runs it.
		PlanetScreen page = new PlanetScreen(SceneTaps.scene(), PlanetRegistry.custom.statsItem);
		// The listener, task and runnable are chained as the next button chains them. run() is
		// called on the test thread.
		LevelLoadTask task = new LevelLoadTask(new LevelStartClickListener(page));
		new LevelLaunchRunnable(task).run();
		assertTrue(task.animatingIn);
		Bitmap shown = Host.frame();
		Host.save(shown, "planet-page-no-level");
		// Samples every second pixel. A pixel counts when red is over 200 and green and blue are
		// under 60, and more than 50 hits means a red label is drawn.
		int red = 0;
		for (int y = 0; y < shown.getHeight(); y += 2)
			for (int x = 0; x < shown.getWidth(); x += 2) {
				int p = shown.getPixel(x, y);
				red += Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60 ? 1 : 0;
			}
		assertTrue("red label drawn: " + red, red > 50);
		// Still at the menu with no current screen, so no round was started.
		assertEquals(1, Host.state());
		assertNull(GameActivity.instance.getCurrentScreen());
	}

	@Test
	public void aSupporterPlanetIsNotPlayedOrUnlockedWithoutCoins() throws Exception {
		Level beta = PlanetRegistry.beta1;
		// Unlocking beta1 the ordinary way still leaves it support-locked, which the asserts below
		// check.
		unlockAndReturnToMenu(beta);
		PlanetScreen page = open(beta);
		// The buttons are rebuilt once the page's online achievements (and support coins) are in.
		Host.waitFor(() -> OnlineAchievement.findById("supporter_badge") != null, 30000);
		Host.save(Host.frame(), "planet-page-supporter");
		assertTrue(beta.isSupportLocked());
		assertTrue(hasInfo(page, StringCache.getString(TextResourceIds.planet_supportlock_text1)));
		// The lock text stands in the carousel where the planet's title would be.
		assertFalse(hasInfo(page, beta.getTitle()));
		// The stand-in hands out no coins: no unlock button is offered.
		assertFalse(SceneTaps.shown("UNLOCK"));

		SceneTaps.tap(page.primaryButton);
		// Play on a support-locked page shows a text about support coins and stays at the menu,
		// state 1.
		Host.waitFor(() -> shownContaining("unlocked with support coins"), 20000);
		Host.frames(1000);
		Host.save(Host.frame(), "planet-page-how-to-unlock");
		assertEquals(1, Host.state());

		// The purchase request as the unlock button sends it: the server refuses, the page rebuilds.
		SceneNode before = page.primaryButton;
		new PurchaseClickListener(page).onEvent(before, null);
		Host.waitFor(() -> page.primaryButton != before, 30000);
		assertTrue(beta.isSupportLocked());
		assertFalse(Planet.findOrCreate(beta.getId()).isUnlocked());
		// After the refusal the planet stays locked and not unlocked, while supportAvailable is
		// true.
		assertTrue(page.supportAvailable);
	}

	@Test
	public void aSyncReplyUnlocksPlanets() throws Exception {
		PlanetScreen page = open(PlanetRegistry.tutorial1);
		assertTrue(PlanetRegistry.alpha1.isActive());
		assertNull(rennetec.monkey.storage.Achievement.findByKey("SPECIALDRUMS"));
		// A page layout whose sync elements name the planets Alpha1 and Alpha4. It is handed to
		// the handler as the answer to an achievements request.
		String reply = "<linear anchors=\"0s 0s 1w 1h\">"
				+ "<sync type=\"planet\" value=\"Alpha1\" anchors=\"0s 0s 1w 0.2h\"/>"
				+ "<sync type=\"planet\" value=\"Alpha4\" anchors=\"0s 0s 1w 0.2h\"/></linear>";
		// Called directly, so the asserts right after it see its effects without waiting.
		new PageLoadResponseHandler(page).loadFromSource("neo/achievements?z=1", null, reply, false);

		assertFalse(PlanetRegistry.alpha1.isActive());
		assertTrue(Planet.findById("Alpha1").isUnlocked());
		// Custom and Alpha2 are not named in the reply but change too, and SPECIALDRUMS appears:
		// unlocking the named planets carries these along.
		assertTrue(Planet.findById("Custom").isUnlocked());
		assertTrue(Planet.findById("Alpha4").isUnlocked());
		assertNotNull(rennetec.monkey.storage.Achievement.findByKey("SPECIALDRUMS"));
		assertTrue(PlanetRegistry.alpha2.isActive());
	}

	@Test
	public void planetsARoundWinsOpenStayUnlockedAfterARestart() throws Exception {
		assertTrue(PlanetRegistry.alpha1.isActive() && PlanetRegistry.custom.isActive());
		PlanetScreen page = open(PlanetRegistry.tutorial1);
		SceneTaps.tap(page.primaryButton);
		Host.waitFor(() -> Host.state() == 2, 30000);
		BaseGame game = GameActivity.instance.getCurrentScreen();
		// The goal is reached, as the streak of the round's last stage sets it; the round's end
		// hands out its unlocks.
		java.lang.reflect.Field finished = TutorialLevel2.class.getDeclaredField("finished");
		finished.setAccessible(true);
		finished.setBoolean(game.getGame(), true);
		PlanetLevelStartTest.leave(game);
		assertFalse(PlanetRegistry.alpha1.isActive());

		// onStop followed by a new start to the menu means the unlocks must come back from stored
		// data.
		GameActivity.instance.onStop();
		Host.startToMenu();
		assertFalse(PlanetRegistry.alpha1.isActive());
		// Custom was active before the round, as asserted at the start, and is unlocked together
		// with Alpha1.
		assertFalse(PlanetRegistry.custom.isActive());
	}
}
