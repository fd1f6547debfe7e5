/*
 * Waits 2.5 seconds, shows three tutorial lines through showMessage, then passes a further text id
 * to the tutorial level's logResource.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class LevelAlphaIntroScene extends LevelTransition {
    final TutorialLevel host;

    LevelAlphaIntroScene(TutorialLevel host, BaseRenderer2 renderer) {
        super(renderer);
        this.host = host;
    }

    @Override
    public void prepare() {
        sleep(2500);
        showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla1_1));
        showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla1_2));
        showMessage(StringCache.getString(TextResourceIds.level_alpha1_bla1_3));
        // This call comes only after all three messages have been handed over.
        host.logResource(TextResourceIds.level_tutorial1_dg2);
    }
}
