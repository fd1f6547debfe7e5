package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennetec.scene.Actor;
import rennetec.scene.BitmapFont;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.ScoreHud;

/**
 * Reuses the inherited paint, so its color filter and alpha carry over between draws.
 */
public class RandomFrameSprite extends Actor {

	protected BitmapFont renderer;
	public float scale;
	public Bitmap[] frames;
	public boolean randomPosition;
	public RectF bounds2;
	
	public RandomFrameSprite(BitmapFont r, float sc) {
		renderer = r;
		this.scale = sc;
		this.visible = false;
	}
	
	/**
	 * Keys must be Integer, because onStep boxes its int step for the lookup.
	 */
	public HashMap entries = new HashMap();
	
	public List activeEntries = new ArrayList();
	
	private int lastFrame;
	
	@Override
	public void update() {
	}

	/**
	 * Fires on a sequencer step. It looks up that step's TintStyle, adds it to activeEntries
	 * (clearing them first for filled entries), and picks a new frame and an optional random
	 * position. draw2 renders each active entry's text through the BitmapFont, then draws the
	 * frame with alpha falling as Geometry.progress(startTime, 400) rises.
	 */
	public void onStep(int step, int beat) {
		TintStyle ts = (TintStyle) entries.get(step);
		if (ts != null) {
			// Each hit refreshes the chars from the entry name and bumps priority, so priority
			// counts how many times the step has fired.
			ts.chars = ScoreHud.toLowerChars(ts.name);
			ts.priority++;
			// A filled entry replaces all active entries. Once its priority reaches 2, the whole
			// map is cleared and the method returns, leaving nothing active to draw.
			if (ts.filled) {
				activeEntries.clear();
				if (ts.priority >= 2) {
					entries.clear();
					return;
				}
			}
			activeEntries.add(ts);
			
			if (frames != null) {
				// pick a random frame, different from the last one when possible
				int frame = (int) (Math.random() * frames.length);
				// The frames.length check stops this loop from spinning forever when there is only
				// one frame.
				while (frame == lastFrame && frames.length > 1)
					frame = (int) (Math.random() * frames.length);
				lastFrame = frame;
				currentFrame = frames[frame];
				
				if (randomPosition && bounds2 != null) {
					float xx = (float) (Math.random() * (SpriteManager.instance.getGame().scaledWidth - currentFrame.getWidth()));
					// Keeps the frame inside the screen width and the top 58% of the height.
					// Example: screen 1000 high, frame 100 high, y falls in 0..480.
					float yy = (float) (Math.random() * (SpriteManager.instance.getGame().scaledHeight*0.58f - currentFrame.getHeight()));
					// Only the position moves; bounds2 keeps its size, which draw2 uses to scale
					// the frame.
					bounds2.offsetTo(xx, yy);
				}
			} else
				currentFrame = null;
			needsReset = false;
			// Restarts the fade timer for the newly chosen frame.
			startTime = System.currentTimeMillis();
		}
	}
	
	private long startTime;
	private Bitmap currentFrame;
	private boolean needsReset;
	@Override
	public void draw2(Canvas canvas) {

		if (renderer != null && activeEntries.size() > 0) {
			
			for (int i = 0; i < activeEntries.size(); i++) {
				
				TintStyle entry = (TintStyle) activeEntries.get(i);
				
				paint.setColorFilter(entry.colorFilter);
				
				canvas.save();
				
				float tx = x + entry.originX;
				float ty = y + entry.originY;
				
				// Each entry is scaled by its alpha about its own origin, so alpha acts as a size
				// factor here.
				canvas.scale(entry.alpha, entry.alpha, tx, ty);
				
				renderer.drawText(entry.chars,canvas,paint,tx,ty,true,scale);
				
				canvas.restore();
			}
			
			if (this.currentFrame != null) {
				// A uniform scale fits the frame's width to bounds2, and the height follows the
				// frame's aspect ratio. Example: bounds 200 wide and a frame 100 wide give 2.
				float scale = bounds2.width() / this.currentFrame.getWidth();
				
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				matrix.postTranslate(bounds2.left, bounds2.top);
				
				float dt = SpriteManager.instance.getGame().deltaTime - startTime;
				
				float p = Geometry.progress(startTime, 400);
				
				// Example: progress 0.25 gives alpha 191, and the frame fades to 0 as progress
				// reaches 1.
				paint.setAlpha((int)(255 * (1f - p)));
				
				canvas.drawBitmap(this.currentFrame, matrix, paint);
			}
		}
	}

}
