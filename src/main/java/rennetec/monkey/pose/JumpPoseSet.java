/*
 * Supplies the jump pose as four Skeleton keyframes of fixed numbers. Each sets rotation, rest
 * position (0, 0.7), two knee segments and angle and size triples for limbs M to P, with sizes
 * 0.50, 0.40, 0.20 throughout. Rotation is 0 in the first keyframe and 0.18 in the other three.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class JumpPoseSet extends SpiderAnimation {
	JumpPoseSet(String name) {
		super(name);
	}

	@Override
	protected Skeleton[] createSkeletons() {
		// Four keyframes, returned in index order; each call builds new Skeleton objects.
		Skeleton[] skeletons = new Skeleton[4];
		skeletons[0] = new Skeleton();
		skeletons[0].rotation=0.000000f;
		skeletons[0].restPosition=new PointF(0,0.700000f);
		skeletons[0].kneeBoneK = new Segment(3.141593f,0.5f,null);
		skeletons[0].kneeBoneL = new Segment(3.080453f,1.0f,null);
		skeletons[0].limbM.setAngles(5.532694f,3.833182f,4.468043f);
		skeletons[0].limbN.setAngles(0.698132f,2.386696f,1.884956f);
		skeletons[0].limbO.setAngles(5.654867f,6.195919f,5.588074f);
		skeletons[0].limbP.setAngles(0.628319f,6.248279f,0.855211f);
		skeletons[0].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[0].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[1] = new Skeleton();
		skeletons[1].rotation=0.180000f;
		skeletons[1].restPosition=new PointF(0,0.700000f);
		skeletons[1].kneeBoneK = new Segment(3.787364f,0.5f,null);
		skeletons[1].kneeBoneL = new Segment(3.246312f,1.0f,null);
		skeletons[1].limbM.setAngles(5.131268f,4.415683f,4.468043f);
		// Keyframes 1 and 2 share limbN's last two angles (0.994838, 1.326450). limbO's third
		// angle stays 0.349066 from here through keyframe 3, and limbP's stays 0.855211 from
		// keyframe 0 through 2.
		skeletons[1].limbN.setAngles(0.698132f,0.994838f,1.326450f);
		skeletons[1].limbO.setAngles(0.453786f,1.047198f,0.349066f);
		skeletons[1].limbP.setAngles(1.117011f,0.174533f,0.855211f);
		skeletons[1].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[1].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[2] = new Skeleton();
		skeletons[2].rotation=0.180000f;
		skeletons[2].restPosition=new PointF(0,0.700000f);
		skeletons[2].kneeBoneK = new Segment(4.101524f,0.5f,null);
		skeletons[2].kneeBoneL = new Segment(3.752458f,1.0f,null);
		skeletons[2].limbM.setAngles(6.003932f,5.864306f,5.864306f);
		skeletons[2].limbN.setAngles(1.186824f,0.994838f,1.326450f);
		skeletons[2].limbO.setAngles(0.680678f,1.134464f,0.349066f);
		skeletons[2].limbP.setAngles(1.256637f,0.261799f,0.855211f);
		skeletons[2].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[2].limbP.setSizes(0.50f,0.40f,0.20f);

		skeletons[3] = new Skeleton();
		// Every value of this keyframe matches keyframe 0 of AttackPoseSet; they are separate
		// literals, so editing one does not change the other.
		skeletons[3].rotation=0.180000f;
		skeletons[3].restPosition=new PointF(0,0.700000f);
		skeletons[3].kneeBoneK = new Segment(4.101524f,0.5f,null);
		skeletons[3].kneeBoneL = new Segment(3.892084f,1.0f,null);
		skeletons[3].limbM.setAngles(0.942478f,0.645772f,0.261799f);
		skeletons[3].limbN.setAngles(1.204277f,0.785398f,1.326450f);
		skeletons[3].limbO.setAngles(0.610865f,1.151917f,0.349066f);
		skeletons[3].limbP.setAngles(1.221730f,0.401426f,0.680678f);
		skeletons[3].limbM.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbN.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbO.setSizes(0.50f,0.40f,0.20f);
		skeletons[3].limbP.setSizes(0.50f,0.40f,0.20f);

		return skeletons;
	}
}
