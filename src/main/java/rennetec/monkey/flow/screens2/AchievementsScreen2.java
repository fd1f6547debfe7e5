/*
 * Builds an achievements screen on top of AchievementsScreen: the constructor populates it with a
 * one-element array and -23, re-lays it out, arranges the right panel when it is a LinearLayout2,
 * then sets the localized titles.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;

public class AchievementsScreen2 extends AchievementsScreen {

    public AchievementsScreen2(Scene scene) {
        super(scene);

        populate(new int[] {
            1
        }, -23);

        refreshLayout();

        if (rightPanel.getContent() instanceof LinearLayout2) {
            ((LinearLayout2) rightPanel.getContent()).arrange();
        }

        title.setTitle(StringCache.getString(TextResourceIds.neo_title_achievements),
            StringCache.getString(TextResourceIds.achievements_global));
    }
}
