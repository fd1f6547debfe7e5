/*
 * Sets up the Waru enemy on top of PoliceMode. The constructor overrides the name, health, body,
 * scaling and attack numbers, and puts the inherited motion instrument on the head. onDestroyed
 * swaps its look for a skirt and pompoms, releases smoke at the chain's tail point and picks the
 * next state from x.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

public class WaruEnemy extends PoliceMode {
	public WaruEnemy (BaseGame game) {
		super(game);
		this.name = "Waru";
		// These assignments follow super(game), so they take precedence over anything the
		// PoliceMode constructor set for the same fields.
		this.health = -1000000;
		this.body = new Actor();
		Settings2 defaultActorSettings = new Settings2();
		defaultActorSettings.baseScale = 0.80f;
		defaultActorSettings.damping = 0.40f;
		defaultActorSettings.frames = 0;
		defaultActorSettings.gravity = 0.38f;
		defaultActorSettings.bounceScale = 1.43f;
		defaultActorSettings.minAngle = -0.25f;
		defaultActorSettings.midpoint = 0.00f;
		defaultActorSettings.startOffset = 103.00f;
		defaultActorSettings.arcDegrees = 109.00f;
		defaultActorSettings.wobbleAmount = 0.32f;
		defaultActorSettings.swayAmount = 0.70f;
		defaultActorSettings.twistAmount = 0.00f;
		defaultActorSettings.fadeRate = 0.05f;
		defaultActorSettings.maxStrength = 1.00f;
		defaultActorSettings.friction = 0.22f;
		defaultActorSettings.decayRate = 0.84f;
		defaultActorSettings.tiltMin = 0.11f;
		defaultActorSettings.alphaStart = 0.58f;
		defaultActorSettings.alphaStep = 0.060f;
		defaultActorSettings.alphaEnd = 0.50f;
		defaultActorSettings.lengthStep = 0.038f;
		defaultActorSettings.sizeEnd = 1.32f;
		defaultActorSettings.sizeStart = 1.68f;
		defaultActorSettings.offsetX = 0.00f;
		defaultActorSettings.bladeCount = 3;
		defaultActorSettings.layerCount = 1;
		defaultActorSettings.wind = 0.00f;
		defaultActorSettings.tiltMax = 0.155f;
		defaultActorSettings.jitterRate = 0.94f;
		defaultActorSettings.jitter = 1.45f;
		defaultActorSettings.lift = 0.00f;
		defaultActorSettings.spinDegrees = 181.00f;
		defaultActorSettings.driftX = 0.06f;
		defaultActorSettings.driftY = 0.81f;
		defaultActorSettings.spinSpeed = 0.0015f;
		this.body.setSettings(defaultActorSettings);
		this.scale = 0.06f;
		this.multiplier = 1.10f;
		this.attackFrames = 2;
		this.hitLimit = 3;
		this.chaseScale = 5.00f;
		// motion gets a scale of -0.67, a 130 degree turn and an offset of 1.60, 2.30 before it is
		// attached to the head.
		this.motion.pose.setScale(-0.67f);
		this.motion.pose.setRotation(130.00f);
		this.motion.setOffset(1.60f, 2.30f);
		this.body.getChain().getHead().setInstrument(this.motion);
		this.setWeaponType(1);
	}

	@Override
	public ScheduledAction getHud () {
		return null;
	}

	@Override
	public void onDestroyed() {
		this.motion.visible = false;
		// The right hand is emptied here and then refilled with pompoms below, after the smoke
		// starts.
		this.body.getChain().getRightArm().getHand().setInstrument(null);
		ParticleSystem smoke = new ParticleSystem(this.body.getChain().tailPoint.x, this.body.getChain().tailPoint.y, 0f, 0x2a, 1.00f, 1000f);
		SpriteManager.instance.add(smoke);
		this.body.getChain().getTorso().setInstrument(Instrument.create("PINK_SKIRT"));
		this.body.getChain().getLeftArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
		this.body.getChain().getRightArm().getHand().setInstrument(Instrument.create("PINK_POMPOMS"));
		// getAttached is read after setInstrument, so the 0.4 scale applies to the newly attached
		// pompoms.
		this.body.getChain().getLeftArm().getHand().getAttached().pose.setScale(0.4f);
		this.body.getChain().getRightArm().getHand().getAttached().pose.setScale(0.4f);
		// Negative x slides and anything else holds: x = -5 gives setStateSlide, while x = 0 gives
		// setStateHold.
		if (this.x < 0) {
			this.setStateSlide();
		} else {
			this.setStateHold();
		}
	}

}
