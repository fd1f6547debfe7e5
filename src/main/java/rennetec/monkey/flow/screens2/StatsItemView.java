/*
 * A level icon on the stats map, placed from the level's relative position and size, drawn from a
 * bitmap or a generated planet overlay, and tinted by HighlightDrawable according to the level's
 * state. Tapping it focuses its stats page, its overlay renderer draws the popup, and getRenderer
 * supplies the level's screen.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.ui.TouchEvent;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.planet.Level;
import rennetec.scene.BitmapCache;
import rennetec.swipe.PageNode;
import rennetec.ui.drawable.ElementDrawable;

public class StatsItemView extends PendulumView {

	public StatsItemView(Level track)
	{
		this.track = track;
		// The back-link lets linkMatchingItems reach this item from another level.
		this.track.statsItem = this;
		drawer3 =  new StatsOverlayRenderer(this);
		
		GameView game = GameActivity.instance.getGame();
		// top left of bounds
		float x2 = track.getPosX() * game.scaledWidth;
		float y2 = track.getPosY() * game.scaledHeight;
		float px = track.getWidth();
		// The side is twice the level width in screen pixels and both axes use it, so bounds are
		// square: posX 0.25 and width 0.05 at scaledWidth 800 give left 200 and side 80.
		float width = px * 2 * game.scaledWidth;
		
		setLocalBounds(new RectF(x2,y2,x2+width,y2+width));

		if(GameActivity.instance.settings.noBitmapsMenu)
			overlay = new PlanetDrawable(this);
		else
			bitmap = BitmapCache.loadBitmap(track.getIconId());
		
		setListener(new StatsItemClickListener(this));
		setLabel(track.getTitle());
		
		HighlightDrawable q = new HighlightDrawable(this);
		q.setBitmapAlpha(255);
		setBackground(q);
		highlight = q;
		// The background ends empty; the drawable stays reachable through the highlight field.
		setBackground((ElementDrawable)null);
	}
	
	protected StatsOverlayRenderer drawer3;
	
	@Override
	public void setState(int e)
	{
		int eventCode = e;
		super.setState(eventCode);
		// Recomputes the tint after each state change so it follows the level.
		highlight.updateColorFilter(this);
	}
	
	@Override
	public void render(Canvas canvas)
	{
		super.render(canvas);
	}

	public void linkMatchingItems()
	{	
		// Links to the first sub-level in the same group that has a page, forming a two-way
		// prev/next pair; this item's page must already be set.
		if(statsKey != null && track.getSubLevels() != null)
		{
			for(int i = 0; i < track.getSubLevels().length; i++)
			{
				Level link = track.getSubLevels()[i];
				if(link.getGroup() == track.getGroup() && link.statsItem != null && link.statsItem.statsKey != null)
				{
					statsKey.prev = link.statsItem.statsKey;
					link.statsItem.statsKey.next = statsKey;
					break;
				}
			}
		}
	}
	
	/**
	 * The highlight is the glow; it is off until turned on here.
	 */
	public void setGlow(boolean glow) {
		setBackground(glow ? highlight : null);
	}

	@Override
	public void onRelease(TouchEvent event){
		super.onRelease(event);
		// Drops the popup title so it is rebuilt on the next draw.
		drawer3.badge = null;
	}
	
	public TitleScreen getRenderer()
	{
		// Special levels ask for a screen on every call; a null answer keeps the cached one.
		if(track.isSpecial())
		{
			TitleScreen found = GameActivity.instance.createEntity(getRoot());
			if(found != null)
				renderer = found;
		}
		if(renderer == null)
			renderer = new PlanetScreen(getRoot(), this);
		return renderer;
	}
	
	@Override
	public void onReset()
	{
		super.onReset();
		drawer3.badge = null;
	}
	
	public Level track;
	protected TitleScreen renderer;
	protected HighlightDrawable highlight;
	
	protected PageNode statsKey;

}
