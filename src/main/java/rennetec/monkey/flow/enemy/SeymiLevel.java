/*
 * Configures the Seymi enemy: a fresh Actor given a full Settings2 value set, the name and a
 * threshold factor of 1.2. getHud always returns null, so the level schedules no routine.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class SeymiLevel extends ModeBase {

	public SeymiLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();

		Settings2 settings = new Settings2();

		// Unlike SaxobotLevel, SetiLevel and SumiLevel, this sets shape, colorMode, the wind
		// fields, sizeRatio, sizeScale, loop, lift and spinDegrees explicitly, so they take these
		// values rather than Settings2 defaults.
		settings.shape = 0;
		settings.colorMode = 0;
		settings.baseScale = 0.52f;
		settings.damping = 1.12f;
		settings.spread = 0.1f;
		settings.frames = 0;	
		settings.gravity = 0.35f;
		settings.bounceScale = 0.95f;
		settings.minAngle = 0f;
		settings.midpoint = 0.50f;
		settings.startOffset = 0f;
		settings.arcDegrees = 360f;
		settings.wobbleAmount = 0.6f;
		settings.swayAmount = 0.82f;
		settings.twistAmount = 0f;
		settings.fadeRate = 0.1f;
		settings.maxStrength = 0.84f;
		settings.friction = 0.3f;
		settings.decayRate = 1f;
		settings.tiltMin = 0.0f;
		settings.alphaStart = 0.96f;
		settings.alphaStep = 0.1f;
		settings.alphaEnd = 0.92f;
		settings.lengthStep = 0.08f;
		settings.sizeEnd = 1.47f;
		settings.sizeStart = 2.36f;
		settings.offsetX = 0.0f;
		settings.bladeCount = 1;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.windMax = 1;
		settings.windMin = 0f;
		settings.windArc = 360f;
		settings.sizeRatio = 0.5f;
		settings.sizeScale = 1.0f;
		settings.loop = true;
		settings.tiltMax = 0.0f;
		settings.jitterRate = 0.85f;
		settings.jitter = 0.40f;
		settings.lift = 0f;
		settings.spinDegrees = 360f;
		settings.driftX = 0.02f;
		settings.driftY = 0.88f;
		// spinSpeed is 0 here, whereas SaxobotLevel and TutorialBotLevel use 0.00205.
		settings.spinSpeed = 0f;

		body.setSettings(settings);

		name = "Seymi";

		scaleThresholds(1.2f);
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

}
