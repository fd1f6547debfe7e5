/*
 * Returns two skeletons built from fixed values, for SpiderAnimation to use as this animation's
 * frames. Each frame sets a rotation, a rest position, two knee segments, and angles and stiffness
 * for the four limbs M, N, O and P. The angles are radians: PoseTween wraps angle differences at
 * π. Both frames use the same stiffness on every limb and differ only in position and angles.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FrameSetA extends SpiderAnimation {

	FrameSetA(String name) {
		super(name);
	}
	
	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] skeletons = new Skeleton[2];
		skeletons[0] = new Skeleton();
			skeletons[0].rotation = 0.0f;
			skeletons[0].restPosition = new PointF(0f,.7f);
			// The knee segments are new objects with no third argument. The first frame gives both
			// knee segments the same first value and changes only the second one, 0.5 against 1.
			skeletons[0].kneeBoneK = new Segment(3.281219f, 0.5f, null);
			skeletons[0].kneeBoneL = new Segment(3.281219f, 1f, null);
			skeletons[0].limbM.setAngles(5.445427f, 0.593412f, 0.366519f);
			skeletons[0].limbN.setAngles(2.844887f, 3.211406f, 3.246312f);
			skeletons[0].limbO.setAngles(-1.570796f, 0.488692f, -1.570796f);
			skeletons[0].limbP.setAngles(1.570796f, 0.314159f, 1.570796f);
			skeletons[0].limbM.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbN.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbO.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbP.setStiffness(0.5f, 0.4f, 0.2f);
			// The pose of limbN's lower target is reset to angle 0 and length 1 only when a target
			// exists, so a skeleton without one skips the step instead of failing.
			if (skeletons[0].limbN.lowerSegment.target != null) {
				skeletons[0].limbN.lowerSegment.target.pose.setAngle(0f);
				skeletons[0].limbN.lowerSegment.target.pose.length = 1f;
			}
		skeletons[1] = new Skeleton();
			skeletons[1].rotation = 0.0f;
			// The second frame moves the rest position to x 0.07 and changes the knee and limb
			// angles. Rotation stays 0 in both frames.
			skeletons[1].restPosition = new PointF(0.07f,.7f);
			skeletons[1].kneeBoneK = new Segment(3.054326f, 0.5f, null);
			skeletons[1].kneeBoneL = new Segment(2.984513f, 1f, null);
			skeletons[1].limbM.setAngles(4.555309f, 0.593412f, 0.366519f);
			skeletons[1].limbN.setAngles(1.431170f, 1.518436f, 1.169371f);
			// In both frames limbO and limbP keep ±1.570796 as their first and third values and
			// change only the middle one.
			skeletons[1].limbO.setAngles(-1.570796f, 6.091199f, -1.570796f);
			skeletons[1].limbP.setAngles(1.570796f, 6.178465f, 1.570796f);
			skeletons[1].limbM.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[1].limbN.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[1].limbO.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[1].limbP.setStiffness(0.5f, 0.4f, 0.2f);
			if (skeletons[1].limbN.lowerSegment.target != null) {
				skeletons[1].limbN.lowerSegment.target.pose.setAngle(0f);
				skeletons[1].limbN.lowerSegment.target.pose.length = 1f;
			}
		return skeletons;
	}

}
