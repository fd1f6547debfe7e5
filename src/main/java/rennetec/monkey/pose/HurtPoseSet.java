/*
 * Supplies the hurt pose as two Skeleton keyframes of fixed numbers. Both use rotation 0, rest
 * position (0, 0.7) and kneeBoneL 3.141593. After each keyframe's angles and sizes are set, the
 * poses of the targets on limbN's and limbO's lower segments are overwritten; each step is skipped
 * when that target is null.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class HurtPoseSet extends SpiderAnimation {
	HurtPoseSet(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		// Two keyframes, returned in index order.
		Skeleton[] skeletons = new Skeleton[2];
		skeletons[0] = new Skeleton();
		skeletons[0].rotation=0.000000f;
		skeletons[0].restPosition=new PointF(0,0.700000f);
		skeletons[0].kneeBoneK = new Segment(3.001966f,0.5f,null);
		skeletons[0].kneeBoneL = new Segment(3.141593f,1.0f,null);
		skeletons[0].limbM.setAngles(1.308997f,2.408554f,2.792527f);
		skeletons[0].limbN.setAngles(1.640610f,4.241150f,4.345870f);
		skeletons[0].limbO.setAngles(0.855211f,6.091199f,1.326450f);
		skeletons[0].limbP.setAngles(1.570796f,0.000000f,1.570796f);
		skeletons[0].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbP.setSizes(0.50f,0.40f,0.20f);
		// Both keyframes write the same values here, angle 3.263766 and length 1.3, so only the
		// limb angles and kneeBoneK differ between them.
		if(skeletons[0].limbN.lowerSegment.target != null) {
			skeletons[0].limbN.lowerSegment.target.pose.setAngle(3.263766f);
			skeletons[0].limbN.lowerSegment.target.pose.length=1.3f;
		}
		if(skeletons[0].limbO.lowerSegment.target != null) {
			skeletons[0].limbO.lowerSegment.target.pose.setAngle(-0.3f);
			// Length 0 with angle -0.3, identical in both keyframes.
			skeletons[0].limbO.lowerSegment.target.pose.length=0f;
		}

		skeletons[1] = new Skeleton();
		skeletons[1].rotation=0.000000f;
		skeletons[1].restPosition=new PointF(0,0.700000f);
		skeletons[1].kneeBoneK = new Segment(2.303835f,0.5f,null);
		skeletons[1].kneeBoneL = new Segment(3.141593f,1.0f,null);
		skeletons[1].limbM.setAngles(1.064651f,3.001966f,3.682645f);
		skeletons[1].limbN.setAngles(2.007129f,4.136430f,4.398230f);
		skeletons[1].limbO.setAngles(1.780236f,5.881760f,1.640610f);
		skeletons[1].limbP.setAngles(0.942478f,0.000000f,1.570796f);
		skeletons[1].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbN.setSizes(0.50f,0.40f,0.20f);
		// 0.200f equals 0.20f, so the sizes match the other limbs.
		skeletons[1].limbO.setSizes(0.50f,0.40f,0.200f);
		skeletons[1].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[1].limbN.lowerSegment.target != null) {
			skeletons[1].limbN.lowerSegment.target.pose.setAngle(3.263766f);
			skeletons[1].limbN.lowerSegment.target.pose.length=1.3f;
		}
		if(skeletons[1].limbO.lowerSegment.target != null) {
			skeletons[1].limbO.lowerSegment.target.pose.setAngle(-0.3f);
			skeletons[1].limbO.lowerSegment.target.pose.length=0f;
		}

		return skeletons;
	}
}
