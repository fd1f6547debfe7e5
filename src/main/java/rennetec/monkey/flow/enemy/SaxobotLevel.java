/*
 * Sets up the Saxobot enemy with a fresh Actor and its own Settings2 values, and a getHud that
 * schedules a sneaking walk routine. The routine's start task hands the right arm a sax and sets
 * paused2, and its end task takes the sax away and restores the level.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class SaxobotLevel extends ModeBase {

	public SaxobotLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();



		Settings2 settings = new Settings2();

		settings.baseScale = 0.56f;
		settings.damping = 0.44f;
		settings.gravity = 0.52f;
		settings.minAngle = -0.03f;
		settings.midpoint = 0.5f;
		settings.wobbleAmount = 0.42f;
		settings.swayAmount = 2.0f;
		settings.twistAmount = -0.5f;
		settings.fadeRate = 0.125f;
		settings.maxStrength = 0.94f;
		settings.friction = 0.26f;
		settings.decayRate = 1f;
		settings.tiltMin = 0f;
		settings.alphaStart = 0.84f;
		settings.alphaStep = 0.056f;
		settings.alphaEnd = 0.5f;
		settings.lengthStep = 0.036f;
		settings.sizeEnd = 1.68f;
		settings.sizeStart = 1.40f;
		settings.offsetX = -0.04f;
		settings.bladeCount = 3;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.tiltMax = 0.175f;
		settings.jitterRate = 0.79f;
		settings.jitter = 0.65f;
		settings.driftX = 0.05f;
		settings.driftY = 0.79f;
		settings.spinSpeed = 0.00205f;

		body.setSettings(settings);

		name = "Saxobot";

		scaleThresholds(1.3f);
	}

	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;
		// While paused2 is set, which the start task does, no routine is built and null is
		// returned.
		if (!paused2)
		{
			// Rounds up to the next 64-beat boundary strictly after now: beat 100 gives 128, and
			// beat 128 itself gives 192.
			int time = (game.getTiming().getBeatCount()/64+1)*64;

			ProgressTracker tracker = new ProgressTracker(this);
			tracker.reset();
			tracker.loopLimit = 4;

			tracker.sequence = SpiderAnimation.spiderWalkSneak.buildKeyframes(body.getChain());
			tracker.startCallback = new SaxobotStartTask(this);
			tracker.endCallback = new SaxobotEndTask(this);
			tracker.stepSize = 64/4;
			hud = new ScheduledAction(this,tracker,time,64);
			// The trigger map stays empty, so unlike TutorialBotLevel no sound ids are attached.
			hud.triggers = new HashMap<Integer,Integer>();
		}
		return hud;
	}
}
