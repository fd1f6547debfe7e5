package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.graphics.RectF;
import android.view.KeyEvent;

import rennetec.host.Host;
import rennetec.inflater.SpaceInflater;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.effects.StoryScreen;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Levels;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.Planet;
import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;

/** Every planet's level, started from its planet page as the player starts it, opens with its story. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanetLevelStartTest {

	@After
	public void stopServer() {
		Host.server.stop();
	}

	static int count(Class<?> type) {
		int n = 0;
		for (Object a : new ArrayList<Object>(SpriteManager.instance.getActors()))
			n += type.isInstance(a) ? 1 : 0;
		return n;
	}

	/** The point of the planet on screen where no other node lies over it, nearest its middle. */
	static float[] spot(HomeScreen home, Level planet) {
		RectF r = planet.statsItem.getScreenBounds();
		float[] at = null;
		for (float y = Math.max(r.top + 5, 0); y < Math.min(r.bottom, 480); y += 5)
			for (float x = Math.max(r.left + 5, 0); x < Math.min(r.right, 800); x += 5)
				if (home.background.hitTestPoint(x, y) == planet.statsItem
						&& (at == null || Math.hypot(x - r.centerX(), y - r.centerY()) < Math.hypot(at[0] - r.centerX(), at[1] - r.centerY())))
					at = new float[] { x, y };
		return at;
	}

	/**
	 * Scrolls the home map to the planet as SceneTaps.scrollHomeTo does, but waits for the map (the
	 * planets keep swinging) to stand still, then taps the planet where it is in the frame of the tap.
	 */
	public static void tapPlanet(Level planet) {
		HomeScreen home = (HomeScreen) SceneTaps.scene().getCurrentPage();
		SceneNode map = home.background.getContent();
		SceneTaps.settle(map);
		for (int i = 0; i < 10 && Math.abs(400 - planet.statsItem.getScreenBounds().centerX()) > 360; i++) {
			float dx = Math.max(-400, Math.min(400, 400 - planet.statsItem.getScreenBounds().centerX()));
			Host.drag(400 - dx / 2, 460, 400 + dx / 2, 460);
			SceneTaps.settle(map);
		}
		float[][] at = new float[1][];
		Host.waitFor(() -> (at[0] = spot(home, planet)) != null, 20000);
		Host.tap(at[0][0], at[0][1]);
	}

	/**
	 * Skips the story, leaves the round with Back and Yes, and goes from the results to the menu
	 * as their Main menu button does once the name is given.
	 */
	static void leave(BaseGame game) throws InterruptedException {
		// Once loaded, the story's skip button (it slides in) is tapped until the round plays.
		Host.waitFor(() -> game.getState() != 0, 60000);
		Levels.skipUntilPlaying(game, 60000);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.waitFor(() -> game.hint != null && game.hint.isSettled(), 20000);
		Host.tap(244, 288);
		Host.waitFor(() -> Host.state() == 3 && game.gameOverScreen != null && game.gameOverScreen.scoreboard != null, 30000);
		toMenu(game.gameOverScreen::returnToMenu);
	}

	static Object page() {
		return SceneTaps.scene() == null ? null : SceneTaps.scene().getCurrentPage();
	}

	/**
	 * Goes back to the menu the given way and waits for the new home menu, built by the game's own
	 * thread (the menu left may still be the current page for a while).
	 */
	static void toMenu(Runnable returnToMenu) {
		Object left = page();
		returnToMenu.run();
		Host.waitFor(() -> Host.state() == 1 && page() instanceof HomeScreen && page() != left, 30000);
	}

	/** A player who has unlocked every planet (the supporter ones too) comes back to the menu. */
	static void unlockAll() throws IOException, InterruptedException {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		for (Object o : GameActivity.instance.getGalaxies()[0].getLevels()) {
			Level l = (Level) o;
			l.setActive(false);
			l.syncUnlocked();
			Planet p = Planet.findOrCreate(l.getId());
			p.setSupporterUnlocked(true);
			Planet.save(p);
		}
		toMenu(GameActivity.instance::returnToMenu);
	}

	/** Opens the planet's page from the map and starts its level with the page's play button. */
	public static BaseGame start(Level planet, String game, String level) {
		tapPlanet(planet);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof PlanetScreen, 20000);
		PlanetScreen page = (PlanetScreen) SceneTaps.scene().getCurrentPage();
		SceneTaps.tap(page.primaryButton);
		Host.waitFor(() -> Host.state() == 2, 30000);
		BaseGame started = GameActivity.instance.getCurrentScreen();
		assertEquals(planet.getId(), game, started.getClass().getSimpleName());
		assertEquals(planet.getId(), level, started.getGame().getClass().getSimpleName());
		assertSame(planet, started.getGame().getStage());
		return started;
	}

	/** The story: the round is held under the story bar until a step speaks. */
	static void story(BaseGame game) throws IOException {
		Host.waitFor(() -> game.getState() == 6 && count(StoryScreen.class) == 1, 60000);
		assertTrue(game.isPaused());
		Host.waitFor(() -> count(SpeechBubble.class) > 0, 30000);
		Host.save(Host.frame(), "planet-" + game.getGame().getStage().getId());
	}

	@Test
	public void everyPlanetsLevelStartsFromItsPageAndOpensWithItsStory() throws Exception {
		unlockAll();
		assertSame(FlowParser.class, SpaceInflater.selfClass);
		Object[][] levels = {
				{ PlanetRegistry.tutorial1, "RhythmGame", "TutorialLevel2" },
				{ PlanetRegistry.tutorial2, "PausableGame", "TutorialScreen2" },
				{ PlanetRegistry.alpha1, "RhythmGame", "TutorialLevel" },
				{ PlanetRegistry.alpha2, "RhythmGame", "SignFlowLevel" },
				{ PlanetRegistry.alpha3, "RhythmGame", "TutorialLevel3" },
				{ PlanetRegistry.alpha4, "RhythmGame", "IndustryScreen" },
				{ PlanetRegistry.alpha5, "RhythmGame", "IntroStage" },
				{ PlanetRegistry.alpha6, "RhythmGame", "TutorialScreen" },
				{ PlanetRegistry.alpha7, "RhythmGame", "PlanetLevel" },
				{ PlanetRegistry.alpha8, "RhythmGame", "PlanetLevel2" },
				{ PlanetRegistry.beta1, "RhythmGame", "ScrollingLevel" },
				{ PlanetRegistry.beta3, "AdaptiveGame", "SwampScene" },
				{ PlanetRegistry.fly2, "PlayerShip", "PlanetLevel" } };
		for (Object[] row : levels) {
			BaseGame game = start((Level) row[0], (String) row[1], (String) row[2]);
			story(game);
			leave(game);
		}
		// The dance-off planet swings in with a headset plugged in; it has no story: its round
		// plays at once.
		// (The system tells a new receiver the current state, unplugged, before the plug itself.)
		Host.activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
		Host.activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		Host.waitFor(() -> !PlanetRegistry.phono2.isActive(), 20000);
		BaseGame dance = start(PlanetRegistry.phono2, "RhythmGame", "PhonesDownLevel");
		Host.waitFor(() -> dance.getState() == 2 && !dance.isPaused(), 60000);
		Host.waitFor(() -> dance.getTiming().getBeatCount() > 0, 30000);
		Host.save(Host.frame(), "planet-Phono2");
		leave(dance);
	}

	/**
	 * Beta2's level class (Beta2Planet) and its song (SongLoader, "Step1") are found by name; the
	 * level opens with the three actors and their dialogue, and Back -> Yes ends it in its results.
	 */
	@Test
	public void beta2FindsItsLevelAndSongByNameOpensWithItsDialogueAndEndsInItsResults() throws Exception {
		unlockAll();
		BaseGame game = start(PlanetRegistry.beta2, "RhythmGame", "IntroScreen");
		assertEquals("rennetec.monkey.flow.song.Step1", game.getGame().getPattern().getClass().getName());
		assertSame(PlanetRegistry.beta2.getDrumKit(), game.getGame().getPattern().getSong());
		story(game);
		assertEquals(3, game.getActiveSprites().size());
		// Back -> Yes ends the round in its results, which show Beta2's goal.
		leave(game);
		assertEquals(StringCache.getString(TextResourceIds.planet_beta2_goal1), game.getGame().getCurrentLane().label);
	}
}
