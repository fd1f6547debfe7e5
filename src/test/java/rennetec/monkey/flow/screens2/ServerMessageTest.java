package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rennetec.host.Host;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

/** The server's messages (wi3 elements of its pages). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerMessageTest {

	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	/** Whether a visible text under the node starts with the given one. */
	static boolean shows(SceneNode under, String start) {
		List<SceneNode> all = new ArrayList<>();
		SceneTaps.collect(under, all);
		for (SceneNode n : all)
			if (n instanceof TextButton && ((TextButton) n).getText() != null && ((TextButton) n).getText().startsWith(start))
				return true;
		return false;
	}

	/** Loads the daily ranks into the welcome panel, as the medals page's Today button does, and waits until they are shown. */
	static void openDailyRanks() {
		Host.waitFor(() -> HomeMenuJobsTest.home() != null && shows(HomeMenuJobsTest.home().getWelcomePanel(), "Your medals"), 20000);
		HomeMenuJobsTest.home().getWelcomePanel().load("neo/scores?a=dailyRanks&z=" + SupportManager.loadSupportId());
		Host.waitFor(() -> shows(HomeMenuJobsTest.home().getWelcomePanel(), "Today's ranks"), 20000);
	}

	@Test
	public void dailyRanksDialogComesOnceAndNotAfterARestart() throws Exception {
		Host.startToMenu();
		openDailyRanks();
		Host.waitFor(() -> shows(SceneTaps.scene().getRoot(), "Today's ranks start afresh"), 20000);

		// Same database: the page is parsed again, and with it its message, which is not shown again.
		Host.startToMenu();
		openDailyRanks();
		for (Object layer : SceneTaps.scene().getRoot().getChildren())
			assertFalse(layer instanceof InfoScreen);
	}
}
