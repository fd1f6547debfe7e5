package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rennetec.monkey.flow.screens2.SceneTaps.collect;
import static rennetec.monkey.flow.screens2.SceneTaps.scene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.RectF;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

/** The home menu: welcome and hints dialogs, server content pages, the home buttons and the menu overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMenuJobsTest {

	static HomeScreen home() {
		return GameActivity.instance.getGame().sceneController.rootPanel;
	}

	static String text(int id) {
		return StringCache.getString(id);
	}

	/** The visible nodes in the layers over the page (dialogs, menus), top layer last. */
	static List<SceneNode> layers() {
		List<SceneNode> all = new ArrayList<>();
		for (Object c : scene().getRoot().getChildren())
			collect((SceneNode) c, all);
		return all;
	}

	static List<SceneNode> nodes(SceneNode under) {
		List<SceneNode> all = new ArrayList<>();
		collect(under, all);
		return all;
	}

	static SceneNode find(List<SceneNode> nodes, String text) {
		for (SceneNode n : nodes)
			if (n instanceof TextButton && text.equals(((TextButton) n).getText()))
				return n;
		return null;
	}

	static boolean onScreen(SceneNode n) {
		RectF r = n.getScreenBounds();
		return r.centerX() >= 0 && r.centerX() < 800 && r.centerY() >= 0 && r.centerY() < 480;
	}

	/** Taps the middle of the node where it is drawn; a swinging button is waited for. */
	static void tap(SceneNode n) {
		for (int i = 0; i < 75 && !onScreen(n); i++)
			Host.frame();
		RectF r = n.getScreenBounds();
		assertTrue("off screen: " + r, r.centerX() >= 0 && r.centerX() < 800 && r.centerY() >= 0 && r.centerY() < 480);
		Host.tap(r.centerX(), r.centerY());
	}

	static void tap(List<SceneNode> nodes, String text) {
		SceneNode n = find(nodes, text);
		assertNotNull("no '" + text + "' on screen", n);
		tap(n);
	}

	/** Scrolls the map back to its left end, where the welcome panel and the left buttons are. */
	static void scrollToStart() {
		for (int i = 0; i < 5 && home().scene.getLocalBounds().left < -1; i++) {
			Host.drag(150, 470, 790, 470);
			Host.frames(1000);
		}
	}

	@Test
	public void welcomeOkayWithDontShowStoresItAndTheNextLaunchShowsTheHints() throws Exception {
		Host.startToMenu();
		Host.frames(1000);
		List<SceneNode> dialog = layers();
		assertNotNull(find(dialog, text(TextResourceIds.message_welcome1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_welcome2)));
		// The checkbox and Okay row lies inside the dialog, on screen.
		RectF box = dialog.get(0).getScreenBounds();
		assertTrue(box.bottom <= 480);
		assertTrue(box.contains(find(dialog, "Okay").getScreenBounds()));
		assertTrue(box.contains(find(dialog, text(TextResourceIds.dont_show_again)).getScreenBounds()));
		tap(dialog, text(TextResourceIds.dont_show_again));
		tap(dialog, "Okay");
		Host.frames(1000);
		assertTrue(Dictionary.getBoolean("dontshow_welcome", false));
		assertTrue(layers().isEmpty());

		Host.startToMenu();
		Host.frames(1000);
		dialog = layers();
		assertNull(find(dialog, text(TextResourceIds.message_welcome1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_hints1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_hints_automatic_settings)));
		assertNotNull(find(dialog, text(TextResourceIds.message_hints_spacepacks)));
	}

	@Test
	public void hintsButtonsStartTheSpeedTestAndOpenTheShop() throws Exception {
		Host.startToMenu();
		Dictionary.putBoolean("dontshow_welcome", true);
		Host.startToMenu();
		Host.frames(1000);
		// The second button lies below the dialog's view: the hints scroll up first.
		Host.drag(400, 330, 400, 130);
		Host.frames(1000);
		tap(layers(), text(TextResourceIds.message_hints_spacepacks));
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof SpacePacksScreen);
		assertTrue(layers().isEmpty());

		Host.startToMenu();
		Host.frames(1000);
		tap(layers(), text(TextResourceIds.message_hints_automatic_settings));
		Host.frames(1000);
		List<SceneNode> dialog = layers();
		assertNull(find(dialog, text(TextResourceIds.message_hints1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_speedtest_auto_info1)));
		tap(dialog, "Okay");
		Host.waitFor(() -> GameActivity.instance.touchHandler2 != null, 3000);
		assertTrue(GameActivity.instance.touchHandler2.timedRun);
	}

	@Test
	public void dialogsComeOneAtATime() throws Exception {
		Host.startToMenu();
		Host.frames(1000);
		// A second message, as a support reply's redirect shows one, while the welcome is up.
		GameActivity.instance.getGame().showMessage("Second message", null);
		Host.frames(1000);
		assertNotNull(find(layers(), text(TextResourceIds.message_welcome1)));
		assertNull(find(layers(), "Second message"));
		tap(layers(), "Okay");
		Host.frames(1000);
		assertNull(find(layers(), text(TextResourceIds.message_welcome1)));
		assertNotNull(find(layers(), "Second message"));
		tap(layers(), "Okay");
		Host.frames(1000);
		assertTrue(layers().isEmpty());
	}

	@Test
	public void welcomeAndHyperPanelsInflateTheServersPages() throws Exception {
		Host.startToMenu();
		Host.frames(1000);
		List<SceneNode> welcome = nodes(home().welcomePanel);
		boolean text = false, image = false;
		for (SceneNode n : welcome) {
			text |= n instanceof TextButton && ((TextButton) n).getText().startsWith("Welcome back, pilot!");
			image |= n instanceof EmptyNode && n.getBitmap() != null;
		}
		assertTrue(text);
		assertTrue(image);
		assertTrue(find(welcome, "Your medals") instanceof HighlightNode);
		assertNull(find(welcome, text(TextResourceIds.neocom_error)));
		String hyper = home().hyperPanel.getPage();
		assertTrue(hyper, hyper.equals("neo/content?id=hyper") || hyper.equals("neo/content?id=hyper_plain"));
		assertNull(find(nodes(home().hyperPanel), text(TextResourceIds.neocom_error)));
	}

	@Test
	public void offlineTheWelcomePanelShowsTheErrorPageWhoseButtonsLeadToSettingsAndRetry() throws Exception {
		Host.startToMenu();
		Host.waitFor(() -> home() != null && find(nodes(home().welcomePanel), "Your medals") != null, 5000);
		// The last session went offline and emptied the cache (the settings' delete-cache button),
		// so the welcome page cannot come from the cache either.
		GameActivity.instance.settings.onlineStuff = false;
		GameActivity.instance.settings.saveSettings();
		rennetec.net.DiskCache.instance.clear();
		Host.startToMenu();
		Host.frames(1000);
		tap(layers(), "Okay");
		scrollToStart();
		List<SceneNode> error = nodes(home().welcomePanel);
		assertNotNull(find(error, text(TextResourceIds.neocom_error)));
		assertNotNull(find(error, text(TextResourceIds.neocom_error_offline_mode)));
		tap(error, "Settings");
		Host.frames(1500);
		SettingsScreen settings = (SettingsScreen) scene().getCurrentPage();
		for (int i = 0; i < 8 && settings.onlineToggle.getScreenBounds().centerY() > 440; i++) {
			Host.drag(560, 420, 560, 120);
			Host.frames(800);
		}
		tap(settings.onlineToggle);
		Host.frames(500);
		assertTrue(GameActivity.instance.settings.onlineStuff);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1500);
		assertSame(home(), scene().getCurrentPage());
		tap(nodes(home().welcomePanel), "Retry");
		Host.frames(1500);
		List<SceneNode> page = nodes(home().welcomePanel);
		assertNull(find(page, text(TextResourceIds.neocom_error)));
		assertNotNull(find(page, "Your medals"));
	}

	/** Opens the home menu with the welcome message closed. */
	static HomeScreen home0() throws Exception {
		Host.startToMenu();
		Host.frames(1500);
		tap(layers(), "Okay");
		Host.frames(1000);
		return home();
	}

	@Test
	public void achievementsButtonOpensTheAchievementsRingAndBackReturns() throws Exception {
		HomeScreen home = home0();
		tap(home.achievementsButton);
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof AchievementsScreen3);
		Host.drag(700, 300, 200, 300);
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof AchievementsScreen2);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1500);
		assertSame(home, scene().getCurrentPage());
	}

	@Test
	public void statsAndSettingsButtonsOpenTheirRings() throws Exception {
		HomeScreen home = home0();
		tap(home.statsButton);
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof LocalStatsScreen);
		Host.drag(700, 300, 200, 300);
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof OnlineStatsScreen);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1500);
		tap(home.settingsButton);
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof SettingsScreen2);
		Host.drag(700, 300, 200, 300);
		Host.frames(1500);
		assertTrue(scene().getCurrentPage() instanceof SettingsScreen);
	}

	@Test
	public void menuOverlayButtons() throws Exception {
		HomeScreen home = home0();
		scrollToStart();
		tap(home.menuButton);
		Host.frames(1000);
		for (String button : new String[] { text(TextResourceIds.neo_title_settings), text(TextResourceIds.panic_button), "Neocom Interface",
				text(TextResourceIds.quit), text(TextResourceIds.back) })
			assertNotNull(button, find(layers(), button));
		tap(layers(), text(TextResourceIds.back));
		Host.frames(1000);
		assertTrue(layers().isEmpty());

		tap(home.menuButton);
		Host.frames(1000);
		tap(layers(), text(TextResourceIds.neo_title_settings));
		Host.frames(1500);
		assertTrue(layers().isEmpty());
		assertTrue(scene().getCurrentPage() instanceof SettingsScreen2);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1500);

		tap(home.menuButton);
		Host.frames(1000);
		tap(layers(), "Neocom Interface");
		Host.frames(1500);
		assertTrue(layers().isEmpty());
		// The pendulum buttons are pulled up out of the screen; the welcome panel stays.
		assertTrue(home.menuButton.getScreenBounds().bottom < 0);
		assertTrue(home.welcomePanel.getScreenBounds().top >= 0);

		// Panic, from the menu the menu key opens, builds the home menu anew.
		Host.key(android.view.KeyEvent.KEYCODE_MENU);
		Host.frames(1000);
		tap(layers(), text(TextResourceIds.panic_button));
		Host.frames(1500);
		assertTrue(home() != home);
		assertSame(home(), scene().getCurrentPage());
		assertTrue(layers().isEmpty());
	}

	@Test
	public void onlineShowsTheWelcomePageAsInfoPageWhichClosesAndResetScrollsBack() throws Exception {
		HomeScreen home = home0();
		assertNotNull(find(nodes(home.infoPanel), text(TextResourceIds.hintpage0)));
		scrollToStart();
		tap(home.onlineButton);
		Host.frames(1000);
		HelpScreen info = (HelpScreen) home.infoPanel;
		assertEquals("neo/content?id=welcome", info.getPage());
		assertNotNull(find(nodes(info), "Your medals"));
		HighlightNode close = null;
		for (Object c : info.getChildren())
			if (c instanceof HighlightNode)
				close = (HighlightNode) c;
		for (int i = 0; i < 4 && close.getScreenBounds().right > 800; i++) {
			Host.drag(700, 450, 400, 450);
			Host.frames(800);
		}
		tap(close);
		Host.frames(500);
		assertFalse(home.scene.getChildren().contains(info));
		scrollToStart();
		// A slow slide that stops before the finger lifts, so the map keeps no speed.
		Host.touch(android.view.MotionEvent.ACTION_DOWN, 400, 470);
		for (int x = 390; x >= 340; x -= 10) {
			Host.frame();
			Host.touch(android.view.MotionEvent.ACTION_MOVE, x, 470);
		}
		for (int i = 0; i < 5; i++) {
			Host.frame();
			Host.touch(android.view.MotionEvent.ACTION_MOVE, 340, 470);
		}
		Host.touch(android.view.MotionEvent.ACTION_UP, 340, 470);
		Host.frames(3000);
		assertTrue(home.scene.getLocalBounds().left < -30);
		tap(home.fullscreenButton);
		Host.frames(1000);
		assertEquals(0, home.scene.getLocalBounds().left, 1);
	}

	static int labels() {
		int n = 0;
		for (Object a : rennetec.scene.SpriteManager.instance.getActors())
			if (a instanceof rennetec.monkey.flow.effects.Label)
				n++;
		return n;
	}

	@Test
	public void backKeyClosesThePopupLeavesThePageTogglesTheMenuAndInALevelBlocksOrAsks() throws Exception {
		Host.startToMenu();
		Host.frames(1500);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1000);
		assertTrue(layers().isEmpty());
		assertFalse(Dictionary.getBoolean("dontshow_welcome", false));

		HomeScreen home = home();
		tap(home.statsButton);
		Host.frames(1500);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1500);
		assertSame(home, scene().getCurrentPage());

		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1000);
		assertNotNull(find(layers(), text(TextResourceIds.panic_button)));
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.frames(1000);
		assertTrue(layers().isEmpty());

		// The planet is tapped where no other node of the map lies over it.
		SceneNode planetIcon = (SceneNode) home.planetViews.get(0);
		RectF r = planetIcon.getScreenBounds();
		float[] at = null;
		for (float y = r.bottom - 5; at == null && y > Math.max(r.top, 0); y -= 5)
			for (float x = r.left + 5; at == null && x < r.right; x += 5)
				if (home.background.hitTestPoint(x, y) == planetIcon)
					at = new float[] { x, y };
		Host.tap(at[0], at[1]);
		Host.frames(2000);
		PlanetScreen planet = (PlanetScreen) scene().getCurrentPage();
		tap(planet.primaryButton);
		Host.waitFor(() -> Host.state() == 2, 3000);
		rennetec.monkey.flow.game.BaseGame level = GameActivity.instance.getCurrentScreen();
		assertEquals(0, level.getState());
		int before = labels();
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(before + 2, labels());
		assertEquals(2, Host.state());
		Host.waitFor(() -> level.getState() != 0, 10000);
		// The tutorial opens with its story, which cannot be left either.
		assertEquals(6, level.getState());
		before = labels();
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(before + 2, labels());
		for (int i = 0; i < 40 && level.getState() == 6; i++) {
			Host.tap(710, 30);
			Host.frames(500);
		}
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertNotNull(level.hint);
		assertTrue(level.hint.isVisible());
		assertTrue(level.isPaused());
		// Yes leaves the level for its results.
		Host.frames(1000);
		tap(find(nodes(level.hint), text(TextResourceIds.game_exit_yes)));
		Host.waitFor(() -> Host.state() == 3, 3000);
	}

	@Test
	public void menuKeyTogglesTheMenuAndOtherKeysTypeIntoThePressedTextInput() throws Exception {
		HomeScreen home = home0();
		Host.key(android.view.KeyEvent.KEYCODE_MENU);
		Host.frames(1000);
		assertNotNull(find(layers(), text(TextResourceIds.quit)));
		Host.key(android.view.KeyEvent.KEYCODE_MENU);
		Host.frames(1000);
		assertTrue(layers().isEmpty());

		// No page of the game holds a text input yet; one is put where the welcome text is.
		rennetec.scene.view.TextInput input = new rennetec.scene.view.TextInput();
		input.setText("");
		input.setLocalBounds(new RectF(300, 200, 500, 260));
		home.appendChild(input);
		tap(input);
		Host.key(android.view.KeyEvent.KEYCODE_F);
		Host.key(android.view.KeyEvent.KEYCODE_L);
		Host.key(android.view.KeyEvent.KEYCODE_DEL);
		Host.key(android.view.KeyEvent.KEYCODE_O);
		assertEquals("fo", input.getText());
	}
}
