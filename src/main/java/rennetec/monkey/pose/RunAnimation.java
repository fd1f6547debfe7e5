/*
 * Supplies a four-keyframe pose sequence by overriding createSkeletons. It builds each Skeleton
 * from fixed values and fills the inherited holdFrames and easings with one entry per frame.
 * Frames 1 and 3 are identical and sit at rest x = 0, while frames 0 and 2 are near-copies offset
 * to x = -0.19 and -0.21. Every frame uses a rest height of 0.55, lower than the 0.7 used by the
 * other animations here.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class RunAnimation extends SpiderAnimation {

    /**
     * Forwards the name unchanged to SpiderAnimation.
     */
    RunAnimation(String name) {
        super(name);
    }

    /**
     * Returns four fresh Skeleton objects and replaces holdFrames and easings with four-entry
     * arrays, so all three arrays share the same length.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[4];
        Skeleton skeleton;

        // In frame 0 neither knee sits at 3.141593: K is 2.478368 and L is 3.246312. Knee L keeps
        // 3.246312 in all four frames.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.19000000f, 0.55000000f);
        skeleton.kneeBoneK = new Segment(2.478368000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.246312000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.572762000f, 0.10472000f, 4.764749000f);
        skeleton.limbN.setAngles(1.431170000f, 3.385939000f, 1.431170000f);
        skeleton.limbO.setAngles(0.558505000f, 4.555309000f, 5.201081000f);
        skeleton.limbP.setAngles(1.361357000f, 0.575959000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 0 ] = skeleton;
        // Frame 1 centres the rest position at x = 0 and raises knee K to 2.862340. Limb O's first
        // angle and limb P's second angle both drop to 0.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.55000000f);
        skeleton.kneeBoneK = new Segment(2.862340000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.246312000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.712389000f, 5.951573000f, 5.148721000f);
        skeleton.limbN.setAngles(1.553343000f, 2.740167000f, 1.431170000f);
        skeleton.limbO.setAngles(0.000000000f, 4.555309000f, 5.201081000f);
        skeleton.limbP.setAngles(1.361357000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 1 ] = skeleton;
        // Frame 2 differs from frame 0 only in rest x (-0.21 vs -0.19), knee K (2.443461 vs
        // 2.478368), limb O's first angle and limb P's second angle. Limbs M and N repeat frame 0.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.21000000f, 0.55000000f);
        skeleton.kneeBoneK = new Segment(2.443461000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.246312000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.572762000f, 0.10472000f, 4.764749000f);
        skeleton.limbN.setAngles(1.431170000f, 3.385939000f, 1.431170000f);
        skeleton.limbO.setAngles(0.645772000f, 4.555309000f, 5.201081000f);
        skeleton.limbP.setAngles(1.361357000f, 0.453786000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 2 ] = skeleton;
        // Frame 3 repeats frame 1 value for value, so the cycle runs offset, centre, offset,
        // centre.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.55000000f);
        skeleton.kneeBoneK = new Segment(2.862340000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.246312000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.712389000f, 5.951573000f, 5.148721000f);
        skeleton.limbN.setAngles(1.553343000f, 2.740167000f, 1.431170000f);
        skeleton.limbO.setAngles(0.000000000f, 4.555309000f, 5.201081000f);
        skeleton.limbP.setAngles(1.361357000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 3 ] = skeleton;

        // Every keyframe holds 2, so one pass totals 4 × 2 = 8.
        holdFrames = new int[4];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 2;
        // All four easings are 0, giving every frame the same easing value.
        easings = new float[4];
        easings[ 0 ] = 0.000000000f;
        easings[ 1 ] = 0.000000000f;
        easings[ 2 ] = 0.000000000f;
        easings[ 3 ] = 0.000000000f;

        return temp;
    }
}
