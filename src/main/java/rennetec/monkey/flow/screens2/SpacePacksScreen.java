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
import rennetec.monkey.flow.Strings;

public class SpacePacksScreen extends PlaceholderScreen
{

	protected List packs = new ArrayList();
	protected PageView packList;
	protected HighlightNode deleteButton;
	/**
	 * 0 means no delete confirmation is pending; otherwise this is the time of the first tap in
	 * milliseconds.
	 */
	protected long deleteConfirmStart = 0;
	
	protected boolean loaded;
	
	public SpacePacksScreen(Scene s)
	{
		super(s);
		
		// The bottom fifth of the content height is cut off and reused for the delete button. For
		// a height of 1000 the list gets 800 and the button spans 800 to 1000.
		float t = contentView.getBounds().height() * 0.2f;
		
		contentView.getBounds().bottom = contentView.getBounds().bottom - t;
		contentView.setLocalBounds(contentView.getBounds());
		
		header.setTitle(StringCache.getString(Strings.neo_title_settings), StringCache.getString(Strings.settings_spacepacks));
		
		packList = new ErrorScreen();
		packList.setScrollEnabled(true);
		packList.setLocalBounds(new RectF(0f, 0f, contentView.getBounds().width(), contentView.getBounds().height()));
		contentView.getContainer().appendChild(packList);
		
		deleteButton = new HighlightNode();
		addChild(deleteButton);
		deleteButton.setTextRes(Strings.settings_spacepacks_delete);
		// The button is inset by 3% of the width on each side.
		deleteButton.setLocalBounds(new RectF(contentView.getBounds().left + contentView.getBounds().width() * 0.03f, contentView.getBounds().bottom,
				contentView.getBounds().right - contentView.getBounds().width() * 0.03f, contentView.getBounds().bottom + t));
		deleteButton.setListener(new SpacePacksDeleteListener(this));
	
		frame.refresh();
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		
		// draw drives the confirmation timeout and counts t down 5, 4, ... 1. For example, 2.4 s
		// after the first tap t is 5 - 2 = 3. At 0 the button reverts and the pending delete is
		// dropped.
		if(deleteConfirmStart > 0)
		{
			int t = 5 - (int) ((System.currentTimeMillis() - deleteConfirmStart)/1000);
			deleteButton.setText(StringCache.getString(Strings.confirm) + " " + t);
			
			if(t <= 0)
			{
				deleteConfirmStart = 0;
				deleteButton.setTextRes(Strings.settings_spacepacks_delete);
			}
				
		}
	}
	
	@Override
	public void onEnter(PageElement origin)
	{
		super.onEnter(origin);
		
		// loaded stops the list from reloading on every entry. The delete listener reloads it
		// explicitly.
		if(!loaded)
			loadSpacePacks();
	}
	
	public void loadSpacePacks()
	{
		packList.load("neo/spacepacks?local=1");
		loaded = true;
		packList.layout(packList.getBounds().width(), packList.getBounds().height());
	}
	
}
