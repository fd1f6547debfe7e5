/*
 * Supplies a four-skeleton SpiderAnimation by filling a Skeleton array from constants in
 * createSkeletons. Its first two entries and its last are identical to PoseSet4A's, and its first
 * and last also equal PoseSet3A's, so only entry 2 sets it apart. Every call allocates new
 * Skeleton, PointF and Segment objects, so no two entries or calls share a rest point or knee
 * segment.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet4B extends SpiderAnimation
{
	/**
	 * Forwards the name to SpiderAnimation; it is package-private like the other pose classes
	 * here.
	 */
	PoseSet4B(String name)
	{
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons()
	{
		Skeleton[] skeletons = new Skeleton[4];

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
		skeletons[1].rotation = 0.66f;
		skeletons[1].restPosition = new PointF(0.0f, 0.7f);
		skeletons[1].kneeBoneK = new Segment(1.570796f, 0.5f, null);
		skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[1].limbM.setAngles(0.279253f, 0.855211f, 1.413717f);
		skeletons[1].limbN.setAngles(6.283185f, 0.733038f, 1.43117f);
		skeletons[1].limbO.setAngles(5.5676f, 5.358161f, 0.226893f);
		skeletons[1].limbP.setAngles(5.497787f, 5.096362f, 0.017453f);

		skeletons[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation = 0.0f;
		skeletons[2].restPosition = new PointF(0.0f, 0.7f);
		// kneeBoneK 1.361357 equals the value PoseSet4D uses in its entry 1.
		skeletons[2].kneeBoneK = new Segment(1.361357f, 0.5f, null);
		skeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		// limbN keeps entry 3's angles, while limbM's first angle, 5.340707, matches limbM in
		// PoseSet4D's entry 0.
		skeletons[2].limbM.setAngles(5.340707f, 0.942478f, 1.413717f);
		skeletons[2].limbN.setAngles(5.305801f, 0.733038f, 1.43117f);
		// limbO and limbP carry the angles that set this entry apart from PoseSet4A's entry 2; for
		// example, limbO starts at 0.488692 rather than 6.283185.
		skeletons[2].limbO.setAngles(0.488692f, 5.235988f, 0.488692f);
		skeletons[2].limbP.setAngles(0.331613f, 5.462881f, 1.012291f);

		skeletons[2].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[2].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[2].limbP.setSizes(0.5f, 0.4f, 0.2f);

		skeletons[3] = new Skeleton();
		skeletons[3].rotation = 0.0f;
		skeletons[3].restPosition = new PointF(0.0f, 0.7f);
		skeletons[3].kneeBoneK = new Segment(1.692969f, 0.5f, null);
		skeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		skeletons[3].limbM.setAngles(5.462881f, 0.942478f, 1.413717f);
		skeletons[3].limbN.setAngles(5.305801f, 0.733038f, 1.43117f);
		skeletons[3].limbO.setAngles(0.959931f, 5.148721f, 1.518436f);
		skeletons[3].limbP.setAngles(0.907571f, 5.026548f, 1.43117f);

		// Sizes are the same for every entry of the class, so only the rotation, knee and angle
		// lines differ between skeletons.
		skeletons[3].limbM.setSizes(0.54f, 0.4f, 0.2f);
		skeletons[3].limbN.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[3].limbO.setSizes(0.5f, 0.4f, 0.2f);
		skeletons[3].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return skeletons;
	}
}
