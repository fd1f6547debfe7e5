/*
 * Paints a black bar holding a six-digit score, an mm:ss clock and a fading popup line, with the
 * digits drawn by bitmap fonts built from tinted drawables. setBounds caches the geometry and
 * drops both fonts. The next draw then rebuilds them at the new height and recomputes the popup
 * strip and baseline, so bounds must be set before the first draw. Callers write score and time
 * directly and call showPopup; each draw advances the single popup from its start time and clears
 * it once its progress reaches 1. formatScore also serves ScorePopup, which formats its value with
 * it when constructed.
 */
package rennetec.monkey.flow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import rennetec.scene.BitmapFont;
import rennetec.scene.SpriteManager;

/**
 * In-game heads-up display for score, time and score popups.
 */
public class ScoreHud extends Drawable {
	/**
	 * Drawn as six zero-padded digits, so 1234 shows as 001234; zero or a negative value leaves
	 * every slot at 0.
	 */
	public int score;
	
	/**
	 * Seconds; draw splits them into minutes and seconds for the clock.
	 */
	public int time;
	
	/**
	 * originX, originY, width and height are copies of the bounds taken in setBounds; draw places
	 * the clock at originY and the popup text from originX and width.
	 */
	public float originX;
	
	public float originY;
	
	public float width;
	
	public float height;
	
	/**
	 * True puts the popup strip along the top edge with the text above the bounds; false uses the
	 * bottom edge with the text below.
	 */
	public boolean topAligned = true;
	
	/**
	 * One glyph-height strip inside the bounds, painted black every frame and created lazily in
	 * draw alongside the fonts.
	 */
	private RectF popupArea;
	
	public Paint paint = new Paint();
	
	/**
	 * Popup text baseline, 2.9 glyph heights outside the bounds on the side that topAligned
	 * selects.
	 */
	private float popupY;
	
	public float textSize;
	
	/**
	 * Null means stale: draw rebuilds both fonts whenever digitFont is null, so the two are
	 * recreated together.
	 */
	public BitmapFont digitFont;
	public BitmapFont timeFont;
	
	/**
	 * Reads the anti-alias flag and typeface from the shared game singletons, which must already
	 * exist when a HUD is built.
	 */
	public ScoreHud() {
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		paint.setTypeface(GameActivity.instance.getGame().typeface);
	}
	
	/**
	 * At most one popup exists at a time; showPopup decides whether a new one replaces it.
	 */
	protected ScorePopup popup;

	/**
	 * Splits the score into millions, thousands and units, then joins them with commas,
	 * zero-padding every group after the first to three digits. Example: 1002045 gives millions 1,
	 * thousands 2 and units 45, so the result is 1,002,045; 12345 gives 12,345 and 7 gives just 7.
	 */
	public static String formatScore(int score) {
		int millions = score / 1000000;
		int thousands = (score - millions * 1000000) / 1000;
		int singles = score % 1000;
		
		String text = "";
		if (millions > 0) {
			text += millions + ",";
			
			if (thousands > 99) 
				text += thousands;
			else if (thousands < 10)
				text += "00" + thousands;
			else
				text += "0" + thousands;
			
			text += ",";
			if (singles > 99)
				text += singles;
			else if (singles < 10)
				text += "00" + singles;
			else
				text += "0" + singles;
		} else if (thousands > 0) {
			text += thousands + ",";
			if (singles > 99)
				text += singles;
			else if (singles < 10)
				text += "00" + singles;
			else
				text += "0" + singles;
		} else
			text += singles;
		return text;
	}

	/**
	 * Builds a font keyed by Integer codes, 0 to 9 for digits and negative codes for punctuation,
	 * with glyph spacing equal to the requested height; draw feeds it int arrays of these codes.
	 */
	public static BitmapFont createNumberFont(int height, int color, int bgColor) {
		BitmapFont font = new BitmapFont();
		font.spacing = height;
		font.glyphs = new HashMap<>(12);
		font.glyphs.put(0, BitmapFont.createTintedBitmap(Drawables.n_0, height, color, bgColor));
		font.glyphs.put(1, BitmapFont.createTintedBitmap(Drawables.n_1, height, color, bgColor));
		font.glyphs.put(2, BitmapFont.createTintedBitmap(Drawables.n_2, height, color, bgColor));
		font.glyphs.put(3, BitmapFont.createTintedBitmap(Drawables.n_3, height, color, bgColor));
		font.glyphs.put(4, BitmapFont.createTintedBitmap(Drawables.n_4, height, color, bgColor));
		font.glyphs.put(5, BitmapFont.createTintedBitmap(Drawables.n_5, height, color, bgColor));
		font.glyphs.put(6, BitmapFont.createTintedBitmap(Drawables.n_6, height, color, bgColor));
		font.glyphs.put(7, BitmapFont.createTintedBitmap(Drawables.n_7, height, color, bgColor));
		font.glyphs.put(8, BitmapFont.createTintedBitmap(Drawables.n_8, height, color, bgColor));
		font.glyphs.put(9, BitmapFont.createTintedBitmap(Drawables.n_9, height, color, bgColor));
		
		// negative codes are punctuation glyphs
		font.glyphs.put(-1, BitmapFont.createTintedBitmap(Drawables.n_comma, height, color, bgColor));
		font.glyphs.put(-2, BitmapFont.createTintedBitmap(Drawables.n_colon, height, color, bgColor));
		font.glyphs.put(-3, BitmapFont.createTintedBitmap(Drawables.n_slash, height, color, bgColor));
		return font;
	}
	
	/**
	 * Lowercases the string and copies it into a char array, matching the lowercase letter keys
	 * that createTextFont registers.
	 */
	public static char[] toLowerChars(String s) {
		String lower = s.toLowerCase();
		char[] chars = new char[lower.length()];
		for (int i=0; i<chars.length; i++)
			chars[i] = lower.charAt(i);
		return chars;
	}
	
	/**
	 * Keys here are Character values such as '0', unlike the Integer codes of createNumberFont, so
	 * the two fonts are not interchangeable: a lookup of code 1 won't find '1'. Uppercase letters,
	 * spaces and other unlisted symbols have no glyph.
	 */
	public static BitmapFont createTextFont(int height, int color, int bgColor) {
		BitmapFont font = new BitmapFont();
		font.spacing = height;
		font.glyphs = new HashMap<>();
		font.glyphs.put("0".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_0, height, color, bgColor));
		font.glyphs.put("1".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_1, height, color, bgColor));
		font.glyphs.put("2".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_2, height, color, bgColor));
		font.glyphs.put("3".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_3, height, color, bgColor));
		font.glyphs.put("4".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_4, height, color, bgColor));
		font.glyphs.put("5".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_5, height, color, bgColor));
		font.glyphs.put("6".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_6, height, color, bgColor));
		font.glyphs.put("7".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_7, height, color, bgColor));
		font.glyphs.put("8".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_8, height, color, bgColor));
		font.glyphs.put("9".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_9, height, color, bgColor));
		
		font.glyphs.put(",".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_comma, height, color, bgColor));
		font.glyphs.put(":".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_colon, height, color, bgColor));
		font.glyphs.put("/".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_slash, height, color, bgColor));
		font.glyphs.put("'".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_apostrophe, height, color, bgColor));
		
		font.glyphs.put("a".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_a, height, color, bgColor));
		font.glyphs.put("b".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_b, height, color, bgColor));
		font.glyphs.put("c".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_c, height, color, bgColor));
		font.glyphs.put("d".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_d, height, color, bgColor));
		font.glyphs.put("e".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_e, height, color, bgColor));
		font.glyphs.put("f".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_f, height, color, bgColor));
		font.glyphs.put("g".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_g, height, color, bgColor));
		font.glyphs.put("h".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_h, height, color, bgColor));
		font.glyphs.put("i".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_i, height, color, bgColor));
		font.glyphs.put("j".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_j, height, color, bgColor));
		font.glyphs.put("k".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_k, height, color, bgColor));
		font.glyphs.put("l".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_l, height, color, bgColor));
		font.glyphs.put("m".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_m, height, color, bgColor));
		font.glyphs.put("n".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_n, height, color, bgColor));
		font.glyphs.put("o".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_o, height, color, bgColor));
		font.glyphs.put("p".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_p, height, color, bgColor));
		font.glyphs.put("q".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_q, height, color, bgColor));
		font.glyphs.put("r".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_r, height, color, bgColor));
		font.glyphs.put("s".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_s, height, color, bgColor));
		font.glyphs.put("t".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_t, height, color, bgColor));
		font.glyphs.put("u".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_u, height, color, bgColor));
		font.glyphs.put("v".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_v, height, color, bgColor));
		font.glyphs.put("w".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_w, height, color, bgColor));
		font.glyphs.put("x".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_x, height, color, bgColor));
		font.glyphs.put("y".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_y, height, color, bgColor));
		font.glyphs.put("z".charAt(0), BitmapFont.createTintedBitmap(Drawables.n_z, height, color, bgColor));
		return font;
	}
	
	public void clearPopup() {
		if (popup != null)
			popup = null;
	}
	
	public void showPopup(int score, String text) {
		showPopup(score, text, 0);
	}
	
	/**
	 * If the current popup has higher priority than the new one, it keeps showing and the new one
	 * is dropped; otherwise it is replaced. Example: with a priority 2 popup on screen, a priority
	 * 1 call is ignored and a priority 2 call replaces it. The start time is wall-clock time,
	 * which advance measures against.
	 */
	public void showPopup(int score, String text, int priority) {
		if (popup != null) {
			if (popup.priority > priority)
				return;
			else
				clearPopup();
		}
			
		ScorePopup f = new ScorePopup(score, text);
		f.startTime = System.currentTimeMillis();
		f.priority = priority;
		popup = f;
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		// Clears the whole bounds to black each frame before anything is drawn on top.
		paint.setColor(Color.BLACK);
		canvas.drawRect(this.getBounds(), paint);
		
		// The fonts need the bounds height, so they are built here on the first draw after
		// setBounds rather than in the constructor.
		if (digitFont == null) {
			digitFont = createNumberFont(this.getBounds().height() * 1, Color.WHITE, Color.BLACK);
			timeFont = createNumberFont(this.getBounds().height() * 1, 0xFFAAAAAA, Color.BLACK);
			
			if (topAligned) {
				popupArea = new RectF(this.getBounds().left, this.getBounds().top, this.getBounds().right, this.getBounds().top + digitFont.spacing * 1); 
				// Places the baseline 2.9 glyph heights above the top edge, outside the bounds.
				popupY = this.getBounds().top - digitFont.spacing * 2.9f;
			} else {
				popupArea = new RectF(this.getBounds().left, this.getBounds().bottom - digitFont.spacing, this.getBounds().right, this.getBounds().bottom); 
				popupY = this.getBounds().bottom + digitFont.spacing * 2.9f;
			}
		}
		
		paint.setColor(Color.BLACK);
		canvas.drawRect(popupArea, paint);
		
		
		// Fills the digit slots from the right by repeated division by ten; slots never reached
		// stay 0, so 1234 becomes 0,0,1,2,3,4.
		int anzNumbers = 6;
		int[] numbers = new int[anzNumbers];
		int weight = this.score;
		int pos = numbers.length - 1;
		while (weight > 0) {
			numbers[pos] = weight % 10;
			weight /= 10;
			pos--;
		}
		// The score starts 18 glyph widths left of the right edge, at the top of the bounds.
		digitFont.drawCodes(numbers, canvas, null, this.getBounds().right - digitFont.spacing * 18, originY, true);
		
		
		// time as mm:ss, -2 is the colon glyph
		numbers = new int[5];
		// Example: 125 seconds gives 2 minutes and 5 seconds, so the codes are 0,2,-2,0,5 and the
		// clock reads 02:05; a single digit leaves its tens slot at the default 0.
		int minutes = time / 60;
		int seconds = time - minutes * 60;
		if (minutes > 9) {
			numbers[0] = minutes / 10;
			numbers[1] = minutes % 10;
		} else
			numbers[1] = minutes;
		numbers[2] = -2;
		
		if (seconds > 9) {
			numbers[3] = seconds / 10;
			numbers[4] = seconds % 10;
		} else 
			numbers[4] = seconds;
			
		// The clock starts 11 glyph widths left of the right edge and uses the grey font.
		timeFont.drawCodes(numbers, canvas, null, this.getBounds().right - digitFont.spacing * 11, originY, true);
		
		if (popup != null) {
			paint.setStyle(Paint.Style.STROKE);
			// opacity ramps from 0 to 1 over the first fifth of progress, and textOpacity turns
			// positive after 0.8 to drive the fade-out. Example: progress 0.1 gives alpha 127;
			// progress 0.9 gives textOpacity 0.5 and again alpha 127.
			float opacity = Math.min(5 * popup.progress, 1);
			float textOpacity = Math.max(popup.progress - 0.8f, 0) * 5;
			
			paint.setTextSize(this.textSize);
			
			// A null text leaves only the " +value" suffix.
			String text = popup.text != null ? popup.text : "";
			text += " +" + popup.formattedValue;
			
			
			paint.setColor(popup.color);
			paint.setStyle(Paint.Style.FILL);
			// Right alignment makes the text end at 98 percent of the width from originX.
			paint.setTextAlign(Paint.Align.RIGHT);
			
			// Alpha is set after setColor because setColor replaces the paint's alpha with the
			// colour's own.
			if (textOpacity > 0) 
				paint.setAlpha((int) ((1 - textOpacity) * 255));
			else
				paint.setAlpha((int) (opacity * 255));
				
			canvas.drawText(text, originX + 0.98f * this.width, popupY, paint);
			
			// Progress is advanced after drawing, so each frame shows the previous frame's value,
			// and the popup is removed in the same call in which it reaches 1.
			popup.advance();
			
			if (popup.progress >= 1)
				this.clearPopup();
		}
	}

	/**
	 * Alpha and colour filters set from outside have no effect; the look comes only from the HUD's
	 * own paint and fonts.
	 */
	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		
	}

	@Override
	public int getOpacity() {
		return 0;
	}
	
	/**
	 * Only this Rect overload refreshes the cached geometry; bounds set through Drawable's
	 * four-int setBounds skip it.
	 */
	@Override
	public void setBounds(Rect bounds) {
		super.setBounds(bounds);
		width = this.getBounds().width();
		height = this.getBounds().height();
		originX = this.getBounds().left;
		originY = this.getBounds().top;
		this.textSize = this.height * 1;
		// Dropping the fonts makes the next draw rebuild them at the new height and recompute
		// popupArea and popupY.
		this.timeFont = null;
		this.digitFont = null;
	}

}
