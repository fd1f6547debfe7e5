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
import org.robolectric.shadows.ShadowMediaPlayer;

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

	static void tapAndWait(String text) {
		SceneTaps.tap(text);
		Host.frames(1500);
	}

	/** Scrolls the home menu to the node with the text, then taps it. */
	static void tapOnHome(String text) {
		SceneTaps.scrollHomeTo(SceneTaps.find(text));
		tapAndWait(text);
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
		Host.frames(1500);
		assertTrue(SceneTaps.scene().getCurrentPage() instanceof LocalStatsScreen);
		tapAndWait("Normal");
		Host.save(Host.frame(), "local-stats-normal");
		assertEquals("6", value(TextResourceIds.stats_games_played));
		assertEquals("3", value(TextResourceIds.stats_games_won));
		tapAndWait("Pro");
		assertEquals("5", value(TextResourceIds.stats_games_played));
		assertEquals("1", value(TextResourceIds.stats_games_won));
		tapAndWait("Noob");
		assertEquals("7", value(TextResourceIds.stats_games_played));
		tapAndWait("All");
		assertEquals("18", value(TextResourceIds.stats_games_played));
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
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof LocalStatsScreen && SceneTaps.shown("Normal"), 5000);
		assertTrue(SceneTaps.shown("Noob"));

		SceneTaps.tap("Normal");
		Host.waitFor(() -> "4".equals(value(TextResourceIds.stats_games_played)), 5000);
		SceneTaps.tap("Noob");
		Host.waitFor(() -> "7".equals(value(TextResourceIds.stats_games_played)), 5000);
		assertEquals(-1, GameActivity.instance.difficulty);
	}

	@Test
	public void onlineStatsMedalsAndDailyRanksComeFromTheServer() throws Exception {
		SceneTaps.scrollHomeTo(home.statsButton);
		SceneTaps.tap(home.statsButton);
		Host.frames(1500);
		SceneTaps.swipeNext();
		assertTrue(SceneTaps.scene().getCurrentPage() instanceof OnlineStatsScreen);
		tapAndWait("Pro");
		Host.save(Host.frame(), "online-stats-pro");
		assertTrue(SceneTaps.shown("Online stats (Pro)"));
		tapAndWait("All");
		assertTrue(SceneTaps.shown("Online stats"));

		// The medals and daily ranks: from the welcome panel of the home menu.
		SceneTaps.tap(StringCache.getString(TextResourceIds.back));
		Host.frames(1500);
		tapOnHome("Your medals");
		assertTrue(SceneTaps.shown("Medals (Normal)"));
		tapOnHome("Pro");
		Host.save(Host.frame(), "medals-pro");
		assertTrue(SceneTaps.shown("Medals (Pro)"));
		tapOnHome("Noob");
		assertTrue(SceneTaps.shown("Medals (Noob)"));
		tapOnHome("Today");
		assertTrue(SceneTaps.shown("Today's ranks"));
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
		// The menu song the resume starts outlasts the test (Host's one-second songs loop, and
		// Robolectric's looping player doubles its queued messages on each loop).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		GameActivity.instance.onPause();
		GameActivity.instance.onResume();

		// The page's Back button returns to the welcome page it was opened from.
		tapOnHome("Your progress");
		Host.waitFor(() -> SceneTaps.shown(StringCache.getString(TextResourceIds.stats_progress_checkbox)), 5000);
		tapOnHome("Back");
		assertTrue(SceneTaps.shown("Your progress"));
		tapOnHome("Your progress");
		Host.waitFor(() -> SceneTaps.shown(StringCache.getString(TextResourceIds.stats_progress_checkbox)), 5000);
		assertTrue(Dictionary.getString("progress_stats_objects").contains(planet));

		tapOnHome("Fullscreen");
		ErrorScreen page = home.welcomePanel;
		assertTrue(page.isFrozen());
		assertEquals(800, page.getScreenBounds().width(), 1);
		SceneTaps.tap("Normal");
		Host.frames(1000);
		assertEquals(0, GameActivity.instance.difficulty);
		StatsPanel panel = (StatsPanel) SceneNode.findAncestor(StatsPanel.class, SceneTaps.find("Normal"));
		StatsPanel2 won = row(panel, planet);
		assertEquals(3, won.normalTotal);
		assertEquals(1, won.normalWins);
		assertEquals(3, won.hardTotal);
		assertEquals(0, won.hardWins);
		float collapsed = won.getScreenBounds().height();
		SceneTaps.tap(won);
		Host.frames(1000);
		Host.save(Host.frame(), "progress-expanded");
		assertTrue(won.expanded);
		assertTrue(won.getScreenBounds().height() > collapsed);
		SceneTaps.tap(won);
		Host.frames(1000);
		assertFalse(won.expanded);
		assertEquals(collapsed, won.getScreenBounds().height(), 1);
		SceneTaps.tap("Fullscreen");
		Host.frames(1500);
		assertFalse(page.isFrozen());
		assertTrue(page.getScreenBounds().width() < 800);

		SceneNode checkbox = SceneTaps.find(StringCache.getString(TextResourceIds.stats_progress_checkbox));
		SceneTaps.scrollPageTo(checkbox);
		SceneTaps.tap(checkbox);
		Host.frames(500);
		for (Object o : panel.items)
			assertTrue(((StatsPanel2) o).hardMode);
	}
}
