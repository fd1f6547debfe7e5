/*
 * Configures the Squab enemy: a fresh Actor given the same full Settings2 field list as SeymiLevel
 * but with its own values, the name and a threshold factor of 1.2. getHud always returns null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class SquabLevel extends ModeBase {

	public SquabLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();

		Settings2 settings = new Settings2();

		settings.shape = 0;
		settings.colorMode = 0;
		settings.baseScale = 0.9f;
		settings.damping = 0.5f;
		settings.spread = 0.1f;
		settings.frames = 0;	
		// gravity 1 is the highest value among these levels.
		settings.gravity = 1f;
		settings.bounceScale = 1.0f;
		settings.minAngle = 0.01f;
		settings.midpoint = 0.245f;
		// Where SeymiLevel uses startOffset 0 and arcDegrees 360, Squab uses 306 and 135.
		settings.startOffset = 306f;
		settings.arcDegrees = 135f;
		settings.wobbleAmount = 0.36f;
		settings.swayAmount = 1.72f;
		settings.twistAmount = -0.5f;
		settings.fadeRate = 0.1f;
		settings.maxStrength = 0.68f;
		settings.friction = 0.27f;
		settings.decayRate = 0.88f;
		settings.tiltMin = 0.04f;
		settings.alphaStart = 1.3f;
		settings.alphaStep = 0.052f;
		settings.alphaEnd = 0.52f;
		settings.lengthStep = 0.052f;
		settings.sizeEnd = 1.08f;
		settings.sizeStart = 1.64f;
		settings.offsetX = 0.0f;
		settings.bladeCount = 2;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.windMax = 1;
		settings.windMin = 0f;
		settings.windArc = 360f;
		settings.sizeRatio = 0.5f;
		settings.sizeScale = 1.0f;
		settings.loop = true;
		settings.tiltMax = 0.0f;
		// jitterRate and jitter are zero here, while SeymiLevel sets 0.85 and 0.40.
		settings.jitterRate = 0.00f;
		settings.jitter = 0.000f;
		settings.lift = 0.00f;
		settings.spinDegrees = 360f;
		settings.driftX = 0.005f;
		settings.driftY = 0.31f;
		settings.spinSpeed = 0f;

		body.setSettings(settings);

		name = "Squab";

		scaleThresholds(1.2f);
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

}
