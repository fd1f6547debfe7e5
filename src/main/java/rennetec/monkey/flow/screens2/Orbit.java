package rennetec.monkey.flow.screens2;

/**
 * Where a planet sits on the map: its angle in degrees on the given ring.
 */
public class Orbit {
	public float angle;
	public int ring;

	public Orbit(float angle, int ring) {
		this.angle = angle;
		this.ring = ring;
	}
}
