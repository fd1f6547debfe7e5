/*
 * Paints a node as a filled rectangle with a mirrored horizontal gradient and a stroked border,
 * using four-entry fill and stroke palettes indexed by node state. drawContent first runs
 * ScaledRenderer's drawContent, which sets the node's scale transform and the scaleProgress,
 * pressProgress and fadeProgress values this class then reads to blend colors in HSV while an
 * animation runs. The constructor clears drawContent, so the parent never draws the item; this
 * class draws it between the fill and the stroke when drawOutline is set.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import rennetec.scene.Geometry;
import rennetec.scene.view.SceneNode;

public class GradientPainter extends ScaledRenderer {
	protected int[] fillColors;
	protected int[] strokeColors;
	protected float strokeWidth;
	protected int[] fillAlphas = new int[4];
	protected int[] strokeAlphas = new int[4];
	protected float[][] fillHsv = new float[4][3];
	protected float[][] strokeHsv = new float[4][3];
	protected boolean hsvInterpolation = true;
	protected boolean interpolateColors = true;
	protected boolean drawOutline = true;
	protected boolean gradientEnabled = true;
	/** Off: drawStroke draws no border (subclasses may still draw over it). */
	protected boolean strokeEnabled = true;

	/**
	 * Moves each HSV component linearly by progress times direction and wraps hue once into
	 * [0,360]: start hue 350, direction 30 and progress 0.5 give 365, then 5. Alpha is blended
	 * linearly in the same way.
	 */
	private int interpolateColor(float[] start, float[] direction, int startAlpha, int endAlpha, float progress) {
		int color = 0;
		int alpha = (int) (startAlpha + progress * (endAlpha - startAlpha));
		float[] hsv = null;
		float a = start[0] + progress * direction[0];
		a = a > 360 ? a - 360 : a < 0 ? a + 360 : a;
		float s = start[1] + progress * direction[1];
		float u = start[2] + progress * direction[2];
		hsv = new float[] { a < 0 ? 360 - a : a, s, u };
		color = Color.HSVToColor(alpha, hsv);
		return color;
	}

	/**
	 * Colors needs at least as many entries as hsv has rows (four), and each row is replaced by
	 * the array Geometry.colorToHsv returns.
	 */
	private void loadPalette(float[][] hsv, int[] alphas, int[] colors) {
		for (int i = 0; i < hsv.length; i++) {
			hsv[i] = Geometry.colorToHsv(colors[i]);
			alphas[i] = Color.alpha(colors[i]);
		}
	}

	/**
	 * Hue difference is taken as is, not the short way round: 350 to 10 gives -340, so the blend
	 * passes hue 180 at halfway.
	 */
	private float[] diffVectors(float[] start, float[] end) {
		float[] direction = new float[start.length];
		for (int i = 0; i < direction.length; i++) {
			direction[i] = end[i] - start[i];
		}
		return direction;
	}

	/**
	 * State must be 0 to 3 to index the palette.
	 */
	protected int fillColorFor(SceneNode element) {
		return fillColors[element.getState()];
	}

	public void setFillColors(int unselected, int hover, int press, int focus) {
		int[] colors = new int[] { unselected, hover, press, focus };
		loadPalette(fillHsv, fillAlphas, colors);
		fillColors = colors;
	}

	protected void drawStroke(Canvas canvas, SceneNode element, RectF r, float progress) {
		if (!strokeEnabled) return;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(r, paint);
	}

	protected void drawFilledRect(Canvas canvas, RectF r, int color) {
		if (gradientEnabled) {
			// The passed color sits at the horizontal center and the paint's current fill color at
			// the right edge; MIRROR repeats this leftward, so both side edges get the fill color.
			LinearGradient shader = new LinearGradient(r.centerX(), r.top, r.right, r.top, new int[] { color, paint.getColor() }, new float[] { 0, 1 }, Shader.TileMode.MIRROR);
			paint.setShader(shader);
			canvas.drawRect(r, paint);
			paint.setShader(null);
		} else {
			canvas.drawRect(r, paint);
		}
	}

	@Override
	public void drawContent(Canvas canvas, SceneNode element) {
		super.drawContent(canvas, element);

		RectF bounds = element.getScreenBounds();
		float strokeProgress = 1;
		int color = 0xFF000000;
		int fillColor = 0;
		int strokeColor = 0;

		if (interpolateColors) {
			// In states 2 and 3 (press and focus, as named in setFillColors), colors blend from
			// the hover entries (index 1) toward this state's entries as scaleProgress goes from 0
			// to 1.
			if (element.getState() >= 2) {
				if (scaleProgress < 1) {
					float[] direction = diffVectors(fillHsv[1], fillHsv[element.getState()]);
					fillColor = interpolateColor(fillHsv[1], direction, fillAlphas[1], fillAlphas[element.getState()], scaleProgress);
					direction = diffVectors(strokeHsv[1], strokeHsv[element.getState()]);
					strokeColor = interpolateColor(strokeHsv[1], direction, strokeAlphas[1], strokeAlphas[element.getState()], scaleProgress);
				}
			} else if (element.getLastActionTime() > 0) {
				if (pressProgress < 1) {
					// With hsvInterpolation, the start keeps the state's hue but uses saturation 0
					// and value 1, which is white, then blends toward the hover colors.
					float[] start = hsvInterpolation ? new float[] { fillHsv[element.getState()][0], 0, 1 } : fillHsv[element.getState()];
					float[] direction = diffVectors(start, fillHsv[1]);
					fillColor = interpolateColor(start, direction, fillAlphas[2], fillAlphas[element.getState()], pressProgress);
					start = hsvInterpolation ? new float[] { strokeHsv[element.getState()][0], 0, 1 } : strokeHsv[element.getState()];
					direction = diffVectors(start, strokeHsv[1]);
					strokeColor = interpolateColor(start, direction, strokeAlphas[2], strokeAlphas[1], pressProgress);
					if (hsvInterpolation) {
						// The gradient's center color fades from white to black; for example,
						// pressProgress 0.25 gives value 0.75.
						color = Color.HSVToColor(new float[] { start[0], 0, 1 - pressProgress });
					}
					strokeProgress = pressProgress;
				}
			}

			// The hover fade-in applies only when no blend was set above, going from a mid-grey
			// (saturation 0, value 0.5) toward the hover colors.
			if (element.getState() == 1) {
				if (fillColor == 0 && element.getStateTime() > 0) {
					if (fadeProgress < 1) {
						float[] start = new float[] { fillHsv[2][0], 0, 0.5f };
						float[] direction = diffVectors(start, fillHsv[1]);
						fillColor = interpolateColor(start, direction, fillAlphas[2], fillAlphas[1], fadeProgress);
						float[] start2 = new float[] { strokeHsv[element.getState()][0], 0, 1 };
						direction = diffVectors(start2, strokeHsv[1]);
						strokeColor = interpolateColor(start2, direction, strokeAlphas[2], strokeAlphas[1], fadeProgress);
					}
				}
			}
		}

		// Zero doubles as "no blend", so a blend that yields 0x00000000 also falls back to the
		// palette color.
		fillColor = fillColor == 0 ? fillColorFor(element) : fillColor;
		paint.setColor(fillColor);
		paint.setStyle(Paint.Style.FILL);
		drawFilledRect(canvas, bounds, color);

		if (drawOutline) {
			drawItem(canvas, element);
		}

		strokeColor = strokeColor == 0 ? strokeColorFor(element) : strokeColor;
		paint.setColor(strokeColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		drawStroke(canvas, element, bounds, strokeProgress);
	}

	public void setGradientEnabled(boolean gradientEnabled) {
		this.gradientEnabled = gradientEnabled;
	}

	public int[] getFillColors() {
		return fillColors;
	}

	protected int strokeColorFor(SceneNode element) {
		return strokeColors[element.getState()];
	}

	public void setStrokeColors(int unselected, int hover, int press, int focus) {
		int[] colors = new int[] { unselected, hover, press, focus };
		loadPalette(strokeHsv, strokeAlphas, colors);
		strokeColors = colors;
	}

	public int[] getStrokeColors() {
		return strokeColors;
	}

	public GradientPainter() {
		setFillColors(0xFF222222, 0xFF224444, 0xFF009999, 0xFF009999);
		setStrokeColors(0xFF999999, 0xFF22DDDD, 0xFF00FFFF, 0xFF00FFFF);
		strokeWidth = Geometry.scaleByMode(0.01f, 3);
		// Stops ScaledRenderer from drawing the item, because drawContent here draws it between
		// the fill and the stroke.
		drawContent = false;
	}

}
