package rennetec.monkey.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.screens2.StatsItemView;
import rennetec.monkey.flow.storage.Planet;

/** Plugging and unplugging a headset while the game runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadsetTest {

	@After
	public void stopServer() {
		Host.server.stop();
		Host.server = null;
	}

	static void headset(int state) {
		GameActivity.instance.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
		// The broadcast and the receiver's callback both run on the main looper.
		Host.step();
	}

	@Test
	public void headsetTurnsTheMenusBonusPlanetOnAndOff() throws Exception {
		// a player who has unlocked Alpha1, the bonus planet's prerequisite
		Host.startToMenu();
		Planet alpha1 = Planet.findOrCreate("Alpha1");
		alpha1.setUnlocked(true);
		Planet.save(alpha1);
		GameActivity.instance.onStop();
		Host.startToMenu();
		Host.waitFor(() -> GameActivity.instance.getGame().sceneController.rootPanel != null, 20000);
		StatsItemView bonus = null;
		for (Object v : GameActivity.instance.getGame().sceneController.rootPanel.planetViews)
			if (((StatsItemView) v).track.isHidden())
				bonus = (StatsItemView) v;

		// the state the receiver gets on registration only sets the flag
		headset(0);
		assertFalse(GameContext.instance.headsetConnected);
		assertEquals(0, bonus.getState());
		headset(1);
		assertTrue(GameContext.instance.headsetConnected);
		assertEquals(1, Host.state());
		assertEquals(1, bonus.getState());
		headset(0);
		assertFalse(GameContext.instance.headsetConnected);
		assertEquals(0, bonus.getState());
	}
}
