/*
 * Draws the rhythm game's HUD. drawBackground builds a ScoreHud box in the game view's auxRenderer
 * and draws score, time and counters. It also draws a ticked progress bar and two rows of four
 * squares for combo and streak. drawOverlay draws the text message set by showText, fading it over
 * three seconds. The box, bar bounds, tick texture and square layout are built on first use and
 * then kept in fields. Sizes are fractions of either the screen or the scene dimensions.
 */
package rennetec.monkey.flow.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.monkey.flow.ScoreHud;
import rennetec.monkey.flow.level.Measure;
import rennetec.monkey.flow.level.Sequence;
import rennetec.scene.BitmapCache;
import rennetec.scene.BitmapFont;

public class ProgressHud extends BaseRenderer
{
	protected BitmapFont counterSpriteA;
	protected BitmapFont counterSpriteB;
	
	protected Bitmap textureBitmap;
	
	protected RectF barBounds;
	
	protected RectF[] segmentRects;
	protected RectF[] beatRects;
	
	/**
	 * Runs from 0 to 1 over the 3000 ms after showText. Once it reaches 1 the fade is over.
	 */
	protected float fadeProgress;
	protected long startTime;
	
	/**
	 * Colour mode for the message: 1 blinks, 2 fades out green, 3 fades out red while drifting
	 * down. Any other value keeps the paint's current colour at full alpha.
	 */
	protected int messageType;
	public boolean bottomAligned = false;
	protected String text = "";
	protected Paint.Align textAlign = Paint.Align.LEFT;
	
	protected GameView screen;
	protected Paint paint;
	
	/**
	 * When true, sizes come from the screen's getW/getH; otherwise they come from the scene's
	 * width and height.
	 */
	protected boolean useWidth;
	
	protected float textY;
	
	protected float textX;
	
	/**
	 * Top of the ScoreHud box; the counters are drawn at this y.
	 */
	private float barTop;
	
	public ProgressHud(BaseGame scene, boolean bottomAligned)
	{
		super(scene);
		
		this.bottomAligned = bottomAligned;
		
		screen = GameActivity.instance.getGame();
		
		paint = new Paint();
		paint.setAntiAlias(screen.antiAlias);
		paint.setTextSize(screen.scaledWidth * 0.030f);
		
		useWidth = GameActivity.instance.settings.useScreenSize;
		if (GameActivity.instance.settings.textAtTop)
		{
			// The top offset is 2% of the width rather than the height. A width of 1000 gives 20.
			textY = (useWidth ? screen.getW() : scene.width) * 0.020f;
		}
		else
		{
			// At the lower position, text starts at 16% of the height, so a height of 720 gives
			// 115.2.
			textY = (useWidth ? screen.getH() : scene.height) * 0.160f;
		}
		textX = (useWidth ? screen.getW() : scene.width) * 0.020f;
	}
	
	public void computeBarBounds()
	{
		// The bar starts 30% into the ScoreHud box and ends at its right edge, and it is 1.3
		// box-heights tall. Top-aligned, it sits below the box: with a box bottom of 20 and height
		// 20, the bar runs from 24 to 50. Bottom-aligned, it mirrors above the box. auxRenderer
		// must already be set.
		float requiredHeight = 1.5f * screen.auxRenderer.getBounds().height();
		if (bottomAligned)
			barBounds = new RectF(screen.auxRenderer.getBounds().left + screen.auxRenderer.getBounds().width() * 0.3f, screen.auxRenderer.getBounds().top - requiredHeight, screen.auxRenderer.getBounds().right, screen.auxRenderer.getBounds().top - screen.auxRenderer.getBounds().height() * 0.20f);
		else
			barBounds = new RectF(screen.auxRenderer.getBounds().left + screen.auxRenderer.getBounds().width() * 0.3f, screen.auxRenderer.getBounds().bottom + screen.auxRenderer.getBounds().height() * 0.20f, screen.auxRenderer.getBounds().right, screen.auxRenderer.getBounds().bottom + requiredHeight);
	}
	
	private boolean barReady;
	
	public void setTextX(float x)
	{
		this.textX = x;
	}
	
	public void setMessageType(int index)
	{
		messageType = index;
	}
	
	@Override
	public void drawBackground(Canvas canvas)
	{
		paint.setColor(0xffff0000);
		
		Sequence stats = scene.stats;
		if (stats != null)
		{
			float sceneWidth = useWidth ? screen.getW() : scene.width;
			float sceneHeight = useWidth ? screen.getH() : scene.height;
			
			// The box is rebuilt on the first draw, or whenever auxRenderer is null.
			if (!barReady || screen.auxRenderer == null)
			{
				// new scene
				screen.auxRenderer = new ScoreHud();
				screen.auxRenderer.topAligned = !bottomAligned; 
				// The box is 3.4% of the height tall and covers the right 30% of the width. At a
				// height of 720 it is 24 high. Bottom-aligned, it ends at 58% of the height, which
				// is row 417.
				int height = (int)(0.034f * sceneHeight);
				
				if (bottomAligned)
					screen.auxRenderer.setBounds(new Rect((int)(0.70f * sceneWidth), (int)(0.580f * sceneHeight - height * 1), (int)(1f * sceneWidth), (int)(0.580f * sceneHeight)));
				else
					screen.auxRenderer.setBounds(new Rect((int)(0.70f * sceneWidth), 0, (int)(1f * sceneWidth), 0 + height));
					
				barTop = screen.auxRenderer.getBounds().top;
				
				barReady = true;
			}
				
			// Without showScore, everything below is skipped, but the box layout above is still
			// built.
			if (!showScore) return;
			
			if (showHud)
			{
				screen.auxRenderer.score = scene.score;
				screen.auxRenderer.time = scene.getGame().getElapsedMs() / 1000;
				screen.auxRenderer.draw(canvas);
			}
			
			// The fonts are copied from the ScoreHud once. If the digit font is missing, the rest
			// of the frame is skipped.
			if (counterSpriteA == null)
			{
				counterSpriteA = screen.auxRenderer.digitFont;
				counterSpriteB = screen.auxRenderer.timeFont;
				if (counterSpriteA == null) return;
			}
			
			if (showHud)
			{
				// segment number
				counterSpriteA.drawCodes(new int[]{scene.getTiming().getBeatCount() / 4 % 4 + 1}, canvas, null, sceneWidth - counterSpriteA.spacing * 5, barTop, true);
				// bar number
				counterSpriteB.drawCodes(
					new int[]{
						scene.beatStep,
						-3,
						stats.bars,
					}, canvas, null, sceneWidth - counterSpriteA.spacing * 3.0f, barTop, true
				);
			}
			
			paint.setStyle(Paint.Style.FILL);
			
			paint.setTextAlign(Paint.Align.LEFT);
			
			paint.setColor(screen.colorScheme.colorWhite);
			
			if (showTimer)
			{
				if (barBounds == null)
				{
					// The tick texture is drawn once: 2 px black lines at x = 2, 7, 12, and so on.
					// Anti-aliasing is switched off for these lines and then set back to the
					// screen's setting, because the same paint is reused.
					computeBarBounds();
					
					// tick lines, one every 5 pixels
					int pixelWidth = (int)barBounds.width();
					int pixelHeight = (int)barBounds.height();
					textureBitmap = BitmapCache.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
					Canvas textureCanvas = new Canvas(textureBitmap);
					paint.setAntiAlias(false);
					paint.setColor(0xff000000);
					paint.setStrokeWidth(2);
					for (int x = 2; x < pixelWidth; x += 5)
					{
						textureCanvas.drawLine(x, 1, x, pixelHeight - 1, paint);
					}
					
					paint.setAntiAlias(screen.antiAlias);
				}
				
				// The current bar's rating index is turned into points by scoreFor. That call also
				// updates the scene's scaleFactor every frame.
				Measure beat = scene.getBeatInput().currentBar;
				int hitScore = 0;
				if (beat != null)
					hitScore = beat.index;
				
				int levelGreen = 0;
				
				if (scene instanceof RhythmGame)
				{
					hitScore = ((RhythmGame)scene).scoreFor(hitScore);
					
					levelGreen = ((RhythmGame)scene).levelPoints;
				}
				
				int sceneTime = scene.getLevel();
				int barLength = stats.lengthMs;
	
				// Progress is level over lengthMs. For a 200 px bar with level 500 and lengthMs
				// 1000, red is 100. A hitScore of 100 then pushes green to 120.
				float fillWidth = (float)sceneTime / barLength;
				float sceneBarWidth = barBounds.width();
				float red = fillWidth * sceneBarWidth;
				
				float green = red + (float)hitScore / barLength * sceneBarWidth;
				
				float height = barBounds.height();
				float left = barBounds.left;
				float top = barBounds.top;
				
				// draw progress bar
				paint.setColor(0xff424242);
				canvas.drawRect(barBounds, paint);
		
				// Coloured fills appear only on mastered sequences. Unmastered sequences show just
				// the grey background, the ticks and the outline.
				if (stats.mastered)
				{
					if (fillWidth >= 1)
					{
						paint.setColor(screen.colorScheme.colorYellow);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawRect(new RectF(left, top, left + red, top + height), paint);
					}
					else
					{
						paint.setColor(screen.colorScheme.colorRed);
						paint.setStyle(Paint.Style.FILL);
						canvas.drawRect(new RectF(left, top, left + red, top + height), paint);
				
						paint.setColor(screen.colorScheme.colorFirst);
						
						// fill bar up to maximum score we can get
						if (green > 0.27f * sceneWidth)
							green = 0.27f * sceneWidth;
						
						canvas.drawRect(new RectF(red + left, top, green + left, top + height), paint);
					}
					
					if (levelGreen > 0)
					{
						// draw vertical line where level available points are
						paint.setColor(Color.WHITE);
						// The marker position is levelGreen over lengthMs, plus 2, truncated and
						// rounded down to a multiple of 5. For a 200 px bar with levelGreen 300
						// and lengthMs 1000, that is 62, giving 60 px from the left.
						float levelRight = left + (int)((float)levelGreen / barLength * sceneBarWidth + 2) / 5 * 5;
						paint.setStyle(Paint.Style.FILL);
						paint.setStrokeWidth(4);
						canvas.drawLine(levelRight, top, levelRight, top + height, paint);
					}
				}
				
				// draw tick lines
				canvas.drawBitmap(textureBitmap, barBounds.left, barBounds.top, null);
				
				paint.setColor(0xff000000);

				paint.setStyle(Paint.Style.STROKE);
				
				// A combo of 4 or more thickens the outline. With sizeSmall 1 and a width of 1000,
				// it is 4 px wide.
				if (scene.combo >= 4)
					paint.setStrokeWidth(1.0f + scene.sizeSmall * 0.003f * sceneWidth);
				else
					paint.setStrokeWidth(1.0f);
				canvas.drawRect(new RectF(left, top, left + 0.27f * sceneWidth, top + height), paint);
			}
			
			if (showBeats)
			{
				// The square layout needs barBounds, so it computes them if the timer has not.
				// Squares start at 66% of the width. At a width of 1000 they are 14 px wide and
				// 9.24 px high with 3 px gaps, so the columns begin at x = 660, 677, 694 and 711.
				if (segmentRects == null)
				{
					float squareWidth;
					float gap;
					if (barBounds == null)
						computeBarBounds();
							
					segmentRects = new RectF[4];
					beatRects = new RectF[4];
					
					float left = 0.66f * sceneWidth;
					float top = barBounds.top;
					
					squareWidth = 0.014f * sceneWidth;
					float height = squareWidth * 0.66f;
					
					gap = 0.003f * sceneWidth;
					for (int i = 0; i < 4; i++)
					{
						float x = left + (squareWidth + gap) * i;
						segmentRects[i] = new RectF(x, top, x + squareWidth, top + height);
					}
					top += height + gap;
					for (int i = 0; i < 4; i++)
					{
						float x = left + (squareWidth + gap) * i;
						beatRects[i] = new RectF(x, top, x + squareWidth, top + height);
					}
				}
				
				paint.setColor(0xff00ffff);
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth(1.0f);
				
				for (int i = 0; i < 4; i++)
				{
					RectF rect = segmentRects[i];
					// Once combo is not above i, the style switches to outline and stays that way
					// for the rest of the loop. With a combo of 2, two squares are filled and two
					// are outlined.
					if (scene.combo <= i) paint.setStyle(Paint.Style.STROKE);
					canvas.drawRect(rect, paint);
				}
				
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xff00ff00);
				
				for (int i = 0; i < 4; i++)
				{
					RectF rect = beatRects[i];
					// The streak row uses the same rule with green squares.
					if (scene.streak <= i) paint.setStyle(Paint.Style.STROKE);
					canvas.drawRect(rect, paint);
				}
			}
		}
	}
	
	public void setAlign(Paint.Align align)
	{
		textAlign = align;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	
	@Override
	public void showText(String text1, int style)
	{
		text = text1;
		messageType = style;
		// Restarts the fade clock for the new message.
		startTime = System.currentTimeMillis();
		fadeProgress = 0;
	}
	
	public void setTextY(float y)
	{
		textY = y;
	}
	
	@Override
	public void drawOverlay(Canvas canvas)
	{
		paint.setTextAlign(textAlign);
		
		float sceneHeight = useWidth ? screen.getH() : scene.height;
		
		paint.setStyle(Paint.Style.FILL);
		
		float x = textX;
		// Adding the text size makes textY the approximate top of the text rather than its
		// baseline.
		float y = textY + paint.getTextSize();
		
		int alpha;
		if (fadeProgress < 1)
		{
			long elapsed = System.currentTimeMillis() - startTime;
			{
				// For example, 1500 ms elapsed gives 0.5.
				fadeProgress = (float)(elapsed / 3000.0);
				
				if (fadeProgress > 1)
					fadeProgress = 1;
			}
			alpha = 0xff;
			if (messageType == 1)
			{
				// The message blinks with a 400 ms period. In the second half of each period it is
				// full yellow; in the first half it is white, fading in with progress. At 1500 ms
				// elapsed the remainder is 300, so it shows yellow.
				if (elapsed % 400 > 200)
				{
					paint.setColor(screen.colorScheme.colorYellow);
				}
				else
				{
					paint.setColor(screen.colorScheme.colorWhite);
					alpha = (int)(fadeProgress * 255f);
				}
			}
			else if (messageType == 3)
			{
				paint.setColor(0xffff0000);
				alpha = (int)((1 - fadeProgress) * 255f);
				// animate length-wise
				y += 0.1f * sceneHeight * fadeProgress;
			}
			else if (messageType == 2)
			{
				paint.setColor(0xff00ff00);
				alpha = (int)((1 - fadeProgress) * 255f);
			}
				
			// The alpha is set after the colour because setColor also replaces the paint's alpha.
			paint.setAlpha(alpha);
			canvas.drawText(text, x, y, paint);
		}
		else if (messageType == 1)
		{
			// ready message
			paint.setColor(0xffffffff);
			canvas.drawText(text, x, y, paint);
		}
	}
}
