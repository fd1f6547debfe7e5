/*
 * Builds Conservo, a PoliceMode enemy that wears the inherited motion instrument on its head as a
 * helmet and uses weapon type 1. When it is destroyed, it hides the helmet, spawns a particle
 * burst at the chain's tail point, and changes into a pink skirt with pompoms in both hands. It
 * then leaves in a direction chosen by its horizontal position.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

public class ConservoActor extends PoliceMode {

	public ConservoActor(BaseGame game) {
		super(game);

		name = "Conservo";
		health = -1000000;

		body = new Actor();
		multiplier = 1f;
		chaseScale = 1;
		attackFrames = 2;

		Settings2 s = new Settings2();
		s.shape = 1;
		s.colorMode = 0;
		s.baseScale = (float) .64;
		s.damping = (float) 0.72;
		s.spread = (float) 0.1;
		s.frames = 1;
		s.gravity = 0f;
		s.bounceScale = 0f;
		s.minAngle = -.5f;
		s.midpoint = .0f;
		s.startOffset = 360f;
		s.arcDegrees = 60f;
		s.wobbleAmount = .26f;
		s.swayAmount = 1.96f;
		s.twistAmount = 0.0f;
		s.fadeRate = .625f;
		s.maxStrength = .96f;
		s.friction = .62f;
		s.decayRate = .4f;
		s.tiltMin = 0;
		s.alphaStart = .9f;
		s.alphaStep = .1f;
		s.alphaEnd = .62f;
		s.lengthStep = .08f;
		s.sizeEnd = 1.23f;
		s.sizeStart = 1f;
		s.offsetX = .04f;
		s.bladeCount = 2;
		s.layerCount = 1;
		s.wind = (float) 0;
		s.windMax = 1f;
		s.windMin = 0;
		s.windArc = 360;
		s.sizeRatio = .5f;
		s.sizeScale = 1;
		s.loop = true;
		s.tiltMax = .31f;
		s.jitterRate = 1f;
		s.jitter = .4f;
		s.lift = 0f;
		s.spinDegrees = 360f;
		s.driftX = .015f;
		s.driftY = .93f;
		s.spinSpeed = .00325f;

		body.setSettings(s);

		scale = .06f;
		// The helmet is posed and sized before it goes on the head.
		motion.pose.setScale(-0.94f);
		motion.pose.setRotation(170f);
		motion.setOffset(1.6f, 2.3f);

		body.getChain().getHead().setInstrument(motion);
		setWeaponType(1);
	}

	@Override
	public ScheduledAction getHud() {
		return null;
	}

	@Override
	public void onDestroyed() {
		// Hides the helmet but leaves it attached to the head.
		motion.visible = false;
		// Clears whatever the right hand held before, and the pompoms then replace it a few lines
		// below.
		body.getChain().getRightArm().getHand().setInstrument(null);

		// The burst starts at the chain's tail point and goes to SpriteManager.instance, so this
		// actor keeps no reference to it.
		ParticleSystem p = new ParticleSystem(body.getChain().tailPoint.x, body
				.getChain().tailPoint.y, 0, 42, 1, 1000);
		SpriteManager.instance.add(p);

		body.getChain().getTorso().setInstrument(Instrument.create("PINK_SKIRT"));
		body.getChain().getLeftArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
		body.getChain().getRightArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));

		// Scales each hand's attached instrument to 0.4 after the pompoms are put on.
		body.getChain().getLeftArm().getHand().getAttached().pose.setScale(0.4f);
		body.getChain().getRightArm().getHand().getAttached().pose.setScale(0.4f);

		// A negative x leaves through setStateDisplaced, and an x of zero or more exits to the
		// right.
		if (x < 0)
			setStateDisplaced();
		else
			exitRight();
	}
}
