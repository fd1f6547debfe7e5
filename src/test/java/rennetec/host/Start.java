package rennetec.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.view.KeyEvent;

import rennetec.monkey.flow.deluxe.FlowLazyActivity;

/**
 * The start runner (see README): runs the program under Robolectric, by name, not with the tests.
 *
 * launcher: starts the launcher (the licence check runs against the stand-in, which refuses) and
 * prints what is on screen.
 *
 * game: starts FlowActivity as the launcher does after an allowed check, with the content and
 * support stand-in running, and keeps the game going. The commands come from -Dflow.commands, a
 * list separated by ';': "wait MS", "shot NAME" (saves the frame as target/frames/NAME.png),
 * "tap X Y", "drag X1 Y1 X2 Y2", "key back|menu", "text" (prints the Android views on screen),
 * "state" (prints the game view's state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void launcher() throws Exception {
		FlowLazyActivity a = Robolectric.buildActivity(FlowLazyActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("On screen:");
		Host.print(a);
		Host.save(Host.shot(a.getWindow().getDecorView()), "launcher");
	}

	@Test
	public void game() throws Exception {
		Host.start();
		try {
			String commands = System.getProperty("flow.commands", "wait 3000; shot intro; wait 4000; state; shot menu");
			for (String command : commands.split(";"))
				run(command.trim().split("\\s+"));
		} finally {
			Host.server.stop();
		}
	}

	static void run(String[] cmd) throws Exception {
		switch (cmd[0]) {
		case "wait":
			Host.frames(Long.parseLong(cmd[1]));
			break;
		case "shot":
			Host.save(Host.frame(), cmd[1]);
			break;
		case "tap":
			Host.tap(Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]));
			break;
		case "drag":
			Host.drag(Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]), Float.parseFloat(cmd[3]), Float.parseFloat(cmd[4]));
			break;
		case "key":
			Host.key(cmd[1].equals("menu") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK);
			break;
		case "text":
			Host.print(Host.activity);
			break;
		case "state":
			System.out.println("state " + Host.state());
			break;
		default:
			throw new IllegalArgumentException("unknown command " + cmd[0]);
		}
	}
}
