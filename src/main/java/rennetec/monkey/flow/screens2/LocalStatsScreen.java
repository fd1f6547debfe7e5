/*
 * Shows statistics read from locally stored PlanetStats, either across all planets or for one
 * planet, filtered by difficulty. Each showStats overload loads the matching PlanetStats and hands
 * it to showStatsFor. showStatsFor clears the right panel, rebuilds the difficulty menu, appends
 * one TextRowItem per statistic and arranges the panel. StatsScreenBase calls showStats again from
 * refreshSelection whenever the global difficulty changes, so this clear-and-rebuild runs on every
 * switch.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.storage.PlanetStats;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;

/**
 * Screen that shows the locally stored statistics
 * 
 */
public class LocalStatsScreen extends StatsScreenBase {

    /**
     * Creates the screen with the overall statistics
     */
    public LocalStatsScreen(Scene scene) {
        // A null planet makes refreshSelection in the base class use the overall showStats
        // overload.
        super(scene, null);

        showStats(selectedMode, defaultTime);

        title.setTitle(StringCache.getString(TextResourceIds.neo_title_stats), getSubtitle());
    }

    /**
     * Creates the screen with the statistics of one planet
     */
    public LocalStatsScreen(Scene scene, Level planet) {
        super(scene, planet);

        this.planet = planet;

        showStats(planet.getId(), selectedMode, defaultTime);

        title.setTitle(StringCache.getString(TextResourceIds.neo_title_stats) + " (Local)",
            describePlanet(planet));
    }

    /**
     * Accepts a long so any integral count can be passed; the value is cast to int before it is
     * formatted.
     */
    protected TextRowItem createStatRow(String itemText, long itemValue, String time) {
        return addStatRow(itemText, (int) itemValue, time);
    }

    @Override
    protected void showStats(int mode, String time) {

        PlanetStats pls = PlanetStats.loadByDifficulty(mode);

        showStatsFor(pls, time);
    }

    @Override
    protected void showStats(String planet, int mode, String time) {
        PlanetStats pls = PlanetStats.loadByPlanetAndDifficulty(planet, mode);

        showStatsFor(pls, time);
    }

    protected void showStatsFor(PlanetStats pls, String time) {
        // Clearing first is needed because this runs again on every difficulty switch; without it,
        // rows and menus would pile up in the panel.
        rightPanel.getContent().clearChildren();

        //
        // Rebuild menu
        //

        buildMenu();

        //
        // Refresh
        //
        addStatRow(StringCache.getString(TextResourceIds.stats_games_played),
            pls.getGamesPlayed(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_games_won),
            pls.getGamesWon(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_games_lost),
            pls.getGamesLost(), time);

        // Time played is shown as a duration string rather than a score, so the row is built with
        // the String constructor instead of through addStatRow.
        TextRowItem timeRow = new TextRowItem(StringCache.getString(TextResourceIds.stats_time_played),
            TimeFormatter.formatDuration(pls.getTimePlayed()));
        timeRow.setAnchorNames("0s", "0s", "1w", time);
        rightPanel.getContent().appendChild(timeRow);

        createStatRow(StringCache.getString(TextResourceIds.stats_drums_hit),
            pls.getDrumsHit(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_special_drums_hit),
            pls.getSpecialDrumsHit(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_beats_played),
            pls.getBeatsPlayed(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_beats_perfect),
            pls.getPerfectBeats(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_beats_messed_up),
            pls.getBeatsMessedUp(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_aliens_rescued),
            pls.getAliensRescued(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_cops_shut_down),
            pls.getCopsStunned(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_passwords_cracked),
            pls.getPasswordsCracked(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_beats_in_a_row),
            pls.getBestBeatsInARow(), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_special_beats_in_a_row),
            pls.getBestSpecialBeatsInARow(), time);

        // The best percentage is scaled by 100 and truncated, so a stored 0.876 shows as 87.
        addStatRow(StringCache.getString(TextResourceIds.stats_best_percentage),
            (int) (pls.getBestPercentage() * 100), time);

        addStatRow(StringCache.getString(TextResourceIds.stats_goals_reached),
            pls.getNbGoals(), time);

        // Arranging and then anchoring to the panel's current size positions the freshly appended
        // rows; this happens only when the content is a LinearLayout2.
        if (rightPanel.getContent() instanceof LinearLayout2) {
            ((LinearLayout2) rightPanel.getContent()).arrange();
            rightPanel.getContent().applyAnchors(rightPanel.getLocalBounds().width(),
                rightPanel.getLocalBounds().height());
        }
    }

    /**
     * Each row takes the shared time argument as its last anchor name and is appended to the right
     * panel; the row is returned so callers can adjust it.
     */
    protected TextRowItem addStatRow(String itemText, int value, String time) {
        TextRowItem label = new TextRowItem(itemText, value);
        label.setAnchorNames("0s", "0s", "1w", time);

        rightPanel.getContent().appendChild(label);

        return label;
    }

    @Override
    protected String getTitle() {
        return StringCache.getString(TextResourceIds.stats_local);
    }
}
