package rennetec.monkey.flow.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.view.MotionEvent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.Options;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.drums.TutorialDrumKit;
import rennetec.monkey.flow.screens2.HomeScreen;
import rennetec.monkey.flow.screens2.SceneTaps;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.game.DrumPad;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

/** The speed test, from the hints dialog and from the settings page, back to the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeedTestScreenTest {

	@Before
	public void start() throws Exception {
		// A server another test class stopped is not reused.
		Host.server = null;
		Host.start();
	}

	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	static int count(Class<?> type) {
		int n = 0;
		for (Object a : new ArrayList<Object>(SpriteManager.instance.getActors()))
			n += type.isInstance(a) ? 1 : 0;
		return n;
	}

	static SpeedTestScreen running() {
		for (Object a : new ArrayList<Object>(SpriteManager.instance.getActors()))
			if (a instanceof SpeedTestScreen)
				return (SpeedTestScreen) a;
		return null;
	}

	static boolean shownContaining(String text) {
		for (SceneNode n : SceneTaps.nodes())
			if (n instanceof TextButton && ((TextButton) n).getText() != null && ((TextButton) n).getText().contains(text))
				return true;
		return false;
	}

	/**
	 * Draws until the test has finished: once a run has drawn its first frame, its start is moved
	 * back by its time limit, so the next frame ends it with a rate far below the 23.5 fps a timed
	 * run asks for, however fast the machine. Then SpeedTestFinisher's thread releases the bitmaps,
	 * returns to the menu and shows the summary.
	 */
	static void finish(SpeedTestScreen test) throws Exception {
		// SpeedTestPadPreloader plays the four pads once as the test starts, the last one last.
		Host.waitFor(() -> shadowOf(GameContext.sounds.pool).wasResourcePlayed(((DrumPad) test.drumPad.pads.get(3)).soundId), 20000);
		while (test.finishTime == 0) {
			Host.waitFor(() -> test.gauge != null, 20000);
			test.startTime -= test.timeLimit;
			Host.step();
		}
		Host.waitFor(() -> Host.state() == 1 && SceneTaps.scene().getCurrentPage() instanceof HomeScreen
				&& SceneTaps.shown(StringCache.getString(TextResourceIds.message_speedtest1)), 20000);
	}

	/** Closes the summary with Okay, back on the home menu. */
	static void closeSummary() throws Exception {
		SceneTaps.settle(SceneTaps.find("Okay"));
		Host.save(Host.frame(), "speedtest-summary");
		SceneTaps.tap("Okay");
		Host.waitFor(() -> !SceneTaps.shown(StringCache.getString(TextResourceIds.message_speedtest1)), 20000);
		assertTrue(SceneTaps.scene().getCurrentPage() instanceof HomeScreen);
	}

	@Test
	public void automaticSettingsFromTheHintsMeasureAndLowerTheQuality() throws Exception {
		// A returning player who asked not to see the welcome again gets the hints instead.
		Dictionary.putBoolean("dontshow_welcome", true);
		Host.waitFor(() -> Host.state() == 1, 20000);
		Options o = GameActivity.instance.settings;
		assertTrue(o.antialias);

		SceneTaps.tap(StringCache.getString(TextResourceIds.message_hints_automatic_settings));
		Host.waitFor(() -> SceneTaps.shown(StringCache.getString(TextResourceIds.message_speedtest_auto_info1)), 20000);
		SceneTaps.tap("Okay");
		Host.waitFor(() -> Host.state() == 7, 20000);
		SpeedTestScreen test = running();
		assertTrue(test.timedRun);
		assertEquals(5, test.lanes.size());
		assertTrue(test.drumPad instanceof TutorialDrumKit);
		assertEquals(1, count(SpeedTestScreen.class));
		Host.save(Host.frame(), "speedtest-auto");
		assertTrue(test.frameCount > 0);

		finish(test);
		assertFalse(o.antialias);
		assertTrue(shownContaining(StringCache.getString(TextResourceIds.settings_antialias) + "\" "
				+ StringCache.getString(TextResourceIds.message_speedtest_was_disabled)));
		assertEquals(0, count(SpeedTestScreen.class));
		closeSummary();
	}

	@Test
	public void theSettingsPageTestCountsHitsAndKeepsTheSettings() throws Exception {
		Host.waitFor(() -> Host.state() == 1, 20000);
		SceneTaps.closeWelcome();
		SceneTaps.openSettings();
		Options o = GameActivity.instance.settings;
		int stars = o.numberOfStars;

		SceneTaps.tap(StringCache.getString(TextResourceIds.settings_speedtest));
		Host.waitFor(() -> SceneTaps.shown(StringCache.getString(TextResourceIds.message_speedtest_info1)), 20000);
		SceneTaps.tap("Okay");
		Host.waitFor(() -> Host.state() == 7, 20000);
		SpeedTestScreen test = running();
		assertFalse(test.timedRun);
		// Its first frame sets the test's kit.
		Host.waitFor(() -> test.gauge != null, 20000);
		// A pad is hit where it is drawn.
		Host.touch(MotionEvent.ACTION_DOWN, 100, 380);
		assertTrue(count(DrumHitEffect.class) > 0);
		Host.touch(MotionEvent.ACTION_UP, 100, 380);
		Host.save(Host.frame(), "speedtest-hit");

		finish(test);
		assertTrue(o.antialias);
		assertTrue(o.extendedLighting);
		assertEquals(stars, o.numberOfStars);
		assertNotNull(GameActivity.instance.getGame().sceneController.scene);
		closeSummary();
	}
}
