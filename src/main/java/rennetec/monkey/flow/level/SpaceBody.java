/*
 * Sprite base whose getOpenProgress returns its screen rectangle, taken from the hitBox offsets
 * when one is set and from the full width and height otherwise. getCloseProgress turns that
 * rectangle into four edge segments, in the order right, left, top and bottom.
 */
package rennetec.monkey.flow.level;

import android.graphics.RectF;

import rennetec.monkey.flow.LineSegment;
import rennetec.scene.Sprite;

public abstract class SpaceBody extends Sprite
{		
	public RectF getOpenProgress()
	{
		RectF r1 = (hitBox != null) ? new RectF(x + hitBox.left, y + hitBox.top, x + hitBox.right, y + hitBox.bottom) : new RectF(x,y,x+width,y+height);
		return r1;
	}
	
	public LineSegment[] getCloseProgress()
	{
		RectF rect = getOpenProgress();
		LineSegment[] shadow = new LineSegment[] 
		{
			new LineSegment(rect.right, rect.top, rect.right, rect.bottom),
			new LineSegment(rect.left, rect.top, rect.left, rect.bottom),
			new LineSegment(rect.left, rect.top, rect.right, rect.top),
			new LineSegment(rect.left, rect.bottom, rect.right, rect.bottom),
		};
		
		return shadow;
	}
	
	protected RectF hitBox;	
}
