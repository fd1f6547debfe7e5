/*
 * Builds Dr. Flow, an enemy with two outfits (normal and disguise) and two routines that repeat
 * themselves. beginRound swaps the hair and coat instruments and sets the body timer's loop count.
 * danceInDisguise and axeAttack each start a keyframe animation on mover, and that animation's
 * endCallback calls the same method again through DrFlowAttackTask or DrFlowAxeTask. While
 * skillActive is true, update drives only mover or the paused scene, and adjustHealth ignores
 * changes; otherwise the ModeBase behaviour applies.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class DrFlowActor extends ModeBase {

	/**
	 * These idle motions become the anchor's primaryGear here and in DizzyActor.
	 */
	public static final SpiderAnimation[] IDLE_MOTIONS = {
			SpiderAnimation.myName4,
			SpiderAnimation.myName5,
			SpiderAnimation.myName6
	};

	/**
	 * nudance15 is listed twice, so the array holds 20 entries for 19 distinct motions.
	 */
	public static final SpiderAnimation[] DANCE_MOTIONS = {
			SpiderAnimation.nudance1,
			SpiderAnimation.nudance2,
			SpiderAnimation.nudance3,
			SpiderAnimation.nudance4,
			SpiderAnimation.nudance5,
			SpiderAnimation.nudance6,
			SpiderAnimation.nudance7,
			SpiderAnimation.nudance8,
			SpiderAnimation.nudance9,
			SpiderAnimation.nudance10,
			SpiderAnimation.nudance11,
			SpiderAnimation.nudance12,
			SpiderAnimation.nudance13,
			SpiderAnimation.nudance14,
			SpiderAnimation.nudance15,
			SpiderAnimation.nudance16,
			SpiderAnimation.nudance17,
			SpiderAnimation.nudance15,
			SpiderAnimation.nudance18,
			SpiderAnimation.nudance19
	};

	public DrFlowActor(BaseGame game) {
		super(game);
		body = new Actor();

		Settings2 s = new Settings2();
		s.shape = 0;
		s.colorMode = 0;
		s.baseScale = (float) .5;
		s.damping = (float) 0.9;
		s.spread = (float) 0.1;
		s.frames = 1;
		s.gravity = 0.15f;
		s.bounceScale = 1.98f;
		s.minAngle = -.46f;
		s.midpoint = .09f;
		s.startOffset = 360f;
		s.arcDegrees = 360f;
		s.wobbleAmount = 0;
		s.swayAmount = 2f;
		s.twistAmount = -0.5f;
		s.fadeRate = .475f;
		s.maxStrength = .94f;
		s.friction = 0f;
		s.decayRate = 1f;
		s.tiltMin = .0f;
		s.alphaStart = .38f;
		s.alphaStep = .056f;
		s.alphaEnd = .2f;
		s.lengthStep = .036f;
		s.sizeEnd = 1.32f;
		s.sizeStart = 1.4f;
		s.offsetX = .08f;
		s.bladeCount = 1;
		s.layerCount = 1;
		s.wind = (float) 0;
		s.tiltMax = .235f;
		s.jitterRate = 1f;
		s.jitter = 0.85f;
		s.lift = 0f;
		s.spinDegrees = 360f;
		s.driftX = .05f;
		s.driftY = .79f;
		s.spinSpeed = .00205f;

		body.setSettings(s);

		name = "Dr. Flow";

		// hair normal
		hairNormal = (BitmapInstrument) Instrument.create("SCIENTIST_HAIR");
		hairNormal.pose.setRotation(180f);
		hairNormal.pose.setScale(0.95f);
		hairNormal.tilt = -.1f;

		// coat normal
		coatNormal = (BitmapInstrument) Instrument.create("SCIENTIST_COAT");
		coatNormal.pose.setScale(0.5f);
		coatNormal.tilt = -0.2f;

		// hair disguise
		hairDisguise = new BitmapInstrument(Drawables.scientist_hair2);
		// The disguise pieces copy the hair's angle, length (used as scale) and tilt, so the
		// normal instruments must be built before them.
		hairDisguise.pose.setAngle(hairNormal.pose.getAngle());
		hairDisguise.pose.setScale(hairNormal.pose.getLength());
		hairDisguise.tilt = hairNormal.tilt;

		// coat disguise
		coatDisguise = new BitmapInstrument(Drawables.scientist_coat2);
		coatDisguise.pose.setScale(coatNormal.pose.getLength());
		coatDisguise.tilt = coatNormal.tilt;

		// Needs all four instruments built above. It attaches the normal hair and coat and sets
		// the timer's loops to 1.
		beginRound(false);

		color = 0xFFFFFFFF;

		scale = .1f;
		// Gear is assigned on the value returned by MonsterTemplate.BASE.copy(), not on BASE
		// itself.
		anchor = MonsterTemplate.BASE.copy();
		anchor.primaryGear = IDLE_MOTIONS;
		anchor.secondaryGear = DANCE_MOTIONS;

		scaleThresholds(1000f);
	}

	@Override
	public ScheduledAction getHud() {
		return null;
	}

	/**
	 * Puts on the disguise and plays a random dance that repeats itself when it ends.
	 */
	public void danceInDisguise() {
		// Switches to the disguise outfit and empties the left hand, which axeAttack fills with an
		// axe.
		beginRound(true);
		body.getChain().getLeftArm().getHand().setInstrument(null);

		SpiderAnimation[] options = {
				SpiderAnimation.crawlerDance4, SpiderAnimation.crawlerDance5, SpiderAnimation.myName7
		};

		// Math.random() is in [0, 1), so the index is 0, 1 or 2. For example, 0.7 * 3 = 2.1
		// truncates to 2 and picks myName7.
		SpiderAnimation a = options[(int) (Math.random() * options.length)];
		// The mover is reset and configured before start, with the same step size, loop limit and
		// speed that axeAttack uses.
		mover.reset();
		mover.stepSize = 8;
		mover.loopLimit = 1;
		mover.setSpeed(1.5f);
		mover.start(a.buildKeyframes(body.getChain()));
		// Each finished dance runs DrFlowAttackTask, which calls this method again and picks a new
		// random dance.
		mover.endCallback = new DrFlowAttackTask(this);
	}

	public void axeAttack() {
		// This array holds one entry, so the random pick always yields work1.
		SpiderAnimation[] options = {
				SpiderAnimation.work1,
		};

		SpiderAnimation a = options[(int) (Math.random() * options.length)];
		mover.reset();
		mover.stepSize = 8;
		mover.loopLimit = 1;
		mover.setSpeed(1.5f);
		mover.start(a.buildKeyframes(body.getChain()));
		// DrFlowAxeTask restarts this swing when it ends. Unlike danceInDisguise, this method
		// leaves the outfit unchanged.
		mover.endCallback = new DrFlowAxeTask(this);
		BitmapInstrument i = (BitmapInstrument) Instrument.create("AXE");
		body.getChain().getLeftArm().getHand().setInstrument(i);
	}

	@Override
	public void update() {
		// While the skill runs, ModeBase's update is skipped entirely. A paused body only
		// refreshes its scene with a zero time step, and an unpaused one advances mover.
		if (skillActive) {
			if (body.isPaused()) {
				if (body.getScene() != null) {
					body.getScene().update(0f);
				}
			} else {

				mover.update();
			}
		} else {
			super.update();
		}
	}

	/**
	 * True while the disguise outfit is on, and only beginRound sets it.
	 */
	protected boolean fitted = false;
	/**
	 * Read by update and adjustHealth. Nothing in this class assigns it, so it stays false unless
	 * outside code sets it.
	 */
	public boolean skillActive = false;
	protected BitmapInstrument hairNormal;
	protected BitmapInstrument coatNormal;
	protected BitmapInstrument hairDisguise;
	protected BitmapInstrument coatDisguise;

	@Override
	public void adjustHealth(int value) {
		// While the skill is active, health changes are dropped, not deferred.
		if (skillActive) return;
		super.adjustHealth(value);
	}

	public void beginRound(boolean fit) {
		fitted = fit;
		if (fitted) {
			// The disguise sets the body timer to 2 loops, and the normal outfit sets it to 1.
			body.getTimer().loops = 2;
			body.getChain().getTorso().setInstrument(coatDisguise);
			body.getChain().getHead().setInstrument(hairDisguise);

		} else {
			body.getTimer().loops = 1;
			body.getChain().getTorso().setInstrument(coatNormal);
			body.getChain().getHead().setInstrument(hairNormal);
		}
	}

}
