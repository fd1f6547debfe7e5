package rennetec.scene;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Color;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.Levels;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.scene.particles.Particle;

/** An emitter the level adds to the sprite manager moves its particles and draws them, frame by frame. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParticleSystemTest {

	@After
	public void stop() {
		GameActivity.instance.getCurrentScreen().dispose();
		Host.server.stop();
		Host.server = null;
	}

	static ParticleSystem firstBurst() {
		for (Object a : SpriteManager.instance.getActors().toArray())
			if (a instanceof ParticleSystem && !((ParticleSystem) a).isDead())
				return (ParticleSystem) a;
		return null;
	}

	/** Particles whose pixel in the frame has the colour of a burst (later bursts and the pads overlap some). */
	static int drawn(ParticleSystem burst, Bitmap frame) {
		Set<Integer> colors = new HashSet<Integer>();
		for (Object a : SpriteManager.instance.getActors().toArray())
			if (a instanceof ParticleSystem)
				colors.add(Color.HSVToColor(((Particle) ((ParticleSystem) a).particles.get(0)).hsv));
		int n = 0;
		for (Object o : burst.particles) {
			Particle p = (Particle) o;
			int x = (int) Math.ceil(p.posX), y = (int) Math.ceil(p.posY);
			if (x >= 0 && y >= 0 && x < frame.getWidth() && y < frame.getHeight() && colors.contains(frame.getPixel(x, y)))
				n++;
		}
		return n;
	}

	@Test
	public void electrocutionBurstMovesAndDrawsItsParticles() throws Exception {
		// Alpha4's welders are shocked as the level opens: bursts of sparks at their feet.
		Levels.start(() -> PlanetRegistry.alpha4, 0);
		Host.waitFor(() -> firstBurst() != null, 20000);
		ParticleSystem burst = firstBurst();
		// It lives half a second of real time; it is kept alive for frames that take longer.
		burst.setDuration(60000);
		Particle p = (Particle) burst.particles.get(0);
		for (int i = 0; i < 3; i++) {
			float x = p.posX, y = p.posY;
			Bitmap frame = Host.frame();
			assertTrue(p.posX != x || p.posY != y);
			assertTrue(drawn(burst, frame) > burst.particles.size() / 4);
		}
	}
}
