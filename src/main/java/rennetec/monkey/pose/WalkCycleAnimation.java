/*
 * Builds the seven key poses of a walk cycle for the SpiderAnimation base, each a Skeleton with a
 * rest position, two knee segments, and per-limb angles and scales. It then sets holdFrames and
 * easings with one entry per step. Steps 2 to 6 repeat RunCycleAnimation's rest positions, knee
 * segments, limbO angles and limbP angles, while limbM and limbN follow their own angles.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * walk cycle animation
 */
class WalkCycleAnimation extends SpiderAnimation {
	/**
	 * The string goes unchanged to the SpiderAnimation constructor.
	 */
	WalkCycleAnimation(String e) {
		super(e);
	}
	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] steps = new Skeleton[7];
		// Steps 0 and 1 keep the body at (0.00, 0.55) with the same knee segments. Unlike the run
		// cycle's opening steps, they use kneeBoneK 2.513274 and kneeBoneL 3.281219.
		steps[0] = new Skeleton();
		steps[0].rotation = 0;
		steps[0].restPosition = new PointF(0.00f, 0.55f);
		steps[0].kneeBoneK = new Segment(2.513274f, 0.5f, null);
		steps[0].kneeBoneL = new Segment(3.281219f, 1.0f, null);
		steps[0].limbM.setAngles(1.797689f, 1.989675f, 1.745329f);
		steps[0].limbN.setAngles(2.024582f, 1.797689f, 1.570796f);
		steps[0].limbO.setAngles(1.623156f, 0.383972f, 0.907571f);
		steps[0].limbP.setAngles(1.151917f, 5.497787f, 1.570796f);
		steps[0].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[1] = new Skeleton();
		steps[1].rotation = 0;
		steps[1].restPosition = new PointF(0.00f, 0.55f);
		steps[1].kneeBoneK = new Segment(2.513274f, 0.5f, null);
		steps[1].kneeBoneL = new Segment(3.281219f, 1.0f, null);
		steps[1].limbM.setAngles(3.525565f, 2.862340f, 2.757620f);
		steps[1].limbN.setAngles(1.274090f, 1.535890f, 1.570796f);
		steps[1].limbO.setAngles(2.007129f, 1.675516f, 1.169371f);
		// Step 1 is the only step whose last limbP angle is 5.044002; every other step uses either
		// 1.570796 or 1.239184.
		steps[1].limbP.setAngles(0.471239f, 4.520403f, 5.044002f);
		steps[1].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[2] = new Skeleton();
		steps[2].rotation = 0;
		steps[2].restPosition = new PointF(0.00f, 0.70f);
		steps[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
		steps[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
		// From step 2 on, limbM's last angle stays at -2.356194 and limbN's at 2.356194 in every
		// step, so only their first two angles change across the rest of the cycle.
		steps[2].limbM.setAngles(4.555309f, 2.984513f, -2.356194f);
		steps[2].limbN.setAngles(1.727876f, 3.176499f, 2.356194f);
		steps[2].limbO.setAngles(4.241150f, 0.000000f, -1.570796f);
		steps[2].limbP.setAngles(2.024582f, 0.000000f, 1.570796f);
		steps[2].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[3] = new Skeleton();
		steps[3].rotation = 0;
		// Rest x alternates 0.14, -0.16, 0.14, -0.16 over steps 3 to 6 while height stays at 0.70.
		// Steps 3 and 5 share kneeBoneK 3.368485, and steps 4 and 6 share 2.827433.
		steps[3].restPosition = new PointF(0.14f, 0.70f);
		steps[3].kneeBoneK = new Segment(3.368485f, 0.5f, null);
		steps[3].kneeBoneL = new Segment(2.879793f, 1.0f, null);
		steps[3].limbM.setAngles(4.485496f, 2.775074f, -2.356194f);
		steps[3].limbN.setAngles(1.500983f, 3.176499f, 2.356194f);
		steps[3].limbO.setAngles(4.694936f, 6.003932f, -1.570796f);
		steps[3].limbP.setAngles(1.640610f, 5.864306f, 1.570796f);
		steps[3].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[4] = new Skeleton();
		steps[4].rotation = 0;
		steps[4].restPosition = new PointF(-0.16f, 0.70f);
		steps[4].kneeBoneK = new Segment(2.827433f, 0.5f, null);
		steps[4].kneeBoneL = new Segment(3.385939f, 1.0f, null);
		steps[4].limbM.setAngles(4.939282f, 3.281219f, -2.356194f);
		steps[4].limbN.setAngles(1.937315f, 3.665191f, 2.356194f);
		steps[4].limbO.setAngles(5.166174f, 0.523599f, -1.570796f);
		steps[4].limbP.setAngles(1.343904f, 0.331613f, 1.239184f);
		steps[4].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[4].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[4].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[4].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[5] = new Skeleton();
		steps[5].rotation = 0;
		steps[5].restPosition = new PointF(0.14f, 0.70f);
		steps[5].kneeBoneK = new Segment(3.368485f, 0.5f, null);
		steps[5].kneeBoneL = new Segment(2.967060f, 1.0f, null);
		steps[5].limbM.setAngles(4.502949f, 2.670354f, -2.356194f);
		steps[5].limbN.setAngles(1.431170f, 3.281219f, 2.356194f);
		steps[5].limbO.setAngles(5.427974f, 5.916666f, 5.148721f);
		steps[5].limbP.setAngles(0.645772f, 0.052360f, 1.570796f);
		steps[5].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[5].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[5].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[5].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[6] = new Skeleton();
		steps[6].rotation = 0;
		steps[6].restPosition = new PointF(-0.16f, 0.70f);
		steps[6].kneeBoneK = new Segment(2.827433f, 0.5f, null);
		steps[6].kneeBoneL = new Segment(3.193953f, 1.0f, null);
		steps[6].limbM.setAngles(4.747295f, 2.862340f, -2.356194f);
		steps[6].limbN.setAngles(1.832596f, 3.455752f, 2.356194f);
		steps[6].limbO.setAngles(5.934119f, 6.178465f, -1.570796f);
		steps[6].limbP.setAngles(0.523599f, 0.331613f, 1.239184f);
		steps[6].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[6].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[6].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[6].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Holds match the run cycle: step 0 is held for 4 and the rest for 2, 16 in all. Only step
		// 0 has easing 1.5; step 6 uses 0.0 here, where RunCycleAnimation uses 1.5.
		holdFrames = new int[] { 4, 2, 2, 2, 2, 2, 2 };
		easings = new float[] { 1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
		return steps;
	}
}
