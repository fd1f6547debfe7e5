/*
 * Defines the Warden enemy. Its constructor builds the body and hat and takes a copy of
 * MonsterTemplate.BASE with single-entry left and right gear. getHud schedules a sax performance
 * whose start and end callbacks, WardenEnterTask and WardenExitTask, set and clear paused2, which
 * makes getHud return null while it is set. idle gates both update and adjustHealth, and launch
 * hands movement over to a WardenChargeTask thread.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class WardenEnemy extends ModeBase {
	/**
	 * While this is true, update only advances mover and adjustHealth ignores every change.
	 */
	public boolean idle = true;

	public WardenEnemy (BaseGame game) {
		super(game);
		this.body = new Actor();
		Settings2 defaultActorSettings = new Settings2();
		defaultActorSettings.shape = 0;
		defaultActorSettings.colorMode = 0;
		defaultActorSettings.baseScale = 0.70f;
		defaultActorSettings.damping = 1.06f;
		defaultActorSettings.spread = 0.1f;
		defaultActorSettings.frames = 0;
		defaultActorSettings.gravity = 0.52f;
		defaultActorSettings.bounceScale = 1.00f;
		defaultActorSettings.minAngle = -0.03f;
		defaultActorSettings.midpoint = 0.5f;
		defaultActorSettings.startOffset = 0.00f;
		defaultActorSettings.arcDegrees = 360.00f;
		defaultActorSettings.wobbleAmount = 0.42f;
		defaultActorSettings.swayAmount = 2.00f;
		defaultActorSettings.twistAmount = -0.50f;
		defaultActorSettings.fadeRate = 0.125f;
		defaultActorSettings.maxStrength = 0.94f;
		defaultActorSettings.friction = 0.43f;
		defaultActorSettings.decayRate = 1.00f;
		defaultActorSettings.tiltMin = 0.22f;
		defaultActorSettings.alphaStart = 0.84f;
		defaultActorSettings.alphaStep = 0.056f;
		defaultActorSettings.alphaEnd = 0.50f;
		defaultActorSettings.lengthStep = 0.036f;
		defaultActorSettings.sizeEnd = 0.69f;
		defaultActorSettings.sizeStart = 1.40f;
		defaultActorSettings.offsetX = -0.04f;
		defaultActorSettings.bladeCount = 3;
		defaultActorSettings.layerCount = 1;
		defaultActorSettings.wind = 0.00f;
		defaultActorSettings.sizeRatio = 0.50f;
		defaultActorSettings.sizeScale = 1.00f;
		defaultActorSettings.loop = true;
		defaultActorSettings.tiltMax = 0.175f;
		defaultActorSettings.jitterRate = 0.79f;
		defaultActorSettings.jitter = 0.65f;
		defaultActorSettings.lift = 0.00f;
		defaultActorSettings.spinDegrees = 360.00f;
		defaultActorSettings.driftX = 0.05f;
		defaultActorSettings.driftY = 0.79f;
		defaultActorSettings.spinSpeed = 0.00205f;
		this.body.setSettings(defaultActorSettings);
		this.name = "Warden";
		BitmapInstrument hat = (BitmapInstrument) Instrument.create("WARDEN_HAT");
		hat.pose.setRotation(180.00f);
		hat.pose.setScale(1.20f);
		hat.tilt = -0.90f;
		this.body.getChain().getHead().setInstrument(hat);
		// Copying leaves the shared BASE preset intact, because the next two lines replace arrays
		// on the copy only and BASE keeps its two-entry arrays for other users.
		this.anchor = MonsterTemplate.BASE.copy();
		this.anchor.leftGear = new SpiderAnimation[] { SpiderAnimation.spiderFall2 };
		this.anchor.rightGear = new SpiderAnimation[] { SpiderAnimation.spiderGetUp2 };
		this.scaleThresholds(1.70f);
	}

	@Override
	public ScheduledAction getHud () {
		ScheduledAction reward;
		if (paused2) {
			return null;
		} else {
			// Rounds beatCount down to a multiple of 64 and adds 64; for beatCount 150, 150 / 64
			// is 2, so delay is -64 + 128 + 128 = 192.
			int delay = -64 + (game.getTiming().getBeatCount() / 64) * 64 + 128;
			int timing = 4;
			ProgressTracker animation = new ProgressTracker(this);
			animation.reset();
			animation.loopLimit = timing;
			// The keyframes come from the sax animation built against this body's chain, with
			// loopLimit set to 4 above and stepSize set to 16 below.
			animation.sequence = SpiderAnimation.sax.buildKeyframes(body.getChain());
			WardenEnterTask r = new WardenEnterTask(this);
			animation.startCallback = r;
			WardenExitTask r2 = new WardenExitTask(this);
			animation.endCallback = r2;
			animation.stepSize = 16;
			// speed is 64, and the action gets an empty trigger map rather than null.
			int speed = 2 * 32;
			reward = new ScheduledAction(this, animation, delay, speed);
			reward.triggers = new HashMap();
			return reward;
		}
	}

	@Override
	public void update () {
		// A paused body with a scene only has its scene updated with zero time; otherwise idle
		// decides between advancing mover alone and running the inherited update.
		if (body.isPaused() && body.getScene() != null) {
			body.getScene().update(0f);
		} else if (idle) mover.update();
		else
			super.update();
	}

	/**
	 * locked is set before the thread starts, so it is already true for the whole charge;
	 * WardenChargeTask clears it when the movement ends.
	 */
	public void launch (float vx, float vy) {
		locked = true;
		new Thread(new WardenChargeTask(this, vx, vy)).start();
	}

	@Override
	public void adjustHealth (int modifier) {
		if (!idle) {
			super.adjustHealth(modifier);
		}
	}

}
