/*
 * Configures the Sumi enemy: a fresh Actor with its own Settings2 values, the name and a threshold
 * factor of 0.7. getHud always returns null, so no routine is scheduled.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;

public class SumiLevel extends ModeBase {

	public SumiLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();



		Settings2 settings = new Settings2();

		settings.baseScale = 0.84f;
		settings.damping = 1.10f;
		settings.gravity = 0.48f;
		// minAngle 0.29 is the largest among these levels except TutorialBotLevel's 0.37.
		settings.minAngle = 0.29f;
		settings.midpoint = 0.5f;
		settings.wobbleAmount = 0.2f;
		settings.swayAmount = 2.0f;
		settings.twistAmount = 0.0f;
		settings.fadeRate = 0.105f;
		settings.maxStrength = 1.0f;
		settings.friction = 0.4f;
		settings.decayRate = 0.6f;
		settings.alphaStart = 0.94f;
		settings.alphaStep = 0.166f;
		settings.alphaEnd = 0.64f;
		settings.lengthStep = 0.064f;
		settings.sizeEnd = 0.66f;
		settings.sizeStart = 1.08f;
		settings.offsetX = -0.04f;
		settings.bladeCount = 2;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.tiltMax = 0.235f;
		settings.jitterRate = 0.58f;
		settings.driftX = 0.11f;
		settings.driftY = 1.0f;
		settings.spinSpeed = 0.00145f;

		body.setSettings(settings);

		name = "Sumi";

		// 0.7 is below 1, unlike Saxobot (1.3), Seti (1.5), Seymi and Squab (1.2); Tiki uses 0.6.
		scaleThresholds(0.7f);
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

}
