/*
 * Returns two skeletons built from fixed values, for SpiderAnimation to use as this animation's
 * frames. Each frame sets rotation, rest position, knee segments, and angles and stiffness for
 * limbs M, N, O and P. The stiffness is the same on every limb. When limbN's lower segment has a
 * target, that target's pose is reset to angle 0 and length 1.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FrameSetB extends SpiderAnimation {

	FrameSetB(String name) {
		super(name);
	}
	
	@Override
	protected Skeleton[] createSkeletons() {
		Skeleton[] skeletons = new Skeleton[2];
		skeletons[0] = new Skeleton();
			skeletons[0].rotation = 0.0f;
			skeletons[0].restPosition = new PointF(0f,.7f);
			// In the first frame both knee segments share the first value and differ only in the
			// second, 0.5 against 1.
			skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
			skeletons[0].kneeBoneL = new Segment(3.141593f, 1f, null);
			// 6.283185 is a full turn. Next to the second frame's 5.881760, this limb differs by
			// about 0.40, well inside the ±π window that PoseTween wraps differences into.
			skeletons[0].limbM.setAngles(5.305801f, 6.283185f, 0.575959f);
			skeletons[0].limbN.setAngles(1.570796f, 1.902409f, 2.094395f);
			skeletons[0].limbO.setAngles(-1.570796f, 0.000000f, -1.570796f);
			skeletons[0].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
			skeletons[0].limbM.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbN.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbO.setStiffness(0.5f, 0.4f, 0.2f);
			skeletons[0].limbP.setStiffness(0.5f, 0.4f, 0.2f);
			if (skeletons[0].limbN.lowerSegment.target != null) {
				skeletons[0].limbN.lowerSegment.target.pose.setAngle(0f);
				skeletons[0].limbN.lowerSegment.target.pose.length = 1f;
			}
		skeletons[1] = new Skeleton();
			skeletons[1].rotation = 0.0f;
			// The second frame's rest x is -0.05, the opposite sign to FrameSetA's 0.07.
			skeletons[1].restPosition = new PointF(-0.05f,.7f);
			skeletons[1].kneeBoneK = new Segment(3.211406f, 0.5f, null);
			skeletons[1].kneeBoneL = new Segment(3.141593f, 1f, null);
			skeletons[1].limbM.setAngles(5.497787f, 5.881760f, 0.000000f);
			skeletons[1].limbN.setAngles(1.256637f, 1.221730f, 1.169371f);
			// Unlike the first frame, limbO and limbP here leave the ±1.570796 pattern and take
			// other first and third values.
			skeletons[1].limbO.setAngles(4.555309f, 0.331613f, 4.712389f);
			skeletons[1].limbP.setAngles(1.797689f, 0.366519f, 1.378810f);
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
