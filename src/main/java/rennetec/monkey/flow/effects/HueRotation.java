/*
 * Builds a color matrix that rotates hue and applies it to a drawable as a color filter.
 * applyHueRotation wraps the rotation into 0..360 and shifts it by -180. rotateHue then clamps the
 * angle to ±180, converts it to radians and post-concatenates a hue-rotation matrix onto the one
 * it is given.
 */
package rennetec.monkey.flow.effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class HueRotation {
	
	protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }
	
	public static void rotateHue(ColorMatrix m, float angle) {
		// Despite its name, degrees holds radians here, because the clamped angle is scaled by
		// PI/180.
		float degrees = clamp(angle, 180) / 180 * (float)Math.PI;
		// A zero angle leaves the matrix unchanged.
		if (degrees != 0) {
			float cosVal = (float) Math.cos(degrees);
			float sinVal = (float) Math.sin(degrees);
			// The 0.213, 0.715 and 0.072 weights are luminance weights, so rotating the hue keeps
			// brightness roughly steady; alpha passes through unchanged.
			m.postConcat(
					new ColorMatrix(
							new float[] {
									(1f - 0.213f) * cosVal + 0.213f + sinVal * -0.213f, -0.715f * cosVal + 0.715f + sinVal * -0.715f, -0.072f * cosVal + 0.072f + sinVal * (1f - 0.072f), 0, 0,
									-0.213f * cosVal + 0.213f + sinVal * 0.143f, (1f - 0.715f) * cosVal + 0.715f + sinVal * 0.140f, -0.072f * cosVal + 0.072f + sinVal * -0.283f, 0, 0,
									-0.213f * cosVal + 0.213f + sinVal * -(1f - 0.213f), -0.715f * cosVal + 0.715f + sinVal * 0.715f, (1f - 0.072f) * cosVal + 0.072f + sinVal * 0.072f, 0, 0,
									0, 0, 0, 1, 0,
									0, 0, 0, 0, 1
							}));
		}
	}
	
	
	public static void applyHueRotation(Drawable drawable, float rotation) {
		float angle = rotation % 360.0F;

	    if (angle < 0.0F) {
	      angle = 360.0F + angle;
	    }
	    // Example: a rotation of 90 becomes -90, and -30 wraps to 330 and becomes 150. A rotation
	    // of 180 therefore changes nothing.
	    float degrees = angle - 180.0F;
	    
	    ColorMatrix matrix = new ColorMatrix();
	    rotateHue(matrix, degrees);

	    drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
	}
}
