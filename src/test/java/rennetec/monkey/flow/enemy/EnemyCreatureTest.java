package rennetec.monkey.flow.enemy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.Levels;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

/** A creature built by an enemy class in a level updates its skeleton and draws it, frame by frame. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemyCreatureTest {

	@After
	public void stop() {
		GameActivity.instance.getCurrentScreen().dispose();
		Host.server.stop();
		Host.server = null;
	}

	static String joints(AbstractAlien alien) {
		StringBuilder s = new StringBuilder();
		for (PointF p : alien.body.getChain().getPoints())
			s.append(p.x).append(',').append(p.y).append(' ');
		return s.toString();
	}

	/** The alien drawn alone, as the game draws it. */
	static Bitmap alone(AbstractAlien alien) {
		Bitmap b = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		alien.draw2(new Canvas(b));
		return b;
	}

	/**
	 * Of the pixels the alien alone covers opaquely, the share the game's frame shows the same (the
	 * black band below its feet covers a few).
	 */
	static float shown(Bitmap alone, Bitmap frame) {
		int covered = 0, same = 0;
		for (int y = 0; y < 480; y++)
			for (int x = 0; x < 800; x++)
				if (Color.alpha(alone.getPixel(x, y)) == 255) {
					covered++;
					if (frame.getPixel(x, y) == alone.getPixel(x, y))
						same++;
				}
		assertTrue(covered > 50);
		return (float) same / covered;
	}

	/** Runs frames until one is drawn with no sparks flying: the level shocks its welders as it opens. */
	static Bitmap frameWithoutSparks() {
		Bitmap[] frame = { null };
		Host.waitFor(() -> {
			frame[0] = Host.frame();
			for (Object a : SpriteManager.instance.getActors().toArray())
				if (a instanceof ParticleSystem)
					return false;
			return true;
		}, 20000);
		return frame[0];
	}

	@Test
	public void weldersBuiltByTheLevelMoveTheirSkeletonsAndAreDrawn() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.alpha4, 0);
		// The level's three welders, built as it loads.
		Host.waitFor(() -> game.getActiveSprites().size() == 3, 20000);
		WeldoEnemy welder = (WeldoEnemy) game.getActiveSprites().get(2);
		assertTrue(SpriteManager.instance.getActors().contains(welder));

		String joints = joints(welder);
		Bitmap frame = frameWithoutSparks();
		Bitmap drawn = alone(welder);
		assertTrue(shown(drawn, frame) > 0.6f);
		// Frames run until the skeleton has moved on and the welder alone is drawn otherwise.
		Host.waitFor(() -> !joints.equals(joints(welder)) && !drawn.sameAs(alone(welder)), 20000);
		frame = frameWithoutSparks();
		assertTrue(shown(alone(welder), frame) > 0.6f);
	}

	@Test
	public void aWardensSaxSoloThatPlaysToItsEndLetsTheNextOneBeQueued() throws Exception {
		BaseGame game = Levels.start(() -> PlanetRegistry.alpha3, 0);
		Host.waitFor(() -> game.getActiveSprites().size() > 0, 20000);
		WardenEnemy warden = (WardenEnemy) game.getActiveSprites().get(0);
		Levels.skipUntilPlaying(game, 60000);
		// The game queues an action only once 40 beats have passed since the last one.
		Host.waitFor(game::isBeatMissed, 30000);
		ScheduledAction solo = game.attachBeat(warden);
		// The solo starts on its beat, which sets paused2; played to its end, it clears it again.
		Host.waitFor(() -> warden.paused2, 60000);
		Host.waitFor(() -> !warden.paused2, 60000);
		assertNotNull(game.attachBeat(warden));
	}
}
