/*
 * Defines a four-skeleton SpiderAnimation whose createSkeletons builds new objects from fixed
 * numbers on each call. None of its entries matches one in the other pose classes here, and
 * rotation stays 0 throughout. In each entry limbM and limbO share an angle value at one or more
 * positions.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet4C extends SpiderAnimation
{
	PoseSet4C(String name)
	{
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons()
	{
		// All four slots are set below; a skipped slot would stay null in the returned array.
		Skeleton[] skeletons = new Skeleton[4];

		skeletons[0] = new Skeleton();
		skeletons[0].rotation = 0.0f;
		skeletons[0].restPosition = new PointF(0.0f, 0.7f);
		skeletons[0].kneeBoneK = new Segment(1.623156f, 0.5f, null);
		skeletons[0].kneeBoneL = new Segment(3.01942f, 1.0f, null);

		// limbM uses 5.707227 for both its first and its second angle, and limbO starts with the
		// same value.
		skeletons[0].limbM.setAngles(5.707227f, 5.707227f, 1.48353f);
		skeletons[0].limbN.setAngles(0.750492f, 0.017453f, 1.518436f);
		skeletons[0].limbO.setAngles(5.707227f, 5.5676f, 1.570796f);
		skeletons[0].limbP.setAngles(0.645772f, 0.279253f, 1.570796f);

		skeletons[0].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[0].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[1] = new Skeleton();
		skeletons[1].rotation = 0.0f;
		skeletons[1].restPosition = new PointF(0.0f, 0.7f);
		skeletons[1].kneeBoneK = new Segment(1.692969f, 0.5f, null);
		skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		// limbM and limbO start at 0.0, and their third angles, 5.77704 and 5.689774, are far
		// above the 1.48 to 1.58 used in entries 0 and 2.
		skeletons[1].limbM.setAngles(0.0f, 4.747295f, 5.77704f);
		skeletons[1].limbN.setAngles(6.161012f, 5.88176f, 1.256637f);
		skeletons[1].limbO.setAngles(0.0f, 4.782202f, 5.689774f);
		skeletons[1].limbP.setAngles(6.126106f, 5.61996f, 1.22173f);

		skeletons[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation = 0.0f;
		skeletons[2].restPosition = new PointF(0.0f, 0.7f);
		skeletons[2].kneeBoneK = new Segment(1.570796f, 0.5f, null);
		// kneeBoneL 3.176499 is the only value in this class above 3.141593.
		skeletons[2].kneeBoneL = new Segment(3.176499f, 1.0f, null);

		skeletons[2].limbM.setAngles(0.890118f, 0.0f, 1.48353f);
		skeletons[2].limbN.setAngles(5.5676f, 5.61996f, 1.256637f);
		skeletons[2].limbO.setAngles(0.785398f, 0.0f, 1.48353f);
		skeletons[2].limbP.setAngles(5.77704f, 5.497787f, 1.570796f);

		skeletons[2].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[2].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[3] = new Skeleton();
		skeletons[3].rotation = 0.0f;
		skeletons[3].restPosition = new PointF(0.0f, 0.7f);
		skeletons[3].kneeBoneK = new Segment(1.553343f, 0.5f, null);
		skeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[3].limbM.setAngles(0.0f, 5.393067f, 1.413717f);
		// In this entry limbN and limbP, rather than limbM and limbO, carry third angles near 6.0
		// (6.003932 and 6.073746).
		skeletons[3].limbN.setAngles(0.174533f, 4.694936f, 6.003932f);
		skeletons[3].limbO.setAngles(0.0f, 5.61996f, 1.308997f);
		skeletons[3].limbP.setAngles(0.05236f, 4.782202f, 6.073746f);

		skeletons[3].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[3].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[3].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[3].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return skeletons;
	}
}
