package rennetec.monkey.flow.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SelectionScreen;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.intro.CoordinationStage;
import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.scene.view.CarouselItem;
import rennetec.scene.view.ListDialog;
import rennetec.scene.view.SceneNode;

/** The custom game: choose a song, a drum kit and a mode on the Custom planet, then play it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomGameTest {

	@After
	public void stopServer() {
		Host.server.stop();
	}

	/** The song list's dialog while it is up. */
	static ListDialog list() {
		for (SceneNode n : SceneTaps.nodes())
			if (n instanceof ListDialog)
				return (ListDialog) n;
		return null;
	}

	/** Opens the song list and waits until its dialog has opened. */
	static void openList(SelectionScreen screen) {
		SceneTaps.tap(screen.songList);
		Host.waitFor(() -> list() != null && list().isSettled(), 20000);
	}

	@Test
	public void customPlanetOffersTheUnlockedSongsKitsAndModesAndStartsTheChosenOne() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		// A player who won the first tutorial: the Custom planet, its song and kit and the
		// coordination mode are theirs, and one more song.
		PlanetRegistry.custom.setActive(false);
		PlanetRegistry.custom.syncUnlocked();
		for (Achievement a : Achievement.ALL) {
			String t = a.getTitle();
			if (t.endsWith("Back From Hyperspace") || t.endsWith("Tiny Eighty") || t.endsWith("Tutorial Drumkit") || t.equals("Game mode coordination"))
				a.unlock();
		}
		PlanetLevelStartTest.toMenu(GameActivity.instance::returnToMenu);

		PlanetLevelStartTest.tapPlanet(PlanetRegistry.custom);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof SelectionScreen, 20000);
		SelectionScreen screen = (SelectionScreen) SceneTaps.scene().getCurrentPage();
		assertEquals("Tutorial Drumkit", ((ScaleEffect) screen.drumkitList.getCurrentItem().node).getText());
		assertEquals("Game mode coordination", ((ScaleEffect) screen.gameModeList.getCurrentItem().node).getText());

		// The song list: the two songs the player has, every other one locked and greyed.
		openList(screen);
		Host.save(Host.frame(), "custom-songs");
		assertTrue(SceneTaps.shown("Back From Hyperspace"));
		int locked = 0;
		for (Object o : screen.songList.getItems()) {
			CarouselItem item = (CarouselItem) o;
			if (!item.enabled) {
				locked++;
				assertEquals("LOCKED", ((ScaleEffect) item.node).getText());
				assertEquals(0x99444444, ((rennetec.monkey.flow.effects2.SplitItemRenderer) item.node.getBackground()).getFillColors()[1]);
			}
		}
		assertEquals(SelectionScreen.allLevels.length - 2, locked);

		// A locked song cannot be chosen: the list keeps the current one.
		SceneTaps.tap("LOCKED");
		Host.waitFor(() -> list() == null, 20000);
		assertTrue(screen.songList.getCurrentItem().enabled);

		openList(screen);
		SceneTaps.tap("Tiny Eighty");
		Host.waitFor(() -> list() == null, 20000);
		assertSame(SelectionScreen.levelThree, screen.songList.getCurrentItem().data);
		Host.save(Host.frame(), "custom-chosen");

		// The Pro tab starts the chosen mode on the chosen song and kit, at pro difficulty.
		SceneTaps.tap("Game start pro");
		Host.waitFor(() -> Host.state() == 2, 30000);
		BaseGame game = GameActivity.instance.getCurrentScreen();
		assertTrue(game.getGame() instanceof CoordinationStage);
		assertSame(SelectionScreen.levelThree, game.getGame().getPattern());
		assertSame(SelectionScreen.drumkitNine, game.getGame().getPattern().getSong());
		assertEquals(1, game.difficulty);
		Host.waitFor(() -> game.getState() == 2 && !game.isPaused(), 60000);
		Host.waitFor(() -> game.getTiming().getBeatCount() > 0, 30000);
		Host.save(Host.frame(), "custom-playing");

		// Back -> Yes ends the round in its results, though the Custom planet has no kit of its own.
		PlanetLevelStartTest.leave(game);
	}
}
