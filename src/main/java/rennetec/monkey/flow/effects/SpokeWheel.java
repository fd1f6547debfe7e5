/*
 * Drawable that paints a spinning wheel inside its bounds: a glow disc, a shaded shadow disc, an
 * outer ring, and optionally spoke arcs, horizontal rim ellipses and a centered label. Each draw
 * advances angle by frame time times spinSpeed, then takes the fraction of one spoke's span, so
 * the arcs slide and wrap smoothly. Gradients are built around the origin, created when missing or
 * when dirty is set, and moved to the bounds center through a local matrix. Once a color filter is
 * set, only the glow disc is drawn.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;

/**
 * A pinwheel that spins.
 */
public class SpokeWheel extends Drawable
{
	protected float centerX;
	
	protected float centerY;
	
	protected float radius;

	public float baseWidth = 222;

	public float baseHeight = 222;

	public float angle;
	public int accentColor = 0xff00ffff;

	public int ringColor1 = 0xff999999;
	public int ringColor2 = 0xff444444;
	public int textColor = 0xffffffff;

	public RadialGradient fillShader;
	
	public RadialGradient ringShader;
	
	public RadialGradient shadowShader;

	/**
	 * Multiplied by the game's deltaTime and added to angle on each draw; the constructor picks a
	 * random value in [60, 120).
	 */
	public float spinSpeed;
	/**
	 * draw divides 360 and 1 by this to space the spoke arcs, so it should be positive.
	 */
	public int spokeCount;
	
	public boolean showSpokes = false;
	public boolean showRims = true;
	public boolean showShadow = true;

	public boolean showText = false;
	
	public boolean highlighted = false;
	
	/**
	 * Set by setColorFilter; while true, draw stops after the glow disc.
	 */
	public boolean filtered = false;

	public String label;

	protected Paint paint;

	/**
	 * First color of the shadow gradient
	 */
	public int shadowColor1;
	
	/**
	 * Second color of the shadow gradient
	 */	
	public int shadowColor2;

	/**
	 * Set by setColors so the next draw rebuilds the gradients with the new colors.
	 */
	public boolean dirty = true;

	/**
	 * Uses radius from the latest draw, so the gradients fit the size last drawn. The fill fades
	 * accentColor to transparent between 80% and 100% of 1.3 times the radius. The ring and shadow
	 * gradients are centered up and left at (-0.5r, -0.5r), which lights the wheel from the top
	 * left.
	 */
	public void createShaders()
	{
		fillShader = new
				RadialGradient(0, 0, radius*1.3f,
				new int[] {accentColor, 0},
				new float[] {0.8f, 1.0f},
				Shader.TileMode.CLAMP);
				
		ringShader = new RadialGradient(radius * -0.5f, radius * -0.5f, radius, 
				ringColor1, ringColor2,
				Shader.TileMode.CLAMP);
		
		shadowShader = new RadialGradient(radius * -0.5f, radius * -0.5f, radius, 
				shadowColor1, shadowColor2,
				Shader.TileMode.CLAMP);
	}


	public SpokeWheel()
	{
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		spinSpeed = (float) (60 + Math.random() * 60);
	}

	/**
	 * shadowAccent becomes the glow color and faceLight and faceDark feed the ring gradient.
	 */
	public void setColors(int shadow1, int shadow2, int shadowAccent, int faceLight, int faceDark, int text)
	{
		this.ringColor1 = faceLight;
		this.ringColor2 = faceDark;
		
		this.shadowColor1 = shadow1;
		this.shadowColor2 = shadow2;
		this.accentColor = shadowAccent;
		this.textColor = text;
		
		dirty = true;
	}
	
	

	/**
	 * Keeps the paint's current style, so callers set STROKE first. When highlighted, a 3 px
	 * gradient stroke is drawn first, then a 1 px white line over it, leaving the shader null
	 * afterwards.
	 */
	public void drawArc(Canvas canvas, RectF arcRect, float arcStart, float angle)
	{
		if (highlighted)
		{
			paint.setShader(ringShader);
			
			paint.setStrokeWidth(3);

			canvas.drawArc(arcRect, arcStart, angle, false, paint);
			
			paint.setShader(null);
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(1);
			canvas.drawArc(arcRect, arcStart, angle, false, paint);

		} else
		{
			paint.setShader(ringShader);
			paint.setStrokeWidth(1);
			
			canvas.drawArc(arcRect, arcStart, angle, false, paint);
		}
	}


	
	@Override
	public void draw(Canvas canvas)
	{
		float widthFactor = getBounds().width();
		float heightFactor = getBounds().height();

		// Empty bounds fall back to 1 by 1, so the radius and arc widths stay positive.
		if (widthFactor <= 0)
		{
			widthFactor = 1;
			heightFactor = 1;
		}

		centerX = getBounds().exactCenterX();
		centerY = getBounds().exactCenterY();
		
		radius = widthFactor * 0.5f;
		
		RectF pinwheelRect = new RectF(Geometry.toRectF(getBounds()));
		
		Path pinwheelPath = new Path();
		pinwheelPath.addArc(pinwheelRect, 0, 360);

		float seconds = 0.001f * (System.currentTimeMillis() % 1000L);

		float firstDepth = 1.0f/spokeCount;

		
		
		final float deltaTime = SpriteManager.instance.getGame().deltaTime;
		angle += deltaTime * spinSpeed;
		
		float spokeAngle = 360.0f/spokeCount;
		// Fraction of the way through one spoke span: with 8 spokes the span is 45°, so an angle
		// of 100 gives 100 % 45 = 10 and a phase of about 0.22.
		float spokePhase = (angle % spokeAngle) / spokeAngle;

		float spokeWidth = 1.0f/spokeCount;

		
		RectF arcRect = new RectF(Geometry.toRectF(getBounds()));
		
		if (ringShader == null || dirty)
		{
			createShaders();
			
		}
		
		// The shaders were built around (0, 0), so translating them to the center lays them over
		// the wheel.
		Matrix shaderLocal = new Matrix();
		shaderLocal.postTranslate(centerX, centerY);

		
		fillShader.setLocalMatrix(shaderLocal);
		ringShader.setLocalMatrix(shaderLocal);
		shadowShader.setLocalMatrix(shaderLocal);


		paint.setStyle(Paint.Style.FILL);
		paint.setShader(fillShader);
		// The glow reaches 1.3 times the radius and is drawn even when filtered.
		canvas.drawCircle(centerX, centerY, radius*1.3f, paint);

		if (!filtered)
		{

			if (showShadow)
			{
				paint.setColor(0xff000000);
				paint.setShader(shadowShader);
				canvas.drawCircle(centerX , centerY, radius, paint);
			}
			
			paint.setStyle(Paint.Style.STROKE);
	
			paint.setStrokeWidth(1);
			
			paint.setShader(ringShader);
			
			drawArc(canvas, Geometry.toRectF(getBounds()), 0, 360);
	
			if (showSpokes)
			{
				canvas.save();
	
				// Clips to the wheel's circle so the arcs and rims that stick out are cut off.
				canvas.clipPath(pinwheelPath);
				
				
				paint.setColor(0xffffffff);
				
				// Each spoke is drawn as half ellipses that widen with the spin phase
				for (int c = spokeCount; c >= 0; c--)
				{
					
					// The left half-ellipse (90° to 270°) is (c + phase)/spokeCount of the full
					// width and is skipped at c == spokeCount, where it would grow wider than the
					// wheel. The right half (270° to 90°) uses (c − phase)/spokeCount. With 4
					// spokes, phase 0.25 and c = 2, the widths are 0.5625 and 0.4375. As the phase
					// grows, left halves widen and right halves narrow, which gives the look of
					// spin.
					float depth = (c + spokePhase) * spokeWidth;

					if (c != spokeCount)
					{
						arcRect.left   = centerX - 0.5f * depth * widthFactor;
						arcRect.right  = centerX + 0.5f * depth * widthFactor;
						
						drawArc(canvas, arcRect, 90, 180);
					}
					
					depth = (-spokePhase + c) * spokeWidth;
					
					arcRect.left   = centerX - 0.5f * depth * widthFactor;
					arcRect.right  = centerX + 0.5f * depth * widthFactor;
					
					drawArc(canvas, arcRect, 270, 180);
				}

				if (showRims)
				{
					
					
					RectF horizontalRect = new RectF(Geometry.toRectF(getBounds()));

					// Rims reach 30% of the width past each side, so under the clip their ends
					// read as flat lines; their heights step by 1/spokeCount of the full height.
					horizontalRect.left -= widthFactor * 0.3f;
					horizontalRect.right += widthFactor * 0.3f;
					
					for (int c = spokeCount; c >= 0; c--)
					{
						float rimSize = c * spokeWidth;

						horizontalRect.top    = centerY - 0.5f * rimSize * heightFactor;
						horizontalRect.bottom = centerY + 0.5f * rimSize * heightFactor;
						drawArc(canvas, horizontalRect, 0, 360);

					}
				}

				canvas.restore();
			}

			if (showText && label != null)
			{
				paint.setStyle(Paint.Style.FILL);
				paint.setShader(null);
				
				paint.setColor(textColor);
				// A random alpha of 205 to 254 on each frame makes the label flicker.
				paint.setAlpha(205 + (int)(50 * Math.random()));

				paint.setTextAlign(Paint.Align.CENTER);
				
				paint.setTextSize(SpriteManager.instance.getGame().minSide * 0.04f);
				
				// Moving the baseline down by 0.35 of the text size roughly centers the text
				// vertically.
				canvas.drawText(label, centerX, centerY + 0.35f * paint.getTextSize(), paint);

				// Puts the stroke style and ring shader back for later drawing.
				paint.setStyle(Paint.Style.STROKE);
				paint.setShader(ringShader);

			}

		}
	}


	/**
	 * Changing the alpha does nothing
	 */
	@Override
	public void setAlpha(int alpha)
	{

	}

	@Override
	public void setColorFilter(ColorFilter cf)
	{
		paint.setColorFilter(cf);
		filtered = cf != null;
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.UNKNOWN;
	}
}
