package rennetec.monkey.flow.screens2;

import android.graphics.RectF;

import rennetec.host.Host;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.planet.Level;

/** Opens planet pages from the home menu and starts their level, as the user does. */
public class PlanetPages {

	public static void closeWelcome() {
		SceneTaps.closeWelcome();
	}

	/** Scrolls the map to the planet and taps it (its upper part: the hint page may hang over the rest). */
	public static PlanetScreen open(Level planet) {
		SceneTaps.scrollHomeTo(planet.statsItem);
		RectF r = planet.statsItem.getScreenBounds();
		Host.tap(r.centerX(), r.top + r.height() * 0.2f);
		Host.waitFor(() -> SceneTaps.scene().getCurrentPage() instanceof PlanetScreen, 20000);
		return (PlanetScreen) SceneTaps.scene().getCurrentPage();
	}

	/** Starts the planet's level with the page's primary button and waits until it is loaded. */
	public static void startLevel(PlanetScreen page) {
		SceneTaps.tap(page.primaryButton);
		Host.waitFor(() -> GameActivity.instance.getCurrentScreen() != null && GameActivity.instance.getCurrentScreen().getState() != 0, 10000);
	}
}
