/*
 * Draws one or two lines of text rotated 270 degrees around the centre of its bounds. Layout
 * happens on the first draw, when textSize is still 0. It sizes each line to the bounds, builds a
 * persistent Label for each, and then each draw updates and paints the labels.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.SpeechBubble;

public class TextLinesDrawable extends Drawable {
	protected String topText;
	protected String bottomText;

	protected boolean scaleText;
	protected Paint textPaint;

	protected Label topLine;
	protected Label bottomLine;

	protected float textSize;

	protected float centerX;
	protected float baseY;

	public TextLinesDrawable(String top, String bottom) {
		super();
		this.topText = top;
		this.bottomText = bottom;

		// When the menuTextFix setting is on, no wrap width is used, because targetWidth becomes
		// 0.
		this.scaleText = !GameActivity.instance.settings.menuTextFix;
		textPaint = new Paint();
		textPaint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		textPaint.setTextAlign(Paint.Align.CENTER);

		textPaint.setColor(0xFFFFFFFF);

	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void draw(Canvas canvas) {
		// lay out the text lines once, on the first draw with known bounds
		if (textSize == 0) {

			float width = getBounds().width();
			float height = getBounds().height();


			// The wrap width is 170 per character of the top text, with a minimum of 2500.
			// Example: 10 characters give 1700, which is raised to 2500; 20 characters give 3400.
			int targetWidth = 100 * 25;

			if (scaleText == false) {
				targetWidth = 0;
			} else if ((targetWidth = topText.length() * 170) < 2500) {
				targetWidth = 2500;
			}

			if (bottomText != null) {
				// With two lines, the top line starts at 60% of the width, is fitted to 90% of the
				// height, and has its baseline half a text size above the centre.
				textSize = 0.60f*width;
				
				textSize = SpeechBubble.fitTextSize(topText, textSize, 0.90f * height);

				centerX = 0.5f * width;
				baseY = 0.5f * height - textSize * 0.5f;

				textPaint.setTextSize(textSize);
				
				topLine = new Label(topText, centerX, baseY, targetWidth, textSize);
				topLine.updateProgress();
				topLine.setPersistent(true);
				topLine.mode=1;
				
				
				// The bottom line starts at 40% of the width and sits half of its own text size
				// below the centre.
				textSize = (0.4f * width);
				centerX = 0.5f * width;
				baseY = 0.5f * height + textSize * 0.5f;

				textSize = SpeechBubble.fitTextSize(bottomText, textSize, 0.9f * height);

				textPaint.setTextSize(textSize);
				
				bottomLine = new Label(bottomText, centerX, baseY, targetWidth, textSize);
				bottomLine.updateProgress();
				bottomLine.setPersistent(true);
				bottomLine.mode=1;

			} else {
				

				// A single line starts at 85% of the width, and its baseline is a quarter of its
				// text size above the centre.
				textSize = 0.85f*width;
				
				textSize = SpeechBubble.fitTextSize(topText, textSize, 0.9f * height);

				centerX = 0.5f * width;
				baseY = 0.5f * height-textSize*(1f/4f);

				textPaint.setTextSize(textSize);
				
				topLine = new Label(topText, centerX, baseY, targetWidth, textSize);
				topLine.updateProgress();
				topLine.setPersistent(true);
				topLine.mode=1;

			}

			// rotation pivot is the centre of the bounds
			centerX = 0.5f * width;
			// From here on, textSize is non-zero, so this layout block is skipped on later draws.
			baseY = 0.5f * height;
		}

		canvas.save();
		canvas.rotate(270f, centerX, baseY);

		// topLine is always built during layout. bottomLine exists only when a bottom text was
		// given.
		topLine.update();
		topLine.draw2(canvas);
		
		if (bottomLine!=null){
			bottomLine.update();
			bottomLine.draw2(canvas);
		}

		canvas.restore();

	}

}
