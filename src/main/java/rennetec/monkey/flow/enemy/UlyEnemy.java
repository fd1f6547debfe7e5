/*
 * Configures the Uly enemy. The constructor gives it a new Actor body with its own Settings2
 * values, puts feathers on the head and a spear in the right hand, and sets a name, a colour and a
 * threshold scale. It schedules nothing through getHud.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;

public class UlyEnemy extends ModeBase {
	public UlyEnemy (BaseGame game) {
		super(game);
		this.body = new Actor();
		// Every field is assigned before setSettings is called, so the body receives a fully
		// filled settings object.
		Settings2 defaultActorSettings = new Settings2();
		defaultActorSettings.shape = 0;
		defaultActorSettings.colorMode = 0;
		defaultActorSettings.baseScale = 0.66f;
		defaultActorSettings.damping = 0.96f;
		defaultActorSettings.spread = 0.1f;
		defaultActorSettings.frames = 1;
		defaultActorSettings.gravity = 0.2f;
		defaultActorSettings.bounceScale = 1.41f;
		defaultActorSettings.minAngle = 0.03f;
		defaultActorSettings.midpoint = 0.5f;
		defaultActorSettings.startOffset = 89.00f;
		defaultActorSettings.arcDegrees = 70.00f;
		defaultActorSettings.wobbleAmount = 0.60f;
		defaultActorSettings.swayAmount = 0.60f;
		defaultActorSettings.twistAmount = 0.28f;
		defaultActorSettings.fadeRate = 0.075f;
		defaultActorSettings.maxStrength = 0.76f;
		defaultActorSettings.friction = 0.18f;
		defaultActorSettings.decayRate = 0.80f;
		defaultActorSettings.tiltMin = 0.07f;
		defaultActorSettings.alphaStart = 0.62f;
		defaultActorSettings.alphaStep = 0.056f;
		defaultActorSettings.alphaEnd = 0.54f;
		defaultActorSettings.lengthStep = 0.036f;
		defaultActorSettings.sizeEnd = 0.75f;
		defaultActorSettings.sizeStart = 1.16f;
		defaultActorSettings.offsetX = 0.16f;
		defaultActorSettings.bladeCount = 2;
		defaultActorSettings.layerCount = 1;
		defaultActorSettings.wind = 0.00f;
		defaultActorSettings.windMax = 0.92f;
		defaultActorSettings.windMin = 0.00f;
		defaultActorSettings.windArc = 360.00f;
		defaultActorSettings.sizeRatio = 0.75f;
		defaultActorSettings.sizeScale = 1.14f;
		defaultActorSettings.loop = true;
		defaultActorSettings.tiltMax = 0.16f;
		defaultActorSettings.jitterRate = 0.87f;
		defaultActorSettings.jitter = 0.80f;
		defaultActorSettings.lift = 360.00f;
		defaultActorSettings.spinDegrees = 188.00f;
		defaultActorSettings.driftX = 0.01f;
		defaultActorSettings.driftY = 0.65f;
		defaultActorSettings.spinSpeed = 0.001f;
		this.body.setSettings(defaultActorSettings);
		// The feather bitmap is scaled to 0.72, turned 180 degrees and given a tilt of -0.90
		// before it is attached to the chain's head.
		BitmapInstrument feathers = new BitmapInstrument(Drawables.indian_feathers1);
		feathers.pose.setScale(0.72f);
		feathers.pose.setRotation(180.00f);
		feathers.tilt = -0.90f;
		this.body.getChain().getHead().setInstrument(feathers);
		BitmapInstrument spear = new BitmapInstrument(Drawables.spear);
		spear.pose.setScale(1.20f);
		this.body.getChain().getRightArm().getHand().setInstrument(spear);
		this.name = "Uly";
		color = 0xff0099ff;
		// Each enemy here passes its own factor to the inherited scaleThresholds: 1.10 for Uly,
		// 1.30 for Weldo and 1.70 for Warden.
		this.scaleThresholds(1.10f);
	}

	/**
	 * Returns no ScheduledAction; WardenEnemy's getHud, by contrast, builds one.
	 */
	@Override
	public ScheduledAction getHud () {
		return null;
	}

}
