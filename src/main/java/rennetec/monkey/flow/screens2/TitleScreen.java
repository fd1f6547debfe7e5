/*
 * Page layout with three columns: a vertical TitleLabel strip on the left, a clipped column
 * holding a back button, and a vertical scroller filling the rest. All three start at
 * GameActivity.instance.scale from the top. The title strip is 8% of the page width and the middle
 * column takes ratio of it, 0.12 by default. The title shows index and count as page numbers, and
 * renumber sets them across the swipe chain.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.motion.DefaultMotion;
import rennetec.scene.Geometry;
import rennetec.scene.ui.Scene;
import rennetec.swipe.PageNode;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.LinearLayout2;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;

public class TitleScreen extends DefaultMotion {
	protected LinearLayout2 clip;
	protected HighlightNode backButton;
	protected TitleLabel title;
	protected Scroller rightPanel;
	protected int index = 1;
	protected int count = 1;

	public TitleScreen(Scene scene) {
		this(scene, 0.12f);
	}

	public TitleScreen(Scene scene, float ratio) {
		super(scene);
		float origin = GameActivity.instance.scale;
		title = new TitleLabel(this);
		title.primaryText = "F.L.O.W.";
		title.secondaryText = "A Space Drum Saga";
		// Right edges chain together: the column starts where the title ends and the scroller
		// where the column ends, e.g. a 1000-wide page gives 0–80, 80–200 and 200–1000.
		title.setLocalBounds(new RectF(localBounds.left, origin, localBounds.left + localBounds.width() * 0.08f, localBounds.bottom)); 
		title.vertical = true;
		title.source = this;
		title.swapText = true;
		this.appendChild(title);

		clip = new ScreenClip(this);
		this.appendChild((SceneNode) clip);
		clip.setLocalBounds(new RectF(title.getLocalBounds().right, origin, title.getLocalBounds().right + localBounds.width() * ratio, localBounds.bottom)); 

		rightPanel = new Scroller();
		rightPanel.setHorizontalEnabled(false);
		RectF bounds = new RectF(clip.getLocalBounds().right, origin, this.localBounds.right, this.localBounds.bottom);
		rightPanel.setLocalBounds(bounds);
		rightPanel.getContent().setLocalBounds(new RectF(0, 0, rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height()));
		rightPanel.setBounceEnabled(true);
		this.appendChild((SceneNode) rightPanel);

		Geometry.scaleByMode(0.2f, 3);
		backButton = new HighlightNode();
		clip.appendChild(backButton);
		backButton.setText(StringCache.getString(TextResourceIds.back));
		backButton.setDraggable(true);
		backButton.setOpacity(1.0f);
		// Text size is 4% of the scroller height.
		backButton.setTextSize(rightPanel.getLocalBounds().height() * 0.04f);
		backButton.setTextScaleByHeight(false);
		// As a child of the clip, the button is clipped to the middle column; its listener handles
		// swipe navigation.
		backButton.setListener(new NavigationListener(this));
	}

	/**
	 * Numbers the TitleScreen pages in the chain that holds screen from 1 and sets each count,
	 * e.g. three pages get 1/3, 2/3 and 3/3.
	 */
	public static void renumber(TitleScreen screen) {
		int pageIndex = 0;
		//find first page
		PageNode node = screen.swipeNode;
		// Walks prev links to the first page and stops after 100 steps so a loop cannot hang; the
		// first page must be a TitleScreen or the cast throws.
		int safe = 0;
		while (node != null && safe++ < 100 && node.prev != null) node = node.prev;
		if (node != null) screen = (TitleScreen) node.page;
		List<TitleScreen> pages = new ArrayList<TitleScreen>();
		// With no swipe node, nothing is numbered.
		if (node != null) {
			pages.add(screen);
			node = node.next;
			safe = 0;
			// Collects pages along next links until the chain returns to the first page or 100
			// steps pass; pages of other types are skipped.
			while (node != null && !node.page.equals(screen) && safe++ < 100) {
				if (node.page instanceof TitleScreen) {
					pages.add((TitleScreen) node.page);
				}
				node = node.next;
			}
		}
		while (pageIndex < pages.size()) {
			// The left side reads pageIndex before the increment, so the page at 0 gets index 1.
			pages.get(pageIndex).index = ++pageIndex;
			pages.get(pageIndex - 1).count = pages.size();
		}

	}
}
