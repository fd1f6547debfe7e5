/*
 * Strokes an outline around a node's screen bounds that travels around it over time. drawContent
 * turns the clock into a fraction of durationMs, locatePerimeterPoint maps that fraction to a
 * point on the clockwise perimeter, and drawBorderGradient strokes from there through the four
 * corners and back, setting each segment's alpha from the share of perimeter already passed. The
 * strokes use the node's own Paint, which drawContent fetches before the stroke method runs.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import rennetec.scene.Geometry;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.SceneNode;

/**
 * Spinning border glow effect.
 */
public class BorderGlow extends NodeDrawable {

	/**
	 * Animation cycle duration
	 */
	public long durationMs = 4000;
	/**
	 * Border color as HSV
	 */
	public float[] colors;

	protected void drawBorderGradient(Canvas canvas, RectF r, float progress, float[] hsv) {
		// locate the start point on the perimeter
		float[] point = locatePerimeterPoint(r, progress);
		float cX = point[0];
		float cY = point[1];
		int position = (int) point[2];

		// calculate perimeter and corner coordinates
		float perimeter = 2 * (r.width() + r.height());
		float[] p = null;

		// The edge index picks the corners in clockwise order from that edge: 0 top, 1 right, 2
		// bottom, and any other value left.
		if (position == 0) {
			p = new float[] { r.right, r.top, r.right, r.bottom, r.left, r.bottom, r.left, r.top };
		} else if (position == 1) {
			p = new float[] { r.right, r.bottom, r.left, r.bottom, r.left, r.top, r.right, r.top };
		} else if (position == 2) {
			p = new float[] { r.left, r.bottom, r.left, r.top, r.right, r.top, r.right, r.bottom };
		} else {
			p = new float[] { r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom };
		}

		float shift = 0;
		Shader shader = null;
		float px = cX;
		float py = cY;
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(Geometry.scaleByMode(0.008f, 3));

		// draw strip
		for (int i = 0; i < 4; i++) {
			float x = p[2 * i];
			float y = p[2 * i + 1];
			// Each segment is horizontal or vertical, so this sum is its length.
			float d = Math.abs(x - px) + Math.abs(y - py);
			int color1 = Color.HSVToColor((int) (255 * shift), hsv);
			int color2 = Color.HSVToColor((int) (255 * shift), hsv);
			shader = new LinearGradient(px, py, x, y, color2, color1, Shader.TileMode.MIRROR);
			paint.setShader(shader);
			canvas.drawLine(px, py, x, y, paint);
			// Starting at the top-left of a 100x50 rect (perimeter 300), the first segment runs
			// 100 to the top-right corner, so shift becomes 1/3 and the next segment's alpha is
			// 85.
			shift += d / perimeter;
			px = x;
			py = y;
		}

		// close gap
		int color1 = Color.HSVToColor((int) (255 * shift), hsv);
		int color2 = Color.HSVToColor((int) (255 * shift), hsv);
		// Closes the loop from the fourth corner back to the start point, with an alpha based on
		// the shift after all four corners.
		shader = new LinearGradient(px, py, cX, cY, color2, color1, Shader.TileMode.MIRROR);
		paint.setShader(shader);
		canvas.drawLine(px, py, cX, cY, paint);
		// Clears the shader so the node's Paint does not keep it.
		paint.setShader(null);
	}

	@Override
	public void drawContent(Canvas canvas, SceneNode element) {
		paint = element.getPaint();

		// With 4000 ms and a clock remainder of 1000, progress is 0.25; durationMs must not be
		// zero, since the long remainder would throw.
		float progress = (float) (((System.currentTimeMillis() % durationMs) * 1.0) / durationMs);
		drawBorderGradient(canvas, element.getScreenBounds(), progress, colors);
	}

	/**
	 * Walks clockwise from the top-left corner, subtracting whole edges until the remaining
	 * distance fits, and returns x, y and the number of edges passed. For 100x50 at progress 0.5,
	 * 150 passes the top edge (edge 1), and the remaining 50 equals the height, so the point stops
	 * at the bottom-right corner and is still counted as edge 1.
	 */
	protected float[] locatePerimeterPoint(RectF r, float perimeterProgress) {
		float cX = r.left;
		float cY = r.top;
		float perimeter = 2 * (r.width() + r.height());
		float p = perimeterProgress * perimeter;
		int edge = 0;
		boolean alongWidth = true;
		boolean forwardDir = true;
		float width = r.width();
		float height = r.height();

		while (p > 0 && edge < 4) {
			if (alongWidth) {
				if (p > width) {
					p -= width;
					alongWidth = !alongWidth;
					cX = forwardDir ? cX + width : cX - width;
					edge++;
				} else {
					cX = forwardDir ? cX + p : cX - p;
					p = 0;
				}
			} else {
				if (p > height) {
					p -= height;
					alongWidth = !alongWidth;
					cY = forwardDir ? cY + height : cY - height;
					edge++;
					// Only vertical edges flip direction, so the second horizontal pass runs left
					// and the second vertical pass runs up.
					forwardDir = !forwardDir;
				} else {
					cY = forwardDir ? cY + p : cY - p;
					p = 0;
				}
			}
		}

		return new float[] { cX, cY, edge };
	}

}
