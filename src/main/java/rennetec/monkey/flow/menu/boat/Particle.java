/*
 * Plain data for one trail spark: position and velocity in the boat parent's local space, a size,
 * and a game-time birth stamp used for fading.
 */
package rennetec.monkey.flow.menu.boat;

public class Particle
{
	protected float x, y;
	protected float velX, velY;

	protected float size;
	protected float birthTime;

	protected Particle()
	{
	}

}
