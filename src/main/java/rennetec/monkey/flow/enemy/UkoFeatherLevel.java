/*
 * Configures an Uko variant on top of ArmsMode. It uses the RARE monster template and shares
 * UkoLevel's Settings2 values, head feathers, name, color and threshold factor 3, but puts a
 * Bongos instrument on the torso instead of UkoLevel's spear. getHud returns null and draw2 only
 * delegates to ArmsMode, so scheduling and drawing come from this setup plus the superclass.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Canvas;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.Bongos;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;

public class UkoFeatherLevel extends ArmsMode {

	public UkoFeatherLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();


		// RARE here where UkoLevel uses STANDARD, and it is assigned before the settings rather
		// than after them as in UkoLevel.
		anchor = MonsterTemplate.RARE;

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
		// Scale 1.6, rotation 180 and tilt -0.4 match UkoLevel's feathers exactly.
		feathers.tilt = -0.4f;

		body.getChain().getHead().setInstrument(feathers);


		// The Bongos object is stored in rightArmPaint yet attached to the torso, not to an arm.
		rightArmPaint = new Bongos();
		rightArmPaint.pose.setScale(1.0f);
		rightArmPaint.pose.setAngle(0f);
		body.getChain().getTorso().setInstrument(rightArmPaint);



		name = "Uko";

		color = 0xffffaa33;
		

		// 3 is the largest factor passed to scaleThresholds among these levels and is shared with
		// UkoLevel.
		scaleThresholds(3f);
	}
	@Override
	public ScheduledAction getHud()
	{
		ScheduledAction hud = null;


		return hud;
	}

	@Override
	public void draw2 ( Canvas c )
	{
		super.draw2(c);

	}

}
