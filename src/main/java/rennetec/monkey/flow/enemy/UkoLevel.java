/*
 * Configures the Uko enemy on ModeBase with a fresh Actor, its own Settings2 values, a feather
 * instrument on the head, a spear in the right hand via isGameOverShown, a fixed color, the
 * STANDARD monster template and a threshold factor of 3. getHud always returns null, so no routine
 * is scheduled.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;

public class UkoLevel extends ModeBase {

	public UkoLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();



		Settings2 settings = new Settings2();

		settings.shape = 0;
		settings.colorMode = 0;
		settings.baseScale = 0.62f;
		settings.damping = 1.08f;
		settings.spread = 0.1f;
		settings.frames = 1;	
		settings.gravity = 0f;
		settings.bounceScale = 1.65f;
		settings.minAngle = -0.43f;
		settings.midpoint = 0.50f;
		settings.startOffset = 0;
		settings.arcDegrees = 70f;
		settings.wobbleAmount = 0.16f;
		settings.swayAmount = 2f;
		settings.twistAmount = 0.38f;
		settings.fadeRate = 0.125f;
		settings.maxStrength = 0.76f;
		settings.friction = 0.31f;
		settings.decayRate = 1.04f;
		settings.tiltMin = 0.15f;
		settings.alphaStart = 0.72f;
		settings.alphaStep = 0.082f;
		settings.alphaEnd = 0.54f;
		settings.lengthStep = 0.056f;
		settings.sizeEnd = 1.29f;
		settings.sizeStart = 1.16f;

		settings.offsetX = 0.06f;
		settings.bladeCount = 1;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.windMax = 0.88f;
		settings.windMin = 0f;
		settings.windArc = 360f;
		settings.sizeRatio = 0.52f;
		settings.sizeScale = 1.62f;
		settings.loop = true;
		settings.tiltMax = 0.135f;
		settings.jitterRate = 1.00f;
		settings.jitter = 0.80f;
		settings.lift = 360f;
		settings.spinDegrees = 188f;
		settings.driftX = 0.0f;
		settings.driftY = 0.82f;
		settings.spinSpeed = 0.0010f;

		body.setSettings(settings);



		BitmapInstrument feathers = new BitmapInstrument(Drawables.indian_feathers_chief);
		feathers.pose.setScale(1.6f);
		feathers.pose.setRotation(180f);
		feathers.tilt = -0.4f;

		body.getChain().getHead().setInstrument(feathers);

		// Must follow body's creation, since the method reaches through body.getChain(); it
		// attaches to the hand, not to the forearm segment used by the Saxobot and tutorial
		// instruments.
		isGameOverShown();

		name = "Uko";

		color = 0xffffaa33;

		// Assigned after the rest of the setup; UkoFeatherLevel uses RARE instead.
		anchor = MonsterTemplate.STANDARD;

		scaleThresholds(3f);
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}
	// puts a spear into the right hand
	public void isGameOverShown ()
	{
		// A new BitmapInstrument is built on every call rather than reused.
		BitmapInstrument b2 = new BitmapInstrument (Drawables.spear);
		b2.pose.setScale(1.4f);
		
		body.getChain().getRightArm().getHand().setInstrument(b2);
	}
}
