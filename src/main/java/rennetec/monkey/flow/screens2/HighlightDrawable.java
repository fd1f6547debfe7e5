/*
 * Draws an item's image through a colour filter chosen by updateColorFilter, and applies the same
 * filter to the item's overlay when it has one.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import rennetec.monkey.flow.effects2.ScaledRenderer;
import rennetec.scene.view.SceneNode;

class HighlightDrawable extends ScaledRenderer
{
	private ColorFilter filter;
	private StatsItemView owner;
	public HighlightDrawable(StatsItemView track)
	{
		owner = track;
		updateColorFilter(track);
	}
	
	@Override
	public void drawImage(Canvas c, SceneNode node, RectF bounds)
	{
		paint.setColorFilter(filter);
		super.drawImage(c, node, bounds);
		// Cleared after drawing so the paint carries no tint into its next use.
		paint.setColorFilter(null);
	}
	public void updateColorFilter(StatsItemView track)
	{
		int color = -16777216;
		// draw as a black silhouette unless the level is present and not locked
		if(track.track != null && !track.track.isActive())
		{
			filter = null;
		}
		else
			filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);	
		
		if(track.overlay != null) 
			track.overlay.setColorFilter(filter);
	}

}
