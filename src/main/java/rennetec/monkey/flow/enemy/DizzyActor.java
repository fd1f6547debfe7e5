/*
 * Builds Dizzy, an enemy with a randomly tinted skullcap, a sailor shirt, and a wooden leg on one
 * leg chosen at random, so two instances can look different. Its motions come from DrFlowActor's
 * idle and dance arrays, which are set on the inherited anchor.
 */
package rennetec.monkey.flow.enemy;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.Tail;

public class DizzyActor extends ModeBase {

	public DizzyActor(BaseGame game) {
		super(game);

		body = new Actor();

		Settings2 s = new Settings2();
		s.shape = 0;
		s.colorMode = 0;
		s.baseScale = (float) .5;
		s.damping = (float) 1.42;
		s.spread = .1f;
		s.frames = 0;
		s.gravity = 0.27f;
		s.bounceScale = 1.62f;
		s.minAngle = -.5f;
		s.midpoint = .5f;
		s.startOffset = 281f;
		s.arcDegrees = 360f;
		s.wobbleAmount = .64f;
		s.swayAmount = 1.1f;
		s.twistAmount = -0.22f;
		s.fadeRate = .15f;
		s.maxStrength = 1.12f;
		s.friction = .24f;
		s.decayRate = .96f;
		s.tiltMin = 0;
		s.alphaStart = 1.16f;
		s.alphaStep = .102f;
		s.alphaEnd = .82f;
		s.lengthStep = .07f;
		s.sizeEnd = 1f;
		s.sizeStart = 1.06f;
		s.offsetX = 0f;
		s.bladeCount = 2;
		s.layerCount = 1;
		s.wind = 0;
		s.windMax = 1f;
		s.windMin = 0;
		s.windArc = 360;
		s.sizeRatio = .5f;
		s.sizeScale = 1;
		s.loop = true;
		s.tiltMax = 0;
		s.jitterRate = 0f;
		s.jitter = 0f;
		s.lift = 0f;
		s.spinDegrees = 360f;
		s.driftX = .01f;
		s.driftY = .71f;
		s.spinSpeed = .00135f;

		body.setSettings(s);

		scale = .046f;
		this.name = "Dizzy";

		BitmapInstrument hat = (BitmapInstrument) Instrument
				.create("SKULLCAP_BASE");
		// The hue is random in [0, 360), with saturation fixed at 0.78 and value at 0.3. MULTIPLY
		// blends that dark colour with the hat bitmap, so the cap is both tinted and darkened.
		hat.colorFilter = new PorterDuffColorFilter(Color.HSVToColor(new float[] { (float) (Math.random()*360.),0.78f,0.3f }), PorterDuff.Mode.MULTIPLY);
		hat.pose.setRotation(180f);
		hat.pose.setScale(0.8f);
		hat.tilt = -0.52f;

		BitmapInstrument shirt = new BitmapInstrument(Drawables.sailor_shirt);
		shirt.pose.setScale(0.64f);
		shirt.tilt = -0.22f;

		Tail tail;
		// Math.random() returns a value in [0, 1), so the left leg is taken only when the value is
		// strictly above 0.5, which happens about half the time.
		if (Math.random() > .5) {
			tail = body.getChain().getLeftLeg();
		} else {
			tail = body.getChain().getRightLeg();
		}

		BitmapInstrument leg = new BitmapInstrument(Drawables.wooden_leg);
		leg.pose.setScale(-0.54f);
		leg.tilt = -0.22f;

		// Only the chosen Tail is changed, so the other leg keeps whatever segments and instrument
		// it already had.
		tail.getMiddleSegment().setInstrument(leg);
		tail.segmentCount = 2;

		body.getChain().getHead().setInstrument(hat);
		body.getChain().getTorso().setInstrument(shirt);

		// These are DrFlowActor's static arrays, shared by reference, so editing them changes the
		// motion sets of both actors.
		anchor.primaryGear = DrFlowActor.IDLE_MOTIONS;
		anchor.secondaryGear = DrFlowActor.DANCE_MOTIONS;
	}

	@Override
	public ScheduledAction getHud() {
		return null;
	}
}
