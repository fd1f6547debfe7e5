/*
 * Beat-driven burst of sparks drawn as lines or pie wedges around (x, y). onStep picks a hue and
 * respawns the sparks: single mode scatters them at random radii and angles with new speeds, and
 * dual mode continues them from where they ended. draw2 sets blend from elapsed time for timed
 * emitters, killing them past duration, or from beat progress otherwise. It then advances sparks
 * by weight when followCenter is set, optionally clips, and draws. Colors, alphas and widths are
 * driven by the inherited weight and inverseWeight.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.GameActivity;

public class SparkEmitter extends TimedSequence {

	public ArrayList sparks = new ArrayList();
	public float saturation = 1;
	public float alphaScale = 1;
	public float minAngle = 0;
	/**
	 * minAngle and maxAngle, in radians, bound the random spawn angle of each spark.
	 */
	public float maxAngle = (float) Math.PI;
	public boolean arcMode = false;
	public boolean dual;
	public float baseRadialSpeed;
	public float radialSpeedJitter;
	public float baseAngularSpeed;
	public float angularSpeedJitter;
	public float angleSpread;
	public boolean drawCore = true;
	public float baseAngle;
	/**
	 * angle is the hue in degrees passed to HSVToColor, not a direction.
	 */
	public float angle;
	public float sizeScale = 1;
	public float screenWidth;
	public float screenHeight;
	public boolean mirrored = false;
	/**
	 * Toggled on each step when mirrored, so alternate steps play in reverse.
	 */
	private boolean flipped;
	
	public RectF clipBounds;
	
	// timed fields
	public boolean timed;
	public long startTime;
	public int duration;
	public boolean followCenter;
	
	public float radius;
	public float radiusJitter;
	
	/**
	 * Caches the screen size once, and line widths scale with screenWidth.
	 */
	public SparkEmitter(int num) {
		paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(5);
		screenWidth = SpriteManager.instance.getGame().getWidth();
		screenHeight = SpriteManager.instance.getGame().getHeight();
		
		for (int i = 0; i < num; i++) {
			Spark spark = new Spark();
			sparks.add(spark);
		}
	}
	
	/**
	 * Timed form: blend runs from 0 to 1 over time milliseconds from construction, after which
	 * draw2 kills the emitter.
	 */
	public SparkEmitter(int num_sparks, int time) {
		this(num_sparks);
		this.startTime = System.currentTimeMillis();
		this.duration = time;
		this.timed = true;
	}
	
	@Override
	public void update() {
	}
	
	@Override
	public void setBlend(float blend) {
		// When mirrored and flipped, blend is reversed. Example: 0.3 becomes 0.7.
		super.setBlend(mirrored && flipped ? 1 - blend : blend);
	}

	@Override
	public void onStep(int step, int beat) {
		// alternate the flip state on each step
		if (mirrored)
			flipped = !flipped;
		
		// The hue is baseAngle plus up to angleSpread, wrapped below 360 for HSV. Example: base
		// 300 and spread 120 can give 410, which wraps to 50.
		angle = (float) (baseAngle + (Math.random() * this.angleSpread));
		angle %= 360;
		
		// Dual mode keeps the speeds and continues from the previous positions; otherwise both
		// positions and speeds are randomized again.
		if (dual)
			this.respawn(false, false);
		else
			this.respawn(true, true);
	}

	@Override
	public void draw2(Canvas canvas) {
		
		float p = 1;
		
		if (this.timed) {
			// Example: with duration 500 and 250 ms elapsed, progress is 0.5. Past 500 the emitter
			// is killed and blend stays 1.
			double ptotal = System.currentTimeMillis() - this.startTime;
			float progress = (float) (ptotal / this.duration);
			if (progress > 1) {
				kill();
			} else {
				p = progress;
			}
			
			this.setBlend(p);
		} else {
			p = GameActivity.instance.getCurrentScreen().getTiming().getBeatProgress(stepCount);
			this.setBlend(p);
		}
		
		for (int i = 0; i < sparks.size(); i++) {

			final Spark spark = (Spark)sparks.get(i);
			
			// Only followCenter recomputes positions each frame; otherwise sparks stay where
			// respawn placed them.
			if (followCenter) {
				spark.advance(weight);
				spark.updatePosition(x, y);
			}
		}
		
		if (clipBounds != null) {
			// The clip is paired with save and restore so it does not leak into later drawing on
			// the canvas.
			canvas.save();
			canvas.clipRect(clipBounds);
		}
		
		if (arcMode)
			this.drawArcs(canvas);
		else
			this.drawLines(canvas);
		
		if (clipBounds != null)
			canvas.restore();
	}
	
	public void drawSpark(Canvas canvas, float prevX, float prevY, float currX, float currY, float start, float sweep) {
		// Draws a filled wedge of the circle of emitter radius around (x, y), starting at start
		// degrees and sweeping sweep degrees.
		RectF arcBounds = new RectF(x-radius, y-radius, x + radius, y + radius);
		canvas.drawArc(arcBounds, start, sweep, true, paint);
	}
	
	public void respawn(boolean init, boolean z) {
		for (int i = 0; i < sparks.size(); i++) {
			final Spark spark = (Spark)sparks.get(i);
			
			float r;
			float a;
			
			if (init) {
				// The radius falls between radius and radius*(1+radiusJitter). Example: radius 100
				// with jitter 0.5 gives 100 to 150.
				r = (float) (radiusJitter * Math.random() * radius) + radius;
				a = minAngle + (float) (Math.random() * (maxAngle - minAngle));
			} else {
				// Mirrored sparks restart from their origin so the reversed blend replays the same
				// path; the others start where a full advance ends.
				if (mirrored) {
					r = spark.originRadius;
					a = spark.originAngle;
				} else {
					spark.advance(1);
					r = spark.radius;
					a = spark.angle;
				}
			}
				
			spark.reset(r,a);
			
			if (z) {
				// Speeds jitter symmetrically, within base ± jitter.
				float sa = baseAngularSpeed + (float) ((Math.random() * 2 - 1) * angularSpeedJitter);
				float rs = baseRadialSpeed + (float) ((Math.random() * 2 - 1) * radialSpeedJitter);
				spark.angularSpeed = sa;
				spark.radialSpeed = rs;
			}
			spark.updatePosition(x,y);
		}		
	}

	public void resetSparks() {
		this.respawn(true, true);
	}

	public void drawLines(Canvas canvas) {
		
		int topAlpha;
		int bottomAlpha;
		
		if (dual) {
			// Dual alphas keep a floor of 111 and 128 before alphaScale, while single alphas fade
			// with inverseWeight. Example: inverseWeight 0.5 gives 166 and 191 in dual mode, and
			// 111 and 127 in single mode.
			topAlpha = (int)((inverseWeight * 111 + 111) * alphaScale);
			bottomAlpha = (int)((inverseWeight * 127 + 128) * alphaScale);
		} else {
			topAlpha = (int)(222 * inverseWeight * alphaScale);
			bottomAlpha = (int)(255 * inverseWeight * alphaScale);
		}
		
		
		// The top stroke dims as weight grows (value from 1 to 0.5). The bottom stroke stays
		// bright and gains saturation with weight.
		int topColor = Color.HSVToColor(topAlpha, new float[]{angle, saturation, 1-(weight * 0.5f)});
		int bottomColor = Color.HSVToColor(bottomAlpha, new float[]{angle, 0.45f*weight, 1});
		
		// Example: at screen width 1000, inverseWeight 1 and sizeScale 1, the top is 30 and the
		// bottom 7.
		float topWidth = (0.01f + (inverseWeight * 0.02f)) * screenWidth * sizeScale;
		float bottomWidth = (0.005f + (inverseWeight * 0.002f))* screenWidth * sizeScale;
		
		if (drawCore) {
			// The core is a filled circle with topWidth as its radius, and the style returns to
			// STROKE afterward for the lines.
			paint.setColor(Color.HSVToColor(new float[]{angle, 1, inverseWeight}));
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(x, y, topWidth, paint);
			paint.setStyle(Paint.Style.STROKE);
		}
		
		paint.setColor(topColor);
		paint.setStrokeWidth(topWidth);
		paint.setAlpha(topAlpha);
		
		// Two passes draw each spark from the center twice: first as a wide line, then as a thin
		// line on top.
		for (int i = 0; i < sparks.size(); i++) {
			final Spark spark = (Spark)sparks.get(i);
			canvas.drawLine(x, y, spark.x, spark.y, paint);
		}
		
		paint.setColor(bottomColor);
		paint.setStrokeWidth(bottomWidth);
		paint.setAlpha(bottomAlpha);
		
		for (int i = 0; i < sparks.size(); i++) {
			final Spark spark = (Spark)sparks.get(i);
			canvas.drawLine(x, y, spark.x, spark.y, paint);
		}
	}
	
	public void drawArcs(Canvas canvas) {
		
		int topAlpha;
		int bottomAlpha;
		
		if (dual) {
			if (mirrored && flipped) {
				topAlpha = (int)((inverseWeight * 111 + 111) * alphaScale);
				bottomAlpha = (int)((inverseWeight * 127 + 128) * alphaScale);
			} else {
				// Unlike the flipped case, only the varying part is scaled by alphaScale here, so
				// the full floor is kept.
				topAlpha = (int)((inverseWeight * 111) * alphaScale) + 111;
				bottomAlpha = (int)((inverseWeight * 127) * alphaScale) + 128;
			}
		} else {
			topAlpha = (int)(222 * inverseWeight * alphaScale);
			bottomAlpha = (int)(255 * inverseWeight * alphaScale);
		}
		
		int topColor = Color.HSVToColor(topAlpha, new float[]{angle, saturation, 1-(weight * 0.5f)});
		int bottomColor = Color.HSVToColor(bottomAlpha, new float[]{angle, saturation + 0.3f * weight, 1});
		
		// Here the widths are sweep angles in degrees. Example: inverseWeight 1 gives 12 and 5,
		// with sep 3.5.
		float topWidth = (3f + (inverseWeight * 9f)) * sizeScale;
		float bottomWidth = (1f + (inverseWeight * 4f)) * sizeScale;
		
		float sep = (topWidth - bottomWidth) * 0.5f;
		
		paint.setStyle(Paint.Style.FILL);
		
		paint.setColor(topColor);
		paint.setAlpha(topAlpha);
		
		for (int i = 0; i < sparks.size(); i++) {
			final Spark spark = (Spark)sparks.get(i);
			// The spark angle is in radians and is converted to degrees for drawArc.
			float rot = (float) (spark.angle*180/Math.PI);
			this.drawSpark(canvas, x, y, spark.x, spark.y, rot, topWidth);
		}
		
		paint.setColor(bottomColor);
		paint.setAlpha(bottomAlpha);
		
		for (int i = 0; i < sparks.size(); i++) {
			final Spark spark = (Spark)sparks.get(i);
			// Offsetting the narrow wedge by sep centers it inside the wide one. Example: a start
			// of 10 with sweeps 12 and 5 gives a narrow wedge from 13.5 to 18.5, centered on 16.
			float rot = (float) (spark.angle*180/Math.PI) + sep;
			this.drawSpark(canvas, x, y, spark.x, spark.y, rot, bottomWidth);
		}
	}
}
