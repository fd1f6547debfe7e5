/*
 * Shows the highscore list for one level. reload clears the right panel, rebuilds the difficulty
 * tabs, and appends one ranked row per stored score for the current scope. It then applies
 * anchors, arranges the column and clip, and sets the title. The scope field is shared with the
 * three tab listeners, which change it and call reload again.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.RectF;

import java.util.List;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.motion.ScaleEffect;
import rennetec.monkey.flow.motion.SimpleMotion;
import rennetec.monkey.flow.planet.Level;
import rennetec.monkey.storage.HighScore;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.LinearLayout2;

public class HighscoreScreen extends TitleScreen {

	protected Level data;
	/**
	 * Difficulty filter passed to HighScore.listAll and difficultyName. The tabs set it to -1, 0
	 * or 1; it starts at Java's default of 0.
	 */
	protected int scope;
	
	public HighscoreScreen(Scene parent, Level data) {
		super(parent);

		this.data = data;
		reload();
	}

	public void reload() {
		rightPanel.getContent().clearChildren();
		buildTabs();

		// buildTabs runs before this query because it may move scope from -1 to 0.
		List<HighScore> scores = HighScore.listAll(data.getId(), scope);
		// Ranks start at 1 and follow the order listAll returns.
		int r = 1;
		
		for (HighScore hs : scores) {
			ScoreRow s = new ScoreRow(r++, hs.getName(), hs.getScore());
			// Each row is as wide as the panel and 13% of its height.
			s.setLocalBounds(new RectF(0, 0, rightPanel.getLocalBounds().width(), 
					rightPanel.getLocalBounds().height() * 0.13f));
			rightPanel.getContent().appendChild(s);
		}

		// Anchors are applied to the panel and then to its content using the panel's screen size,
		// so arrange stacks the rows with the current sizes.
		RectF b = rightPanel.getScreenBounds();
		rightPanel.applyAnchors(b.width(), b.height());
		rightPanel.getContent().applyAnchors(b.width(), b.height());
		
		((LinearLayout2)rightPanel.getContent()).arrange();
		clip.arrange();
		
		title.setTitle(StringCache.getString(TextResourceIds.neo_title_highscore), data.getTitle() + " (" + 
				rennetec.monkey.flow.screens.HighscoreScreen.difficultyName(scope) + ")");
	}
	
	public void buildTabs() {
		LinearLayout2 buttons = new LinearLayout2();
		buttons.setAnchorNames("0s", "0.0b", "1w", "0.2h");
		buttons.setVertical(true);

		SimpleMotion selection = new SimpleMotion();
		
		ScaleEffect[] items = DifficultyStyles.allStyles();

		// skip the all
		int i = data.easyListed ? 0 : 1;
		
		// If the level hides the first tab, a scope of -1 would have no visible tab, so it falls
		// back to 0.
		if (scope == -1 && !data.easyListed) {
			scope = 0;
		}
		
		// The loop stops at length - 1, so the last style is never added to the bar.
		for (; i < items.length - 1; ++i) {
			ScaleEffect item = items[i];
			item.setSelectable(true);
			item.setOpacity(1);
			buttons.appendChild(item);
			item.setGroup(selection);

			selection.getItems().add(item);
		}

		// Scope -1, 0 and 1 select items 0, 1 and 2; any other value leaves nothing selected.
		if (scope == -1) {
			items[0].setSelected(true);
		} else if (scope == 0) {
			items[1].setSelected(true);
		} else if (scope == 1) {
			items[2].setSelected(true);
		}

		items[0].setListener(new FirstTabListener2(this));
		items[1].setListener(new SecondTabListener2(this));
		items[2].setListener(new ThirdTabListener(this));

		rightPanel.getContent().appendChild(buttons);
	}
}
