/*
 * Configures the Tiki enemy: a fresh Actor with its own Settings2 values, the name and a threshold
 * factor of 0.6, the lowest passed to scaleThresholds among these levels. getHud always returns
 * null.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class TikiLevel extends ModeBase {

	public TikiLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();
		
		Settings2 settings = new Settings2();

		settings.baseScale = 0.58f;
		settings.damping = 1.0f;
		// frames = 1, as in TiviLevel and both Uko levels; SeymiLevel and SquabLevel set 0.
		settings.frames = 1;
		
		settings.gravity = 0.73f;
		settings.bounceScale = 1.5f;
		settings.minAngle = -0.5f;
		settings.midpoint = 0.21f;
		settings.startOffset = 84f;
		settings.arcDegrees = 360f;
		settings.wobbleAmount = 0.7f;
		settings.swayAmount = 0.74f;
		settings.twistAmount = 0.17f;
		settings.fadeRate = 0.425f;
		settings.maxStrength = 0.62f;
		settings.friction = 0.40f;
		settings.decayRate = 0.92f;
		settings.tiltMin = 0.15f;

		settings.alphaStart = 0.66f;
		settings.alphaStep = 0.100f;
		settings.alphaEnd = 0.76f;

		settings.lengthStep = 0.08f;
		// sizeStart and sizeEnd are both 1.0, and this is the only level here whose alphaEnd
		// (0.76) sits above its alphaStart (0.66).
		settings.sizeEnd = 1.0f;
		settings.sizeStart = 1.0f;

		settings.offsetX = 0.14f;
		settings.bladeCount = 2;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.tiltMax = 0.0f;
		settings.jitterRate = 0.000f;
		settings.jitter = 0.000f;
		settings.lift = 0.00f;
		settings.spinDegrees = 360f;
		settings.driftX = 0.0f;
		settings.driftY = 0.0f;
		settings.spinSpeed = 0f;

		body.setSettings(settings);

		name = "Tiki";

		scaleThresholds(0.6f);
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

}
