/*
 * Supplies the idle pose as three Skeleton keyframes of fixed numbers. Each sets rotation 0, a
 * rest position, two knee segments and angle and size triples for limbs M to P; no limb target
 * poses are touched.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class IdlePoseSet extends SpiderAnimation {
	IdlePoseSet(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] skeletons = new Skeleton[3];
		skeletons[0] = new Skeleton();
		skeletons[0].rotation=0.000000f;
		skeletons[0].restPosition=new PointF(0,0.700000f);
		skeletons[0].kneeBoneK = new Segment(3.141593f,0.5f,null);
		skeletons[0].kneeBoneL = new Segment(3.141593f,1.0f,null);
		// Keyframe 0 is mirrored. limbN and limbP take limbM's and limbO's first and third angles
		// with the sign flipped and the same second angle, and both knee segments use 3.141593.
		skeletons[0].limbM.setAngles(-1.570796f,3.141593f,-2.356194f);
		skeletons[0].limbN.setAngles(1.570796f,3.141593f,2.356194f);
		skeletons[0].limbO.setAngles(-1.570796f,0.000000f,-1.570796f);
		skeletons[0].limbP.setAngles(1.570796f,0.000000f,1.570796f);
		skeletons[0].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[1] = new Skeleton();
		skeletons[1].rotation=0.000000f;
		// Keyframes 1 and 2 move rest x to 0.50, and both keep limbN's angles at (1.588250,
		// 1.797689, 2.670354).
		skeletons[1].restPosition=new PointF(0.50f,0.700000f);
		skeletons[1].kneeBoneK = new Segment(1.535890f,0.5f,null);
		skeletons[1].kneeBoneL = new Segment(2.426008f,1.0f,null);
		skeletons[1].limbM.setAngles(1.169371f,1.832596f,1.221730f);
		skeletons[1].limbN.setAngles(1.588250f,1.797689f,2.670354f);
		skeletons[1].limbO.setAngles(5.078908f,4.398230f,5.096362f);
		skeletons[1].limbP.setAngles(4.921828f,4.415683f,5.305801f);
		skeletons[1].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbN.setSizes(0.50f,0.40f,0.200f);
		skeletons[1].limbO.setSizes(0.50f,0.40f,0.20f);
		// This is the only limb in these keyframes with shorter sizes, 0.25 and 0.325 instead of
		// 0.50 and 0.40; keyframe 2 returns it to the usual sizes.
		skeletons[1].limbP.setSizes(0.25f,0.325f,0.20f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation=0.000000f;
		skeletons[2].restPosition=new PointF(0.50f,0.700000f);
		skeletons[2].kneeBoneK = new Segment(1.221730f,0.5f,null);
		skeletons[2].kneeBoneL = new Segment(2.251475f,1.0f,null);
		skeletons[2].limbM.setAngles(1.692969f,1.780236f,1.221730f);
		skeletons[2].limbN.setAngles(1.588250f,1.797689f,2.670354f);
		skeletons[2].limbO.setAngles(5.044002f,4.502949f,5.096362f);
		skeletons[2].limbP.setAngles(4.991642f,3.926991f,5.811946f);
		skeletons[2].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbP.setSizes(0.50f,0.40f,0.20f);

		return skeletons;
	}
}
