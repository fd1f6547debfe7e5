/*
 * Shared base for statistics screens that adds a four-button difficulty menu and keeps it in step
 * with the global GameActivity difficulty. Subclasses supply the two showStats overloads and
 * getTitle. onUpdate polls refreshSelection each frame; on a change, it reselects the button,
 * calls the planet or overall overload and rewrites the subtitle. The difficulty listeners write
 * the global value and call refreshSelection directly, so a change applies without waiting for the
 * next update.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.screens.HighscoreScreen;
import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.monkey.flow.motion.SimpleMotion;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;

/**
 * Screen that consolidates personal and online statistics.
 */
public abstract class StatsScreenBase extends TitleScreen {

    /**
     * Captured from the global difficulty when the screen is created.
     */
    protected int selectedMode = GameActivity.instance.difficulty;
    protected ScaleEffect[] buttons;
    protected String defaultTime = "0.125h";
    protected Level planet;

    public StatsScreenBase(Scene scene, Level planet) {
        super(scene);

        this.planet = planet;
        this.clip.arrange();

    }

    protected String describePlanet(Level planet) {
        return planet.getTitle() + " (" + HighscoreScreen.difficultyName(selectedMode) + ")";
    }

    protected abstract void showStats(int mode, String time);

    protected abstract void showStats(String planet, int mode, String time);

    /**
     * Builds the difficulty menu buttons
     */
    public void buildMenu() {
        LinearLayout2 menu = new LinearLayout2();
        menu.setAnchorNames("0s", "0.0b", "1w", "0.15h");
        menu.setVertical(true);

        SimpleMotion motion = new SimpleMotion();
        buttons = DifficultyStyles.allStyles();

        int until = 0;
        // For a planet that is not easy-listed, the first button (difficulty -1) is left out of
        // the menu, and a selected -1 becomes 0.
        if (planet != null && !planet.easyListed) {
            until = 1;

            if (selectedMode == -1) {
                selectedMode = 0;
            }
        }

        for (int i = until; i < buttons.length; i++) {
            ScaleEffect b = buttons[i];
            b.setSelectable(true);
            b.setOpacity(1);

            menu.appendChild(b);

            b.setGroup(motion);
            motion.getItems().add(b);
        }

        // Maps the difficulty to a button index: -1 to 0, 0 to 1, 1 to 2, and anything else, such
        // as -23, to 3.
        if (selectedMode == -1) {
            buttons[0].setSelected(true);

        } else if (selectedMode == 0) {
            buttons[1].setSelected(true);

        } else if (selectedMode == 1) {
            buttons[2].setSelected(true);

        } else {
            buttons[3].setSelected(true);
        }

        // Listeners are bound by position in allStyles, so index 0 sets -1, index 1 sets 0, index
        // 2 sets 1 and index 3 sets -23.
        buttons[0].setListener(new DifficultyOffListener(this));
        buttons[1].setListener(new DifficultyLowListener(this));
        buttons[2].setListener(new DifficultyHighListener(this));
        buttons[3].setListener(new DifficultyMaxListener(this));

        menu.arrange();

        rightPanel.getContent().appendChild(menu);
    }

    /**
     * Called on every update, to verify if the selected difficulty has changed
     */
    protected void refreshSelection() {

        int mode = GameActivity.instance.difficulty;

        if (selectedMode != mode) {

            selectedMode = mode;

            if (buttons != null) {

                // Uses the same mapping as buildMenu; every button is set again so that only the
                // chosen one stays selected.
                int style = 3;
                if (mode == 0) {
                    style = 1;
                } else if (mode == 1) {
                    style = 2;
                } else if (mode == -1) {
                    style = 0;
                }

                for (int i = 0; i < buttons.length; i++) {
                    ScaleEffect b = buttons[i];
                    b.setSelected(i == style);
                }
            }

            selectedMode = mode;

            if (planet != null) {
                showStats(planet.getId(), selectedMode, defaultTime);
                title.setTitle(title.primaryText, describePlanet(planet));

            } else {
                showStats(selectedMode, defaultTime);
                title.setTitle(title.primaryText, getSubtitle());
            }
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        refreshSelection();
    }

    protected String getSubtitle() {
        return getTitle() + " (" + HighscoreScreen.difficultyName(selectedMode) + ")";
    }

    protected abstract String getTitle();
}
