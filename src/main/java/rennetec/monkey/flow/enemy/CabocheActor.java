/*
 * Builds the Caboche enemy from a fresh Actor tuned by one Settings2 block, then scales its
 * thresholds by 1.2. It supplies no HUD action, and it starts a snapshot once the base game-over
 * handling is done.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class CabocheActor extends ModeBase {

	public CabocheActor(BaseGame game) {
		super(game);

		body = new Actor();

		Settings2 s = new Settings2();
		s.shape = 0;
		s.colorMode = 0;
		s.baseScale = (float) 1;
		s.damping = (float) 0.9;
		// This adds up to 0.1, the same spread several other actors in this package set directly.
		s.spread = (float) 0.075 + .025f;
		s.frames = 1;
		s.gravity = 0.16f;
		s.bounceScale = 2.45f;
		s.minAngle = -.5f;
		s.midpoint = .365f;
		s.startOffset = 37f;
		s.arcDegrees = 360f;
		s.wobbleAmount = .22f;
		s.swayAmount = 2f;
		s.twistAmount = -0.5f;
		s.fadeRate = .3f;
		s.maxStrength = .74f;
		s.friction = .35f;
		s.decayRate = .6f;
		s.tiltMin = .14f;
		s.alphaStart = .38f;
		s.alphaStep = .056f;
		s.alphaEnd = .2f;
		s.lengthStep = .036f;
		s.sizeEnd = 1.47f;
		s.sizeStart = 1.4f;
		s.offsetX = 0f;
		s.bladeCount = 1;
		s.layerCount = 1;
		s.wind = (float) 0;
		s.windMax = 0.80f;
		s.windMin = 0;
		s.windArc = 360;
		s.sizeRatio = .5f;
		s.sizeScale = 1;
		s.loop = true;
		s.tiltMax = 0;
		s.jitterRate = 0f;
		s.jitter = .85f;
		s.lift = 0f;
		s.spinDegrees = 360f;
		s.driftX = .025f;
		s.driftY = .62f;
		s.spinSpeed = .00155f;

		body.setSettings(s);

		this.name = "Caboche";

		scaleThresholds(1.2f);
	}

	/**
	 * Returns null, so this actor never schedules a HUD action of its own.
	 */
	@Override
	public ScheduledAction getHud() {
		return null;
	}

	@Override
	public void showGameOver() {
		// The base game-over handling runs first, and the snapshot begins only after it returns.
		super.showGameOver();

		beginSnapshotAt(0f, .1f, 0, 8);
	}
}
