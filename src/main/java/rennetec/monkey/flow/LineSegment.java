/*
 * Segment intersection helpers. Each pairwise test solves the two parametric line equations and
 * accepts a hit only if both parameters lie within [0, 1], endpoints included. The array form
 * returns the first hit in array order, not the nearest.
 */
package rennetec.monkey.flow;

import android.graphics.PointF;

public class LineSegment {
	
	public float startX;
	public float startY;
	public float endX;
	public float endY;
	
	public LineSegment(float startX, float startY, float endX, float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}
	
	public static PointF intersect(LineSegment a, LineSegment b) {
		// d is zero for parallel or collinear segments, which yield null. For a = (0,0)-(2,2) and
		// b = (0,2)-(2,0): d = -8, ua = ub = -4 / -8 = 0.5, giving the point (1,1).
		double d = (b.endY - b.startY) * (a.endX - a.startX) - (b.endX - b.startX) * (a.endY - a.startY);
		double ua = (b.endX - b.startX) * (a.startY - b.startY) - (b.endY - b.startY) * (a.startX - b.startX);
		double ub = (a.endX - a.startX) * (a.startY - b.startY) - (a.endY - a.startY) * (a.startX - b.startX);
		
		if (d != 0) {
			ua /= d;
			ub /= d;
			
			if (ua >= 0 && ua <= 1 && ub >= 0 && ub <= 1)
				return new PointF((float)(a.startX + (a.endX - a.startX) * ua), (float)(a.startY + (a.endY - a.startY) * ua));
		}
		return null;
	}

	public static PointF intersect(LineSegment a, LineSegment[] segments) {
		for (LineSegment segment : segments) {
			// The array element goes first, so the point is interpolated along that segment.
			PointF p = intersect(segment, a);
			if (p != null) return p;
		}
		return null;
	}
}
