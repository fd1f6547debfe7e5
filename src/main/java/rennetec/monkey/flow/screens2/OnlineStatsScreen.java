/*
 * Shows statistics fetched from the server in a PageView by building a neo/stats request. The
 * constructor builds the difficulty menu once and appends the PageView after it. Loading waits for
 * onEnter, and refreshSelection in the base class reloads through the showStats overloads when the
 * difficulty changes. A difficulty from -1 to 1 adds a d parameter and a planet adds an id
 * parameter; any other difficulty leaves out d.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.PageView;

/**
 * Screen that shows statistics from the online system
 * 
 */
public class OnlineStatsScreen extends StatsScreenBase {

    protected PageView statsPanel;
    protected boolean loaded = false;

    /**
     * Creates the screen with the overall statistics
     */
    public OnlineStatsScreen(Scene scene) {
        super(scene, null);

        buildMenu();

        title.setTitle(StringCache.getString(TextResourceIds.neo_title_stats), getSubtitle());

        statsPanel = new PageView();
        statsPanel.setAnchorNamesFrom("0s", "0s", "1w", "1h", rightPanel);
        rightPanel.getContent().appendChild(statsPanel);
    }

    /**
     * Creates the screen with the statistics of one planet
     */
    public OnlineStatsScreen(Scene scene, Level planet) {
        // Delegates to the overall constructor, so the menu and PageView exist before the planet
        // is set and the title is replaced.
        this(scene);

        this.planet = planet;

        title.setTitle(StringCache.getString(TextResourceIds.neo_title_stats) + " (Online)",
            describePlanet(planet));
    }

    @Override
    protected void showStats(String planet, int mode, String time) {
        boolean diff = false;
        String uri = "neo/stats";

        // For example, planet "X" at difficulty 0 yields neo/stats?d=0&id=X, and at difficulty -23
        // yields neo/stats?id=X.
        if (mode <= 1 && mode >= -1) {
            uri += "?d=" + mode;
            diff = true;
        }

        if (planet != null) {
            uri += diff ? "&" : "?";
            uri += "id=" + planet;
        }

        statsPanel.load(uri);

        if (rightPanel.getContent() instanceof LinearLayout2) {
            ((LinearLayout2) rightPanel.getContent()).arrange();
            rightPanel.getContent().applyAnchors(rightPanel.getLocalBounds().width(),
                rightPanel.getLocalBounds().height());
        }
    }

    @Override
    protected void showStats(int mode, String time) {

        if (mode <= 1 && mode >= -1) {

            statsPanel.load("neo/stats" + "?d=" + mode);

        } else {

            statsPanel.load("neo/stats");
        }

        if (rightPanel.getContent() instanceof LinearLayout2) {
            ((LinearLayout2) rightPanel.getContent()).arrange();
        }

        rightPanel.applyAnchors(rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height());
    }

    /**
     * Loads on entering the screen, using the planet overload when a planet is set and the overall
     * one otherwise.
     */
    @Override
    public void onEnter(PageElement tag) {
        super.onEnter(tag);

        if (!loaded) {
            if (planet != null) {
                showStats(planet.getId(), selectedMode, defaultTime);
            } else {
                showStats(selectedMode, defaultTime);
            }
        }
    }

    @Override
    protected String getTitle() {
        return StringCache.getString(TextResourceIds.stats_online);
    }
}
