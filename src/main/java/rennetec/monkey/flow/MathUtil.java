/*
 * Vector helpers; for example normalize(3, 4) returns {0.6, 0.8} and length(3, 4) returns 5.
 */
package rennetec.monkey.flow;

public class MathUtil {
	
	public static double angle(double x, double y) {
		return Math.atan2(y, x);
	}
	
	public static float[] normalize(float x, float y) {
		float len = (float)Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		return new float[] { x / len, y / len };
	}
	
	public static double length(double x, double y) {
		return x == 0 && y == 0 ? 0 : Math.sqrt(x * x + y * y);
	}

}
