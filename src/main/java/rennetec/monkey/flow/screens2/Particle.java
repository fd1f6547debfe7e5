/*
 * Per-particle position, velocity, size and birth time, moved and drawn by ParticleDrawer.
 */
package rennetec.monkey.flow.screens2;

public class Particle {

	protected float x, y;
	protected float dx, dy;
	protected float size;
	protected float birthTime;
	
}
