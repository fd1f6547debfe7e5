/*
 * Plain holder for a rectangle's edges, a flags word and a scale.
 */
package rennetec.monkey.flow.effects;

public class Geometry
{
	public float left, top, right, bottom;

	public int flags;

	public float scale;
}
