/*
 * Draws text inside its bounds and types it out over time. setTextAnimated sizes the paint and
 * wraps the text through wrapText, fitText and measureLines, shrinking the font until it fits. It
 * then computes a vertical centring offset and starts the reveal clock. draw turns elapsed time
 * into a character limit, picks the x anchor and calls drawLines, once for an optional outline and
 * once for the fill. Wrapping reads the bounds when text is set, so bounds must be set first.
 */
package rennetec.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.FloatMath;

import java.util.ArrayList;

import rennetec.scene.SpriteManager;

/**
 * Drawable that renders text with word-wrapping, multi-line layout,
 * and optional reveal animation (character-by-character reveal from start to end).
 */
public class TextDrawable extends Drawable {
	public Paint paint;

	public void setTextSize(float size) {
		this.textSize = size;
	}

	public void setColor(int c) {
		this.color = c;
	}

	protected String text;
	protected float textSize;
	protected int color = 0xFF00FFFF;
	protected int strokeColor = 0;
	public long duration;
	/**
	 * Milliseconds per revealed character.
	 */
	protected int charDelay = 12;
	/**
	 * Characters allowed this frame; draw recomputes it before each drawLines.
	 */
	protected int charLimit;
	public long startTime;
	public long endTime;
	private static int maxWrapDepth = 15;
	protected boolean instant = false;
	/**
	 * A negative value draws every wrapped line.
	 */
	protected int maxLines = -1;
	protected boolean ready = false;
	protected Align align = Align.LEFT;
	protected String[] lines;
	protected boolean showCursor = true;
	protected boolean useOffset = false;
	protected float offsetY = 0;
	protected int alpha = 255;
	protected Matrix matrix;
	public boolean finished;
	/**
	 * When set, each drawn character becomes an asterisk, so the length still shows.
	 */
	protected boolean masked;

	public TextDrawable() {
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	public void drawLines(Canvas canvas, float x, float y) {
		if (text == null || lines == null || !ready) {
			return;
		}
		if (useOffset) {
			y += offsetY;
		}

		int lineCount = maxLines < 0 ? lines.length : maxLines;

		boolean done = false;
		int totalChars = 0;
		for (int i = 0; i < lines.length; i++) {
			if (i >= lineCount) {
				break;
			}
			String line = lines[i];

			// The limit is what the budget leaves after this line. With charLimit 10 and lines of
			// 6 and 8 characters, the first line draws whole (limit 4), and the second gets 10-8-6
			// = -4 and is cut to 4 characters.
			int limit = charLimit - line.length() - totalChars;
			if (limit < 0) {
				line = line.substring(0, line.length() + limit);
			}
			paint.setAlpha(alpha);
			totalChars += line.length();
			if (masked) {
				String temp = "";
				for (int n = 0; n < line.length(); ++n) {
					temp += "*";
				}
				line = temp;
			}
			// A cut line or the last line ends the drawing and marks the text finished; it gets a
			// cursor that blinks 400 ms on and 400 ms off. If maxLines stops the loop first,
			// finished stays false.
			if (limit < 0 || i == lines.length - 1) {
				if (showCursor) {
					if (System.currentTimeMillis() % 800 > 400) {
						line += "|";
					}
				}
				done = true;
				// Line i's baseline sits i+1 text heights below y.
				canvas.drawText(line, x, y + (i + 1) * paint.getTextSize(), paint);
				break;
			} else {
				canvas.drawText(line, x, y + (i + 1) * paint.getTextSize(), paint);
			}
		}
		finished = done;
	}

	public void setAlign(Align align) {
		this.align = align;
		paint.setTextAlign(align);
	}

	public void setText(String txt) {
		setTextAnimated(txt, true);
	}

	public void setTextAnimated(String t, boolean animate) {
		ready = false;
		this.text = t;

		int maxWidth = getBounds().width();
		int height = getBounds().height();
		PointF size = new PointF();
		// Without an explicit size, the text starts at 10% of the bounds height; fitting may
		// shrink it further.
		if (textSize > 0) {
			paint.setTextSize(textSize);
		} else {
			paint.setTextSize(height * 0.1f);
		}
		lines = wrapText(text, paint, maxWidth, height, size);

		// Centres the block vertically. For example, height 100, wrapped height 40, text size 20
		// and two lines give 0.5×60 − 0.25×20/2 = 27.5.
		offsetY = 0.5f * (height - size.y) - 0.25f * paint.getTextSize() / lines.length;
		// Without animation, an existing reveal clock is kept. A new clock lasts length ×
		// charDelay, so 50 characters at 12 ms take 600 ms.
		if (animate || startTime == 0) {
			startTime = System.currentTimeMillis();
			duration = text == null ? 0 : text.length() * charDelay;
			endTime = startTime + duration;
			instant = false;
		}
		ready = true;
	}

	public static String[] wrapText(String string, Paint measurePaint, float maxWidth, float maxHeight, PointF size) {
		if (string == null) {
			return new String[] { "" };
		}
		// Splits on LF or CRLF line breaks.
		if (string.endsWith("\n")) {
			string = string + " ";
		}
		// Passes 1234567 as the line cap, so only width and height bound the result.
		return fitText(string.split("\\r?\\n"), measurePaint, maxWidth, maxHeight, size, 1234567, 0);
	}

	public static String[] wrapTextLines(String string, Paint measurePaint, float maxWidth, int numLines, PointF size) {
		if (string == null) {
			size.set(0, 0);
			return new String[] { "" };
		}
		String[] previousLines = string.split("\\r?\\n");
		String[] lines = measureLines(previousLines, measurePaint, maxWidth, numLines, size);
		return lines;
	}

	private static String[] fitText(String[] lines, Paint measurePaint, float maxWidth, float maxHeight, PointF size,
			int maxLines, int depth) {
		PointF measured = new PointF();
		String[] wrapped = measureLines(lines, measurePaint, maxWidth, maxLines, measured);

		if (measured.x <= maxWidth && measured.y <= maxHeight) {
			size.set(measured.x, measured.y);
			return wrapped;
		} else if (depth >= maxWrapDepth) {
			return wrapped;
		}
		// Shrinks by the fourth root of the height ratio, capped at 0.9. With maxHeight 100 and a
		// measured 400 the factor is about 0.707; a width-only overflow (ratio at least 1) still
		// shrinks by 10%. This changes measurePaint's size, which drawing then uses.
		float sizeScale = FloatMath.sqrt(FloatMath.sqrt(maxHeight / measured.y));
		sizeScale = Math.min(sizeScale, 0.9f);
		measurePaint.setTextSize(sizeScale * measurePaint.getTextSize());
		return fitText(lines, measurePaint, maxWidth, maxHeight, size, maxLines, depth + 1);
	}

	public static String[] measureLines(String[] lines, Paint measurePaint, float maxWidth, int numLines, PointF size) {
		ArrayList<String> result = new ArrayList<String>();
		float maxX = 0;
		// Widths under 1 are raised to 1.
		maxWidth = maxWidth < 1 ? 1 : maxWidth;
		int sz = 0;
		for (int i = 0; i < lines.length; i++) {
			String[] words = lines[i].split("\\s");
			String line = "";
			for (int n = 0; n < words.length; ++n) {
				boolean split = false;
				String word = words[n];
				String next = new String(line);
				next = next.length() > 0 ? next + " " : next;
				next += word;
				float nextWidth = measurePaint.measureText(next);
				// Greedy wrap: a line breaks only while fewer than numLines-1 lines exist, so the
				// last allowed line takes all remaining words, however wide.
				if (nextWidth > maxWidth && sz < numLines - 1) {
					split = true;
				}
				if (split) {
					result.add(line);
					sz++;
					nextWidth = measurePaint.measureText(line);
					maxX = nextWidth > maxX ? nextWidth : maxX;
					line = word;
				} else if (nextWidth > maxX) {
					line = next;
					maxX = nextWidth;
				} else {
					line = next;
				}
			}
			// Paragraphs beyond numLines are dropped.
			if (sz < numLines) {
				result.add(line);
				sz++;
				float nextWidth = measurePaint.measureText(line);
				maxX = nextWidth > maxX ? nextWidth : maxX;
			}
		}
		size.x = maxX;
		// Height counts one text size per line.
		size.y = result.size() * measurePaint.getTextSize();
		String[] array = result.toArray(new String[result.size()]);
		return array;
	}

	public void setPaintAlign(Align l) {
		paint.setTextAlign(l);
	}

	public void setTextImmediate(String t) {
		// setText clears instant, so instant must be set afterwards.
		setText(t);
		instant = true;
	}

	private void drawWithMatrix(Canvas canvas, float x, float y) {
		if (matrix != null) {
			// Save and restore keep the matrix from affecting later drawing on the canvas.
			canvas.save();
			canvas.setMatrix(matrix);
			drawLines(canvas, x, y);
			canvas.restore();
		} else {
			drawLines(canvas, x, y);
		}
	}

	public void setUseOffset(boolean useOffset) {
		this.useOffset = useOffset;
	}

	public void setShowCursor(boolean showCursor) {
		this.showCursor = showCursor;
	}

	public void setStrokeColor(int color2) {
		this.strokeColor = color2;
	}

	public void setCharDelay(int delay) {
		charDelay = delay;
	}

	@Override
	public void draw(Canvas canvas) {

		// instant allows twice the text length, so every character shows. Otherwise the limit is
		// elapsed time over charDelay: 300 ms at 12 ms gives 25 characters.
		charLimit = instant ? (text == null ? 0 : text.length() * 2) : (int) (Math.max(0.0, System.currentTimeMillis() - startTime) / charDelay);
		// The align field picks left or centre, then the paint's own alignment overrides it for
		// right or centre.
		float x = align.equals(Align.LEFT) ? getBounds().left : getBounds().centerX();
		float y = getBounds().top;

		if (paint.getTextAlign().equals(Align.RIGHT)) {
			x = getBounds().right;
		} else if (paint.getTextAlign().equals(Align.CENTER)) {
			x = getBounds().centerX();
		}

		// The outline pass uses a stroke 10% of the text size, then the fill is drawn over it.
		if (strokeColor != 0) {
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(0.1f * paint.getTextSize());
			paint.setColor(strokeColor);
			drawWithMatrix(canvas, x, y);
			paint.setStyle(Style.FILL);
			paint.setColor(color);
		} else {
			paint.setColor(color);
		}
		drawWithMatrix(canvas, x, y);
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}
}
