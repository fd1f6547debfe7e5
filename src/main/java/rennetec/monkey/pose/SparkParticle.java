/*
 * Position, velocity and acceleration of one spark, with a birth time stamped at construction for
 * aging.
 */
package rennetec.monkey.pose;

/**
 * Used with SparkStick
 */
public class SparkParticle {
	public float posX;
	public float posY;
	public float velX;
	public float velY;
	public float accX;
	public float accY;
	public long birthTime = System.currentTimeMillis();

	protected SparkParticle() {
	}
}
