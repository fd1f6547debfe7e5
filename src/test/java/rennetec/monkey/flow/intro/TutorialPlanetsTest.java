package rennetec.monkey.flow.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Levels;
import rennetec.monkey.flow.game.MatchBoard;
import rennetec.monkey.flow.game.Tile;
import rennetec.monkey.flow.password.PasswordLevel;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.PlanetLevelStartTest;
import rennetec.monkey.flow.screens2.SceneTaps;
import rennetec.scene.SpriteManager;

/** The tutorial planets: the guided first level and the second, glitching one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialPlanetsTest {

	@After
	public void stopServer() {
		Host.server.stop();
	}

	/** The text of the speech bubble on screen, or null. */
	static String speech() {
		try {
			Field f = SpeechBubble.class.getDeclaredField("text");
			f.setAccessible(true);
			for (Object a : new ArrayList<Object>(SpriteManager.instance.getActors()))
				if (a instanceof SpeechBubble)
					return (String) f.get(a);
			return null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether the speech bubble on screen says something else than the last line said. */
	static boolean newLine(List<String> said) {
		String s = speech();
		return s != null && (said.isEmpty() || !s.equals(said.get(said.size() - 1)));
	}

	static boolean handShown() {
		for (Object a : new ArrayList<Object>(GameActivity.instance.getGame().overlay.getActors()))
			if (a instanceof HandCursorDrawable && !((HandCursorDrawable) a).isDead())
				return true;
		return false;
	}

	@Test
	public void firstTutorialTalksThePlayerThroughShowsTheHandThenLetsThemPlay() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		BaseGame game = PlanetLevelStartTest.start(PlanetRegistry.tutorial1, "RhythmGame", "TutorialLevel2");
		Host.waitFor(() -> game.getState() == 6, 10000);

		// Each line stays until the player taps the screen; the hand shows while the demo plays.
		List<String> said = new ArrayList<>();
		boolean hand = false;
		while (game.getState() == 6) {
			// The next line, or the end of the story.
			Host.waitFor(() -> game.getState() != 6 || newLine(said), 20000);
			if (game.getState() != 6)
				break;
			said.add(speech());
			hand |= handShown();
			if (said.size() == 1)
				Host.save(Host.frame(), "tutorial1-speech");
			if (handShown())
				Host.save(Host.frame(), "tutorial1-hand");
			Host.frames(300);
			Host.tap(400, 150);
		}
		System.out.println(said);
		assertEquals(StringCache.getString(TextResourceIds.level_tutorial1_bla1_1), said.get(0));
		assertTrue(said.contains(StringCache.getString(TextResourceIds.level_tutorial1_bla1_10)));
		assertTrue(hand);
		Host.waitFor(() -> game.getState() == 2 && !game.isPaused() && !handShown(), 5000);
	}

	static Object field(TutorialScreen2 t, String name) {
		try {
			Field f = PasswordLevel.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The second tutorial: after the login the player keeps the beat, hits the special drums the
	 * tutorial activates, types the sniffed password on the pads it shows, and the screen glitches.
	 */
	@Test
	public void secondTutorialActivatesSpecialDrumsTakesThePasswordAndGlitches() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.tutorial2, 0);
		TutorialScreen2 t = (TutorialScreen2) game.getGame();
		DrumNote special = t.sprites.notes.get(4);
		// The board is full: the password is being sniffed.
		BooleanSupplier sniffing = () -> t.getLaneIndex() == 2 && field(t, "solved") == Boolean.TRUE;
		Host.waitFor(() -> game.getState() == 6, 10000);
		// Until the glitch, or until the round's own time is up.
		while (Host.state() != 4 && !game.ended) {
			if (game.getState() == 6) {
				// The player reads each line of the story and taps on.
				Host.waitFor(() -> {
					Host.frames(500);
					Host.tap(400, 150);
					return game.getState() != 6;
				}, 60000);
			} else if (field(t, "showOverlay") == Boolean.TRUE) {
				// The password: the board's tiles in order, each on its pad.
				for (Tile tile : ((MatchBoard) field(t, "passwordAttempt")).getPool()) {
					Levels.hit(tile.tileType);
					Host.frames(300);
				}
			} else if (sniffing.getAsBoolean()) {
				// The player waits while the password is sniffed.
				Host.step();
			} else {
				// The player keeps the beat; from the second stage on, hits a special drum within its beat window.
				Levels.play(game, () -> game.getState() == 6 || Host.state() == 4 || sniffing.getAsBoolean() || t.getLaneIndex() > 0 && special.isHittable());
				if (game.getState() == 2 && t.getLaneIndex() > 0 && special.isHittable()) {
					Levels.hit(special);
					// Outside the password stage, a counted hit stands for the first three of the four in a row.
					if (t.getLaneIndex() != 2 && game.combo > 0)
						game.combo = Math.max(game.combo, 3);
				}
			}
		}
		assertEquals(4, t.getLaneIndex());
		assertEquals(4, Host.state());
		Host.save(Host.frame(), "tutorial2-glitch");
		// The glitch passes by itself and the game goes on at the same stage.
		Host.waitFor(() -> Host.state() == 2, 30000);
		assertEquals(4, t.getLaneIndex());
	}
}
