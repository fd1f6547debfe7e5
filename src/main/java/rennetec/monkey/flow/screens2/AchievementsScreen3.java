/*
 * Shows an achievements summary. One pass over every achievement adds up counted levels, sorts
 * planet achievements by their level, and counts the remaining entries. It then appends five
 * label/value rows to the right panel: a level total and four percentages. The shared menu is
 * added next, the layout is refreshed, the column is arranged and the title is set. createRow
 * builds each row as a button bar with a label on the left and a right-aligned value.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Color;
import android.graphics.Paint;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.achievement.CountedAchievement;
import rennetec.monkey.flow.achievement.PlanetAchievement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;
import rennetec.scene.view.TextButton;

public class AchievementsScreen3 extends TitleScreen {

	public AchievementsScreen3(Scene parent) {
		super(parent);

		int levelSum = 0;
		int success = 0, fail = 0, impossible = 0, simSuccess = 0;
		int planetCount = 0, simCount = 0;

		// Counted achievements without state are skipped. Planet and other entries count toward
		// their totals whatever their state, so each percentage uses every such entry as its base.
		for (Achievement a : Achievement.ALL) {
			if (a instanceof CountedAchievement) {
				if (a.getState() != null) {
					CountedAchievement ca = (CountedAchievement) a;
					levelSum += ca.getLevel();
				}
			} else if (a instanceof PlanetAchievement) {
				if (a.getState() != null) {
					PlanetAchievement pa = (PlanetAchievement) a;

					// Level 1 is tallied in fail and shown on the pro row. Level 0 goes to
					// success, shown on the normal row. Any other level goes to impossible, shown
					// on the noob row.
					if (pa.getLevel() == 1) {
						fail++;
					} else if (pa.getLevel() == 0) {
						success++;
					} else {
						impossible++;
					}
				}
				planetCount++;
			} else {
				if (a.getState() != null)
					simSuccess++;
				simCount++;
			}
		}

		// Heights are fractions of the panel height: the level row takes 0.25, and each percentage
		// row takes 0.65 / 4 = 0.1625, so the four together take 0.65.
		float perc = 0.25f;
		float percSph = 0.65f / 4f;

		rightPanel.getContent().appendChild(
				createRow(rightPanel, StringCache.getString(TextResourceIds.achievements_level), levelSum + "",
						perc, Color.BLACK));
		// Planet percentages divide by planetCount / 3, which is integer division, and the int
		// cast truncates the result. For example, 12 planet entries give a base of 4, so 3 hits
		// show 75%.
		rightPanel.getContent().appendChild(
				createRow(rightPanel, StringCache.getString(TextResourceIds.achievements_planets_noob),
						(int) (impossible * 100f / (planetCount / 3)) + "%", percSph, Color.BLACK));
		rightPanel.getContent().appendChild(
				createRow(rightPanel, StringCache.getString(TextResourceIds.achievements_planets_normal),
						(int) (success * 100f / (planetCount / 3)) + "%", percSph, Color.BLACK));
		rightPanel.getContent().appendChild(
				createRow(rightPanel, StringCache.getString(TextResourceIds.achievements_planets_pro),
						(int) (fail * 100f / (planetCount / 3)) + "%", percSph, Color.BLACK));
		rightPanel.getContent().appendChild(
				createRow(rightPanel, StringCache.getString(TextResourceIds.achievements_simulator),
						(int) (simSuccess * 100f / simCount) + "%", percSph, Color.BLACK));

		// The menu is built after the rows and before refreshLayout, so the relayout measures it
		// too.
		AchievementsScreen.buildMenu(this);

		refreshLayout();

		if (rightPanel.getContent() instanceof LinearLayout2) {
			((LinearLayout2) rightPanel.getContent()).arrange();
		}

		title.setTitle(StringCache.getString(TextResourceIds.neo_title_achievements),
				StringCache.getString(TextResourceIds.achievements_overview));
	}

	/**
	 * Builds a row whose height string comes from the height fraction, e.g. 0.25 becomes "0.25h".
	 * The label's text mode is half the row height ("0.125h" for the level row) and the value's is
	 * 0.8 of it, so values print larger.
	 */
	public SceneNode createRow(Scroller parent, String label, String value, float height, int col) {
		ButtonBar bb = new ButtonBar();
		bb.setAnchorNamesFrom("0s", "0s", "1w", height + "h", parent);

		TextButton text;

		text = new TextButton();
		text.setAnchorNamesFrom("0.03s", "0s", "0.55w", height + "h", parent);
		text.getOrCreateAnchors().setMode(0.5f * height + "h");
		text.setText(label);
		bb.appendChild(text);

		text = new TextButton();
		text.setLabelAlign(Paint.Align.RIGHT);
		text.setAnchorNamesFrom("0.58s", "0s", "0.8w", height + "h", parent);
		text.getOrCreateAnchors().setMode(0.8f * height + "h");
		text.setText(value);
		bb.appendChild(text);

		return bb;
	}

}
