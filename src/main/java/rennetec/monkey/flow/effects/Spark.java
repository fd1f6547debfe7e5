/*
 * A point held in polar form around a moving center. reset fixes the origin radius and angle.
 * advance moves both linearly from that origin by weight times the radial and angular speeds.
 * updatePosition converts the result to x and y around the given center, with the angle in
 * radians.
 */
package rennetec.monkey.flow.effects;

public class Spark {
	public float x;
	public float y;
	
	public float originRadius;
	public float radius;
	
	public float originAngle;
	public float angle;
	
	public float radialSpeed;
	public float angularSpeed;
	
	public void advance(float weight) {
		radius = originRadius + (radialSpeed * weight);
		angle = originAngle + (angularSpeed * weight);
	}
	
	public void reset(float r, float a) {
		radius = r;
		angle = a;
		originRadius = r;
		originAngle = a;
	}
	
	public void updatePosition(float xx, float yy) {
		x = (float) (xx + (Math.cos(angle) * radius));
		y = (float) (yy + (Math.sin(angle) * radius));
	}
}
