package rennetec.host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.deluxe.FlowActivity;
import rennetec.monkey.flow.deluxe.FlowLazyActivity;
import rennetec.standin.StandIn;

/**
 * The host: starts the program under Robolectric the way Android would, and plays the user's part.
 * It is run by name (see README), not with the tests.
 *
 * launcher: starts the launcher (the licence check runs against the stand-in, which refuses) and
 * prints what is on screen.
 *
 * game: starts FlowActivity as the launcher does after an allowed check, with the content and
 * support stand-in running, and keeps the game going. The commands come from -Dflow.commands, a
 * list separated by ';': "wait MS", "shot NAME" (saves the frame as target/frames/NAME.png),
 * "tap X Y", "drag X1 Y1 X2 Y2", "key back|menu", "text" (prints the views on screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	static final int FRAME_MS = 40;

	@Test
	public void launcher() throws Exception {
		ActivityController<FlowLazyActivity> c = Robolectric.buildActivity(FlowLazyActivity.class).setup();
		ShadowLooper.idleMainLooper();
		System.out.println("On screen:");
		print(c.get().getWindow().getDecorView(), "  ");
		save(shot(c.get().getWindow().getDecorView()), "launcher");
	}

	@Test
	public void game() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		StandIn server = StandIn.start(0);
		System.setProperty("rennetec.flow.baseUrl", server.baseUrl());
		try {
			ActivityController<FlowActivity> c = Robolectric.buildActivity(FlowActivity.class).setup();
			String commands = System.getProperty("flow.commands", "wait 3000; shot intro; wait 4000; shot menu");
			for (String command : commands.split(";"))
				run(c.get(), command.trim().split("\\s+"));
		} finally {
			server.stop();
		}
	}

	void run(Activity a, String[] cmd) throws IOException {
		switch (cmd[0]) {
		case "wait":
			for (long end = SystemClock.uptimeMillis() + Long.parseLong(cmd[1]); SystemClock.uptimeMillis() < end;)
				frame();
			break;
		case "shot":
			save(frame(), cmd[1]);
			break;
		case "tap":
			touch(a, MotionEvent.ACTION_DOWN, cmd[1], cmd[2]);
			frame();
			touch(a, MotionEvent.ACTION_UP, cmd[1], cmd[2]);
			frame();
			break;
		case "drag":
			touch(a, MotionEvent.ACTION_DOWN, cmd[1], cmd[2]);
			for (int i = 1; i <= 10; i++) {
				frame();
				float x = Float.parseFloat(cmd[1]) + (Float.parseFloat(cmd[3]) - Float.parseFloat(cmd[1])) * i / 10;
				float y = Float.parseFloat(cmd[2]) + (Float.parseFloat(cmd[4]) - Float.parseFloat(cmd[2])) * i / 10;
				touch(a, MotionEvent.ACTION_MOVE, "" + x, "" + y);
			}
			touch(a, MotionEvent.ACTION_UP, cmd[3], cmd[4]);
			frame();
			break;
		case "key":
			int code = cmd[1].equals("menu") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK;
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			frame();
			break;
		case "text":
			print(a.getWindow().getDecorView(), "  ");
			break;
		default:
			throw new IllegalArgumentException("unknown command " + cmd[0]);
		}
	}

	static void touch(Activity a, int action, String x, String y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
		a.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * One turn of the render loop, in step with the clock of the game's own threads: the main looper
	 * runs, then the game view draws a frame the way RenderThread has it draw.
	 */
	static Bitmap frame() {
		try {
			Thread.sleep(FRAME_MS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		ShadowLooper.idleMainLooper(FRAME_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
		View view = GameActivity.instance.getGame();
		Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		canvas.drawColor(Color.BLACK);
		GameActivity.instance.getGame().onDraw(canvas);
		return b;
	}

	static Bitmap shot(View v) {
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	static void save(Bitmap b, String name) throws IOException {
		File f = new File("target/frames/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + f);
	}

	static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}
}
