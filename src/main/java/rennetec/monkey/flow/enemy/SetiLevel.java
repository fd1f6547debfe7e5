/*
 * Configures the Seti enemy with a fresh Actor and its own Settings2 values, a scale of 0.04 and a
 * threshold factor of 1.5; getHud always returns null, so no routine is scheduled.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class SetiLevel extends ModeBase {

	public SetiLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();



		Settings2 settings = new Settings2();

		settings.baseScale = 0.7f;
		settings.damping = 1.4f;
		settings.gravity = 0f;
		settings.minAngle = -0.03f;
		settings.midpoint = 0.5f;
		settings.wobbleAmount = 0.7f;
		settings.swayAmount = 1.1f;
		settings.twistAmount = -0.22f;
		settings.fadeRate = 0.11f;
		settings.maxStrength = 1.56f;
		settings.friction = 0.19f;
		settings.decayRate = 0.6f;
		settings.alphaStart = 1.16f;
		settings.alphaStep = 0.054f;
		settings.alphaEnd = 0.84f;
		settings.lengthStep = 0.016f;
		settings.sizeEnd = 1.0f;
		settings.sizeStart = 1.06f;
		settings.offsetX = 0f;
		settings.bladeCount = 2;
		settings.layerCount = 1;
		settings.wind = 0f;


		body.setSettings(settings);

		// Set after setSettings; among these levels only TutorialBotLevel also changes scale, to
		// 0.06.
		scale = 0.04f;

		name = "Seti";

		scaleThresholds(1.5f);

		// Of these levels only Seti replaces anchor.backGear, here with two walk animations.
		anchor.backGear = new SpiderAnimation[] {SpiderAnimation.spiderWalk1,SpiderAnimation.spiderWalk3};

	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

}
