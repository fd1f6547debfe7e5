/*
 * Plain node of a branch tree. It holds its position relative to the root, its angle, width and
 * links, the edge points and paths set while it is drawn, and the progress flags that
 * BranchTree.drawStep uses when walking the tree.
 */
package rennetec.monkey.flow.effects;

import android.graphics.PointF;

import java.util.List;

public class Branch
{
	protected Branch parent;
	protected float angle;
	protected float turn;
	protected List children;
	protected float length;
	protected float width;
	protected int depth;
	protected boolean isTrunk;
	protected PointF leftEdge,rightEdge;
	protected float x,y;
	protected int level;
	protected boolean terminal;
	protected List paths;
	protected List pathColors;
	boolean drawn;
	int childIndex = 0;
}
