/*
 * Builds the six key poses of a death sequence for the SpiderAnimation base. createSkeletons fills
 * each Skeleton with a body rest position, two knee segments, and three angles plus a scale for
 * each of the four limbs. It then sets holdFrames and easings with one entry per step before
 * returning the array. Every step uses the same limb scales (0.5, 0.4, 0.2) and passes null as
 * each Segment's third argument.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * death animation
 */
class DeathAnimation extends SpiderAnimation {
	/**
	 * The string goes unchanged to the SpiderAnimation constructor, and this class adds nothing
	 * else at construction.
	 */
	DeathAnimation(String e) {
		super(e);
	}
	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] steps = new Skeleton[6];
		// Steps 0 and 2 are near twins: their limbM and limbN angles and kneeBoneL match. Only
		// rest x (-0.19 against -0.21), kneeBoneK, the first limbO angle and the second limbP
		// angle differ, so the sequence passes through almost the same pose twice.
		steps[0] = new Skeleton();
		steps[0].rotation = 0;
		steps[0].restPosition = new PointF(-0.19f, 0.55f);
		steps[0].kneeBoneK = new Segment(2.478368f, 0.5f, null);
		steps[0].kneeBoneL = new Segment(3.246312f, 1.0f, null);
		steps[0].limbM.setAngles(4.572762f, 0.104720f, 4.764749f);
		steps[0].limbN.setAngles(1.431170f, 3.385939f, 1.431170f);
		steps[0].limbO.setAngles(0.558505f, 4.555309f, 5.201081f);
		steps[0].limbP.setAngles(1.361357f, 0.575959f, 1.570796f);
		steps[0].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[0].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Step 1 centres the body at x 0.00 and uses the same rest position, knee segments, limbO
		// angles and limbP angles as step 0 of RunCycleAnimation.
		steps[1] = new Skeleton();
		steps[1].rotation = 0;
		steps[1].restPosition = new PointF(0.00f, 0.55f);
		steps[1].kneeBoneK = new Segment(2.862340f, 0.5f, null);
		steps[1].kneeBoneL = new Segment(3.246312f, 1.0f, null);
		steps[1].limbM.setAngles(4.712389f, 5.951573f, 5.148721f);
		steps[1].limbN.setAngles(1.553343f, 2.740167f, 1.431170f);
		steps[1].limbO.setAngles(0.000000f, 4.555309f, 5.201081f);
		steps[1].limbP.setAngles(1.361357f, 0.000000f, 1.570796f);
		steps[1].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[1].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[2] = new Skeleton();
		steps[2].rotation = 0;
		steps[2].restPosition = new PointF(-0.21f, 0.55f);
		steps[2].kneeBoneK = new Segment(2.443461f, 0.5f, null);
		steps[2].kneeBoneL = new Segment(3.246312f, 1.0f, null);
		steps[2].limbM.setAngles(4.572762f, 0.104720f, 4.764749f);
		steps[2].limbN.setAngles(1.431170f, 3.385939f, 1.431170f);
		steps[2].limbO.setAngles(0.645772f, 4.555309f, 5.201081f);
		steps[2].limbP.setAngles(1.361357f, 0.453786f, 1.570796f);
		steps[2].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[2].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Step 3 keeps step 1's rest position and both knee segments, so its change comes only
		// from the limbM, limbN and limbO angles.
		steps[3] = new Skeleton();
		steps[3].rotation = 0;
		steps[3].restPosition = new PointF(0.00f, 0.55f);
		steps[3].kneeBoneK = new Segment(2.862340f, 0.5f, null);
		steps[3].kneeBoneL = new Segment(3.246312f, 1.0f, null);
		steps[3].limbM.setAngles(4.782202f, 0.523599f, 1.500983f);
		steps[3].limbN.setAngles(1.431170f, 2.967060f, 1.431170f);
		steps[3].limbO.setAngles(5.934119f, 4.590216f, 5.201081f);
		steps[3].limbP.setAngles(1.361357f, 0.000000f, 1.570796f);
		steps[3].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[3].limbP.setScale(0.5f, 0.4f, 0.2f);

		// From step 4 on, limbO and limbP hold the same angles, so only the knees, limbM and limbN
		// move in the last two steps. kneeBoneK here is 1.570796, numerically π/2.
		steps[4] = new Skeleton();
		steps[4].rotation = 0;
		steps[4].restPosition = new PointF(0.00f, 0.55f);
		steps[4].kneeBoneK = new Segment(1.570796f, 0.5f, null);
		steps[4].kneeBoneL = new Segment(2.286381f, 1.0f, null);
		steps[4].limbM.setAngles(1.500983f, 1.640610f, 1.710423f);
		steps[4].limbN.setAngles(1.518436f, 1.588250f, 1.431170f);
		steps[4].limbO.setAngles(4.921828f, 4.555309f, 5.201081f);
		steps[4].limbP.setAngles(1.448623f, 1.361357f, 1.850049f);
		steps[4].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[4].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[4].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[4].limbP.setScale(0.5f, 0.4f, 0.2f);

		steps[5] = new Skeleton();
		steps[5].rotation = 0;
		steps[5].restPosition = new PointF(0.00f, 0.55f);
		steps[5].kneeBoneK = new Segment(3.333579f, 0.5f, null);
		steps[5].kneeBoneL = new Segment(3.508112f, 1.0f, null);
		steps[5].limbM.setAngles(4.537856f, 3.996804f, 4.520403f);
		steps[5].limbN.setAngles(1.780236f, 2.164208f, 1.431170f);
		steps[5].limbO.setAngles(4.921828f, 4.555309f, 5.201081f);
		steps[5].limbP.setAngles(1.448623f, 1.361357f, 1.850049f);
		steps[5].limbM.setScale(0.5f, 0.4f, 0.2f);
		steps[5].limbN.setScale(0.5f, 0.4f, 0.2f);
		steps[5].limbO.setScale(0.5f, 0.4f, 0.2f);
		steps[5].limbP.setScale(0.5f, 0.4f, 0.2f);

		// Both arrays must keep one entry per step, six here. The holds sum to 16 (2+2+2+4+4+2),
		// with steps 3 and 4 held twice as long as the others, and every easing is 0.0.
		holdFrames = new int[] { 2, 2, 2, 4, 4, 2 };
		easings = new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
		return steps;
	}
}
