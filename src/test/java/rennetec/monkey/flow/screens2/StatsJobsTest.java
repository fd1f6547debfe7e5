package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.LevelStats;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.scene.view.SceneNode;

/** The stats ring of the home menu: local stats per difficulty, online stats, medals and daily ranks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatsJobsTest {

	HomeScreen home;

	@Before
	public void startToMenu() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		home = (HomeScreen) SceneTaps.scene().getCurrentPage();
	}

	@After
	public void stop() {
		Host.server.stop();
		Host.server = null;
	}

	static void save(String planet, int difficulty, int played, int won) {
		PlanetStats s = PlanetStats.loadByPlanetAndDifficulty(planet, difficulty);
		s.setGamesPlayed(played);
		s.setGamesWon(won);
		PlanetStats.save(s);
	}

	/** The value the local stats page shows in the row with the given label. */
	static String value(int label) {
		for (Object o : ((TitleScreen) SceneTaps.scene().getCurrentPage()).rightPanel.getContent().getChildren())
			if (o instanceof TextRowItem && StringCache.getString(label).equals(((TextRowItem) o).leftText))
				return ((TextRowItem) o).rightText;
		throw new AssertionError("no row " + StringCache.getString(label));
	}

	/** Taps the button with the text, then waits until the text is shown. */
	static void tapUntilShown(String button, String text) {
		SceneTaps.tap(button);
		Host.waitFor(() -> SceneTaps.shown(text), 30000);
	}

	/** Waits until the node with the text is on the home menu, scrolls the menu to it and taps it. */
	static void tapOnHome(String text) {
		Host.waitFor(() -> SceneTaps.shown(text), 30000);
		SceneTaps.scrollHomeTo(SceneTaps.find(text));
		SceneTaps.tap(text);
	}

	/** Taps the difficulty button and waits until the local stats page shows the games played. */
	static void tapUntilPlayed(String button, String played) {
		SceneTaps.tap(button);
		Host.waitFor(() -> played.equals(value(TextResourceIds.stats_games_played)), 30000);
	}

	@Test
	public void localStatsFollowTheDifficultyButtons() throws Exception {
		String a = ((Level) GameActivity.instance.getGalaxies()[0].getLevels().get(0)).getId();
		String b = ((Level) GameActivity.instance.getGalaxies()[0].getLevels().get(1)).getId();
		save(a, 0, 4, 3);
		save(b, 0, 2, 0);
		save(a, 1, 5, 1);
		save(a, -1, 7, 7);

		SceneTaps.scrollHomeTo(home.statsButton);
		SceneTaps.tap(home.statsButton);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof LocalStatsScreen, 20000);
		tapUntilPlayed("Normal", "6");
		Host.save(Host.frame(), "local-stats-normal");
		assertEquals("3", value(TextResourceIds.stats_games_won));
		assertEquals(TimeFormatter.formatDuration(0), value(TextResourceIds.stats_time_played));
		tapUntilPlayed("Pro", "5");
		assertEquals("1", value(TextResourceIds.stats_games_won));
		tapUntilPlayed("Noob", "7");
		tapUntilPlayed("All", "18");
		assertEquals("11", value(TextResourceIds.stats_games_won));
	}

	@Test
	public void anUnlockedPlanetsStatsPageOffersNoobAgainAfterAnotherDifficulty() throws Exception {
		Level planet = PlanetRegistry.tutorial1;
		assertFalse(planet.isActive());
		save(planet.getId(), -1, 7, 7);
		save(planet.getId(), 0, 4, 3);
		PlanetScreenJobsTest.open(planet);
		SceneTaps.tap("Stats");
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof LocalStatsScreen && SceneTaps.shown("Normal"), 20000);
		assertTrue(SceneTaps.shown("Noob"));

		tapUntilPlayed("Normal", "4");
		tapUntilPlayed("Noob", "7");
		assertEquals(-1, GameActivity.instance.difficulty);
	}

	@Test
	public void onlineStatsMedalsAndDailyRanksComeFromTheServer() throws Exception {
		SceneTaps.scrollHomeTo(home.statsButton);
		SceneTaps.tap(home.statsButton);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof LocalStatsScreen, 20000);
		SceneTaps.swipeNext();
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof OnlineStatsScreen, 20000);
		// The page's own first load is shown before another is asked for, so that its reply
		// cannot replace that one.
		Host.waitFor(() -> PlanetScreenJobsTest.shownContaining("Online stats ("), 30000);
		tapUntilShown("Pro", "Online stats (Pro)");
		Host.save(Host.frame(), "online-stats-pro");
		SceneTaps.tap("All");
		Host.waitFor(() -> SceneTaps.shown("Online stats") && !SceneTaps.shown("Online stats (Pro)"), 30000);

		// The medals and daily ranks: from the welcome panel of the home menu.
		SceneTaps.tap(StringCache.getString(TextResourceIds.back));
		tapOnHome("Your medals");
		Host.waitFor(() -> SceneTaps.shown("Medals (Normal)"), 30000);
		tapOnHome("Pro");
		Host.waitFor(() -> SceneTaps.shown("Medals (Pro)"), 30000);
		Host.save(Host.frame(), "medals-pro");
		tapOnHome("Noob");
		Host.waitFor(() -> SceneTaps.shown("Medals (Noob)"), 30000);
		tapOnHome("Today");
		Host.waitFor(() -> SceneTaps.shown("Today's ranks"), 30000);
	}

	static StatsPanel2 row(StatsPanel panel, String planet) {
		for (Object o : panel.items)
			if (((StatsPanel2) o).level.getId().equals(planet))
				return (StatsPanel2) o;
		throw new AssertionError("no row for " + planet);
	}

	@Test
	public void progressPageShowsTheServersCountsWithFiltersHardModeAndFullscreen() throws Exception {
		// Two games on the first planet at normal, uploaded by the support sync of a pause: three
		// starts, and one win at the last energy level played with number highlighting (not hard).
		String planet = ((Level) GameActivity.instance.getGalaxies()[0].getLevels().get(0)).getId();
		LevelStats start = LevelStats.findByLevel(planet, 0, 0);
		start.attempts = 3;
		LevelStats.save(start);
		LevelStats last = LevelStats.findByLevel(planet, 0, 1);
		last.attempts = 1;
		last.wins = 1;
		last.energyLevelType = 2;
		last.settings = 32;
		LevelStats.save(last);
		GameActivity.instance.onPause();
		GameActivity.instance.onResume();
		Host.waitFor(() -> Dictionary.getLong("last_support", 0) > 0, 30000);

		// The page's Back button returns to the welcome page it was opened from.
		String checkbox = StringCache.getString(TextResourceIds.stats_progress_checkbox);
		tapOnHome("Your progress");
		Host.waitFor(() -> SceneTaps.shown(checkbox), 30000);
		tapOnHome("Back");
		tapOnHome("Your progress");
		Host.waitFor(() -> SceneTaps.shown(checkbox) && String.valueOf(Dictionary.getString("progress_stats_objects")).contains(planet), 30000);

		tapOnHome("Fullscreen");
		ErrorScreen page = home.welcomePanel;
		Host.waitFor(() -> page.isFrozen() && Math.abs(page.getScreenBounds().width() - 800) < 1, 20000);
		SceneTaps.tap("Normal");
		Host.waitFor(() -> GameActivity.instance.difficulty == 0, 20000);
		StatsPanel panel = (StatsPanel) SceneNode.findAncestor(StatsPanel.class, SceneTaps.find("Normal"));
		StatsPanel2 won = row(panel, planet);
		assertEquals(3, won.normalTotal);
		assertEquals(1, won.normalWins);
		assertEquals(3, won.hardTotal);
		assertEquals(0, won.hardWins);
		float collapsed = won.getScreenBounds().height();
		SceneTaps.tap(won);
		Host.waitFor(() -> won.expanded && won.getScreenBounds().height() > collapsed, 20000);
		Host.save(Host.frame(), "progress-expanded");
		SceneTaps.tap(won);
		Host.waitFor(() -> !won.expanded && Math.abs(won.getScreenBounds().height() - collapsed) < 1, 20000);
		SceneTaps.tap("Fullscreen");
		Host.waitFor(() -> !page.isFrozen() && page.getScreenBounds().width() < 800, 20000);
		SceneTaps.settle(page);

		SceneTaps.tapOnPage(SceneTaps.find(checkbox));
		for (Object o : panel.items)
			assertTrue(((StatsPanel2) o).hardMode);
	}
}
