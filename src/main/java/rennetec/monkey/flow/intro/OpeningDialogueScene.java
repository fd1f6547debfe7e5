/*
 * Level transition whose prepare waits 3 s, shows three opening messages in order and then logs
 * the tutorial dialogue resource on the screen.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class OpeningDialogueScene extends LevelTransition {

    OpeningDialogueScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void prepare() {
        sleep(3000);

        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla1_1));
        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla1_2));
        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla1_3));

        // Runs only after all three showMessage calls have returned, so the log entry follows the
        // opening lines.
        screen.logResource(TextResourceIds.level_tutorial1_dg2);
    }
}
