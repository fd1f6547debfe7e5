package rennetec.host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.deluxe.FlowActivity;
import rennetec.scene.ui.Scene;
import rennetec.standin.StandIn;

/**
 * The host's part under Robolectric, shared by the start runner and the job tests: it starts
 * FlowActivity as the launcher does after an allowed licence check, with the content and support
 * stand-in running, runs the render loop and gives the activity the user's touches and keys.
 */
public class Host {

	static final int FRAME_MS = 40;
	static long lastFrame;
	static Bitmap screen;

	public static StandIn server;
	public static FlowActivity activity;

	/** Starts the stand-in and the game; the activity is never destroyed (its onDestroy exits). */
	public static FlowActivity start() throws IOException {
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(1000, 0);
			// A looping player's restart schedules the next loop and Robolectric's handler schedules
			// it again, so each loop would double the queued events: the restart's one is dropped.
			media.scheduleEventAtOffset(1000, (player, shadow) -> {
				if (player.isLooping())
					shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT);
			});
			return media;
		});
		// The device has its external storage mounted, as most have.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		if (server == null)
			server = StandIn.start(0);
		System.setProperty("rennetec.flow.baseUrl", server.baseUrl());
		activity = Robolectric.buildActivity(FlowActivity.class).setup().get();
		return activity;
	}

	/**
	 * Starts the game and runs it until the home menu is up (GameView state 1) and its first dialog,
	 * the welcome message or the hints, has opened: the menu is built on the game's own thread.
	 */
	public static FlowActivity startToMenu() throws IOException {
		start();
		waitFor(() -> {
			Scene scene = GameActivity.instance.getGame().sceneController.scene;
			return state() == 1 && scene != null && scene.getTransition() != null && scene.getTransition().isSettled();
		}, 20000);
		return activity;
	}

	/** One turn of the render loop (see step), and a copy of the frame it drew. */
	public static Bitmap frame() {
		step();
		return screen.copy(Bitmap.Config.ARGB_8888, false);
	}

	/**
	 * One turn of the render loop, in step with the clock of the game's own threads: the main looper
	 * runs, then the game view draws a frame the way RenderThread has it draw, holding its holder, on
	 * the one screen bitmap (a new bitmap a frame would pile up native memory faster than it is freed).
	 */
	public static void step() {
		// Each turn takes at least FRAME_MS of real time, so the game's clock
		// (System.currentTimeMillis) never falls behind the looper's.
		try {
			Thread.sleep(Math.max(0, lastFrame + FRAME_MS - System.currentTimeMillis()));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		lastFrame = System.currentTimeMillis();
		ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
		GameView view = GameActivity.instance.getGame();
		int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
		if (screen == null || screen.getWidth() != w || screen.getHeight() != h)
			screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		synchronized (view.getHolder()) {
			canvas.drawColor(Color.BLACK);
			view.onDraw(canvas);
		}
	}

	public static void frames(long ms) {
		for (long end = SystemClock.uptimeMillis() + ms; SystemClock.uptimeMillis() < end;)
			step();
	}

	/** Runs frames until the condition holds; fails after maxMs. */
	public static void waitFor(BooleanSupplier condition, long maxMs) {
		for (long end = SystemClock.uptimeMillis() + maxMs; !condition.getAsBoolean();) {
			if (SystemClock.uptimeMillis() > end)
				throw new AssertionError("timed out after " + maxMs + " ms");
			step();
		}
	}

	/** GameView's state: 5 loading, 6 intro ready, 1 menu, 2 game, 3 results, 4 glitch, 7 speed test. */
	public static int state() {
		try {
			Field f = GameView.class.getDeclaredField("state");
			f.setAccessible(true);
			return f.getInt(GameActivity.instance.getGame());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		GameActivity.instance.dispatchTouchEvent(e);
		e.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step();
		touch(MotionEvent.ACTION_UP, x, y);
		step();
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			step();
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		step();
	}

	public static void key(int code) {
		GameActivity.instance.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		GameActivity.instance.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		step();
	}

	/** Draws an Android view, as the screen shows it. */
	public static Bitmap shot(View v) {
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	public static void save(Bitmap b, String name) throws IOException {
		File f = new File("target/frames/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + f);
	}

	/** Prints the Android views on screen with their texts. */
	public static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}

	public static void print(Activity a) {
		print(a.getWindow().getDecorView(), "  ");
	}
}
