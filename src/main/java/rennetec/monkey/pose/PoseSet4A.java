/*
 * Builds a four-skeleton SpiderAnimation from hard-coded rotation, rest point, knee segments and
 * limb angles and sizes. Entries 0, 1 and 3 match PoseSet4B exactly, and entries 0 and 3 also
 * match the first and last of PoseSet3A. Each class constructs its own objects, so editing one
 * copy leaves the others as they were.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSet4A extends SpiderAnimation {
	PoseSet4A(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		// Named pose here rather than skeletons; its length of 4 fixes the entry count, and all
		// four slots are filled below.
		Skeleton[] pose = new Skeleton[4];

		pose[0] = new Skeleton();
		pose[0].rotation = 0.0f;
		pose[0].restPosition = new PointF(0.0f, 0.7f);
		pose[0].kneeBoneK = new Segment(2.111848f, 0.5f, null);
		pose[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		pose[0].limbM.setAngles(1.570796f, 0.855211f, 1.117011f);
		pose[0].limbN.setAngles(1.256637f, 0.837758f, 1.256637f);
		pose[0].limbO.setAngles(5.864306f, 5.445427f, 1.151917f);
		pose[0].limbP.setAngles(5.8294f, 5.462881f, 2.094395f);

		pose[0].limbM.setSizes(0.54f, 0.4f, 0.2f);
		pose[0].limbN.setSizes(0.5f, 0.4f, 0.2f);
		pose[0].limbO.setSizes(0.5f, 0.4f, 0.2f);
		pose[0].limbP.setSizes(0.5f, 0.4f, 0.2f);

		pose[1] = new Skeleton();
		// This 0.66 rotation is shared with PoseSet4B's entry 1, which matches this entry in every
		// other value too.
		pose[1].rotation = 0.66f;
		pose[1].restPosition = new PointF(0.0f, 0.7f);
		pose[1].kneeBoneK = new Segment(1.570796f, 0.5f, null);
		pose[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		pose[1].limbM.setAngles(0.279253f, 0.855211f, 1.413717f);
		pose[1].limbN.setAngles(6.283185f, 0.733038f, 1.43117f);
		pose[1].limbO.setAngles(5.5676f, 5.358161f, 0.226893f);
		pose[1].limbP.setAngles(5.497787f, 5.096362f, 0.017453f);

		pose[1].limbM.setSizes(0.54f, 0.4f, 0.2f);
		pose[1].limbN.setSizes(0.5f, 0.4f, 0.2f);
		pose[1].limbO.setSizes(0.5f, 0.4f, 0.2f);
		pose[1].limbP.setSizes(0.5f, 0.4f, 0.2f);

		pose[2] = new Skeleton();
		pose[2].rotation = 0.0f;
		pose[2].restPosition = new PointF(0.0f, 0.7f);
		// Entry 2 is where this class differs from PoseSet4B: kneeBoneK is 1.623156 instead of
		// 1.361357, and the limbM, limbO and limbP angles differ, while limbN is the same.
		pose[2].kneeBoneK = new Segment(1.623156f, 0.5f, null);
		pose[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		pose[2].limbM.setAngles(5.462881f, 0.942478f, 1.413717f);
		pose[2].limbN.setAngles(5.305801f, 0.733038f, 1.43117f);
		// limbM and limbN keep the angles of entry 3, while limbO and limbP change; for example,
		// limbO's first angle is 6.283185 here against 0.959931 there.
		pose[2].limbO.setAngles(6.283185f, 4.572762f, 1.256637f);
		pose[2].limbP.setAngles(0.680678f, 5.026548f, 1.012291f);

		pose[2].limbM.setSizes(0.54f, 0.4f, 0.2f);
		pose[2].limbN.setSizes(0.5f, 0.4f, 0.2f);
		pose[2].limbO.setSizes(0.5f, 0.4f, 0.2f);
		pose[2].limbP.setSizes(0.5f, 0.4f, 0.2f);

		pose[3] = new Skeleton();
		pose[3].rotation = 0.0f;
		pose[3].restPosition = new PointF(0.0f, 0.7f);
		pose[3].kneeBoneK = new Segment(1.692969f, 0.5f, null);
		pose[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);

		pose[3].limbM.setAngles(5.462881f, 0.942478f, 1.413717f);
		pose[3].limbN.setAngles(5.305801f, 0.733038f, 1.43117f);
		pose[3].limbO.setAngles(0.959931f, 5.148721f, 1.518436f);
		pose[3].limbP.setAngles(0.907571f, 5.026548f, 1.43117f);

		pose[3].limbM.setSizes(0.54f, 0.4f, 0.2f);
		pose[3].limbN.setSizes(0.5f, 0.4f, 0.2f);
		pose[3].limbO.setSizes(0.5f, 0.4f, 0.2f);
		pose[3].limbP.setSizes(0.5f, 0.4f, 0.2f);

		return pose;
	}
}
