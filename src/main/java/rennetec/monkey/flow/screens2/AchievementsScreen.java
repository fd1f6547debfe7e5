/*
 * Builds an achievements screen: a four-entry menu in the left layout and one row per achievement
 * in the right panel. buildMenu is static and works on any TitleScreen's clip. populate loads
 * planet totals, filters achievements by path and turns each one into a row. Counted achievements
 * go through createLevelRow, which adds a progress line; the others go through createRowFor. Both
 * use createRow's icon-and-text layout, lit when the achievement's state is non-null.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.drawable.Drawable;

import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.ButtonBar;
import rennetec.scene.view.EmptyNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextButton;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.achievement.Achievement;
import rennetec.monkey.flow.achievement.CountedAchievement;
import rennetec.monkey.flow.storage.PlanetStats;

public class AchievementsScreen extends TitleScreen {

	public AchievementsScreen(Scene scene) {
		super(scene);
		
		// The menu is built here, after super has created clip.
		buildMenu(this);
	}
	
	public static void buildMenu(final TitleScreen screen) {
		
		LinearLayout2 layout = screen.clip;
		
		// The four entries differ only in text and listener and are appended in this order with
		// identical drag, opacity and anchor-mode settings.
		HighlightNode item = new HighlightNode();
		item.setDelay(0);
		item.setDraggable(true);
		item.setOpacity(1);
		item.getOrCreateAnchors().setMode("0.04s");
		layout.appendChild(item);
		item.setTextRes(TextResourceIds.achievements_overview);
		item.setListener(new FlowRefreshListener());
		
		item = new HighlightNode();
		item.setDelay(0);
		item.setDraggable(true);
		item.setOpacity(1);
		item.getOrCreateAnchors().setMode("0.04s");
		layout.appendChild(item);
		item.setTextRes(TextResourceIds.achievements_global);
		item.setListener(new ScreenRefreshListener());
		
		item = new HighlightNode();
		item.setDelay(0);
		item.setDraggable(true);
		item.setOpacity(1);
		item.getOrCreateAnchors().setMode("0.04s");
		layout.appendChild(item);
		item.setTextRes(TextResourceIds.achievements_planet);
		item.setListener(new SaveProgressClickListener());
		
		item = new HighlightNode();
		item.setDelay(0);
		item.setDraggable(true);
		item.setOpacity(1);
		item.getOrCreateAnchors().setMode("0.04s");
		layout.appendChild(item);
		item.setTextRes(TextResourceIds.achievements_simulator);
		item.setListener(new MapSyncListener());
		
		// Anchors resolve against the layout's own size, then arrange positions the appended
		// entries.
		layout.applyAnchors(layout.getLocalBounds().width(), layout.getLocalBounds().height());
		layout.arrange();
	}
	
	/**
	 * A row is 0.23s tall. The icon fills a 0.23s square on the left, and text starts at 0.27s in
	 * bands 0–0.1s, 0.1–0.15s and, with extra, 0.15–0.2s.
	 */
	public ButtonBar createRow(String title, String desc, String extra, Drawable icon, boolean lit) {
		
		ButtonBar bar = new ButtonBar();
		bar.setAnchorNames("0s", "0s", "1w", "0.23s");
		
		// Lit rows use white as the secondary text colour and unlit ones 0xFFAABBBB; unlit icons
		// are also set to state 0.
		int minColor = lit ? 0xFFFFFFFF : 0xFFAABBBB;		
		
		EmptyNode item = new EmptyNode();
		bar.appendChild(item);
		item.setAnchorNames("0s", "0s", "0.23s", "0.23s");
		item.setOverlay(icon);
		item.setScale(0.85F);
		
		if (!lit)
			item.setState(0);
		
		TextButton item2 = new TextButton();
		bar.appendChild(item2);
		item2.setAnchorNames("0.27s", "0s", "1.0fw", "0.1s");
		item2.setText(title);
		item2.setSecondaryColor(minColor);
		item2.getOrCreateAnchors().setMode("0.07s");
		
		item2 = new TextButton();
		bar.appendChild(item2);
		item2.setAnchorNames("0.27s", "0.1s", "1.0fw", "0.15s");
		item2.setText(desc);
		item2.setSecondaryColor(minColor);
		item2.getOrCreateAnchors().setMode("0.04s");
		
		if (extra != null) {
			
			item2 = new TextButton();
			bar.appendChild(item2);
			item2.setAnchorNames("0.27s", "0.15s", "1.0fw", "0.2s");
			item2.setText(extra);
			item2.setSecondaryColor(minColor);
			item2.getOrCreateAnchors().setMode("0.04s");
		}
		
		return bar;		
	}
	
	public ButtonBar createRowFor(Achievement achievement) {

		return createRow(achievement.getTitle(), achievement.getDescription(), 
				null, achievement.getDrawable(), achievement.getState() != null);
	}
	
	public ButtonBar createLevelRow(CountedAchievement achievement, PlanetStats stats) {
		
		// Progress is updated first because the next line formats currentValue and nextTarget, in
		// that order, into the resource string.
		achievement.updateProgress(stats);
		String current = String.format(GameActivity.instance.getString(
				TextResourceIds.achievements_next_level), achievement.currentValue, achievement.nextTarget);
				
		return createRow(achievement.getTitle(), achievement.getDescription(), 
				current, achievement.getDrawable(), achievement.getState() != null);
	}
	
	public void populate(int[] path, int exception) {
		
		BitmapCache.ignore("ACHBITGEN");
		
		// One totals object is loaded per populate call and shared by every counted row.
		PlanetStats stats = PlanetStats.loadTotals();
		List<Achievement> achievements = Achievement.filter(false, path);		
		for (Achievement achivement : achievements) {
			
			ButtonBar line = null;
			if (achivement instanceof CountedAchievement) {
				
				line = createLevelRow((CountedAchievement)achivement, stats);
			} else {
				
				line = createRowFor(achivement);
			}
			// Rows are appended to the existing content without clearing it, so a second populate
			// call adds a second set.
			rightPanel.getContent().appendChild((SceneNode) line);
		}
		((LinearLayout2) this.rightPanel.getContent()).arrange();
	}
}
