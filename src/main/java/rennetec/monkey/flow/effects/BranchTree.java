/*
 * Grows a random tree of Branch nodes and paints it on an Android Canvas as filled triangles and
 * quads. build stores the depth limits and then createBranch recurses from the root, fixing each
 * node's angle, length, width and children as it goes. drawBranch paints the segments from a
 * branch to each child and stores the child's far edge points on the child, so a parent must be
 * drawn before its children. Those points become the base of the child's own segments. draw2
 * paints the whole tree in one pass. drawStep makes one move of a depth-first walk per call and
 * sets finished once the walk climbs past the root.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.Actor;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;

public class BranchTree extends Actor
{
	protected NodeDrawer shapeDrawer;
	protected float growthScale = 0.07f;
	protected int minChildren = 1;
	protected int maxChildren = 3;
	protected int minChildrenLate = 1;
	protected int maxChildrenLate = 3;
	protected int forkDepth = 2;
	protected int limitDepth = -1;
	protected float flipChance = 0.5f;
	protected float minAngleDelta = 0;
	protected float maxAngleDelta = 0.15f;
	protected float minSpread = 0.3f;
	protected float maxSpread = 1f;
	/**
	 * createBranch accepts a child angle only when it lies strictly between minAngle and maxAngle.
	 */
	protected float minAngle = 2.5132742f; // 0.8 * pi
	protected float maxAngle = 6.9115043f; // 2.2 * pi
	protected int rootCount = 1;
	protected float leafSize = 0.02f;
	protected float trunkShrink = 0.9f;
	protected float branchShrink = 0.6f;
	protected float glowAlpha = 0.0f;
	protected float glowScale = 1;
	protected float glowWidthRatio = 2;
	protected float glowMinDepth = 0;
	protected boolean drawBranches = true;
	protected int trunkDepth;
	protected int branchDepth;
	protected float minX,maxX;
	protected PathEffect pathEffect;
	protected Branch current;
	/**
	 * The hue is drawn uniformly from [0, 255), so hues from 255 to 360 degrees never occur.
	 */
	protected int branchColor = Color.HSVToColor(new float[] { (float) (Math.random() * 255), 1, 1 });
	protected Branch root;
	protected boolean finished;
	/**
	 * When this is set, drawBranch adds a box to arcRects and an angle in degrees to arcAngles for
	 * each trunk child shallower than depth 5.
	 */
	protected boolean recordArcs;
	protected List arcRects = new ArrayList();
	protected List arcAngles = new ArrayList();
	
	public BranchTree()
	{
	}
	
	public Branch createBranch(Branch parent, int depth, boolean trunk)
	{
		Branch branch = new Branch();
		branch.depth = depth;
		branch.isTrunk = trunk;
		// Length shrinks with the fourth root of depth and gets a random factor in [1, 2). Depth 0
		// counts as 1. For example, at depth 16 the factor 16^-0.25 is 0.5, so the raw length lies
		// in [0.035, 0.07) before scaleByMode.
		branch.length = Geometry.scaleByMode((float) (growthScale * Math.pow(1.0f / Math.max(depth, 1), 0.25) * (Math.random() + 1)), 3);

		if (parent != null)
		{
			branch.parent = parent;
			float delta;
			float parentAngle;
			float newAngle = 0;
			boolean done = false;
			// The loop draws a fresh random delta each pass until parent+delta or parent-delta
			// falls inside the angle range.
			while(!done)
			{
				parentAngle = parent.angle;
				boolean increasing;
				// Trunk turns are small. The parent counts as increasing when its angle exceeds
				// its own parent's. With probability flipChance the new turn reverses that
				// direction, and otherwise it continues it.
				if (trunk)
				{
					increasing = false;
					delta = (float) (Math.random() * (maxAngleDelta - minAngleDelta) + minAngleDelta);
					if (parent.parent != null && parent.angle > parent.parent.angle)
						 increasing = 	true;
					if (Math.random() < flipChance) 
					{
						if (increasing) delta *= -1;
					}
					else 
					{
						if (!increasing)
							delta *= -1;
					}
				}
				else
				{
					// Side branches spread by minSpread to maxSpread radians, with a random sign.
					delta = (float) (Math.random() * (maxSpread - minSpread) + minSpread);
					if (Math.random() < 0.5f)
						delta *= -1;
				}
				// Wraps the first candidate into [0, 2π]. The mirrored candidate below is not
				// wrapped.
				newAngle = (parentAngle + delta);
				if (newAngle < 0)
					newAngle = (float) (Math.PI * 2 + newAngle);
				else if (newAngle > 2 * Math.PI)
					newAngle = (float) (newAngle - 2 * Math.PI);
				if (newAngle > minAngle && newAngle < maxAngle) 
					done = true;
				else
				{
					newAngle = parent.angle - delta;
					if (newAngle > minAngle && newAngle < maxAngle)
						 done = true;
				}
				
				if (done)
				{
					float dy = (float) Math.sin(newAngle);
					float dx = (float) Math.cos(newAngle);

					// keep branches from growing below the root
					branch.x = parent.x + dx * branch.length;
					branch.y = parent.y + dy * branch.length;
					// Canvas y grows downward and the root sits at y 0, so a positive y is below
					// the root. The angle snaps to minSpread above horizontal on the side it was
					// heading. With minSpread 0.3, a left-heading branch gets π+0.3 and a
					// right-heading one gets 2π-0.3, and the position is then recomputed once.
					if (branch.y > 0) 
					{
						float angle = (float) (newAngle % (2 * Math.PI));
						if (angle > Math.PI / 2 && angle <= 3 * Math.PI / 2)
							newAngle = (float) (Math.PI + minSpread);
						else
							newAngle = (float) (2 * Math.PI - minSpread);
						dy = (float) Math.sin(newAngle);
						dx = (float) Math.cos(newAngle);
						branch.x = parent.x + dx * branch.length;
						branch.y = parent.y + dy * branch.length;
					}
				}
			}
			branch.angle = newAngle;
			branch.turn = branch.angle - parent.angle;
			// Level counts side-branch generations. Trunk nodes stay at 0, and branchDepth caps
			// the level.
			branch.level = branch.isTrunk ? 0 : parent.level + 1;

			// Widths shrink geometrically. Three trunk steps give 0.9³ ≈ 0.73 of the root width,
			// and a side branch off that node gets a further 0.6 times.
			branch.width = parent.width * (trunk ? trunkShrink : branchShrink);

			// Tracks the horizontal extent of the tree. The root at x 0 is not counted, and minX
			// and maxX start at 0.
			if (branch.x < minX)
				minX = branch.x;
			else if (branch.x > maxX) maxX = branch.x;		
		}
		else
		{
			branch.angle = 4.712389f; // 3/2 * pi, pointing up
			branch.width = Geometry.scaleByMode(leafSize, 3);
		}
		
		// Trunk nodes keep growing until depth reaches trunkDepth, and side branches until level
		// reaches branchDepth. A node that stops is terminal and is drawn as a triangle.
		boolean grow = false;
		if (trunk)
		{
			if (depth < trunkDepth)
				grow = true;
		}
		else if (branch.level < branchDepth)
			grow = true;
		
		if (grow)
		{
			int count = 1;
			// Non-root nodes shallower than forkDepth-1 get exactly one child. With the default
			// forkDepth of 2, only the depth-0 node meets the depth test, and that node is the
			// root, so this rule matters only for larger forkDepth values.
			if (depth < forkDepth - 1 && parent != null)
				count = 1;
			else
			{
				if (trunk)
				{
					// This picks a uniform integer in [minChildren, maxChildren], which is 1 to 3
					// with the defaults. The root uses rootCount instead.
					count = (int) (Math.random() * (maxChildren - minChildren + 1) + minChildren);
					if (parent == null)
						count = rootCount;
				}
				else
					count = (int) (Math.random() * (maxChildrenLate - minChildrenLate + 1) + minChildrenLate);
			}

			branch.children = new ArrayList();

			for (int i = 0; i < count; i++)
			{
				// A negative limitDepth disables the trunk limit. Otherwise a child can be trunk
				// only while depth is below limitDepth. At the root the first rootCount children
				// are trunk, and elsewhere only the first child of a trunk node is. Children of
				// side branches are never trunk.
				boolean c = false;
				if (trunk && (limitDepth <0 || limitDepth > depth))
				{
					if (parent == null)
					{
						if (i <rootCount)
							c = true;
					}
					else if (i == 0)
						 c = true;
				}
				Branch child = createBranch(branch, depth + 1, c);
				if (child != null)
				{
					branch.children.add(child);
					child.parent = branch;
				}
			}
		}
		else
			branch.terminal = true;
		return branch;
	}

	@Override
	public void update()
	{
	}

	/**
	 * grow(n) is build(n, n). It also reads the game clock before and after the build.
	 */
	public void grow(int steps)
	{
		float t = SpriteManager.instance.getGame().currentTime;
		build(steps, steps);
		float time = SpriteManager.instance.getGame().currentTime - t;
	}
	
	/**
	 * The depth limits must be stored before createBranch runs, because the recursion reads them.
	 * A rebuild replaces root but leaves minX, maxX, current and finished as they were.
	 */
	public void build(int trunkDepth, int branchDepth)
	{
		this.trunkDepth = trunkDepth;
		this.branchDepth = branchDepth;

		root = createBranch(null, 0, true);
	}

	@Override
	public void draw2(Canvas c)
	{
		// drawBranch sets the paint to branchColor for every branch that has children, so this
		// green is overwritten before any segment is painted.
		paint.setColor(Color.GREEN);
		drawBranch(c, root, true);
	}

	/**
	 * Each call makes one move. It either draws the current branch's child segments, or descends
	 * to its next unvisited child, or climbs to the parent. Drawing a branch before descending
	 * guarantees that each child's edge points exist before the child is used as a base. c2
	 * receives the same geometry with its matrix replaced by a translation of accX, accY.
	 */
	public void drawStep(Canvas c1, Canvas c2, float accX, float accY)
	{
		if (current == null)
			current = root;
		if (!current.drawn)
		{
			drawBranch(c1, current, false);
			if (c2 != null)
			{
				Matrix matrix = new Matrix();
				matrix.postTranslate(accX, accY);
				c2.save();
				c2.setMatrix(matrix);
				drawBranch(c2, current, false);
				c2.restore();
			}
			current.drawn = true;
		}
		else
		{
			if (current.children != null && current.childIndex < current.children.size())
			{
				current.childIndex++;
				current = (Branch) current.children.get(current.childIndex - 1);
			}
			else
			{
				current = current.parent;
				if (current == null)
					finished = true;
			}
		}
	}

	/**
	 * Start and end points are the actor's inherited x and y plus each branch's offset from the
	 * root.
	 */
	public void drawBranch(Canvas c1, Branch branch, boolean recurse)
	{
		
		if (branch.children != null)
		{
			float sx = x + branch.x;
			float sy = y + branch.y;
			paint.setColor(branchColor);

			for (int i = 0; i < branch.children.size(); i++)
			{ 
				Branch child = (Branch) branch.children.get(i);
				child.paths = new ArrayList();
				child.pathColors = new ArrayList();
				
				// These are the unit vectors perpendicular to the parent's angle, at -90 and +90
				// degrees. Each side is offset by the full width value.
				float awy = (float) Math.sin(branch.angle - Math.PI / 2);
				float awx = (float) Math.cos(branch.angle - Math.PI / 2);
				float negy = (float) Math.sin(branch.angle + Math.PI / 2);
				float negx = (float) Math.cos(branch.angle + Math.PI / 2);
				
				PointF p1, p2;

				// When the branch's own edges were set while its parent was drawn, they are reused
				// so its segments join that parent's. Otherwise, as at the root, a base is built
				// from the branch's width.
				if (branch.leftEdge != null)
				{
					p1 = branch.rightEdge;
					p2 = branch.leftEdge;
				}
				else
				{
					p1 = new PointF(sx + branch.width * awx, sy + branch.width * awy);
					p2 = new PointF(sx + branch.width * negx, sy + branch.width * negy);
				}

				float ex = x + child.x;
				float ey = y + child.y;
				
				Path path = new Path();
				path.moveTo(p1.x, p1.y);
				path.lineTo(p2.x, p2.y);

				// A terminal child closes a triangle to its tip. Any other child gets a quad whose
				// far edge uses the parent's perpendicular and the child's width.
				if (child.terminal)
					path.lineTo(x + child.x, y + child.y);
				else
				{
					child.leftEdge =  new PointF(ex + child.width * negx, ey + child.width * negy);
					child.rightEdge =  new PointF(ex + child.width * awx, ey + child.width * awy);
					path.lineTo(child.leftEdge.x, child.leftEdge.y);
					path.lineTo(child.rightEdge.x, child.rightEdge.y);
				}
				path.close();
				child.paths.add(path);
				child.pathColors.add(Color.BLUE);
		
				// path2 repeats the shape from a freshly computed base at the branch. For the root
				// it has no points, because the root has no stored edges.
				Path path2 = new Path();
				if (branch.leftEdge != null)
				{
					p1 =  new PointF(sx + branch.width * awx, sy + branch.width * awy);
					p2 =  new PointF(sx + branch.width * negx, sy + branch.width * negy);
					path2.moveTo(p1.x, p1.y);
					path2.lineTo(p2.x, p2.y);

					if (child.terminal)
						path2.lineTo(x + child.x, y + child.y);
					else
					{
						path2.lineTo(child.leftEdge.x, child.leftEdge.y);
						path2.lineTo(child.rightEdge.x, child.rightEdge.y);
					}
				}
				path2.close();
				child.paths.add(path2);
				child.pathColors.add(Color.GREEN);
	
				if (glowAlpha > 0 && child.depth >= glowMinDepth)
				{
					Path oval = new Path();
					float sc = branch.width * glowScale;
					float sc2 = glowWidthRatio * sc;
					RectF rect = new RectF(ex - sc2, ey - sc, ex + sc2, ey + sc);
					oval.addOval(rect, Path.Direction.CCW);
					oval.close();
					c1.save();
					// Converts the angle to degrees and adds 270. An upward branch at 270 degrees
					// turns 540, which is 180 degrees, so the oval, which is wide horizontally,
					// lies across the branch.
					c1.rotate(270 + (float) (branch.angle * 180.0f / Math.PI), ex, ey);
					c1.drawOval(rect, paint);
					c1.restore();
				}
				
				if (shapeDrawer != null)
				{
					// The box spans one branch length above the branch start and twice its width.
					// The canvas is rotated about that start by 270 degrees plus the branch angle.
					RectF box = new RectF(sx - branch.width, sy - branch.length, sx + branch.width, sy);
					c1.save();
					c1.rotate(270 + (float) (branch.angle * 180.0f / Math.PI), sx, sy);
					shapeDrawer.drawNode(c1, paint, child, box);
					c1.restore();
				}

				if (recordArcs)
				{
					if (child.isTrunk && child.depth < 5)
					{
						RectF box = new RectF(sx - branch.width, sy - branch.length, sx + branch.width, sy);
						arcRects.add(box);
						arcAngles.add(90 + (float) (branch.angle * 180.0f / Math.PI));
					}
				}
				
				if (drawBranches)
				{
					// The effect is set on the shared paint and is not cleared here, so it carries
					// into later draws.
					if (pathEffect != null)
						paint.setPathEffect(pathEffect);
					for (int j = 0; j < child.paths.size(); j++)
					{
						c1.drawPath((Path) child.paths.get(j), paint);
					}
				}
				// Recursing after this child's edges have been stored gives a depth-first paint.
				if (recurse) drawBranch(c1, child, recurse);
			}
		}
	}
}
