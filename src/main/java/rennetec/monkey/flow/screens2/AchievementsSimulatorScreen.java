/*
 * Follows the same steps as the planet page, but is populated from a two-entry array and titled
 * for the simulator. arrange runs after refreshLayout so the rows stack within the updated bounds.
 */
package rennetec.monkey.flow.screens2;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;

public class AchievementsSimulatorScreen extends AchievementsScreen {

	public AchievementsSimulatorScreen(Scene parent) {
		super(parent);
		populate(new int[] { 3, 4 }, -23);
		refreshLayout();

		if (rightPanel.getContent() instanceof LinearLayout2) {
			((LinearLayout2) rightPanel.getContent()).arrange();
		}
		
		title.setTitle(StringCache.getString(TextResourceIds.neo_title_achievements), StringCache.getString(TextResourceIds.achievements_simulator));
	}
}
