package rennetec.monkey.pose;

/**
 * Used by PathSparkStick, for the little pixels emitted from the end of the
 * spark stick.
 */
public class PathSparkParticle {
	public float posX;
	public float posY;
	public float velX;
	public float velY;
	public float accX;
	public float accY;
	/**
	 * Stamped at construction. PathSparkStick drops a particle once it is more than one second
	 * old.
	 */
	public long birthTime = System.currentTimeMillis();

	protected PathSparkParticle() {
	}
}
