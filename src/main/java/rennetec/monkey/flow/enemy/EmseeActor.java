/*
 * Builds Emsee, an enemy wearing a cap and a flashing microphone bar on its head, with sneakers on
 * its legs. getHud picks one of two animations and wraps it in a ProgressTracker whose start and
 * end callbacks are EmseeBeatTask and EmseeBeatEndTask. It returns a ScheduledAction carrying two
 * sound triggers, and successive calls step through four hip-hop solos.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.CompositeInstrument;
import rennetec.monkey.pose.FlashingBar;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class EmseeActor extends ModeBase {

	public EmseeActor(BaseGame game) {
		super(game);
		// Assigns the shared MonsterTemplate.RARE directly, without copying it.
		anchor = MonsterTemplate.RARE;
		this.name = "Emsee";
		body = new Actor();

		Settings2 s = new Settings2();
		s.baseScale = (float) 1;
		s.damping = (float) .6;
		s.frames = 0;
		s.gravity = .5f;
		s.bounceScale = 1f;
		s.minAngle = 0f;
		s.midpoint = 0.5f;
		s.startOffset = 0f;
		s.arcDegrees = 360f;
		s.wobbleAmount = .7f;
		s.swayAmount = .7f;
		s.twistAmount = 0f;
		s.fadeRate = .3f;
		s.maxStrength = 1f;
		s.friction = .5f;
		s.decayRate = .92f;
		s.tiltMin = .23f;
		s.alphaStart = 1f;
		s.alphaStep = .2f;
		s.alphaEnd = .84f;
		s.lengthStep = .08f;
		s.sizeEnd = 1f;
		s.sizeStart = 1f;
		s.offsetX = 0f;
		s.bladeCount = 2;
		s.layerCount = 1;
		s.wind = 0f;
		s.tiltMax = 0f;
		s.jitterRate = 0f;
		s.jitter = 0f;
		s.lift = 0f;
		s.spinDegrees = 360f;
		s.driftX = .065f;
		s.driftY = .96f;
		s.spinSpeed = .00065f;

		body.setSettings(s);

		BitmapInstrument hair = (BitmapInstrument) Instrument
				.create("BASECAP");
		hair.scaleFactor = -0.2f;
		hair.tilt = -1f;
		hair.pose.setRotation(180f);
		hair.pose.setScale(1.2f);

		// EmseeBeatTask fills this bar's timeline, and EmseeBeatEndTask clears it.
		microphone = new FlashingBar(90f, 1f, .62f, .3f);
		microphone.pose.setRotation(90f);
		microphone.pose.setScale(-.22f);

		CompositeInstrument c = new CompositeInstrument();
		c.add(hair);
		c.add(microphone);

		Instrument chest = Instrument.create("MICROPHONE");
		Instrument armR = Instrument.create("SNEAKER");
		armR.pose.setRotation(90f);
		// The cast on the next line requires create to return a BitmapInstrument; any other type
		// throws ClassCastException.
		Instrument armL = BitmapInstrument.create("SNEAKER");
		armL.pose.setRotation(-90f);
		((BitmapInstrument) armL).mirrored = true;

		body.getChain().getHead().setInstrument(c);
		body.getChain().getRightArm().getHand().setInstrument(chest);
		body.getChain().getLeftLeg().getHand().setInstrument(armL);
		body.getChain().getRightLeg().getHand().setInstrument(armR);

		scale = 0.06f;

		scaleThresholds(1000f);
	}

	/**
	 * Static, so every EmseeActor shares one position in the four-song cycle.
	 */
	protected static int songIndex = 0;
	public boolean dancing = false;
	/**
	 * EmseeBeatEndTask counts this up when a dance ends.
	 */
	public int beatCount = 0;

	@Override
	public ScheduledAction getHud() {
		int CHEER_DURATION = 64;

		int d = game.getTiming().getBeatCount();
		// Rounds the current beat count up to the next multiple of 64, always moving past it. For
		// example, d = 70 gives 128, d = 64 also gives 128, and d = 0 gives 64.
		int animDuration = (d / CHEER_DURATION) * CHEER_DURATION
				+ CHEER_DURATION;

		ProgressTracker tracker = new ProgressTracker(this);
		tracker.reset();
		tracker.loopLimit = 4;
		tracker.scale = 0.0f;

		// About a third of the values leave remainder 0, so myName8 plays roughly one time in
		// three and mc1 plays otherwise.
		if ((int) (Math.random() * 193928) % 3 == 0) {
			tracker.sequence = SpiderAnimation.myName8
					.buildKeyframes(body.getChain());
		} else {
			tracker.sequence = SpiderAnimation.mc1
					.buildKeyframes(body.getChain());
		}
		tracker.startCallback = new EmseeBeatTask(this);
		tracker.endCallback = new EmseeBeatEndTask(this);

		ScheduledAction a = new ScheduledAction(this, tracker, animDuration,
				CHEER_DURATION);

		// Keys 0 and 32 map to the _1 and _2 sounds of the solo chosen by songIndex.
		a.triggers = new HashMap<Integer, Integer>();

		if (songIndex == 0) {
			a.triggers.put(0, SoundIds.song_hiphop_solo1_1);
			a.triggers.put(32, SoundIds.song_hiphop_solo1_2);
		} else if (songIndex == 1) {
			a.triggers.put(0, SoundIds.song_hiphop_solo2_1);
			a.triggers.put(32, SoundIds.song_hiphop_solo2_2);
		} else if (songIndex == 2) {
			a.triggers.put(0, SoundIds.song_hiphop_solo3_1);
			a.triggers.put(32, SoundIds.song_hiphop_solo3_2);
		} else if (songIndex == 3) {
			a.triggers.put(0, SoundIds.song_hiphop_solo4_1);
			a.triggers.put(32, SoundIds.song_hiphop_solo4_2);
		}

		// Runs 0, 1, 2, 3 and then wraps back to 0, so the fifth call reuses the first solo.
		songIndex++;
		if (songIndex > 3) songIndex = 0;

		return a;
	}

	protected FlashingBar microphone;
}
