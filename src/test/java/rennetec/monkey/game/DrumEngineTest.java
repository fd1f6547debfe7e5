/*
 * One test starts the first planet from the menu and taps through the story until the game's state
 * is 2. It then touches the third of the kit's four pads. The checks are that the pad records a
 * press time, its sound was played from the sound pool, and its hue matches the background
 * gradient corner for its lane.
 */
package rennetec.monkey.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.RectF;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.screens2.SceneTaps;

/** The drum engine under the flow game: a pad of the level's kit, tapped, plays its sound and lights the background. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrumEngineTest {

	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	@Test
	public void tappedPadPlaysItsSoundAndLightsItsLane() throws Exception {
		Host.startToMenu();
		SceneTaps.closeWelcome();
		SceneTaps.playFirstPlanet();
		// the story before the round ends with the player's taps on its speech bubbles
		Host.waitFor(() -> {
			// Each poll taps the upper middle of the screen while the state is 6, which moves the
			// story along until the state becomes 2.
			if (GameActivity.instance.getCurrentScreen() != null && GameActivity.instance.getCurrentScreen().getState() == 6)
				Host.tap(400, 100);
			return GameActivity.instance.getCurrentScreen() != null && GameActivity.instance.getCurrentScreen().getState() == 2;
		}, 60000);
		DrumKit kit = GameContext.instance.getKit();
		assertEquals(4, kit.pads.size());

		DrumPad pad = (DrumPad) kit.pads.get(2);
		assertEquals(0, pad.pressTime);
		// The lane is clamped to the four corners: lane 5 picks corner 4, and lane -1 picks corner
		// 1.
		float[] corner = new float[][] { GameContext.getView().gradient.corner1Hsv, GameContext.getView().gradient.corner2Hsv,
				GameContext.getView().gradient.corner3Hsv, GameContext.getView().gradient.corner4Hsv }[Math.max(0, Math.min(3, pad.lane))];
		RectF r = pad.getScreenRect();
		// A single down touch at the pad's center must set pressTime, play the pad's sound and
		// colour the corner.
		Host.touch(android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		assertTrue(pad.pressTime > 0);
		assertTrue(shadowOf(GameContext.sounds.pool).wasResourcePlayed(pad.soundId));
		assertEquals(pad.getHsv()[0], corner[0], 0.001f);
		Host.save(Host.frame(), "t17-pad");
		// The up touch and a step let the release be handled before the test ends.
		Host.touch(android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY());
		Host.step();
	}
}
