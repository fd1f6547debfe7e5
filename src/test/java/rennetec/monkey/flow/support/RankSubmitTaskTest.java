/*
 * One test plays a level to its end and checks the online rank that follows. It opens alpha1,
 * starts the level, skips the story overlay, presses Back and taps the confirmation's "Yes", then
 * waits for Host.state() to reach 3. It then checks the rank text and its time, both stored in
 * Dictionary under keys made from the planet id and the game's difficulty. It also checks the
 * results scoreboard and queries the server's daily ranks under the player's support id.
 */
package rennetec.monkey.flow.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.RectF;
import android.view.KeyEvent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.hud.ScoreDrawable;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.PlanetPages;
import rennetec.monkey.flow.screens2.SceneTaps;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.scene.view.EmptyNode;

/** The online rank of a finished game: sent to the support API, shown on the results screen and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankSubmitTaskTest {

	@After
	public void stop() {
		Host.server.stop();
		Host.server = null;
	}

	@Test
	public void aGameLeftWithYesSubmitsItsScoreAndShowsTheOnlineRank() throws Exception {
		Host.startToMenu();
		PlanetPages.closeWelcome();
		// A player past the tutorial: the first alpha planet is open.
		Level planet = PlanetRegistry.alpha1;
		// The planet is marked inactive and its unlock state synced, then the scene is rebuilt so
		// the planet's stats item exists before the test settles on it.
		planet.setActive(false);
		planet.syncUnlocked();
		GameActivity.instance.getGame().sceneController.rebuild();
		SceneTaps.settle(planet.statsItem);
		PlanetPages.startLevel(PlanetPages.open(planet));
		BaseGame game = GameActivity.instance.getCurrentScreen();
		// The story overlay's skip button, then the exit confirmation's "Yes".
		Host.waitFor(() -> game.overlay != null && game.overlay.getCurrentPage() != null, 20000);
		for (Object n : game.overlay.getCurrentPage().getChildren())
			if (n instanceof EmptyNode) {
				EmptyNode skip = (EmptyNode) n;
				// Each EmptyNode is tapped only once it has moved fully into view: its right edge
				// past 790 on the 800-wide screen and its top at or below the top edge.
				Host.waitFor(() -> skip.getScreenBounds().right > 790 && skip.getScreenBounds().top > -1, 20000);
				RectF r = skip.getScreenBounds();
				Host.tap(r.centerX(), r.centerY());
			}
		Host.waitFor(() -> game.getState() == 2, 20000);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> game.hint.isSettled(), 20000);
		// The tap lands at 30% of the width and 60% of the height, which is 240 by 288 on the 800
		// by 480 screen.
		Host.tap(0.3f * 800, 0.6f * 480);
		Host.waitFor(() -> Host.state() == 3, 20000);

		// The key joins the planet id and difficulty; a planet "p" at difficulty 0 gives
		// "last_rank_p_0".
		String key = "last_rank_" + planet.getId() + "_" + game.difficulty;
		// The rank's time is the reply's last record.
		Host.waitFor(() -> Dictionary.getLong("last_rank_time_" + planet.getId() + "_" + game.difficulty, 0) > 0, 20000);
		assertEquals("1 / 1", Dictionary.getString(key));
		ScoreDrawable results = game.gameOverScreen.scoreboard;
		assertEquals(1, results.rank);
		assertEquals(1, results.total);
		assertEquals("PLATINUM", results.medalName);
		// Drawing 3000 frames gives the results screen time to finish before its picture is saved.
		Host.frames(3000);
		Host.save(Host.frame(), "results-online-rank");
		// The server holds the score under this player's support id.
		try (InputStream in = new URL(Host.server.baseUrl() + "neo/scores?a=dailyRanks&z=" + SupportManager.loadSupportId()).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(planet.getId() + " ("));
		}
	}
}
