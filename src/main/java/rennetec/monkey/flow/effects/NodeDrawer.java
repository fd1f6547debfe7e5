/*
 * Hook that BranchTree.drawBranch calls per child, with the canvas rotated about the branch start.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class NodeDrawer
{
	public abstract void drawNode(Canvas c, Paint paint, Branch branch, RectF rect);
	
}
