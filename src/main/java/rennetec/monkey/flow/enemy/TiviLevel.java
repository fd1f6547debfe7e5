/*
 * Configures the Tivi enemy: a fresh Actor with its own Settings2 values and the name. getHud
 * always returns null, so no routine is scheduled.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class TiviLevel extends ModeBase {

	public TiviLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();

		Settings2 settings = new Settings2();

		settings.baseScale = 0.48f;
		settings.damping = 0.9f;
		settings.frames = 1;
		
		settings.gravity = 0.40f;
		// bounceScale 3.5 is the largest among these levels, and midpoint 0.0 the smallest.
		settings.bounceScale = 3.5f;
		settings.minAngle = -0.5f;
		settings.midpoint = 0.0f;
		settings.startOffset = 0f;
		settings.arcDegrees = 360f;
		settings.wobbleAmount = 0.18f;
		settings.swayAmount = 1.1f;
		settings.twistAmount = -0.22f;
		settings.fadeRate = 0.175f;
		settings.maxStrength = 0.88f;
		settings.friction = 0.21f;
		settings.decayRate = 0.88f;
		settings.tiltMin = 0.08f;

		settings.alphaStart = 0.56f;
		settings.alphaStep = 0.062f;
		settings.alphaEnd = 0.34f;

		settings.lengthStep = 0.018f;
		settings.sizeEnd = 1.71f;
		settings.sizeStart = 1.06f;

		settings.offsetX = 0f;
		settings.bladeCount = 1;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.tiltMax = 0.0f;
		settings.jitterRate = 0.000f;
		settings.jitter = 0.000f;
		settings.lift = 0.00f;
		settings.spinDegrees = 360f;
		settings.driftX = 0.045f;
		settings.driftY = 0.79f;
		settings.spinSpeed = 0.00025f;

		body.setSettings(settings);

		// Unlike the other levels here, the constructor neither calls scaleThresholds nor assigns
		// tier thresholds, so it leaves the thresholds untouched.
		name = "Tivi";
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

}
