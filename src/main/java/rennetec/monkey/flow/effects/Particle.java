package rennetec.monkey.flow.effects;

/**
 * A single particle of a ParticleField, ordered by depth with the farthest first.
 */
public class Particle implements Comparable
{

	protected float posX;
	protected float posY;
	protected float depth;
	protected float spin;

	final ParticleField owner;

	protected Particle(ParticleField owner)
	{
		this.owner = owner;
	}

	public int compareDepth(Particle that)
	{
		// Greater depth sorts first, so an ascending sort gives farthest first. compareTo throws
		// ClassCastException for arguments that are not a Particle.
		return this.depth < that.depth ? 1 : this.depth > that.depth ? -1 : 0;
	}

	@Override
	public int compareTo(Object another)
	{
		return compareDepth((Particle) another);
	}
}
