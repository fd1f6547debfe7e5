/*
 * Builds Evelyne Ether as a STANDARD-template enemy wearing the ether mask and suit bitmaps. It
 * has a fixed colour and its thresholds are scaled by 3.2.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Settings2;

public class EvelyneEtherActor extends ModeBase  {

	public EvelyneEtherActor(BaseGame game) {
		super(game);

		body = new Actor();

		// Every Settings2 value here matches EvelyneEtherRenderActor's, so both bodies get
		// identical settings. Edit the two together to keep it that way.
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
		// The mask uses the same scale, rotation and tilt as in EvelyneEtherRenderActor.
		hair.tilt = -0.6f;

		body.getChain().getHead().setInstrument(hair);

		BitmapInstrument suit = new  BitmapInstrument(Drawables.ethersuit);
		suit.pose.setScale(.51f);
		suit.tilt = -.15f;

		body.getChain().getTorso().setInstrument(suit);

        this.name = "Evelyne Ether";

		// EvelyneEtherRenderActor uses this same colour, but it takes MonsterTemplate.RARE and
		// scaleThresholds(1.2f) instead.
		color = 0xFF00FF99;
		anchor = MonsterTemplate.STANDARD;

		scaleThresholds(3.2f);

	}

	/**
	 * Returns null, so this actor never schedules a HUD action of its own.
	 */
	@Override
	public ScheduledAction getHud() {
		return null;
	}
}
