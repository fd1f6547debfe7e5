package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.achievement.PlanetAchievement;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.monkey.flow.storage.OnlineAchievement;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.support.SupportManager;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;

/** The achievements ring, opened from the home menu, with state from the achievement and planetStats tables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementsJobsTest {

	@After
	public void stop() {
		Host.server.stop();
		Host.server = null;
	}

	/** The row of the right panel whose title is the given text. */
	static ButtonBar row(TitleScreen page, String title) {
		for (Object o : page.rightPanel.getContent().getChildren())
			for (Object c : ((ButtonBar) o).getChildren())
				if (c instanceof TextButton && title.equals(((TextButton) c).getText()))
					return (ButtonBar) o;
		throw new AssertionError("no row " + title);
	}

	static String currentUrl(PageView page) throws ReflectiveOperationException {
		java.lang.reflect.Field f = PageView.class.getDeclaredField("currentUrl");
		f.setAccessible(true);
		return (String) f.get(page);
	}

	static String text(ButtonBar row, int i) {
		return ((TextButton) row.getChildren().get(i)).getText();
	}

	@Test
	public void browseTheRingWithItsTabs() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		// What a game leaves behind: three wins on a planet at normal, the winner level they reach
		// and the planet achievement.
		int planets = 0;
		for (Achievement a : Achievement.ALL)
			if (a instanceof PlanetAchievement)
				planets++;
		Level level = (Level) GameActivity.instance.getGalaxies()[0].getLevels().get(0);
		String planetId = level.getId();
		Achievement planet = Achievement.findByKey("planet_" + planetId + "_0");
		PlanetStats stats = PlanetStats.loadByPlanetAndDifficulty(planetId, 0);
		stats.setGamesPlayed(4);
		stats.setGamesWon(3);
		PlanetStats.save(stats);
		Achievement.winner.updateProgress(PlanetStats.loadTotals());
		Achievement.winner.unlock();
		planet.unlock();

		HomeScreen home = (HomeScreen) SceneTaps.scene().getCurrentPage();
		SceneTaps.scrollHomeTo(home.achievementsButton);
		SceneTaps.tap(home.achievementsButton);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof AchievementsScreen3, 20000);
		Host.save(Host.frame(), "achievements-overview");
		AchievementsScreen3 overview = (AchievementsScreen3) SceneTaps.scene().getCurrentPage();
		assertEquals("3", text(row(overview, StringCache.getString(TextResourceIds.achievements_level)), 1));
		assertEquals(100 / (planets / 3) + "%", text(row(overview, StringCache.getString(TextResourceIds.achievements_planets_normal)), 1));
		assertEquals("0%", text(row(overview, StringCache.getString(TextResourceIds.achievements_planets_pro)), 1));

		SceneTaps.tap(StringCache.getString(TextResourceIds.achievements_global));
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof AchievementsScreen2, 20000);
		Host.save(Host.frame(), "achievements-global");
		AchievementsScreen2 global = (AchievementsScreen2) SceneTaps.scene().getCurrentPage();
		ButtonBar winner = row(global, Achievement.winner.getTitle());
		assertEquals(String.format(StringCache.getString(TextResourceIds.achievements_next_level), 3, 5), text(winner, 3));
		assertNotEquals("a reached achievement is lit", 0, ((SceneNode) winner.getChildren().get(0)).getState());
		assertEquals("one not reached is not", 0, ((SceneNode) row(global, Achievement.rescue.getTitle()).getChildren().get(0)).getState());

		SceneTaps.tap(StringCache.getString(TextResourceIds.achievements_planet));
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof AchievementsPlanetScreen, 20000);
		AchievementsPlanetScreen planetPage = (AchievementsPlanetScreen) SceneTaps.scene().getCurrentPage();
		assertNotEquals(0, ((SceneNode) row(planetPage, planet.getTitle()).getChildren().get(0)).getState());

		SceneTaps.tap(StringCache.getString(TextResourceIds.achievements_simulator));
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof AchievementsSimulatorScreen, 20000);
		// The ring closes: the next page after the simulator is the overview again.
		SceneTaps.swipeNext();
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() == overview, 20000);

		SceneTaps.tap(StringCache.getString(TextResourceIds.back));
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() == home, 20000);
	}

	/**
	 * Once a second the frame counter credits the playing segment with that second's frames (its
	 * frame rate); Alpha1 has no aliens and no pad is tapped, so it rescues none and plays no beat.
	 */
	@Test
	public void aRoundWithoutAliensRescuesNoneAndCountsNoFramesAsBeats() throws Exception {
		PlanetLevelStartTest.unlockAll();
		BaseGame game = PlanetLevelStartTest.start(PlanetRegistry.alpha1, "RhythmGame", "TutorialLevel");
		Host.waitFor(() -> game.stats != null && game.stats.playCount >= 3, 60000);
		assertTrue(game.stats.averageScore() > 0);
		PlanetLevelStartTest.leave(game);
		PlanetStats stats = PlanetStats.loadByPlanetAndDifficulty(PlanetRegistry.alpha1.getId(), game.difficulty);
		assertEquals(1, stats.getGamesPlayed());
		assertEquals(0, stats.getAliensRescued());
		assertEquals(0, stats.getPerfectBeats());
		assertNull("RESCUE stays locked", Achievement.rescue.getState());
	}

	@Test
	public void onlineAchievementsAreStoredOnAPlanetPageAndNotBoughtWithoutSupportPoints() throws Exception {
		Host.startToMenu();
		HighscoreScreenTest.openFirstPlanet();
		// Entering the planet page loads the content server's achievements page in the background.
		Host.waitFor(() -> OnlineAchievement.findById("supporter_badge") != null, 30000);
		assertEquals(50, OnlineAchievement.findById("supporter_badge").getCost());
		assertEquals("Supporter badge", OnlineAchievement.findById("supporter_badge").getName());
		assertEquals(0, OnlineAchievement.findById("first_game").getCost());
		assertEquals(0, Dictionary.getInt("supportPoints", -1));

		// No page of the stand-in links to the achievements page, so it is shown in the planet's
		// online stats page; its buy button stays disabled and a tap on it buys nothing.
		// Its own online stats are loaded first, so that their reply cannot replace the achievements.
		SceneTaps.tap("Stats");
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof LocalStatsScreen, 20000);
		SceneTaps.swipeNext();
		Host.waitFor(() -> PlanetScreenJobsTest.shownContaining("Online stats of"), 30000);
		OnlineStatsScreen online = (OnlineStatsScreen) SceneTaps.scene().getCurrentPage();
		String page = "neo/achievements?z=" + SupportManager.loadSupportId();
		online.statsPanel.load(page);
		Host.waitFor(() -> SceneTaps.shown("Buy (50)"), 30000);
		SceneNode buy = SceneTaps.find("Buy (50)");
		assertEquals(0, buy.getState());
		// A tap that bought would load the purchase request into the page at once.
		SceneTaps.tap(buy);
		Host.save(Host.frame(), "online-achievements");
		assertEquals(page, currentUrl(online.statsPanel));
		assertTrue(SceneTaps.shown("Buy (50)"));
		for (SceneNode n : SceneTaps.nodes())
			assertFalse(n instanceof TextButton && String.valueOf(((TextButton) n).getText()).startsWith("Not bought"));
	}
}
