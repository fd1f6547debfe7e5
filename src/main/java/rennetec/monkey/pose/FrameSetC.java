/*
 * Builds a single-frame animation: one skeleton from fixed values, and one holdFrames entry and
 * one easings entry to match it. Unlike FrameSetA and FrameSetB, it does not reset a limbN target
 * pose.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FrameSetC extends SpiderAnimation {

	FrameSetC(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] skeletons = new Skeleton[1];
		skeletons[0] = new Skeleton();
			skeletons[0].rotation = 0.0f;
			skeletons[0].restPosition = new PointF(0f,.7f);
			skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
			skeletons[0].kneeBoneL = new Segment(3.141593f, 1f, null);
			skeletons[0].limbM.setAngles(5.253441f, 0.610865f, -2.356194f);
			skeletons[0].limbN.setAngles(1.553343f, 1.745329f, 3.385939f);
			skeletons[0].limbO.setAngles(-1.570796f, 0.000000f, -1.570796f);
			skeletons[0].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
			skeletons[0].limbM.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbN.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbO.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbP.setStiffness(0.5f, 0.4f, 0.2f);
		// These inherited arrays each hold one entry, matching the single skeleton returned.
		holdFrames = new int[]{4};
		easings = new float[]{0f};
		return skeletons;
	}

}
