/*
 * Shows a text label as an Actor for a limited time. The constructor stamps a start time, shifted
 * by an optional delay, and an end time. update() calls kill() once the end time has passed,
 * unless the label is persistent. Each draw2 call first recomputes the progress values through
 * updateProgress, then picks a drawing branch by mode and reconfigures the one shared Paint for
 * every pass. clampToBounds nudges the position so an estimated text box stays inside a given
 * width and height.
 */
package rennetec.scene;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 *  <h3>floatingtext</h3>
 *  
 *  FloatingText is a piece of text that appears on-screen for a limited time
 *  and then is removed from memory. FloatingText supports several common appear and
 *  disappear animations, like **typewriter**
 *  (text progressively appears on screen one character at a time, from left to right) or
 *  **scrolling** (text scrolls and fades slightly).
 */
public class FloatingText extends Actor {

	//
	// . . . Style constants.
	//
	
	/** Reveals text character by character, without an outline. */
	public static final int MODE_NORMAL = 0;
	/** Makes text appear character-by-character from left to right, with an outline. */
	public static final int MODE_TYPEWRITER = 1;
	/** Makes text shrink into place with an outline. */
	public static final int MODE_STROKED = 2;
	/** Makes text shrink into place and scroll up the screen. */
	public static final int MODE_SCROLL_UP = 3;
	/** Makes text shrink into place and scroll down the screen. */
	public static final int MODE_SCROLL_DOWN = 4;
	/** Draws text over a filled circle with an expanding ring. */
	public static final int MODE_BURST = 5;
	
	/**
	 * Lifetime in milliseconds, used both for endTime and as the divisor in updateProgress; zero
	 * or less pins progress at 1.
	 */
	protected int duration = 1000;
	
	/**
	 * When true, update never kills the label and fadeProgress stays 0, so the text never fades
	 * out.
	 */
	protected boolean persistent = false;
	
	/**
	 * Mirrors the Paint's alignment; clampToBounds adjusts x only while this is CENTER.
	 */
	protected Paint.Align align = Paint.Align.CENTER;
	
	//
	// . . . Members.
	//
	
	/**
	 * This FloatingText's specific style of movement - what it does when it appears, how it disappears.
	 */
	public int mode;
	
	/**
	 * This FloatingText's text.
	 */
	protected String text;
	
	public int textColor = 0xffffffff;
	/**
	 * Color of the expanding ring in burst mode.
	 */
	public int ringColor = 0xffffffff;
	/**
	 * Used for the outline pass in stroked and typewriter modes and for the filled circle in burst
	 * mode.
	 */
	public int shadowColor = 0xff009999;
	
	/**
	 * This FloatinText's size.
	 */
	public float textSize;
	/**
	 * Wall-clock milliseconds; a delay pushes it into the future, so progress is negative until
	 * then and draw2 draws nothing.
	 */
	public long startTime;
	
	protected Paint textPaint = new Paint ();
	protected float progress, appearProgress, fadeProgress;
	
	/**
	 * Set only by the full constructor; with the no-argument constructor it stays 0, so update
	 * kills the label on its first call unless it is persistent.
	 */
	protected long endTime;
	
	/**
	 * Recomputed on every draw in the typewriter and default branches; nothing else in the class
	 * reads it.
	 */
	protected int visibleChars;
	
	public FloatingText(String message, float x, float y, int duration, float size) {
		this (message, x, y, duration, size, 0);
	}
	
	public FloatingText (String message, float x, float y, int duration, float size, int delay) {
		// Must run first so startTime holds the current time before the delay is added to it.
		this ();
		this.startTime += delay;
		this.text = message;
		this.duration = duration;
		this.x = x;
		this.y = y;
		
		this.textSize = size;
		
		// Computed after the delay is applied, so the visible lifetime is still the full duration
		// once the delay ends.
		endTime = startTime  + duration;
	}
	
	public FloatingText() {
		textPaint.setTextAlign (Paint.Align.CENTER);
		textPaint.setAntiAlias (SpriteManager.instance.getGame().antiAlias);
		startTime = System.currentTimeMillis ();
		mode = MODE_NORMAL;
	}
	
	
	@Override
	public void update() {
		if (!persistent && System.currentTimeMillis() >= endTime) {
			this.kill ();
		}
	}
	
	/**
	 * Width is estimated as 0.3*textSize per character on each side of x; e.g. "hello" at size 20
	 * gives l=30, so x=10 becomes 30. Height is taken as half of textSize above and below y.
	 */
	public void clampToBounds (int w, int h) {
		if (align.equals(Paint.Align.CENTER)) {
			float l = 0.3f * (this.text.length()*textSize);
			float dl = x-l;
			if (dl < 0) {
				x -= dl;
			}
			if (x+l > w) {
				x -= x+l-w;
			}
		}
		float h2 = 0.5f * textSize;
		float dy = y-h2;
		
		if (dy < 0) {
			y -= dy;
		}
		
		if (y+h2 > h) {
			y -= y+h2-h;
		}
	}

	@Override
	public void draw2 (Canvas g)
	{
		// Must run before any drawing, because every branch below reads progress, appearProgress
		// and fadeProgress.
		updateProgress();
		
		

		// Progress is negative only while the start delay has not yet elapsed.
		if (progress < 0) {
			return;
		}
		
		if (mode == MODE_SCROLL_DOWN) {
			// Size eases from twice textSize down to textSize as appearProgress goes from 0 to 1.
			float size = textSize*(1-appearProgress) + textSize;
		
			// Drifts down by up to 10% of the canvas height over the lifetime.
			float yPos = this.y + progress*(0.1f*g.getHeight());
			
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(textColor);
			textPaint.setAlpha((int) (255*(1-fadeProgress)));
			textPaint.setTextSize(size);
			
			// Adding half the text size to the baseline roughly centers the glyphs vertically on
			// y.
			g.drawText (text, x, yPos+textPaint.getTextSize()*0.5f, textPaint);
		} else if (this.mode == MODE_BURST) {
			float size = textSize;
			
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(shadowColor);
			// Alpha follows the whole lifetime, not fadeProgress, so burst mode fades from the
			// start.
			int alpha = (int) (255*(1-progress));
			textPaint.setAlpha (alpha);
			g.drawCircle (x, y+textSize*0.2f, textSize, textPaint);
			
			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setStrokeWidth (textSize * (1-progress) * 0.25f);
			textPaint.setColor (ringColor);
			textPaint.setAlpha(alpha);;
			// The ring radius grows from textSize to twice textSize.
			g.drawCircle (x, y+textSize*0.2f, textSize * (progress+1f), textPaint);
			
			// The style is still STROKE from the ring, so this pass draws a black text outline at
			// half alpha before the fill pass.
			textPaint.setColor(0xff000000);
			textPaint.setAlpha(alpha/2);
			textPaint.setTextSize (size);
			textPaint.setStrokeWidth ((fadeProgress+1f) * textSize * 0.05f);
			
			g.drawText (text, x, y+0.5f*textPaint.getTextSize(), textPaint);
			
			textPaint.setTextSize(size);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(textColor);
			textPaint.setAlpha(alpha);
			g.drawText (text, x, y+textPaint.getTextSize()*0.5f, textPaint);
		} else if (this.mode == MODE_SCROLL_UP) {
			float size = textSize*(1-appearProgress) + textSize;
			
			// Rises by up to 20% of the canvas height, twice the distance the scroll-down mode
			// travels.
			float yPos = this.y - progress*(g.getHeight()*0.2f);
			
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(textColor);
			textPaint.setAlpha((int) (255*(1-fadeProgress)));
			textPaint.setTextSize(size);
			
			g.drawText (text, x, yPos+textPaint.getTextSize()*0.5f, textPaint);
		} else if (this.mode == MODE_STROKED) {
			
			float size = textSize*(1-appearProgress) + textSize;
						
			// The outline is drawn first so the fill pass that follows covers its inner half.
			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setStrokeWidth((fadeProgress+1)*textSize*0.15f);
			textPaint.setColor (shadowColor);
			textPaint.setAlpha ((int) (128*(1-fadeProgress)));
			textPaint.setTextSize(size);
			g.drawText (text, x, y+textPaint.getTextSize()*0.5f, textPaint);
			
			textPaint.setTextSize (size);
			textPaint.setStyle (Paint.Style.FILL);
			textPaint.setColor(textColor);
			textPaint.setAlpha((int) (255*(1-fadeProgress)));
			
			g.drawText (text, x, y+textPaint.getTextSize()*0.5f, textPaint);
		} else if (this.mode == MODE_TYPEWRITER) {
			// E.g. 10 characters at appearProgress 0.55 give 5 visible characters; at 1 the full
			// text shows.
			visibleChars = (int) (appearProgress * text.length ());
			String writtenText = text;
			if (visibleChars < text.length()) {
				writtenText = text.substring(0, visibleChars);
			}
			
			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setStrokeWidth(textSize * 0.2f);
			textPaint.setColor(shadowColor);
			textPaint.setAlpha((int) (128*(1-fadeProgress)));
			textPaint.setTextSize(textSize);
			
			g.drawText(writtenText, x, y+textPaint.getTextSize()*0.5f, textPaint);
			
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(textColor);
			textPaint.setAlpha((int) (255*(1-fadeProgress)));
			textPaint.setTextSize(textSize);

			g.drawText (writtenText, x, y+textPaint.getTextSize()*0.5f, textPaint);
		} else {
			visibleChars = (int) (appearProgress * text.length());
			String writtenText = text;
			if (visibleChars < text.length()) {
				writtenText = text.substring(0, visibleChars);
			}
			
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(textColor);
			textPaint.setAlpha((int) (255*(1-fadeProgress)));
			textPaint.setTextSize(textSize);
			g.drawText (writtenText, x, y+textPaint.getTextSize()*0.5f, textPaint);
			
		}
	}

	/**
	 * Keeps the Paint and the field in step, since clampToBounds reads the field.
	 */
	public void setAlign (Paint.Align align) {
		this.textPaint.setTextAlign (align);
		this.align = align;
	}
	
	public void setPersistent (boolean v) {
		persistent = v;
	}
	
	/**
	 * E.g. duration 1000 ms: at 100 ms, progress is 0.1, appearProgress 0.5 and fadeProgress 0; at
	 * 900 ms, progress is 0.9, appearProgress 1 and fadeProgress 0.5.
	 */
	public void updateProgress () {
		if (duration <= 0) {
			progress = 1;
		} else {
			progress = (float)(System.currentTimeMillis()-startTime)/duration;
		}

		// Only the upper end is clamped, so the negative values of the delay period pass through.
		if (progress > 1) {
			progress = 1;
		}
		
		appearProgress = 5*Math.min (progress, 0.2f);
		
		fadeProgress = 0;
		
		if (!persistent) {
			
			// Raising values below 0.8 to 0.8 keeps fadeProgress at 0 until the last fifth of the
			// lifetime.
			fadeProgress = Math.max (progress, 0.8f);

			fadeProgress = 5*(fadeProgress-0.8f);
			if (fadeProgress > 1) {
				fadeProgress = 1;
			} else if (fadeProgress < 0) {
				fadeProgress = 0;
			}
		}
	}
	
}
