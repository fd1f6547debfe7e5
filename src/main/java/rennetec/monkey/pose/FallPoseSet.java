/*
 * Supplies the fall pose as four Skeleton keyframes of fixed numbers, each built the same way.
 * Each keyframe sets rotation 0, a rest position, two knee segments and angle and size triples for
 * limbs M to P. When limbM's lower segment has a target, that target's pose angle and length are
 * then set. Within the rest position only x varies (0, -0.19, 0, 0.08), and y stays 0.7.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FallPoseSet extends SpiderAnimation {
	FallPoseSet(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		// Four keyframes, returned in index order.
		Skeleton[] skeletons = new Skeleton[4];
		skeletons[0] = new Skeleton();
		skeletons[0].rotation=0.000000f;
		skeletons[0].restPosition=new PointF(0,0.700000f);
		skeletons[0].kneeBoneK = new Segment(2.635447f,0.5f,null);
		skeletons[0].kneeBoneL = new Segment(3.141593f,1.0f,null);
		skeletons[0].limbM.setAngles(0.000000f,1.151917f,3.001966f);
		skeletons[0].limbN.setAngles(0.261799f,3.769911f,3.822271f);
		skeletons[0].limbO.setAngles(5.096362f,0.000000f,-1.570796f);
		skeletons[0].limbP.setAngles(1.221730f,0.000000f,1.570796f);
		skeletons[0].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbP.setSizes(0.50f,0.40f,0.20f);
		// This runs after setAngles and setSizes, so these are the last values this method writes
		// to that target's pose. With no target the step is skipped and the rest of the keyframe
		// is unchanged.
		if(skeletons[0].limbM.lowerSegment.target != null) {
			skeletons[0].limbM.lowerSegment.target.pose.setAngle(0);
			skeletons[0].limbM.lowerSegment.target.pose.length=1;
		}

		skeletons[1] = new Skeleton();
		skeletons[1].rotation=0.000000f;
		// Rest x moves to -0.19 in this keyframe only; the others use 0 or 0.08.
		skeletons[1].restPosition=new PointF(-0.190000f,0.700000f);
		skeletons[1].kneeBoneK = new Segment(4.066617f,0.5f,null);
		skeletons[1].kneeBoneL = new Segment(4.101524f,1.0f,null);
		skeletons[1].limbM.setAngles(1.832596f,2.617994f,3.368485f);
		skeletons[1].limbN.setAngles(1.535890f,4.572762f,5.305801f);
		skeletons[1].limbO.setAngles(4.625123f,0.733038f,4.782202f);
		skeletons[1].limbP.setAngles(2.373648f,0.436332f,2.565634f);
		skeletons[1].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[1].limbM.lowerSegment.target != null) {
			// This is the only fall keyframe with a non-zero target angle (1.204277); the other
			// three set 0, and all four set length 1.
			skeletons[1].limbM.lowerSegment.target.pose.setAngle(1.204277f);
			skeletons[1].limbM.lowerSegment.target.pose.length=1;
		}

		skeletons[2] = new Skeleton();
		skeletons[2].rotation=0.000000f;
		skeletons[2].restPosition=new PointF(0,0.700000f);
		skeletons[2].kneeBoneK = new Segment(3.368485f,0.5f,null);
		skeletons[2].kneeBoneL = new Segment(2.251475f,1.0f,null);
		skeletons[2].limbM.setAngles(5.881760f,1.850049f,2.687807f);
		skeletons[2].limbN.setAngles(0.000000f,4.572762f,2.617994f);
		// limbO and limbP reuse keyframe 0's angles exactly: (5.096362, 0, -1.570796) and
		// (1.221730, 0, 1.570796).
		skeletons[2].limbO.setAngles(5.096362f,0.000000f,-1.570796f);
		skeletons[2].limbP.setAngles(1.221730f,0.000000f,1.570796f);
		skeletons[2].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbN.setSizes(0.50f,0.40f,0.20f);
		// 0.200f is the same float as 0.20f, so this limb's sizes match the other limbs.
		skeletons[2].limbO.setSizes(0.50f,0.40f,0.200f);
		skeletons[2].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[2].limbM.lowerSegment.target != null) {
			skeletons[2].limbM.lowerSegment.target.pose.setAngle(0);
			skeletons[2].limbM.lowerSegment.target.pose.length=1;
		}

		skeletons[3] = new Skeleton();
		skeletons[3].rotation=0.000000f;
		skeletons[3].restPosition=new PointF(0.080000f,0.700000f);
		skeletons[3].kneeBoneK = new Segment(2.303835f,0.5f,null);
		skeletons[3].kneeBoneL = new Segment(2.932153f,1.0f,null);
		skeletons[3].limbM.setAngles(5.916666f,0.802851f,2.583087f);
		skeletons[3].limbN.setAngles(0.261799f,3.036873f,3.054326f);
		skeletons[3].limbO.setAngles(3.700098f,6.038839f,-1.570796f);
		skeletons[3].limbP.setAngles(1.378810f,6.073746f,1.570796f);
		skeletons[3].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[3].limbM.lowerSegment.target != null) {
			skeletons[3].limbM.lowerSegment.target.pose.setAngle(0);
			skeletons[3].limbM.lowerSegment.target.pose.length=1;
		}

		return skeletons;
	}
}
