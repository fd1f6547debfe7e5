/*
 * Level transition that waits 100 ms, recycles the three error sign bitmaps, waits a further 2.6 s
 * and then shows a closing message and logs the tutorial dialogue resource.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.BitmapCache;

class TutorialEndScene extends LevelTransition {

    TutorialEndScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void prepare() {
        sleep(100);
        BitmapCache.recycle(screen.signError1);
        BitmapCache.recycle(screen.signError2);
        BitmapCache.recycle(screen.signError3);
        // Together with the first pause, the delay before the message is 2.7 s, not counting the
        // time spent recycling.
        sleep(2600);

        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla4_1));
        screen.logResource(TextResourceIds.level_tutorial1_dg2);
    }
}
