/*
 * Level transition that waits 3 s, recycles the six slogan sign bitmaps through BitmapCache, shows
 * one message and then calls the screen's onResume.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.BitmapCache;

class ReleaseHudScene extends LevelTransition {

    ReleaseHudScene(final IndustryScreen screen, final BaseRenderer2 renderer) {
        super(renderer);
        this.screen = screen;
    }

    final IndustryScreen screen;

    @Override
    public void prepare() {
        sleep(3000);

        // Recycling comes right after the pause and before the message, so the bitmaps are
        // released before any text appears.
        BitmapCache.recycle(screen.signWork);
        BitmapCache.recycle(screen.signWaste);
        BitmapCache.recycle(screen.signFaster);
        BitmapCache.recycle(screen.signBuy);
        BitmapCache.recycle(screen.signGrow);
        BitmapCache.recycle(screen.signMore);

        showMessage(StringCache.getString(TextResourceIds.planet_alpha4_bla3_1));

        // Called last, only after showMessage has returned.
        screen.onResume();
    }
}
