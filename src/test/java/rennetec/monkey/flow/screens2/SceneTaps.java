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
		// While the menu is being built, there may be no scene or no page yet.
		if (scene() != null) {
			collect(scene().getRoot(), all);
			if (scene().getCurrentPage() != null)
				collect(scene().getCurrentPage(), all);
		}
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

	/**
	 * Runs frames until the node stands still: its middle moves less than a pixel a frame for three
	 * frames running (a pulsing node keeps its middle). A node that swings for good (the menu's
	 * pendulums) is taken where it is after 125 frames, as a player would tap it.
	 */
	public static void settle(SceneNode n) {
		float[] last = { -1000, -1000, 0, 0 };
		Host.waitFor(() -> {
			RectF r = n.getScreenBounds();
			boolean still = Math.abs(r.centerX() - last[0]) < 1 && Math.abs(r.centerY() - last[1]) < 1;
			last[0] = r.centerX();
			last[1] = r.centerY();
			last[2] = still ? last[2] + 1 : 0;
			return last[2] >= 3 || ++last[3] > 125;
		}, 20000);
	}

	/** Whether the node's middle is on the 800x480 screen. */
	public static boolean onScreen(SceneNode n) {
		RectF r = n.getScreenBounds();
		return r.centerX() >= 0 && r.centerX() < 800 && r.centerY() >= 0 && r.centerY() < 480;
	}

	/** Waits until the node stands still, then taps its middle; it must be on screen. */
	public static void tap(SceneNode n) {
		settle(n);
		RectF r = n.getScreenBounds();
		assertTrue("off screen: " + r, onScreen(n));
		Host.tap(r.centerX(), r.centerY());
	}

	/** Waits until a node with the text is on screen, then taps it. */
	public static void tap(String text) {
		Host.waitFor(() -> shown(text), 20000);
		tap(find(text));
	}

	/** Closes the welcome message with its Okay button and waits until it is gone. */
	public static void closeWelcome() {
		tap("Okay");
		Host.waitFor(() -> !shown("Okay"), 20000);
	}

	/** Scrolls the home menu sideways until the node is on screen. */
	public static void scrollHomeTo(SceneNode n) {
		for (int i = 0; i < 10 && (n.getScreenBounds().centerX() < 40 || n.getScreenBounds().centerX() > 760); i++) {
			float dx = Math.max(-400, Math.min(400, 400 - n.getScreenBounds().centerX()));
			Host.drag(400 - dx / 2, 460, 400 + dx / 2, 460);
			settle(n);
		}
	}

	/** Scrolls a settings page up or down until the node is on screen. */
	public static void scrollPageTo(SceneNode n) {
		for (int i = 0; i < 10 && (n.getScreenBounds().centerY() < 40 || n.getScreenBounds().centerY() > 440); i++) {
			float dy = Math.max(-300, Math.min(300, 240 - n.getScreenBounds().centerY()));
			Host.drag(180, 240 - dy / 2, 180, 240 + dy / 2);
			settle(n);
		}
	}

	/** From the home menu, opens the settings ring with the settings button. */
	public static SettingsScreen2 openSettings() {
		HomeScreen home = (HomeScreen) scene().getCurrentPage();
		scrollHomeTo(home.settingsButton);
		tap(home.settingsButton);
		Host.waitFor(() -> scene().getCurrentPage() instanceof SettingsScreen2, 20000);
		return (SettingsScreen2) scene().getCurrentPage();
	}

	/** Scrolls the current page to the node and taps it. */
	public static void tapOnPage(SceneNode n) {
		scrollPageTo(n);
		tap(n);
	}

	/** Runs frames until the swipe has come to rest on its page. */
	public static void swipeEnd() {
		Host.waitFor(() -> !scene().getSwipeController().isDragging(), 20000);
	}

	/** Swipes the ring to the next page. */
	public static void swipeNext() {
		Host.drag(700, 240, 200, 240);
		swipeEnd();
	}

	/** Swipes the ring to the previous page. */
	public static void swipePrevious() {
		Host.drag(200, 240, 700, 240);
		swipeEnd();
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
		Host.waitFor(() -> scene().getCurrentPage() instanceof PlanetScreen, 20000);
		tap(((PlanetScreen) scene().getCurrentPage()).primaryButton);
	}
}
