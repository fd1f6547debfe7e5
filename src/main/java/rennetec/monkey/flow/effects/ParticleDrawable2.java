/*
 * Grows randomized BranchTree shapes into an offscreen bitmap a few steps per draw, then draws
 * that bitmap, an optional fading layer and any overlays onto the target canvas. Each spawn method
 * queues trees that start at a random x on the bottom edge. draw takes the head of the queue,
 * steps it by time budget or by step count, and drops it once it is finished. resetLayers, called
 * from the constructor, allocates or clears the bitmaps, empties the queues and paints a jagged
 * ground strip. When a parent is set, its main canvas can also be passed to a tree's steps,
 * depending on that tree's horizontally shifted extents.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

/**
 * A procedurally generated particle drawable. It can operate in timed or
 * untimed modes, and particles are added using the spawn___ methods.
 */
public class ParticleDrawable2 extends Drawable
{
	/**
	 * The trees grow into mainBitmap, which persists between draws. fadeBitmap is drawn underneath
	 * it at the decaying alpha.
	 */
	protected Bitmap mainBitmap, fadeBitmap;

	protected Paint paint;

	protected Canvas mainCanvas, fadeCanvas;
	
	//if a particle crosses the boundary, also draw it (shifted by one width) onto the other canvas
	public ParticleDrawable2 parent; 

	public boolean hasFadeLayer = true;

	public boolean fadeEnabled = true;

	/**
	 * Divisor for the fade layer's size; at the default of 1 it matches the main bitmap.
	 */
	protected int fadeScale = 1;

	/**
	 * Applied only while the fade layer is drawn; setColorFilter changes the shared paint instead.
	 */
	protected ColorFilter colorFilter = null;
	
	/**
	 * Holds Overlay objects, rendered after the main bitmap on every draw.
	 */
	public List overlays = new ArrayList();
	
	/**
	 * Receives each dust tree's arcRects, and shadows receives its arcAngles.
	 */
	public List outlines = new ArrayList();
	
	public List shadows = new ArrayList();
	
	/**
	 * Alpha of the fade layer, lowered on each draw until it reaches 0.
	 */
	public int alpha = 255;
	
	/**
	 * Assigned as branchColor to every tree the spawn methods create.
	 */
	public int color = Color.BLACK;

	/**
	 * A FIFO queue: only the head tree is stepped, and it is removed once finished.
	 */
	private List particles = new ArrayList();

	private List recycled = new ArrayList();

	/**
	 * When true, one draw keeps stepping head trees until the queue is empty. Otherwise it handles
	 * at most one tree per draw.
	 */
	public boolean continuous = false;
	
	public boolean released = false; //true if the drawable has been released

	/**
	 * In timed mode, each draw steps the current particle for up to
	 * timeBudgetMs milliseconds. Otherwise each draw takes stepsPerFrame steps.
	 */
	public boolean timed = true;
	
	public int stepsPerFrame = 1;
	
	public int timeBudgetMs = 12;

	public int width, height;

	public ParticleDrawable2(int width, int height)
	{
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		this.width = width;
		this.height = height;
		// width and height must be assigned first, because resetLayers sizes the bitmaps from
		// them.
		resetLayers();
	}
	
	/**
	 * The bitmaps are allocated on the first call and only erased to transparent on later calls,
	 * so their size stays fixed after construction.
	 */
	public void resetLayers() {
		if (mainBitmap == null)
		{
			mainBitmap = BitmapCache.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			mainCanvas = new Canvas(mainBitmap);
			if (hasFadeLayer)
			{
				fadeBitmap = BitmapCache.createBitmap(width / fadeScale,
						height / fadeScale, Bitmap.Config.ARGB_8888);
				fadeCanvas = new Canvas(fadeBitmap);
			}
		}
		else
		{
			mainBitmap.eraseColor(0);
			
			if (hasFadeLayer)
				fadeBitmap.eraseColor(0);
		}
		this.overlays.clear();
		this.shadows.clear();
		this.recycled.clear();
		this.particles.clear();
		
		// rough ground line along the bottom edge
		float y = height*0.99f;
		// Example: with height 500, the ground line sits at 495 and each point is jittered
		// uniformly between 490 and 500, with points spaced width/100 apart.
		float variance = height * 0.01f;
		float w = (width/100f);
		Path p = new Path();
		p.moveTo(0, y);
		for  (int spot = 1; spot < 200; spot+=1) {
			p.lineTo(spot*w, (float) (y + ((Math.random()*variance*2) - variance)));
		}
		p.lineTo(width, y);
		p.lineTo(width, height);
		p.lineTo(0, height);
		p.close();
		// The shared paint is left black with no filter after this, which also affects the later
		// main-bitmap draw until setColorFilter is called.
		paint.setColor(Color.BLACK);
		paint.setColorFilter(null);
		this.mainCanvas.drawPath(p, paint);
	}

	/**
	 * Queues count trees that record their arcs, so their outline and shadow data feeds the
	 * outlines and shadows lists.
	 */
	public void spawnDust(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			// Truncation gives whole values: 2 + random*3 yields 2, 3 or 4 children.
			p.maxChildren = (int) (2 + Math.random() * 3);
			p.maxChildrenLate = (int) (1 + Math.random() * 3);
			p.growthScale = (float) (0.05f + Math.random()*0.06f);
			p.leafSize = (float) (0.04f + Math.random()*0.01f);
			p.trunkShrink = (float) (0.95f - Math.random() * 0.1f);
			p.branchShrink = (float) (0.75f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.1f;
			p.recordArcs = true;
			if (Math.random() > 0.5)
			{
				// Half the trees get a depth limit from 1 to 8; the others keep BranchTree's
				// default.
				p.limitDepth = (int) (1 + Math.random() * 8);
			}
			p.grow((int) (8 + Math.random() * 1));
			particles.add(p);
			if (p.recordArcs)
			{
				outlines.addAll(p.arcRects);
				shadows.addAll(p.arcAngles);
			}
		}
	}

	public Bitmap getMainBitmap()
	{
		return mainBitmap;
	}

	public void spawnMist(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			p.maxChildren = (int) (2 + Math.random() * 3);
			p.maxChildrenLate = (int) (1 + Math.random() * 3);
			p.growthScale = (float) (0.03f + Math.random()*0.06f);
			p.leafSize = (float) (0.012f + Math.random()*0.03f);
			p.trunkShrink = (float) (0.9f - Math.random() * 0.2f);
			p.branchShrink = (float) (0.7f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.1f;
			p.recordArcs = false;
			if (Math.random() > 0.5)
			{
				p.limitDepth = (int) (1 + Math.random() * 8);
			}
			p.grow((int) (7 + Math.random() * 1));
			particles.add(p);
			if (p.recordArcs)
			{
				outlines.addAll(p.arcRects);
				shadows.addAll(p.arcAngles);
			}
		}
	}
	
	/**
	 * Hands both bitmaps back to BitmapCache, skipping any that were never created, then sets
	 * released. The fields keep their references.
	 */
	public void release()
	{
		if (fadeBitmap != null)
			BitmapCache.recycle(fadeBitmap);
		
		if (mainBitmap != null)
			BitmapCache.recycle(mainBitmap);
		
		released = true;
	}

	public void spawnSparks(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			p.maxChildren = (int) (3 + Math.random() * 4);
			p.maxChildrenLate = (int) (3 + Math.random() * 4);
			p.growthScale = (float) (0.03f + Math.random()*0.04f);
			p.leafSize = (float) (0.01f + Math.random()*0.01f);
			p.trunkShrink = (float) (0.8f - Math.random() * 0.2f);
			p.branchShrink = (float) (0.6f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.5f;
			// Sparks set limitDepth to 0 explicitly and always grow 5 levels, with a wider angle
			// spread of 0.5.
			p.limitDepth = 0;
			p.grow(5);
			particles.add(p);
		}
	}

	public void spawnBubbles(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			// Multiplying by 0 fixes the value, so each bubble tree gets exactly 1 child. The glow
			// fields give it a halo of random strength.
			p.maxChildren = (int) (1 + Math.random() * 0);
			p.maxChildrenLate = (int) (1 + Math.random() * 0);
			p.growthScale = (float) (0.04f + Math.random()*0.06f);
			p.leafSize = (float) (0.013f + Math.random()*0.015f);
			p.trunkShrink = (float) (0.9f - Math.random() * 0.2f);
			p.branchShrink = (float) (0.7f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.3f;
			p.glowAlpha = (float) Math.random() * 0.7f + 0.3f;
			p.glowScale = (float) (1 + Math.random());
			p.glowWidthRatio = 1f;
			if (Math.random() > 0.5)
			{
				p.limitDepth = (int) (1 + Math.random() * 8);
			}
			p.grow((int) (8 + Math.random() * 5));
			particles.add(p);
		}
	}

	@Override
	public void draw(Canvas canvas)
	{
		int i = 0;
		BranchTree p;
		Canvas mc;
		// i acts as a first-pass flag. In non-continuous mode the loop exits after one tree, even
		// if that tree is unfinished, and the next draw resumes the same tree.
		while (particles.size() > 0 && (continuous || (i == 0)))
		{
			i = 1;
			p = (BranchTree) particles.get(0);
			mc = null;
			float xoffset = 0;
			if (parent != null)	{
				// The offset shifts the tree by one full width toward the far side: trees left of
				// centre move right, and the others move left.
				if (p.x < 0.5f*width) xoffset = width;
				else xoffset = -width;
				// minX and maxX are taken relative to p.x. Example: with width 100, p.x 80 and
				// minX -5, the shifted left edge is -25, which is below 0, so the parent's canvas
				// is passed in.
				if (p.x+xoffset+p.minX<0 || p.x+xoffset+p.maxX>width) {
					mc = parent.mainCanvas;
				} else {
					mc = null;
				}
			}
			
			if (this.timed)
			{
				// The deadline is measured in wall-clock milliseconds. Steps continue until the
				// tree finishes or the budget of, by default, 12 ms is spent.
				long t = System.currentTimeMillis() + this.timeBudgetMs;
				while (p.finished == false
						&& System.currentTimeMillis() <= t)
				{
					p.drawStep(mainCanvas, mc, xoffset, 0f);
				}
			}
			else
			{
				// Without timing, exactly stepsPerFrame steps run, even after the tree reports
				// finished.
				for (int j = 0; j < stepsPerFrame; j++)
				{
					p.drawStep(mainCanvas, mc, xoffset, 0f);
				}
			}
			if (p.finished)
				particles.remove(p);
		}
		if (this.hasFadeLayer && this.fadeEnabled)
		{
			if (this.alpha > 0)
			{
				// Example: a deltaTime of 0.016 gives 512*0.016 = 8.19, truncated to 8. Clamping
				// dec to alpha keeps alpha from going below 0.
				int dec = (int) (512 * SpriteManager.instance.getGame().deltaTime);
				if (dec >= 1) {
					if (dec > this.alpha) dec = this.alpha;
					this.alpha -= dec;
				} else {
					// This branch is only reached while alpha > 0, so subtracting 1 cannot make it
					// negative.
					this.alpha -= 1; //fade at least one unit per draw
				}
				
			}
			ColorFilter old = null;
			if (this.colorFilter != null)
			{
				old = paint.getColorFilter();
				paint.setColorFilter(colorFilter);
			}
			// The paint's alpha is saved and restored so that the main bitmap below is drawn at
			// the paint's own alpha rather than the fade alpha.
			int oldAlpha = this.paint.getAlpha();
			this.paint.setAlpha(alpha);
			canvas.drawBitmap(fadeBitmap, this.getBounds().left, this.getBounds().top, paint);
			this.paint.setAlpha(oldAlpha);
			if (this.colorFilter != null)
				paint.setColorFilter(old);
		}
		
		canvas.drawBitmap(mainBitmap, this.getBounds().left, this.getBounds().top, paint);
		if (overlays.size() > 0)
		{
			// Overlays to drop are gathered first and removed after the indexed loop, so removal
			// does not shift indices during iteration.
			List toRemove = new ArrayList();
			for (i = 0; i < overlays.size(); i++)
			{
				Overlay o = (Overlay) overlays.get(i);
				if (o.active)
					toRemove.add(o);
				else
					o.render(canvas, paint);
			}
			overlays.removeAll(toRemove);
		}
	}

	/**
	 * Leaves are made with build instead of grow, using 6 to 12 as the first argument. minSpread
	 * and maxSpread are equal, so the spread is fixed at a right angle.
	 */
	public void spawnLeaves(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			p.maxChildren = (int) (2 + Math.random() * 0);
			p.maxChildrenLate = (int) (1 + Math.random() * 0);
			p.growthScale = (float) (0.04f + Math.random()*0.06f);
			p.leafSize = (float) (0.018f + Math.random()*0.015f);
			p.trunkShrink = (float) (0.94f - Math.random() * 0.1f);
			p.branchShrink = (float) (0.9f - Math.random() * 0.2f);
			p.minSpread = (float)(Math.PI/2);
			p.maxSpread = (float)(Math.PI/2);
			p.maxAngleDelta = 0.3f;
			// The corner radius is the growth scale multiplied by the game's minSide.
			p.pathEffect= new CornerPathEffect(p.growthScale*SpriteManager.instance.getGame().minSide);
			p.glowAlpha = (float) Math.random() * 0.7f + 0.3f;
			p.glowScale = (float) (1 + Math.random());
			p.glowWidthRatio = 1f;
			if (Math.random() > 0.5)
			{
				p.limitDepth = (int) (1 + Math.random() * 8);
			}
			p.build((int) (6 + Math.random() * 7), 5);
			particles.add(p);
		}
	}

	public void spawnRipples(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			p.maxChildren = (int) (1 + Math.random() * 0);
			p.maxChildrenLate = (int) (1 + Math.random() * 0);
			p.growthScale = (float) (0.06f + Math.random()*0.06f);
			p.leafSize = (float) (0.018f + Math.random()*0.015f);
			p.trunkShrink = (float) (1 - Math.random() * 0.1f);
			p.branchShrink = (float) (0.9f - Math.random() * 0.05f);
			p.minSpread = 1.4137167f;
			p.maxSpread = 1.727876f;
			p.minAngleDelta = 0.9424778f;
			p.maxAngleDelta = 2.1991148f;
			// These trees draw no branch lines, and their shapes are drawn by a CapsuleDrawer
			// instead.
			p.drawBranches=false;
			p.shapeDrawer = new CapsuleDrawer();
			if (Math.random() > 0.5)
			{
				p.limitDepth = (int) (1 + Math.random() * 8);
			}
			p.build((int) (6 + Math.random() * 7), 5);
			particles.add(p);
		}
	}
	
	public void spawnStreaks(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			p.maxChildren = (int) (1 + Math.random() * 0);
			p.maxChildrenLate = (int) (1 + Math.random() * 0);
			p.growthScale = (float) (0.03f + Math.random()*0.02f);
			p.leafSize = (float) (0.001f + Math.random()*0.001f);
			// Multiplying by 0 keeps trunkShrink at exactly 1. Each streak gets 1 to 5 roots and a
			// glow 13 to 14 times wide, applied from depth 3.
			p.trunkShrink = (float) (1 - Math.random() * 0.0f);
			p.branchShrink = (float) (0.7f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.5f;
			p.rootCount = (int) (1 + Math.random() * 5);
			p.glowAlpha = 1;
			p.glowScale = (float) (13 + Math.random() * 1);
			p.glowWidthRatio = 0.2f;
			p.glowMinDepth = 3;
			p.grow(3);
			particles.add(p);
		}
	}
	
	public void spawnFoam(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			p.maxChildren = (int) (1 + Math.random() * 0);
			p.maxChildrenLate = (int) (1 + Math.random() * 0);
			p.growthScale = (float) (0.02f + Math.random()*0.02f);
			p.leafSize = (float) (0.01f + Math.random()*0.01f);
			// Unlike the other spawn methods, foam's trunkShrink ranges from 1 to 1.2.
			p.trunkShrink = (float) (1f + Math.random() * 0.2f);
			p.branchShrink = (float) (0.7f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.5f;
			p.glowAlpha = 1;
			p.glowScale = (float) (2 + Math.random() * 1);
			p.glowWidthRatio = 1;
			p.glowMinDepth = 3;
			p.grow(3);
			particles.add(p);
		}
	}
	
	public void spawnSplashes(int count)
	{
		BranchTree p;
		for (int i = 0; i < count; i++)
		{
			double xa = Math.random() * width;
			float ya = height;
			p = new BranchTree();
			int c = Color.HSVToColor(new float[]
			{ (float) (30 + Math.random() * 90), 1.0f, (1 / (float) count) * i
					* 0.5f + 0.5f });
			p.branchColor = c;
			p.branchColor = color;
			p.x = (float) xa;
			p.y = ya;
			// Splashes get 1 to 3 early children but only 1 late child, and grow 3 levels.
			p.maxChildren = (int) (1 + Math.random() * 3);
			p.maxChildrenLate = (int) (1 + Math.random() * 0);
			p.growthScale = (float) (0.02f + Math.random()*0.02f);
			p.leafSize = (float) (0.005f + Math.random()*0.005f);
			p.trunkShrink = (float) (0.7f - Math.random() * 0.2f);
			p.branchShrink = (float) (0.7f - Math.random() * 0.2f);
			p.maxAngleDelta = 0.5f;
			p.grow(3);
			particles.add(p);
		}
	}

	@Override
	public int getOpacity()
	{
		// 0 is PixelFormat.UNKNOWN, so the framework makes no opacity assumption.
		return 0;
	}

	/**
	 * Drawable-level alpha is ignored; fading uses the public alpha field instead.
	 */
	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public void setColorFilter(ColorFilter filter)
	{
		// The filter is set on the shared paint, so it applies to the main bitmap, the fade layer
		// and the overlays that draw with that paint.
		paint.setColorFilter(filter);
	}
}
