package rennetec.monkey.flow.effects;

import android.graphics.PointF;

public class Joint {
	public float x;
	public float y;
	public float angle;
	public float angleDegrees;
	
	// each joint has a front point and a back point, set while drawing
	public PointF frontPoint;
	public PointF backPoint;
	
	public Joint prev;
	public Joint next;
	
	/**
	 * atan2(dx, dy) measures from +y: a joint directly left of the previous one gives -π/2. The
	 * head joint copies next's current angle.
	 */
	public void updateAngle() {
		if (prev != null) {
			// angle between this joint and its previous one
			angle = (float)Math.atan2(x - prev.x, y - prev.y);
			angleDegrees = (float)((angle * 180f) / Math.PI);
		} else if (next != null) {
			angle = next.angle;
			angleDegrees = next.angleDegrees;
		}
		
	}
	
}
