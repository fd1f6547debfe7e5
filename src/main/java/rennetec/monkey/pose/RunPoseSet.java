/*
 * Supplies the run pose as four Skeleton keyframes of fixed numbers that alternate in two pairs.
 * Keyframes 0 and 2 share rotation, rest position (0, 0.7), kneeBoneK and limbs M, O and P.
 * Keyframes 1 and 3 share the same fields, with rest x 0.17 and kneeBoneK 2.583087. Within each
 * pair only kneeBoneL and limbN change, so limbN alone takes four distinct poses. Each keyframe
 * ends by giving the target of limbN's lower segment angle 0 and length 1 when that target exists.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class RunPoseSet extends SpiderAnimation {
	RunPoseSet(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		// Four keyframes, returned in index order.
		Skeleton[] skeletons = new Skeleton[4];
		skeletons[0] = new Skeleton();
		skeletons[0].rotation=0.000000f;
		skeletons[0].restPosition=new PointF(0,0.700000f);
		skeletons[0].kneeBoneK = new Segment(3.787364f,0.5f,null);
		skeletons[0].kneeBoneL = new Segment(3.019420f,1.0f,null);
		skeletons[0].limbM.setAngles(4.310963f,3.804818f,-2.356194f);
		skeletons[0].limbN.setAngles(1.780236f,5.777040f,3.892084f);
		// limbO's first and third angles stay -1.570796 in all four keyframes; only its second
		// angle alternates between 0.436332 and 6.038839.
		skeletons[0].limbO.setAngles(-1.570796f,0.436332f,-1.570796f);
		skeletons[0].limbP.setAngles(1.570796f,0.366519f,1.570796f);
		skeletons[0].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbP.setSizes(0.50f,0.40f,0.20f);
		// This runs after setAngles and setSizes, so angle 0 and length 1 are the last values this
		// method writes to that target's pose. With no target the keyframe stays as set above.
		if(skeletons[0].limbN.lowerSegment.target != null) {
			skeletons[0].limbN.lowerSegment.target.pose.setAngle(0);
			skeletons[0].limbN.lowerSegment.target.pose.length=1;
		}

		skeletons[1] = new Skeleton();
		skeletons[1].rotation=0.000000f;
		skeletons[1].restPosition=new PointF(0.170000f,0.700000f);
		skeletons[1].kneeBoneK = new Segment(2.583087f,0.5f,null);
		skeletons[1].kneeBoneL = new Segment(3.001966f,1.0f,null);
		skeletons[1].limbM.setAngles(4.677483f,4.782202f,4.345870f);
		skeletons[1].limbN.setAngles(0.994838f,4.939282f,3.455752f);
		skeletons[1].limbO.setAngles(-1.570796f,6.038839f,-1.570796f);
		skeletons[1].limbP.setAngles(1.413717f,5.829400f,1.570796f);
		skeletons[1].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[1].limbN.lowerSegment.target != null) {
			skeletons[1].limbN.lowerSegment.target.pose.setAngle(0);
			skeletons[1].limbN.lowerSegment.target.pose.length=1;
		}

		skeletons[2] = new Skeleton();
		skeletons[2].rotation=0.000000f;
		skeletons[2].restPosition=new PointF(0,0.700000f);
		skeletons[2].kneeBoneK = new Segment(3.787364f,0.5f,null);
		// Only kneeBoneL (3.368485 versus 3.019420) and limbN differ from keyframe 0.
		skeletons[2].kneeBoneL = new Segment(3.368485f,1.0f,null);
		skeletons[2].limbM.setAngles(4.310963f,3.804818f,-2.356194f);
		skeletons[2].limbN.setAngles(1.326450f,5.410521f,3.228859f);
		skeletons[2].limbO.setAngles(-1.570796f,0.436332f,-1.570796f);
		skeletons[2].limbP.setAngles(1.570796f,0.366519f,1.570796f);
		skeletons[2].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[2].limbN.lowerSegment.target != null) {
			skeletons[2].limbN.lowerSegment.target.pose.setAngle(0);
			skeletons[2].limbN.lowerSegment.target.pose.length=1;
		}

		skeletons[3] = new Skeleton();
		skeletons[3].rotation=0.000000f;
		skeletons[3].restPosition=new PointF(0.170000f,0.700000f);
		skeletons[3].kneeBoneK = new Segment(2.583087f,0.5f,null);
		// Only kneeBoneL (2.303835 versus 3.001966) and limbN differ from keyframe 1.
		skeletons[3].kneeBoneL = new Segment(2.303835f,1.0f,null);
		skeletons[3].limbM.setAngles(4.677483f,4.782202f,4.345870f);
		skeletons[3].limbN.setAngles(0.471239f,4.485496f,2.600541f);
		skeletons[3].limbO.setAngles(-1.570796f,6.038839f,-1.570796f);
		skeletons[3].limbP.setAngles(1.413717f,5.829400f,1.570796f);
		skeletons[3].limbM.setSizes(0.50f,0.40f,0.20f);
		// 0.200f is the same float as 0.20f.
		skeletons[3].limbN.setSizes(0.50f,0.40f,0.200f);
		skeletons[3].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbP.setSizes(0.50f,0.40f,0.20f);
		if(skeletons[3].limbN.lowerSegment.target != null) {
			skeletons[3].limbN.lowerSegment.target.pose.setAngle(0);
			skeletons[3].limbN.lowerSegment.target.pose.length=1;
		}

		return skeletons;
	}
}
