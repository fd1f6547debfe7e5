/*
 * Holds one orbiting dot's offset, size, colour and flash state for OrbitRing.
 */
package rennetec.monkey.flow.effects;

public class Dot {
	float radiusRange, baseRadius, dx, dy;
	long startTime;
	boolean flashing;
		
	int color;
	float[] hsv;
}
