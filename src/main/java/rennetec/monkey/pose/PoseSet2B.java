/*
 * Supplies SpiderAnimation with two hard-coded skeletons, built fresh on each createSkeletons
 * call. Both share rotation 0, rest point (0, 0.7) and a kneeBoneK angle of 1.623156, so they
 * differ only in kneeBoneL and the limb angles.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet2B extends SpiderAnimation
{
	/**
	 * Hands the name straight to the SpiderAnimation constructor.
	 */
	PoseSet2B(String name)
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
		skeletons[0].kneeBoneK = new Segment(1.623156f, 0.5f, null);
		// 3.263766 is the only kneeBoneL first value in the document above 3.2; the second entry
		// uses 2.827433.
		skeletons[0].kneeBoneL = new Segment(3.263766f, 1.0f, null);

		skeletons[0].limbM.setAngles(5.72468f, 0.645772f, 1.48353f);
		skeletons[0].limbN.setAngles(5.602507f, 0.453786f, 1.518436f);
		skeletons[0].limbO.setAngles(0.610865f, 5.5676f, 1.570796f);
		skeletons[0].limbP.setAngles(0.645772f, 5.637414f, 1.570796f);

		// Sizes follow the pattern of every skeleton in the document: limbM gets 0.54 as its first
		// size, the other three limbs 0.5, each followed by 0.4 and 0.2.
		skeletons[0].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[0].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[0].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[1] = new Skeleton();
		skeletons[1].rotation = 0.0f;
		skeletons[1].restPosition = new PointF(0.0f, 0.7f);
		skeletons[1].kneeBoneK = new Segment(1.623156f, 0.5f, null);
		skeletons[1].kneeBoneL = new Segment(2.827433f, 1.0f, null);

		skeletons[1].limbM.setAngles(5.375614f, 0.994838f, 1.48353f);
		skeletons[1].limbN.setAngles(5.323254f, 0.925025f, 1.518436f);
		skeletons[1].limbO.setAngles(0.994838f, 5.288348f, 1.570796f);
		skeletons[1].limbP.setAngles(0.959931f, 5.340707f, 1.570796f);

		skeletons[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return skeletons;
	}
}
