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
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.storage.Planet;
import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;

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

	/** Taps the planet on the home map where no other node lies over it. */
	public static void tapPlanet(Level planet) {
		HomeScreen home = (HomeScreen) SceneTaps.scene().getCurrentPage();
		SceneTaps.scrollHomeTo(planet.statsItem);
		RectF r = planet.statsItem.getScreenBounds();
		for (float y = r.bottom - 5; y > Math.max(r.top, 0); y -= 5)
			for (float x = Math.max(r.left + 5, 0); x < Math.min(r.right, 800); x += 5)
				if (home.background.hitTestPoint(x, y) == planet.statsItem) {
					Host.tap(x, y);
					return;
				}
		throw new AssertionError(planet.getId() + " not on screen: " + r);
	}

	/**
	 * Skips the story, leaves the round with Back and Yes, and goes from the results to the menu
	 * as their Main menu button does once the name is given.
	 */
	static void leave(BaseGame game) {
		for (int i = 0; i < 40 && game.getState() == 6; i++) {
			Host.tap(720, 34);
			Host.frames(500);
		}
		Host.waitFor(() -> game.getState() == 2 && !game.isPaused(), 5000);
		Host.key(KeyEvent.KEYCODE_BACK);
		Host.frames(1000);
		Host.tap(244, 288);
		Host.waitFor(() -> Host.state() == 3 && game.gameOverScreen != null && game.gameOverScreen.scoreboard != null, 5000);
		game.gameOverScreen.returnToMenu();
		Host.waitFor(() -> Host.state() == 1 && SceneTaps.scene().getCurrentPage() instanceof HomeScreen, 10000);
		Host.frames(1000);
	}

	/** A player who has unlocked every planet (the supporter ones too) comes back to the menu. */
	static void unlockAll() throws IOException {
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
		GameActivity.instance.returnToMenu();
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof HomeScreen, 10000);
		Host.frames(1500);
	}

	/** Opens the planet's page from the map and starts its level with the page's play button. */
	public static BaseGame start(Level planet, String game, String level) {
		tapPlanet(planet);
		Host.frames(2000);
		PlanetScreen page = (PlanetScreen) SceneTaps.scene().getCurrentPage();
		SceneTaps.tap(page.primaryButton);
		Host.waitFor(() -> Host.state() == 2, 5000);
		BaseGame started = GameActivity.instance.getCurrentScreen();
		assertEquals(planet.getId(), game, started.getClass().getSimpleName());
		assertEquals(planet.getId(), level, started.getGame().getClass().getSimpleName());
		assertSame(planet, started.getGame().getStage());
		return started;
	}

	/** The story: the round is held under the story bar until a step speaks. */
	static void story(BaseGame game) throws IOException {
		Host.waitFor(() -> game.getState() == 6 && count(StoryScreen.class) == 1, 10000);
		assertTrue(game.isPaused());
		Host.waitFor(() -> count(SpeechBubble.class) > 0, 10000);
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
		Host.frames(6000);
		BaseGame dance = start(PlanetRegistry.phono2, "RhythmGame", "PhonesDownLevel");
		Host.waitFor(() -> dance.getState() == 2 && !dance.isPaused(), 10000);
		Host.frames(2000);
		assertTrue(dance.getTiming().getBeatCount() > 0);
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
