/*
 * Supplies the attack pose as four Skeleton keyframes built from fixed numbers. createSkeletons
 * fills a new array on every call, setting rotation, rest position, two knee segments and angle
 * and size triples for limbs M, N, O and P on each skeleton. All four keep rest position (0, 0.7),
 * knee segment second arguments 0.5 and 1.0, and limb sizes 0.50, 0.40, 0.20, so the keyframes
 * differ only in rotation and angles.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class AttackPoseSet extends SpiderAnimation {
	AttackPoseSet(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		// Keyframes are returned in index order, and each call builds new Skeleton objects.
		Skeleton[] skeletons = new Skeleton[4];
		// Every value of this keyframe matches the last keyframe of JumpPoseSet; they are separate
		// literals, so editing one leaves the other unchanged.
		skeletons[0] = new Skeleton();
		skeletons[0].rotation=0.180000f;
		skeletons[0].restPosition=new PointF(0,0.700000f);
		skeletons[0].kneeBoneK = new Segment(4.101524f,0.5f,null);
		skeletons[0].kneeBoneL = new Segment(3.892084f,1.0f,null);
		skeletons[0].limbM.setAngles(0.942478f,0.645772f,0.261799f);
		skeletons[0].limbN.setAngles(1.204277f,0.785398f,1.326450f);
		skeletons[0].limbO.setAngles(0.610865f,1.151917f,0.349066f);
		skeletons[0].limbP.setAngles(1.221730f,0.401426f,0.680678f);
		skeletons[0].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[1] = new Skeleton();
		// Rotation peaks here at 0.73, then drops to 0.65 and 0 over the next two keyframes.
		skeletons[1].rotation=0.730000f;
		skeletons[1].restPosition=new PointF(0,0.700000f);
		skeletons[1].kneeBoneK = new Segment(4.590216f,0.5f,null);
		skeletons[1].kneeBoneL = new Segment(4.921828f,1.0f,null);
		// Keyframes 1 and 2 share each limb's third angle (0.261799, 2.670354, 0.977384,
		// 1.727876), so only the first two angles move between them.
		skeletons[1].limbM.setAngles(1.500983f,1.361357f,0.261799f);
		skeletons[1].limbN.setAngles(1.518436f,1.448623f,2.670354f);
		skeletons[1].limbO.setAngles(1.134464f,1.500983f,0.977384f);
		skeletons[1].limbP.setAngles(1.675516f,1.221730f,1.727876f);
		skeletons[1].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation=0.650000f;
		skeletons[2].restPosition=new PointF(0,0.700000f);
		skeletons[2].kneeBoneK = new Segment(4.799655f,0.5f,null);
		skeletons[2].kneeBoneL = new Segment(4.817109f,1.0f,null);
		skeletons[2].limbM.setAngles(1.361357f,1.361357f,0.261799f);
		skeletons[2].limbN.setAngles(1.710423f,1.832596f,2.670354f);
		skeletons[2].limbO.setAngles(1.326450f,1.326450f,0.977384f);
		skeletons[2].limbP.setAngles(1.553343f,1.378810f,1.727876f);
		skeletons[2].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[3] = new Skeleton();
		skeletons[3].rotation=0.000000f;
		skeletons[3].restPosition=new PointF(0,0.700000f);
		skeletons[3].kneeBoneK = new Segment(3.368485f,0.5f,null);
		skeletons[3].kneeBoneL = new Segment(3.281219f,1.0f,null);
		skeletons[3].limbM.setAngles(6.195919f,1.186824f,0.261799f);
		skeletons[3].limbN.setAngles(0.820305f,1.884956f,2.548181f);
		skeletons[3].limbO.setAngles(5.881760f,0.000000f,6.056293f);
		skeletons[3].limbP.setAngles(0.436332f,6.283185f,0.174533f);
		skeletons[3].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbP.setSizes(0.50f,0.40f,0.20f);

		return skeletons;
	}
}
