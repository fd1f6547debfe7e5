/*
 * Draws a rectangular sprite on a Canvas: a frame chosen from the current screen's BeatClock, then
 * an optional AbstractAlien, then a TextDrawable label on top, all rotated about the top-left
 * corner and clipped to bounds. The constructor reads the clock and copies bounds into the label
 * once, so later edits to the bounds object do not move the label. setFrames fixes each frame's
 * drawable bounds when it is called. setText and setTextColor derive a stroke colour and pass it
 * through setLabel.
 */
package rennetec.monkey.flow.intro;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.effects.ColorValue;
import rennetec.monkey.flow.game.BeatClock;
import rennetec.ui.drawable.TextDrawable;

public class AnimatedSprite {

	public int stepSize = 4;
	public int color = 0xFF990099;
	public int frameTime = 4;
	public RectF bounds;
	public BitmapDrawable frames[];
	public float rotation;
	public BeatClock clock;
	public TextDrawable label;
	public AbstractAlien effect;
	
	public AnimatedSprite(RectF bounds) {
		this.bounds = bounds;
		this.clock = 
				GameActivity.instance.getCurrentScreen().getTiming();
		this.label = new TextDrawable();
		label.setBounds(
				(int) bounds.left, 
				(int) bounds.top, 
				(int) bounds.right, 
				(int) bounds.bottom);
		}
	
	public void draw4(Canvas c, Paint paint) {
		c.save();
		// Clipping comes after the rotate, so the clip rectangle turns with the sprite.
		c.rotate(rotation, bounds.left, bounds.top);
		c.clipRect(bounds);
		if (frames != null) {
			int frame = 0;
			if (frameTime > 0) {
				// Each frame lasts frameTime beats. For example, frameTime 4, beat 10 and 3 frames
				// gives (10/4)%3 = 2. A frameTime of 0 or less pins frame 0, and frames must not
				// be empty or the modulo divides by zero.
				frame = (clock.getBeatCount() / frameTime) % frames.length;
			}
			frames[frame].draw(c);
		}
		if (effect != null) {
			// The effect advances once per draw call, so its speed follows the draw rate.
			effect.update();
			effect.draw2(c);
		}
		label.draw(c);
		c.restore();
	}
	
	public void setText(String text) {
		setTextColor(text, 0xFF00FFFF);
	}
	
	public void setTextColor(String text, int color) {
		// Stroke color: hue shifted by 30 degrees, less saturated and brighter
		int copy = 30;
		int saturation = 30;
		int value = 30;
		ColorValue tempColor1 = new ColorValue(color);
		float hsv[] = new float[3];
		// The hue wraps past 360. For example, 350+30 = 380 becomes 20.
		hsv[0] = tempColor1.hsv[0] + copy;
		if (hsv[0] > 360) {
			hsv[0] = hsv[0] - 360;
		}
		// Saturation drops by 0.3, clamped at 0, and value rises by 0.3, clamped at 1.
		hsv[1] = tempColor1.hsv[1] - (saturation / 100f);
		if (hsv[1] < 0f) {
			hsv[1] = 0f;
		}
		hsv[2] = tempColor1.hsv[2] + (value / 100f);
		if (hsv[2] > 1f) {
			hsv[2] = 1f;
		}
		
		setLabel(text, color, Color.HSVToColor(hsv));
	}

	public void setLabel(String text, int color, int strokeColor) {
		label.setColor(color);
		label.setStrokeColor(strokeColor);
		label.setText(text);
	}
	
	public void setFrames(Bitmap frames[], boolean autofit) {
		Resources res = GameActivity.instance.getResources();
		BitmapDrawable drawables[] = new BitmapDrawable[frames.length];
		for (int i = 0; i < frames.length; i++) {
			Bitmap source = frames[i];
			BitmapDrawable bmp = new BitmapDrawable(res, source);
			
			if (autofit) {
				int maxWidth = (int) bounds.width();
				int maxHeight = (int) bounds.height();
				// The scale fits the whole bitmap inside bounds while keeping its aspect ratio.
				// For example, 200x100 bounds and a 50x50 bitmap give min(4,2) = 2, so it draws
				// 100x100 starting 50 px in from bounds.left.
				float scale = Math.min(
						(float) maxWidth / source.getWidth(), 
						(float) maxHeight / source.getHeight());
				float width = source.getWidth() * scale;
				float height = source.getHeight() * scale;
				float left = ((maxWidth - width) * 0.5f) + bounds.left;
				float top = ((maxHeight - height) * 0.5f) + bounds.top;
				bmp.setBounds(
						(int) left, 
						(int) top, 
						(int) (left + width), 
						(int) (top + height));
			} else {
				// Without autofit, the bitmap is stretched to the full bounds.
				bmp.setBounds(
						(int) bounds.left, 
						(int) bounds.top, 
						(int) bounds.right, 
						(int) bounds.bottom);
			}
			
			drawables[i] = bmp;
		}
		this.frames = drawables;
	}
}
