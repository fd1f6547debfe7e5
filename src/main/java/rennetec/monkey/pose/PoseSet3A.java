/*
 * Defines a three-skeleton SpiderAnimation whose createSkeletons builds every entry from constants
 * on each call, so callers get independent objects. The first and last entries reappear unchanged
 * as the first and last entries of PoseSet4A and PoseSet4B, while the middle one is unique to this
 * class.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet3A extends SpiderAnimation
{
	PoseSet3A(String name)
	{
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons()
	{
		// The array length sets the entry count; all three slots are filled before return, so none
		// is null.
		Skeleton[] skeletons = new Skeleton[3];

		skeletons[0] = new Skeleton();
		skeletons[0].rotation = 0.0f;
		skeletons[0].restPosition = new PointF(0.0f, 0.7f);
		skeletons[0].kneeBoneK = new Segment(2.111848f, 0.5f, null);
		skeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[0].limbM.setAngles(1.570796f, 0.855211f, 1.117011f);
		skeletons[0].limbN.setAngles(1.256637f, 0.837758f, 1.256637f);
		skeletons[0].limbO.setAngles(5.864306f, 5.445427f, 1.151917f);
		skeletons[0].limbP.setAngles(5.8294f, 5.462881f, 2.094395f);

		skeletons[0].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[0].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[1] = new Skeleton();
		// Nonzero rotation appears only at index 1 in this document: 0.62 here, 0.66 in PoseSet4A
		// and PoseSet4B, and 0 in every other entry.
		skeletons[1].rotation = 0.62f;
		skeletons[1].restPosition = new PointF(0.0f, 0.7f);
		skeletons[1].kneeBoneK = new Segment(1.466077f, 0.5f, null);
		skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[1].limbM.setAngles(1.22173f, 0.855211f, 1.413717f);
		skeletons[1].limbN.setAngles(1.308997f, 0.733038f, 1.43117f);
		// Here limbO and limbP take third angles above 5.6, where the neighbouring entries use
		// values between 1.15 and 2.1.
		skeletons[1].limbO.setAngles(5.183628f, 4.729842f, 5.8294f);
		skeletons[1].limbP.setAngles(5.358161f, 4.660029f, 5.61996f);

		skeletons[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation = 0.0f;
		skeletons[2].restPosition = new PointF(0.0f, 0.7f);
		skeletons[2].kneeBoneK = new Segment(1.692969f, 0.5f, null);
		skeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[2].limbM.setAngles(5.462881f, 0.942478f, 1.413717f);
		skeletons[2].limbN.setAngles(5.305801f, 0.733038f, 1.43117f);
		skeletons[2].limbO.setAngles(0.959931f, 5.148721f, 1.518436f);
		skeletons[2].limbP.setAngles(0.907571f, 5.026548f, 1.43117f);

		skeletons[2].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[2].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return skeletons;
	}
}
