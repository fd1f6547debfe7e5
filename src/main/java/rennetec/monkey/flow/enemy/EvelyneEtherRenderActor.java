/*
 * Builds an ArmsLevel variant of Evelyne Ether that draws itself through a supplied BodyRenderer.
 * The constructor stores the renderer and reuses the same Settings2 values and mask as
 * EvelyneEtherActor. It puts a drumstick bitmap in each hand and an EtherSuit on the torso, kept
 * as colorTarget. draw2 passes the body, position, scaled size and mirroring to that renderer.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Canvas;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.BodyRenderer;
import rennetec.monkey.pose.EtherSuit;
import rennetec.monkey.pose.Settings2;

public class EvelyneEtherRenderActor extends ArmsLevel {

	public EvelyneEtherRenderActor(BaseGame game, BodyRenderer r) {
		super(game);
		// Stored first. draw2 calls it without a null check, so r must be non-null before any
		// drawing.
		this.renderer3 = r;
		body = new Actor();
		anchor = MonsterTemplate.RARE;
		anchor = MonsterTemplate.RARE;
		Settings2 s = new Settings2();
		s.shape = 0;
		s.colorMode = 0;
		s.baseScale = (float) 0.66;
		s.damping = (float) 1.08;
		s.spread = (float) 0.1;
		s.frames = 0;
		s.gravity = 1f;
		s.bounceScale = 1.65f;
		s.minAngle = -.43f;
		s.midpoint = .5f;
		s.startOffset = 49f;
		s.arcDegrees = 70f;
		s.wobbleAmount = .16f;
		s.swayAmount = 2f;
		s.twistAmount = 0.38f;
		s.fadeRate = .075f;
		s.maxStrength = .76f;
		s.friction = .25f;
		s.decayRate = .76f;
		s.tiltMin = .07f;
		s.alphaStart = .62f;
		s.alphaStep = .056f;
		s.alphaEnd = .54f;
		s.lengthStep = .036f;
		s.sizeEnd = .75f;
		s.sizeStart = 1.16f;
		s.offsetX = .16f;
		s.bladeCount = 2;
		s.layerCount = 1;
		s.wind = (float) 0;
		s.windMax = .92f;
		s.windMin = 0;
		s.windArc = 360;
		s.sizeRatio = .72f;
		s.sizeScale = 1.1f;
		s.loop = true;
		s.tiltMax = 0;
		s.jitterRate = 1f;
		s.jitter = .8f;
		s.lift = 360f;
		s.spinDegrees = 188f;
		s.driftX = .09f;
		s.driftY = .82f;
		s.spinSpeed = .001f;

		body.setSettings(s);

		BitmapInstrument hair = new  BitmapInstrument(Drawables.ethermask);
		hair.pose.setScale(.9f);
		hair.pose.setRotation(180f);
		hair.tilt = -0.6f;

		body.getChain().getHead().setInstrument(hair);

		// Both sticks get scale 1.0 and rotation 90, so the two hands hold matching instruments.
		BitmapInstrument LdStick = new  BitmapInstrument(Drawables.drumstick);
		LdStick.pose.setScale(1.0f);
		LdStick.pose.setRotation(90f);
		body.getChain().getLeftArm().getHand().setInstrument(LdStick);

		BitmapInstrument Rdstick = new  BitmapInstrument(Drawables.drumstick);
		Rdstick.pose.setScale(1.0f);
		Rdstick.pose.setRotation(90f);
		body.getChain().getRightArm().getHand().setInstrument(Rdstick);

		// The suit is kept in the inherited colorTarget field and is also attached to the torso.
		colorTarget = new EtherSuit();
		colorTarget.pose.setScale(.8f);

		body.getChain().getTorso().setInstrument(colorTarget);

        this.name = "Evelyne Ether";

		color = 0xFF00FF99;

		// This is 1.2, where EvelyneEtherActor uses 3.2.
		scaleThresholds(1.2f);

	}

	@Override
	public ScheduledAction getHud() {
		return null;
	}

	 /**
	  * Draws at the current position with scale multiplied by the view's minSide, honouring
	  * mirrored.
	  */
	 @Override
	public void draw2(Canvas c) {
		 // The size passed on is scale times minSide. For example, a scale of 0.06 on a view with
		 // a minSide of 800 gives 48.
		 this.renderer3.render(body, c, x, y, scale * config.minSide, mirrored);
	 }

	 
	 /**
	  * Public and not final, so another renderer can be assigned after construction, and draw2
	  * uses whichever one is current.
	  */
	 public BodyRenderer renderer3;
}
