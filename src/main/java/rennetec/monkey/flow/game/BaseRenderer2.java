/*
 * Abstract base for a game mode's renderer. It holds the level, the BaseGame conductor, lane
 * descriptors, pattern and drum kit, while subclasses supply the note, bar, touch and drawing
 * callbacks. Text logging goes through logMessage to the conductor's renderer, with type 1 for
 * logInfo and logResource, 2 for both warning methods and 3 for logError. Tinting builds a
 * multiply colour filter from HSV and pushes it to the actors the SpriteManager holds. The static
 * speech-bubble helpers add a bubble to the SpriteManager and, when asked to wait, block the
 * calling thread until the bubble reports a dismiss request.
 */
package rennetec.monkey.flow.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.drums.DrumNote;
import rennetec.monkey.flow.drums.DrumNoteRenderer;
import rennetec.monkey.flow.effects.SpeechBubble;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Note;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.Instrument;
import rennetec.scene.Actor;
import rennetec.scene.SpriteManager;

public abstract class BaseRenderer2 {
	public BaseGame conductor;
	protected Level stage;
	public boolean visible;
	protected float scale;
	protected int laneIndex;
	protected int[] columns;
	protected float[] tint;
	protected Descriptor[] lanes;
	protected LevelTransition layout;
	protected boolean enabled, interactive, ready, paused;
	public SoundTrack pattern;
	protected long duration;
	public DrumKit sprites;
	protected Paint paint;
	
	public BaseRenderer2(Level stage) { 
		this.laneIndex = 0;
		// The default run length is 10 minutes, 600000 ms, and getTimeoutFor counts down from it.
		this.duration = 10 * 60 * 1000;
		this.enabled = true;
		this.interactive = true;
		this.stage = stage; 
		this.paint = new Paint();
		// Antialiasing follows the game-wide setting as read here, once per renderer.
		this.paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}
	public void logMessage(int type, String format, Object... args) {
		// String.format fills the pattern, and the type number from the wrappers below goes to
		// showText along with the text.
		String message = String.format(format, args);
		conductor.renderer.showText(message, type);
	}
	public void logResource(int key, Object... args) {
		logMessage(1, StringCache.getString(key), args);
	}
	public void logInfo(String format, Object... args) {
		logMessage(1, format, args);
	}
	public void logWarningText(String format, Object... args) {
		logMessage(2, format, args);
	}
	public void logWarning(int key, Object... args) {
		logMessage(2, StringCache.getString(key), args);
	}
	public void logError(int key, Object... args) {
		logMessage(3, StringCache.getString(key), args);
	}
	
	public void onFocusChanged(boolean hasFocus) { }
	
	private RecycleBin handler;
	
	protected RecycleBin getHandler() {
		// The handler is built by the subclass's createHandler on the first request and reused for
		// every later call.
		if (handler == null)
			handler = createHandler();
		return handler;
	}
	
	protected abstract RecycleBin createHandler();

	/**
	 * Aliens are tinted joint by joint, while speech bubbles, drum note renderers and hidden
	 * actors are left untouched.
	 */
	public static void applyColorFilter(ColorFilter cf, Actor actor) {
		if (actor instanceof AbstractAlien)
			applyColorFilterToTrack(cf, (AbstractAlien) actor);
		else if (!(actor instanceof SpeechBubble) && !(actor instanceof DrumNoteRenderer) && actor.visible) 
			actor.setColorFilter2(cf);
	}

	public static void applyColorFilterToTrack(ColorFilter cf, AbstractAlien actor) {
		// BitmapInstrument joints take the filter in their own field, other joints get it on their
		// Paint, and joints without a Paint are skipped.
		for (Instrument bp : (List<Instrument>) actor.body.getChain().getJoints()) {
			if (bp instanceof BitmapInstrument)
				((BitmapInstrument)bp).colorFilter = cf;
			else if (bp.paint != null)
				bp.paint.setColorFilter(cf);
		}
	}

	/**
	 * When hsv is given, the view palette's fill colour is also tinted with saturation cut to 70% and value raised
	 * by 20%, capped at 1. For example, a value of 0.9 becomes 1.0 rather than 1.08.
	 */
	public static void applyColorFilterAll(ColorFilter cf, float[] hsv) {
		// The actor list size is read again on each pass, and each actor goes through
		// applyColorFilter.
		for (int i = 0; i < SpriteManager.instance.getActors().size(); i++)
			applyColorFilter(cf, (Actor) SpriteManager.instance.getActors().get(i));
		if (hsv != null) {
			GameActivity.instance.getGame().palette.setFillColor(Color.HSVToColor(new float[] {
					hsv[0], hsv[1] * 0.7f, Math.min(1.0f, hsv[2] * 1.2f) }));
		}
	}
	
	/**
	 * Saturation and value are scaled by tint in place, so the caller's array changes and hue is
	 * never touched. For example, hsv {120, 0.8, 0.6} with tint {x, 0.5, 1} becomes {120, 0.4,
	 * 0.6} before the multiply filter is made from it.
	 */
	public void applyHsvTint(float[] hsv) {
		if (tint != null) {
			hsv[1] *= tint[1];
			hsv[2] *= tint[2];
		}
		ColorFilter cf = new PorterDuffColorFilter(
				Color.HSVToColor(hsv), PorterDuff.Mode.MULTIPLY);
		// The tinted hsv is passed on as well, so in the base version applyColorFilterAll cuts its
		// saturation again for the palette fill.
		applyTint(cf, hsv);
	}
	
	/**
	 * This is an overridable hook; the base version filters the actors and, when hsv is given, the
	 * palette.
	 */
	public void applyTint(ColorFilter cf, float[] hsv) {
		applyColorFilterAll(cf, hsv);
	}
	
	public int getLaneIndex() {
		return laneIndex;
	}
	
	public boolean getEnabled() {
		return enabled;
	}
	
	protected static void queueHiddenMessage() {
		// Adds an invisible bubble with wait set, so the caller blocks until that bubble reports a
		// dismiss request.
		queueMessage("HIDDEN", true, 0, 0, false, 0, 0, 0);
	}
	protected void showMessage(String message, boolean wait) {
		// The bubble sits at three quarters of the width and half the height, with its tail at 95%
		// of the width; on a 1000 by 600 screen that is (750, 300) with the tail at (950, 300).
		queueMessage(message, wait, conductor.width * 0.75f, conductor.height * 0.5f, true, 0, conductor.width * 0.95f, conductor.height * 0.5f);
	}
	protected static void queueMessage(String text, boolean wait, float x, float y, boolean direction, int baseline, float tailX, float tailY) {
		SpeechBubble bubble = new SpeechBubble();
		// Any non-zero value sets a text colour; 0 keeps the bubble default.
		if (baseline != 0)
			bubble.setTextColor(baseline);
		bubble.setX(x);
		bubble.y = y;
		bubble.setManual(wait);
		bubble.setText(text);
		// Here direction sets the bubble's visibility.
		bubble.setVisible(direction);
		bubble.tailPoints = new PointF[] { new PointF(tailX, tailY) };
		SpriteManager.instance.add(bubble);
		// With wait set, the caller polls every 100 ms until a dismiss is requested; interrupts
		// are swallowed and polling goes on.
		if (wait) {
			while (!bubble.isDismissRequested()) {
				try { Thread.sleep(100); } catch (InterruptedException e) { }
			}
		}
	}
	
	protected static void queueAnimation(Actor anchor, String text, int baseline, boolean wait, boolean background) {
		SpeechBubble bubble = new SpeechBubble();
		if (baseline != 0)
			bubble.setTextColor(baseline);
		bubble.setAnchor(anchor);
		bubble.setManual(wait);
		bubble.setText(text);
		// Lifts the bubble above its anchor by 15% of the scaled screen height.
		bubble.setOffsetY(-0.15f * SpriteManager.instance.getGame().scaledHeight);
		SpriteManager.instance.add(bubble);
		// Waiting polls for a dismiss; otherwise background sleeps for the bubble's whole
		// duration, and with neither set the call returns at once.
		if (wait) {
			while (!bubble.isDismissRequested()) {
				try { Thread.sleep(100); } catch (InterruptedException e) { }
			}
		} else if (background) {
			try { Thread.sleep(bubble.getDuration()); } catch (InterruptedException e) { }
		}
	}
	
	public static void showAlienMessage(AbstractAlien alien, String text) {
		// This short form waits for the dismiss and never uses the background sleep.
		showAlienMessage(alien, text, true, false);
	}
	
	public static void showAlienMessage(AbstractAlien alien, String text, boolean wait, boolean background) {
		// The alien builds its own label bubble, and the wait and background handling match
		// queueAnimation.
		SpeechBubble bubble = alien.createLabel(text);
		bubble.setManual(wait);
		SpriteManager.instance.add(bubble);
		if (wait) {
			while (!bubble.isDismissRequested()) {
				try { Thread.sleep(100); } catch (InterruptedException e) { }
			}
		} else if (background) {
			try { Thread.sleep(bubble.getDuration()); } catch (InterruptedException e) { }
		}
	}
	
	public abstract void onConductorStart(BaseGame game);
	
	public abstract void onNoteStart(Note note);
	
	public abstract void onNoteEvent(Note note);
	
	public abstract void onNoteEnd(Note note);
	
	public int getTimeoutFor(BaseGame game) {
		// A start time of zero or below means the game has not started, so the full duration is
		// returned.
		if (game.startTime <= 0)
			return (int) duration;
		else {
			// Remaining time is clamped at zero: with 600000 ms total, 590000 ms elapsed gives
			// 10000 and 610000 ms elapsed gives 0.
			long end = duration - getElapsedMs();
			return (int) (end >= 0 ? end : 0);
		}
	}

	public abstract void onEnter();
	
	public abstract void onTouch(int beat);
	
	public abstract void draw3(Canvas c);

	public abstract void onFinish();
	
	public void onPause() { }
	
	public void onResume() { }
	
	public void onReset() { }
	
	public boolean isReady() { 
		// Base renderers report ready at once.
		return true; 
	}
	
	public Descriptor getCurrentLane() {
		int index = conductor.difficulty;
		return getLane(index);
	}
	
	public Descriptor getLane(int index) {
		// Returns null when there are no lanes or the index is past the end, and a negative index
		// maps to lane 0. With three lanes, -1 gives lanes[0] and 3 gives null.
		return (lanes != null && lanes.length > index ? lanes[(index < 0 ? 0 : index)] : null);
	}

	public int getElapsedMs() {
		int start = (int) (System.currentTimeMillis() - conductor.startTime);
		// While paused, the time since pauseStartTime is taken off, which freezes the result at
		// the moment of pausing: started 5000 ms ago and paused 1200 ms ago gives 3800.
		return (conductor.paused ? start - (int) (System.currentTimeMillis() - conductor.pauseStartTime) : start);
	}
	public DrumKit getSprites() {
		return sprites;
	}
	public SoundTrack getPattern() {
		return pattern;
	}
	public int[] getColumns() {
		return columns;
	}
	public void drawOverlay(Canvas c) { }
	
	public abstract void onHitsReady(DrumNote hit, List available, int column);
	
	public abstract void onBarHit(Measure bar, DrumNote hit);
	
	public abstract void onBarLoaded(Measure bar);
	
	public abstract void onBarLoaded(BaseGame conductor);
	
	public Level getStage() { return stage; }
	
	public LevelTransition getLayout() { return layout; }
}
