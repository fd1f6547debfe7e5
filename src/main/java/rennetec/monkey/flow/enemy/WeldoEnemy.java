/*
 * Defines the Weldo enemy, whose speaker glow sits in the left hand. startAnimation sets active
 * and starts two threads: WeldoSpeakTask plays the sing sequence and toggles speaker.flashing by
 * beat, and WeldoColorTask turns that flag into random grey kindA values. While active or hidden
 * is set, update advances only mover and adjustHealth ignores changes. isGameOverShown clears
 * active, which ends both threads' loops, and resets the enemy's flags and state.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.motion.glow.GlowEffect;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class WeldoEnemy extends ModeBase {
	/**
	 * Starts true, so health changes are ignored from construction until isGameOverShown clears
	 * it.
	 */
	public boolean active = true;
	public boolean hidden = false;
	public boolean defeated = false;
	protected SpiderAnimation[] hatSlots = new SpiderAnimation[] { SpiderAnimation.spiderDance1, SpiderAnimation.spiderDance2 };
	protected SpiderAnimation[] bodySlots = new SpiderAnimation[] { SpiderAnimation.spiderDance5, SpiderAnimation.spiderDance6, SpiderAnimation.spiderDance7 };
	protected SpiderAnimation[] legSlots = new SpiderAnimation[] { SpiderAnimation.spiderDance9, SpiderAnimation.spiderDance10, SpiderAnimation.spiderDance11, SpiderAnimation.spiderDance13 };
	/**
	 * Shared with both worker threads: WeldoSpeakTask writes its flashing flag and WeldoColorTask
	 * reads it.
	 */
	public GlowEffect speaker;

	public WeldoEnemy (BaseGame game) {
		super(game);
		this.body = new Actor();
		Settings2 defaultActorSettings = new Settings2();
		defaultActorSettings.shape = 0;
		defaultActorSettings.colorMode = 1;
		defaultActorSettings.baseScale = 0.70f;
		defaultActorSettings.damping = 0.44f;
		defaultActorSettings.spread = 0.1f;
		defaultActorSettings.frames = 0;
		defaultActorSettings.gravity = 0.52f;
		defaultActorSettings.bounceScale = 1.00f;
		defaultActorSettings.minAngle = -0.03f;
		defaultActorSettings.midpoint = 0.5f;
		defaultActorSettings.startOffset = 0.00f;
		defaultActorSettings.arcDegrees = 360.00f;
		defaultActorSettings.wobbleAmount = 0.52f;
		defaultActorSettings.swayAmount = 0.88f;
		defaultActorSettings.twistAmount = -0.50f;
		defaultActorSettings.fadeRate = 0.075f;
		defaultActorSettings.maxStrength = 1.08f;
		defaultActorSettings.friction = 0.23f;
		defaultActorSettings.decayRate = 1.00f;
		defaultActorSettings.tiltMin = 0.03f;
		defaultActorSettings.alphaStart = 0.84f;
		defaultActorSettings.alphaStep = 0.056f;
		defaultActorSettings.alphaEnd = 0.50f;
		defaultActorSettings.lengthStep = 0.036f;
		defaultActorSettings.sizeEnd = 1.68f;
		defaultActorSettings.sizeStart = 1.40f;
		defaultActorSettings.offsetX = -0.04f;
		defaultActorSettings.bladeCount = 3;
		defaultActorSettings.layerCount = 1;
		defaultActorSettings.wind = 0.00f;
		defaultActorSettings.tiltMax = 0.165f;
		defaultActorSettings.jitterRate = 0.80f;
		defaultActorSettings.jitter = 0.65f;
		defaultActorSettings.lift = 0.00f;
		defaultActorSettings.spinDegrees = 360.00f;
		defaultActorSettings.driftX = 0.05f;
		defaultActorSettings.driftY = 0.83f;
		defaultActorSettings.spinSpeed = 0.00165f;
		this.body.setSettings(defaultActorSettings);
		this.name = "Weldo";
		this.scale = 0.06f;
		// killed starts true and is only set false by isGameOverShown.
		this.killed = true;
		this.speaker = new GlowEffect();
		this.body.getChain().getLeftArm().getHand().setInstrument(this.speaker);
		this.scaleThresholds(1.30f);
	}

	@Override
	public ScheduledAction getHud () {
		return null;
	}

	public void isGameOverShown () {
		this.body.getSettings().kindA = 0;
		this.body.getSettings().loop = true;
		// state2 = 1 is the same value RestartTask sets before switching to idle.
		this.state2 = 1;
		// Clearing active ends the loops of WeldoSpeakTask and WeldoColorTask at their next check;
		// together with hidden being false, it lets adjustHealth and super.update take effect.
		this.active = false;
		this.hidden = false;
		this.dispose();
		this.setStateHit();
		this.game.getHud().removeTrack(this);
		this.game.getActiveSprites().remove(this);
		this.game.getActiveSprites().add(this);
		this.locked = false;
		this.killed = false;
	}

	public void startAnimation () {
		// active is set before the threads start, so their loop conditions hold on their first
		// check.
		this.active = true;
		new Thread(new WeldoSpeakTask(this)).start();
		new Thread(new WeldoColorTask(this)).start();
	}

	@Override
	public void update () {
		// This is the same paused-scene case as in WardenEnemy; after it, hidden or active each
		// mean that only mover advances.
		if (body.isPaused() && body.getScene() != null) {
			body.getScene().update(0f);
		} else if (hidden) mover.update();
		else if (active) mover.update();
		else
			super.update();
	}

	@Override
	public void adjustHealth (int amount) {
		if (!hidden && !active) {
			super.adjustHealth(amount);
		}
	}
}
