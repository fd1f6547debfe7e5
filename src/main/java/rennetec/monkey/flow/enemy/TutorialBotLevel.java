/*
 * Sets up the tutorial enemy and schedules its recurring sing2 routine. Each getHud call advances
 * phase through 0, 1 and 2 and attaches that phase's two sound ids to a new ScheduledAction. It
 * also wires in TutorialBotStartTask and TutorialBotEndTask: the start task reads phase to load a
 * matching timeline into beatDetector and hands the right forearm the microphone, and the end task
 * clears both.
 */
package rennetec.monkey.flow.enemy;

import java.util.HashMap;

import android.graphics.Paint;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.pose.Actor;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.FlashingBar;
import rennetec.monkey.pose.Instrument;
import rennetec.monkey.pose.Settings2;
import rennetec.monkey.pose.SpiderAnimation;

public class TutorialBotLevel extends ModeBase {


	protected boolean waiting = false;
	
	/**
	 * Built once here; the start task loads a timeline into it for each routine and the end task
	 * clears it.
	 */
	protected FlashingBar beatDetector;
	/**
	 * Created once and reused on every routine start; the cast requires Instrument.create to
	 * return a BitmapInstrument for this name.
	 */
	protected BitmapInstrument microphone;

	public TutorialBotLevel ( BaseGame game )
	{
		super(game);

		body = new Actor();



		Settings2 settings = new Settings2();

		settings.baseScale = 0.6f;
		settings.damping = 1.24f;
		settings.gravity = 0.8f;
		settings.minAngle = 0.37f;
		settings.midpoint = 0.5f;
		settings.wobbleAmount = 0.56f;
		settings.swayAmount = 2.0f;
		settings.twistAmount = -0.5f;
		settings.fadeRate = 0.125f;
		settings.maxStrength = 1.92f;
		settings.friction = 0.45f;
		settings.decayRate = 1f;
		settings.tiltMin = 0f;
		settings.alphaStart = 1.4f;
		settings.alphaStep = 0.098f;
		settings.alphaEnd = 1.1f;
		settings.lengthStep = 0.036f;
		settings.sizeEnd = 0.96f;
		settings.sizeStart = 1.4f;
		settings.offsetX = -0.04f;
		settings.bladeCount = 1;
		settings.layerCount = 1;
		settings.wind = 0f;
		settings.tiltMax = 0.08f;
		settings.jitterRate = 1.00f;
		settings.jitter = 1.05f;
		settings.driftX = 0.18f;
		settings.driftY = 0.79f;
		settings.spinSpeed = 0.00205f;


		body.setSettings(settings);

		scale = 0.06f;
		name = "Tutori-Bot";

		beatDetector = new FlashingBar(300,1,0.3f,0.35f);
		beatDetector.minGlow = 0.6f;
		beatDetector.pose.setRotation(90f);
		beatDetector.pose.setScale(-0.22f);
		
		microphone = (BitmapInstrument)Instrument.create("MICROPHONE");


		// Set directly instead of calling scaleThresholds.
		tier1Threshold = 1000;
		tier2Threshold = 2000;
		tier3Threshold = 3000;
		tier4Threshold = 3400;
		tier5Threshold = 400000;
		
	}

	@Override
	public ScheduledAction getHud()
	{
		// Next 64-beat boundary after the current beat, as in SaxobotLevel (beat 70 gives 128),
		// but with no paused2 check, so every call builds a routine.
		int time = (game.getTiming().getBeatCount()/64+1)*64;

		ProgressTracker tracker = new ProgressTracker(this);
		tracker.reset();
		tracker.loopLimit = 5;
		tracker.scale = 0;
		tracker.sequence = SpiderAnimation.sing2.buildKeyframes(body.getChain());
		tracker.startCallback = new TutorialBotStartTask(this);
		tracker.endCallback = new TutorialBotEndTask(this);
		ScheduledAction hud = new ScheduledAction(this,tracker,time,64);
		hud.triggers = new HashMap<Integer,Integer>();
		// cycle through the three solos
		phase++;
		if (phase > 2)
			phase = 0;
		if (this.phase == 0)
		{
			// Each phase fires one sound at key 0 and its partner at key 32 of the action.
			hud.triggers.put(0, SoundIds.song_dance3_solo2_1);
			hud.triggers.put(32, SoundIds.song_dance3_solo2_2);
		}
		else if (phase == 1)
		{
			hud.triggers.put(0, SoundIds.song_dance3_solo3_1);
			hud.triggers.put(32, SoundIds.song_dance3_solo3_2);
		}
		else if (phase == 2)
		{
			hud.triggers.put(0, SoundIds.song_dance3_solo1_1);
			hud.triggers.put(32, SoundIds.song_dance3_solo1_2);
		}
		
		return hud;
	}
	/**
	 * Starts at -1 so the first getHud lands on 0; TutorialBotStartTask reads it to pick the
	 * timeline for that solo.
	 */
	int phase = -1;
	@Override
	public SpeechBubble createLabel ( String msg, int maxChars, boolean thought, Paint.Align alignMode )
	{
		SpeechBubble l = super.createLabel(msg, maxChars, thought, alignMode);
		// With scale 0.06 this moves the bubble down 0.003 of the screen width, which is 3 on a width of 1000.
		l.setOffsetY(0.05f * scale * game.width);
		
		return l;
	}
	
	
}
