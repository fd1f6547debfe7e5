/*
 * Shows one achievements page filled by the inherited populate; the layout is refreshed, the
 * scrolling column is arranged if it is a LinearLayout2, and the planet title is set last.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;

public class AchievementsPlanetScreen extends AchievementsScreen {

	public AchievementsPlanetScreen(Scene parent) {
		super(parent);
		populate(new int[] { 2 }, -23);
		refreshLayout();

		if (rightPanel.getContent() instanceof LinearLayout2) {
			((LinearLayout2) rightPanel.getContent()).arrange();
		}

		title.setTitle(StringCache.getString(TextResourceIds.neo_title_achievements),
				StringCache.getString(TextResourceIds.achievements_planet));
	}
}
