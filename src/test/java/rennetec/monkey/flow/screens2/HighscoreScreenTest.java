package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rennetec.host.Host;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.storage.HighScore;

/** The local highscore list of a planet, opened with the planet page's "Scores" button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighscoreScreenTest {

	@After
	public void stop() {
		Host.server.stop();
		Host.server = null;
	}

	/** Opens the page of the home menu's first planet and returns that planet's id. */
	static String openFirstPlanet() {
		SceneTaps.closeWelcome();
		Level first = ((StatsItemView) ((HomeScreen) SceneTaps.scene().getCurrentPage()).planetViews.get(0)).track;
		PlanetPages.open(first);
		return first.getId();
	}

	static ScoreRow firstRow() {
		for (Object o : ((HighscoreScreen) SceneTaps.scene().getCurrentPage()).rightPanel.getContent().getChildren())
			if (o instanceof ScoreRow)
				return (ScoreRow) o;
		throw new AssertionError("no score rows");
	}

	@Test
	public void eachDifficultyTabListsItsOwnScoresAndAnEmptyListIsRefilled() throws Exception {
		Host.startToMenu();
		String planet = openFirstPlanet();
		HighScore.save(HighScore.create(planet, "Ace", 987654, 60, 1));

		SceneTaps.tap("Scores");
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof HighscoreScreen, 20000);
		SceneTaps.tap("Pro");
		Host.waitFor(() -> "Ace".equals(firstRow().playerName), 20000);
		Host.save(Host.frame(), "highscores-pro");
		assertEquals(1, firstRow().rank);
		assertEquals("987,654", firstRow().score);

		// Nothing is stored for normal: the list is refilled with placeholder scores, and stored.
		SceneTaps.tap("Normal");
		Host.waitFor(() -> !"Ace".equals(firstRow().playerName), 20000);
		List<HighScore> normal = HighScore.listTop(planet, 0, 0);
		assertTrue(normal.size() > 1);
		assertEquals(normal.get(0).getName(), firstRow().playerName);
		assertTrue(normal.get(0).getScore() < 987654);
	}
}
