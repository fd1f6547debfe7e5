package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.graphics.RectF;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

/** Finds the scene's nodes where they are drawn and taps them as the user would. */
public class SceneTaps {

	public static Scene scene() {
		return GameActivity.instance.getGame().sceneController.scene;
	}

	public static void collect(SceneNode n, List<SceneNode> out) {
		if (!n.isVisible())
			return;
		out.add(n);
		if (n instanceof ContainerNode)
			for (Object c : ((ContainerNode) n).getChildren())
				collect((SceneNode) c, out);
	}

	/** The visible nodes: the layers over the page first, then the current page. */
	public static List<SceneNode> nodes() {
		List<SceneNode> all = new ArrayList<>();
		collect(scene().getRoot(), all);
		collect(scene().getCurrentPage(), all);
		return all;
	}

	public static SceneNode find(String text) {
		for (SceneNode n : nodes())
			if (n instanceof TextButton && text.equals(((TextButton) n).getText()))
				return n;
		throw new AssertionError("no node '" + text + "' on screen");
	}

	public static boolean shown(String text) {
		for (SceneNode n : nodes())
			if (n instanceof TextButton && text.equals(((TextButton) n).getText()))
				return true;
		return false;
	}

	/** Taps the node's middle; it must be on screen. */
	public static void tap(SceneNode n) {
		RectF r = n.getScreenBounds();
		assertTrue("off screen: " + r, r.centerX() >= 0 && r.centerX() < 800 && r.centerY() >= 0 && r.centerY() < 480);
		Host.tap(r.centerX(), r.centerY());
	}

	public static void tap(String text) {
		tap(find(text));
	}

	/** Closes the welcome message with its Okay button, once it has settled. */
	public static void closeWelcome() {
		Host.frames(1500);
		if (shown("Okay")) {
			tap("Okay");
			Host.frames(1000);
		}
	}

	/** Scrolls the home menu sideways until the node is on screen. */
	public static void scrollHomeTo(SceneNode n) {
		for (int i = 0; i < 10 && (n.getScreenBounds().centerX() < 40 || n.getScreenBounds().centerX() > 760); i++) {
			float dx = Math.max(-400, Math.min(400, 400 - n.getScreenBounds().centerX()));
			Host.drag(400 - dx / 2, 460, 400 + dx / 2, 460);
			Host.frames(1500);
		}
	}

	/** Scrolls a settings page up or down until the node is on screen. */
	public static void scrollPageTo(SceneNode n) {
		for (int i = 0; i < 10 && (n.getScreenBounds().centerY() < 40 || n.getScreenBounds().centerY() > 440); i++) {
			float dy = Math.max(-300, Math.min(300, 240 - n.getScreenBounds().centerY()));
			Host.drag(180, 240 - dy / 2, 180, 240 + dy / 2);
			Host.frames(1000);
		}
	}

	/** From the home menu, opens the settings ring with the settings button. */
	public static SettingsScreen2 openSettings() {
		HomeScreen home = (HomeScreen) scene().getCurrentPage();
		scrollHomeTo(home.settingsButton);
		tap(home.settingsButton);
		Host.frames(1000);
		return (SettingsScreen2) scene().getCurrentPage();
	}

	/** Scrolls the current page to the node and taps it. */
	public static void tapOnPage(SceneNode n) {
		scrollPageTo(n);
		tap(n);
	}

	/** Swipes the ring to the next page. */
	public static void swipeNext() {
		Host.drag(700, 240, 200, 240);
		Host.frames(1500);
	}

	/** Swipes the ring to the previous page. */
	public static void swipePrevious() {
		Host.drag(200, 240, 700, 240);
		Host.frames(1500);
	}

	/** From the home menu, opens the stats pages with the stats button. */
	public static void openStats() {
		HomeScreen home = (HomeScreen) scene().getCurrentPage();
		scrollHomeTo(home.statsButton);
		tap(home.statsButton);
	}

	/** From the home menu, opens the first planet and starts it with its play button. */
	public static void playFirstPlanet() {
		HomeScreen home = (HomeScreen) scene().getCurrentPage();
		StatsItemView first = (StatsItemView) home.planetViews.get(0);
		scrollHomeTo(first);
		tap(first);
		Host.frames(2000);
		tap(((PlanetScreen) scene().getCurrentPage()).primaryButton);
	}
}
