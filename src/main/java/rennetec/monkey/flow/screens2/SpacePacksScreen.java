/*
 * A settings page lists space packs in a scrollable view and keeps a delete button in a strip cut
 * from the bottom of the right panel. The pack list is loaded on the first onEnter only, tracked
 * by the loaded flag, and again after a confirmed delete. The delete confirmation is shared state:
 * SpacePacksDeleteListener sets deleteConfirmStart, and draw() counts it down on each frame.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.PageView;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;

public class SpacePacksScreen extends PlaceholderScreen
{

	protected List packs = new ArrayList();
	protected PageView packList;
	protected HighlightNode deleteButton;
	/**
	 * Holds 0 when no confirmation is pending, and otherwise the time of the first tap in
	 * milliseconds.
	 */
	protected long deleteConfirmStart = 0;
	
	protected boolean loaded;
	
	public SpacePacksScreen(Scene s)
	{
		super(s);
		
		// The bottom 20% of the panel height is reserved for the delete button; for example, a
		// 500-high panel gives t = 100.
		float t = rightPanel.getLocalBounds().height() * 0.2f;
		
		// The bounds are changed in place and then passed back to setLocalBounds so the panel
		// applies the new size.
		rightPanel.getLocalBounds().bottom = rightPanel.getLocalBounds().bottom - t;
		rightPanel.setLocalBounds(rightPanel.getLocalBounds());
		
		title.setTitle(StringCache.getString(TextResourceIds.neo_title_settings), StringCache.getString(TextResourceIds.settings_spacepacks));
		
		packList = new ErrorScreen();
		packList.setScrollEnabled(true);
		// The list fills the shrunken panel, starting at its own origin.
		packList.setLocalBounds(new RectF(0f, 0f, rightPanel.getLocalBounds().width(), rightPanel.getLocalBounds().height()));
		rightPanel.getContent().appendChild(packList);
		
		deleteButton = new HighlightNode();
		appendChild(deleteButton);
		deleteButton.setTextRes(TextResourceIds.settings_spacepacks_delete);
		// The button spans the freed strip from the new bottom to bottom + t, inset by 3% of the
		// width on each side.
		deleteButton.setLocalBounds(new RectF(rightPanel.getLocalBounds().left + rightPanel.getLocalBounds().width() * 0.03f, rightPanel.getLocalBounds().bottom,
				rightPanel.getLocalBounds().right - rightPanel.getLocalBounds().width() * 0.03f, rightPanel.getLocalBounds().bottom + t));
		deleteButton.setListener(new SpacePacksDeleteListener(this));
	
		refresh();
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		
		// The countdown text is rewritten on every frame while a confirmation is pending.
		if(deleteConfirmStart > 0)
		{
			// Whole seconds elapsed are subtracted from 5, so 2.4 s after the first tap shows
			// "confirm 3".
			int t = 5 - (int) ((System.currentTimeMillis() - deleteConfirmStart)/1000);
			deleteButton.setText(StringCache.getString(TextResourceIds.confirm) + " " + t);
			
			// At 5 s or more, the pending state is cleared and the normal label is restored.
			if(t <= 0)
			{
				deleteConfirmStart = 0;
				deleteButton.setTextRes(TextResourceIds.settings_spacepacks_delete);
			}
				
		}
	}
	
	@Override
	public void onEnter(PageElement origin)
	{
		super.onEnter(origin);
		
		// The list is loaded only on first entry, so later visits keep the already-loaded list.
		if(!loaded)
			loadSpacePacks();
	}
	
	public void loadSpacePacks()
	{
		packList.load("neo/spacepacks?local=1");
		// The flag is set before anchors are applied, so a reload through the delete listener also
		// counts as loaded.
		loaded = true;
		packList.applyAnchors(packList.getLocalBounds().width(), packList.getLocalBounds().height());
	}
	
}
