/*
 * Builds a fixed two-skeleton sequence for a SpiderAnimation by overriding its createSkeletons
 * hook with hard-coded values. Each call allocates fresh Skeleton, PointF and Segment objects,
 * sets rotation, rest point and both knee segments, then sets angles and sizes on the four limbs.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet2A extends SpiderAnimation
{
	/**
	 * Package-private, so only code in rennetec.monkey.pose can create it; the name goes to
	 * SpiderAnimation unchanged.
	 */
	PoseSet2A(String name)
	{
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons()
	{
		Skeleton[] skeletons = new Skeleton[2];

		skeletons[0] = new Skeleton();
		skeletons[0].rotation = 0.0f;
		skeletons[0].restPosition = new PointF(0.0f, 0.7f);
		skeletons[0].kneeBoneK = new Segment(1.692969f, 0.5f, null);
		skeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		// The limb setters run right after new Skeleton(), so Skeleton must already supply limbM
		// through limbP; they are never assigned here.
		skeletons[0].limbM.setAngles(5.393067f, 1.029744f, 1.413717f);
		skeletons[0].limbN.setAngles(5.585053f, 1.134464f, 1.43117f);
		skeletons[0].limbO.setAngles(0.959931f, 5.148721f, 1.518436f);
		skeletons[0].limbP.setAngles(0.907571f, 5.026548f, 1.43117f);

		skeletons[0].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[0].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[1] = new Skeleton();
		skeletons[1].rotation = 0.0f;
		skeletons[1].restPosition = new PointF(0.0f, 0.7f);
		// The second entry keeps the rotation, rest point and sizes of the first; only knee and
		// limb angles change, e.g. kneeBoneL drops from 3.141593 to 2.792527.
		skeletons[1].kneeBoneK = new Segment(1.832596f, 0.5f, null);
		skeletons[1].kneeBoneL = new Segment(2.792527f, 1.0f, null);

		skeletons[1].limbM.setAngles(5.77704f, 0.506145f, 1.570796f);
		skeletons[1].limbN.setAngles(5.951573f, 0.558505f, 1.658063f);
		skeletons[1].limbO.setAngles(0.610865f, 5.253441f, 1.518436f);
		skeletons[1].limbP.setAngles(0.698132f, 5.375614f, 1.570796f);

		skeletons[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return skeletons;
	}
}
