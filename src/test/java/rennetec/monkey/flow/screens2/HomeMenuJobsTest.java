package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

	/**
	 * Taps the middle of the node where it is drawn, once it stands still. A button of the map may
	 * swing about its place for long: it is scrolled to and tapped while it is on screen.
	 */
	static void tap(SceneNode n) {
		if (n.getParent() != home().scene) {
			SceneTaps.tap(n);
			return;
		}
		SceneTaps.scrollHomeTo(n);
		Host.waitFor(() -> SceneTaps.onScreen(n), 20000);
		Host.tap(n.getScreenBounds().centerX(), n.getScreenBounds().centerY());
	}

	static void tap(List<SceneNode> nodes, String text) {
		SceneNode n = find(nodes, text);
		assertNotNull("no '" + text + "' on screen", n);
		tap(n);
	}

	/** Waits until the top layer (a dialog, the menu) has opened and stands still; returns the layers' nodes. */
	static List<SceneNode> opened() {
		Host.waitFor(() -> scene() != null && scene().getTransition() != null && scene().getTransition().isSettled(), 20000);
		return layers();
	}

	static void closed() {
		Host.waitFor(() -> layers().isEmpty(), 20000);
	}

	/** Scrolls the map back to its left end, where the welcome panel and the left buttons are. */
	static void scrollToStart() {
		for (int i = 0; i < 5 && home().scene.getLocalBounds().left < -1; i++) {
			Host.drag(150, 470, 790, 470);
			SceneTaps.settle(home().scene);
		}
	}

	@Test
	public void welcomeOkayWithDontShowStoresItAndTheNextLaunchShowsTheHints() throws Exception {
		Host.startToMenu();
		List<SceneNode> dialog = opened();
		assertNotNull(find(dialog, text(TextResourceIds.message_welcome1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_welcome2)));
		// The checkbox and Okay row lies inside the dialog, on screen.
		RectF box = dialog.get(0).getScreenBounds();
		assertTrue(box.bottom <= 480);
		assertTrue(box.contains(find(dialog, "Okay").getScreenBounds()));
		assertTrue(box.contains(find(dialog, text(TextResourceIds.dont_show_again)).getScreenBounds()));
		tap(dialog, text(TextResourceIds.dont_show_again));
		tap(dialog, "Okay");
		assertTrue(Dictionary.getBoolean("dontshow_welcome", false));
		closed();

		Host.startToMenu();
		dialog = opened();
		assertNull(find(dialog, text(TextResourceIds.message_welcome1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_hints1)));
		assertNotNull(find(dialog, text(TextResourceIds.message_hints_automatic_settings)));
		assertNotNull(find(dialog, text(TextResourceIds.message_hints_spacepacks)));
	}

	@Test
	public void hintsButtonsStartTheSpeedTestAndOpenTheShop() throws Exception {
		Host.startToMenu();
		// The menu's own thread has shown the welcome before the next start.
		opened();
		Dictionary.putBoolean("dontshow_welcome", true);
		Host.startToMenu();
		opened();
		// The second button lies below the dialog's view: the hints scroll up first.
		Host.drag(400, 330, 400, 130);
		tap(layers(), text(TextResourceIds.message_hints_spacepacks));
		Host.waitFor(() -> scene().getCurrentPage() instanceof SpacePacksScreen, 20000);
		closed();

		Host.startToMenu();
		tap(opened(), text(TextResourceIds.message_hints_automatic_settings));
		Host.waitFor(() -> find(layers(), text(TextResourceIds.message_hints1)) == null, 20000);
		List<SceneNode> dialog = opened();
		assertNotNull(find(dialog, text(TextResourceIds.message_speedtest_auto_info1)));
		tap(dialog, "Okay");
		Host.waitFor(() -> GameActivity.instance.touchHandler2 != null, 20000);
		assertTrue(GameActivity.instance.touchHandler2.timedRun);
	}

	@Test
	public void dialogsComeOneAtATime() throws Exception {
		Host.startToMenu();
		opened();
		// A second message, as a support reply's redirect shows one, while the welcome is up.
		GameActivity.instance.getGame().showMessage("Second message", null);
		Host.step();
		assertNotNull(find(layers(), text(TextResourceIds.message_welcome1)));
		assertNull(find(layers(), "Second message"));
		tap(layers(), "Okay");
		Host.waitFor(() -> find(layers(), text(TextResourceIds.message_welcome1)) == null, 20000);
		assertNotNull(find(opened(), "Second message"));
		tap(layers(), "Okay");
		closed();
	}

	/** The home's server pages are in: the welcome text with its image, and the hyper page. */
	static boolean pagesLoaded() {
		if (home() == null)
			return false;
		boolean text = false, image = false;
		for (SceneNode n : nodes(home().welcomePanel)) {
			text |= n instanceof TextButton && ((TextButton) n).getText().startsWith("Welcome back, pilot!");
			image |= n instanceof EmptyNode && n.getBitmap() != null;
		}
		return text && image && nodes(home().hyperPanel).size() > 1;
	}

	@Test
	public void welcomeAndHyperPanelsInflateTheServersPages() throws Exception {
		Host.startToMenu();
		// The pages come from the stand-in on the game's network threads.
		Host.waitFor(() -> pagesLoaded(), 20000);
		List<SceneNode> welcome = nodes(home().welcomePanel);
		assertTrue(find(welcome, "Your medals") instanceof HighlightNode);
		assertNull(find(welcome, text(TextResourceIds.neocom_error)));
		String hyper = home().hyperPanel.getPage();
		assertTrue(hyper, hyper.equals("neo/content?id=hyper") || hyper.equals("neo/content?id=hyper_plain"));
		assertNull(find(nodes(home().hyperPanel), text(TextResourceIds.neocom_error)));
	}

	@Test
	public void offlineTheWelcomePanelShowsTheErrorPageWhoseButtonsLeadToSettingsAndRetry() throws Exception {
		Host.startToMenu();
		Host.waitFor(() -> home() != null && find(nodes(home().welcomePanel), "Your medals") != null, 20000);
		// The last session went offline and emptied the cache (the settings' delete-cache button),
		// so the welcome page cannot come from the cache either.
		GameActivity.instance.settings.onlineStuff = false;
		GameActivity.instance.settings.saveSettings();
		rennetec.net.DiskCache.instance.clear();
		Host.startToMenu();
		SceneTaps.closeWelcome();
		scrollToStart();
		Host.waitFor(() -> find(nodes(home().welcomePanel), text(TextResourceIds.neocom_error)) != null, 20000);
		List<SceneNode> error = nodes(home().welcomePanel);
		assertNotNull(find(error, text(TextResourceIds.neocom_error_offline_mode)));
		tap(error, "Settings");
		Host.waitFor(() -> scene().getCurrentPage() instanceof SettingsScreen, 20000);
		SettingsScreen settings = (SettingsScreen) scene().getCurrentPage();
		SceneTaps.tapOnPage(settings.onlineToggle);
		assertTrue(GameActivity.instance.settings.onlineStuff);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> scene().getCurrentPage() == home(), 20000);
		tap(nodes(home().welcomePanel), "Retry");
		Host.waitFor(() -> find(nodes(home().welcomePanel), "Your medals") != null, 20000);
		List<SceneNode> page = nodes(home().welcomePanel);
		assertNull(find(page, text(TextResourceIds.neocom_error)));
		assertNotNull(find(page, "Your medals"));
	}

	/** Opens the home menu with the welcome message closed. */
	static HomeScreen home0() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		return home();
	}

	@Test
	public void achievementsButtonOpensTheAchievementsRingAndBackReturns() throws Exception {
		HomeScreen home = home0();
		tap(home.achievementsButton);
		Host.waitFor(() -> scene().getCurrentPage() instanceof AchievementsScreen3, 20000);
		Host.drag(700, 300, 200, 300);
		Host.waitFor(() -> scene().getCurrentPage() instanceof AchievementsScreen2, 20000);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> scene().getCurrentPage() == home, 20000);
	}

	@Test
	public void statsAndSettingsButtonsOpenTheirRings() throws Exception {
		HomeScreen home = home0();
		tap(home.statsButton);
		Host.waitFor(() -> scene().getCurrentPage() instanceof LocalStatsScreen, 20000);
		Host.drag(700, 300, 200, 300);
		Host.waitFor(() -> scene().getCurrentPage() instanceof OnlineStatsScreen, 20000);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> scene().getCurrentPage() == home, 20000);
		tap(home.settingsButton);
		Host.waitFor(() -> scene().getCurrentPage() instanceof SettingsScreen2, 20000);
		Host.drag(700, 300, 200, 300);
		Host.waitFor(() -> scene().getCurrentPage() instanceof SettingsScreen, 20000);
	}

	@Test
	public void menuOverlayButtons() throws Exception {
		HomeScreen home = home0();
		scrollToStart();
		tap(home.menuButton);
		List<SceneNode> menu = opened();
		for (String button : new String[] { text(TextResourceIds.neo_title_settings), text(TextResourceIds.panic_button), "Neocom Interface",
				text(TextResourceIds.quit), text(TextResourceIds.back) })
			assertNotNull(button, find(menu, button));
		tap(menu, text(TextResourceIds.back));
		closed();

		tap(home.menuButton);
		tap(opened(), text(TextResourceIds.neo_title_settings));
		Host.waitFor(() -> scene().getCurrentPage() instanceof SettingsScreen2, 20000);
		closed();
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> scene().getCurrentPage() == home, 20000);

		tap(home.menuButton);
		tap(opened(), "Neocom Interface");
		closed();
		// The pendulum buttons are pulled up out of the screen; the welcome panel stays.
		Host.waitFor(() -> home.menuButton.getScreenBounds().bottom < 0, 20000);
		assertTrue(home.welcomePanel.getScreenBounds().top >= 0);

		// Panic, from the menu the menu key opens, builds the home menu anew.
		Host.key(android.view.KeyEvent.KEYCODE_MENU);
		tap(opened(), text(TextResourceIds.panic_button));
		Host.waitFor(() -> home() != home && scene().getCurrentPage() == home(), 20000);
		assertTrue(layers().isEmpty());
	}

	@Test
	public void onlineShowsTheWelcomePageAsInfoPageWhichClosesAndResetScrollsBack() throws Exception {
		HomeScreen home = home0();
		assertNotNull(find(nodes(home.infoPanel), text(TextResourceIds.hintpage0)));
		scrollToStart();
		tap(home.onlineButton);
		HelpScreen info = (HelpScreen) home.infoPanel;
		assertEquals("neo/content?id=welcome", info.getPage());
		Host.waitFor(() -> find(nodes(info), "Your medals") != null, 20000);
		HighlightNode close = null;
		for (Object c : info.getChildren())
			if (c instanceof HighlightNode)
				close = (HighlightNode) c;
		SceneTaps.scrollHomeTo(close);
		tap(close);
		Host.waitFor(() -> !home.scene.getChildren().contains(info), 20000);
		scrollToStart();
		// A slow slide that stops before the finger lifts, so the map keeps no speed.
		Host.touch(android.view.MotionEvent.ACTION_DOWN, 400, 470);
		for (int x = 390; x >= 340; x -= 10) {
			Host.step();
			Host.touch(android.view.MotionEvent.ACTION_MOVE, x, 470);
		}
		for (int i = 0; i < 5; i++) {
			Host.step();
			Host.touch(android.view.MotionEvent.ACTION_MOVE, 340, 470);
		}
		Host.touch(android.view.MotionEvent.ACTION_UP, 340, 470);
		SceneTaps.settle(home.scene);
		assertTrue(home.scene.getLocalBounds().left < -30);
		tap(home.fullscreenButton);
		Host.waitFor(() -> Math.abs(home.scene.getLocalBounds().left) <= 1, 20000);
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
		opened();
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		closed();
		assertFalse(Dictionary.getBoolean("dontshow_welcome", false));

		HomeScreen home = home();
		tap(home.statsButton);
		Host.waitFor(() -> scene().getCurrentPage() instanceof LocalStatsScreen, 20000);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> scene().getCurrentPage() == home, 20000);

		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertNotNull(find(opened(), text(TextResourceIds.panic_button)));
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		closed();

		// The planet is tapped where no other node of the map lies over it.
		SceneNode planetIcon = (SceneNode) home.planetViews.get(0);
		SceneTaps.settle(planetIcon);
		RectF r = planetIcon.getScreenBounds();
		float[] at = null;
		for (float y = r.bottom - 5; at == null && y > Math.max(r.top, 0); y -= 5)
			for (float x = r.left + 5; at == null && x < r.right; x += 5)
				if (home.background.hitTestPoint(x, y) == planetIcon)
					at = new float[] { x, y };
		Host.tap(at[0], at[1]);
		Host.waitFor(() -> scene().getCurrentPage() instanceof PlanetScreen, 20000);
		PlanetScreen planet = (PlanetScreen) scene().getCurrentPage();
		tap(planet.primaryButton);
		Host.waitFor(() -> Host.state() == 2, 20000);
		rennetec.monkey.flow.game.BaseGame level = GameActivity.instance.getCurrentScreen();
		assertEquals(0, level.getState());
		int before = labels();
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(before + 2, labels());
		assertEquals(2, Host.state());
		// After its ship intro (state 1) the tutorial opens with its story, which cannot be left either.
		Host.waitFor(() -> level.getState() == 6, 30000);
		before = labels();
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertEquals(before + 2, labels());
		// The story's skip button, its page's only node, slides in and skips the story.
		tap((SceneNode) level.overlay.getCurrentPage().getChildren().get(0));
		Host.waitFor(() -> level.getState() != 6, 20000);
		Host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertNotNull(level.hint);
		assertTrue(level.hint.isVisible());
		assertTrue(level.isPaused());
		// Yes leaves the level for its results; the panel takes touches once it has opened.
		Host.waitFor(() -> level.hint.isSettled(), 20000);
		tap(find(nodes(level.hint), text(TextResourceIds.game_exit_yes)));
		Host.waitFor(() -> Host.state() == 3, 20000);
	}

	@Test
	public void menuKeyTogglesTheMenuAndOtherKeysTypeIntoThePressedTextInput() throws Exception {
		HomeScreen home = home0();
		Host.key(android.view.KeyEvent.KEYCODE_MENU);
		assertNotNull(find(opened(), text(TextResourceIds.quit)));
		Host.key(android.view.KeyEvent.KEYCODE_MENU);
		closed();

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
		// A key without a character types nothing.
		Host.key(android.view.KeyEvent.KEYCODE_SHIFT_LEFT);
		assertEquals("fo", input.getText());
	}
}
