/*
 * Builds the seven key poses of a run cycle for the SpiderAnimation base. createSkeletons fills
 * each Skeleton with a rest position, two knee segments, and three angles and a shared scale for
 * each of four limbs, then sets holdFrames and easings with one entry per step. Steps 2 to 6 use
 * the same rest positions, knee segments, limbO angles and limbP angles as WalkCycleAnimation. The
 * two cycles therefore differ in limbM and limbN and in steps 0 and 1.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * run cycle animation
 */
class RunCycleAnimation extends SpiderAnimation {
	/**
	 * The string is passed straight to the SpiderAnimation constructor.
	 */
	RunCycleAnimation(String e) {
		super(e);
	}
	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] steps = new Skeleton[7];
		// Steps 0 and 1 sit low at height 0.55 with identical knee segments, and from step 2 on
		// the body rises to 0.70.
		steps[0] = new Skeleton();
		steps[0].rotation = 0;
		steps[0].restPosition = new PointF(0.00f, 0.55f);
		steps[0].kneeBoneK = new Segment(2.862340f, 0.5f, null);
		steps[0].kneeBoneL = new Segment(3.246312f, 1.0f, null);
		steps[0].limbM.setAngles(4.694936f, 0.000000f, 4.502949f);
		steps[0].limbN.setAngles(1.553343f, 3.089233f, 1.675516f);
		steps[0].limbO.setAngles(0.000000f, 4.555309f, 5.201081f);
		steps[0].limbP.setAngles(1.361357f, 0.000000f, 1.570796f);
		steps[0].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[1] = new Skeleton();
		steps[1].rotation = 0;
		steps[1].restPosition = new PointF(0.00f, 0.55f);
		steps[1].kneeBoneK = new Segment(2.862340f, 0.5f, null);
		steps[1].kneeBoneL = new Segment(3.246312f, 1.0f, null);
		steps[1].limbM.setAngles(4.712389f, 3.176499f, 4.799655f);
		steps[1].limbN.setAngles(1.431170f, 0.000000f, 1.466077f);
		steps[1].limbO.setAngles(4.782202f, 0.000000f, 4.694936f);
		steps[1].limbP.setAngles(0.000000f, 1.500983f, 1.570796f);
		steps[1].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[2] = new Skeleton();
		steps[2].rotation = 0;
		steps[2].restPosition = new PointF(0.00f, 0.70f);
		// Step 2 is the only step where both knee segments share an angle: 3.141593, numerically
		// π.
		steps[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
		steps[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
		steps[2].limbM.setAngles(4.817109f, 4.450590f, -2.356194f);
		steps[2].limbN.setAngles(1.780236f, 1.623156f, 1.117011f);
		steps[2].limbO.setAngles(4.241150f, 0.000000f, -1.570796f);
		steps[2].limbP.setAngles(2.024582f, 0.000000f, 1.570796f);
		steps[2].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Steps 3 and 5 share rest position (0.14, 0.70) and kneeBoneK but differ in kneeBoneL
		// (2.879793 against 2.967060). Rest x alternates between 0.14 and -0.16 from step 3 to
		// step 6.
		steps[3] = new Skeleton();
		steps[3].rotation = 0;
		steps[3].restPosition = new PointF(0.14f, 0.70f);
		steps[3].kneeBoneK = new Segment(3.368485f, 0.5f, null);
		steps[3].kneeBoneL = new Segment(2.879793f, 1.0f, null);
		steps[3].limbM.setAngles(4.520403f, 4.921828f, 5.113815f);
		steps[3].limbN.setAngles(1.378810f, 1.832596f, 2.059489f);
		steps[3].limbO.setAngles(4.694936f, 6.003932f, -1.570796f);
		steps[3].limbP.setAngles(1.640610f, 5.864306f, 1.570796f);
		steps[3].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Steps 4 and 6 likewise share rest position (-0.16, 0.70) and kneeBoneK 2.827433. They
		// are the only steps whose last limbP angle is 1.239184 instead of 1.570796.
		steps[4] = new Skeleton();
		steps[4].rotation = 0;
		steps[4].restPosition = new PointF(-0.16f, 0.70f);
		steps[4].kneeBoneK = new Segment(2.827433f, 0.5f, null);
		steps[4].kneeBoneL = new Segment(3.385939f, 1.0f, null);
		steps[4].limbM.setAngles(4.956735f, 4.502949f, 4.153883f);
		steps[4].limbN.setAngles(1.937315f, 1.466077f, 1.204277f);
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
		steps[5].limbM.setAngles(4.520403f, 4.677483f, 5.270895f);
		steps[5].limbN.setAngles(1.431170f, 1.727876f, 2.024582f);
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
		steps[6].limbM.setAngles(5.061455f, 4.433136f, 4.258604f);
		steps[6].limbN.setAngles(1.658063f, 1.378810f, 1.169371f);
		steps[6].limbO.setAngles(5.934119f, 6.178465f, -1.570796f);
		steps[6].limbP.setAngles(0.523599f, 0.331613f, 1.239184f);
		steps[6].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[6].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[6].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[6].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Seven holds for seven steps, summing to 16, with step 0 held twice as long as the
		// others. Easing 1.5 applies only to the first and last steps, and every other step uses
		// 0.0.
		holdFrames = new int[] { 4, 2, 2, 2, 2, 2, 2 };
		easings = new float[] { 1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.5f };
		return steps;
	}
}
