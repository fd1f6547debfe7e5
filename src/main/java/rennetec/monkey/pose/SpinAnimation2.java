/*
 * Supplies an eight-keyframe pose sequence by overriding createSkeletons with fixed Skeleton
 * values. It also fills the inherited holdFrames and easings with one entry per frame. The first
 * five frames sway the rest position between x = 0.14 and x = -0.16 with varying limb angles.
 * Frames 5 to 7 are value-for-value copies of AttackAnimation's frames 1, 0 and 1. The only
 * non-zero easing, 1.5, sits on frame 4, the last frame before that copied stretch.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SpinAnimation2 extends SpiderAnimation {

    /**
     * Forwards the name unchanged to SpiderAnimation.
     */
    SpinAnimation2(String name) {
        super(name);
    }

    /**
     * Builds eight new Skeleton objects, one per slot, then assigns holdFrames and easings.
     * Indexes 0 to 7 are all filled before the return, and the three arrays share length 8.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[8];
        Skeleton skeleton;

        // Frame 0 keeps rest x at 0 and both knees at 3.141593. Unlike AttackAnimation's frame 0,
        // it gives limbs O and P first angles of 4.241150 and 2.024582.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.817109000f, 4.450590000f, -2.356194000f);
        skeleton.limbN.setAngles(1.780236000f, 1.623156000f, 1.117011000f);
        skeleton.limbO.setAngles(4.241150000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(2.024582000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 0 ] = skeleton;
        // Frame 1 moves right to x = 0.14, with knee K above and knee L below 3.141593. Frame 3
        // shares this rest position and knee K, but sets knee L to 2.967060 and uses different
        // limb angles.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.14000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.368485000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(2.879793000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.520403000f, 4.921828000f, 5.113815000f);
        skeleton.limbN.setAngles(1.378810000f, 1.832596000f, 2.059489000f);
        skeleton.limbO.setAngles(4.188790000f, 6.003932000f, -1.570796000f);
        skeleton.limbP.setAngles(1.640610000f, 5.864306000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 1 ] = skeleton;
        // Frame 2 swings left to x = -0.16 with knee K below and knee L above 3.141593, the
        // reverse of frame 1.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.16000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(2.827433000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.385939000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.956735000f, 4.502949000f, 4.153883000f);
        skeleton.limbN.setAngles(1.937315000f, 1.466077000f, 1.204277000f);
        skeleton.limbO.setAngles(5.166174000f, 0.523599000f, -1.570796000f);
        skeleton.limbP.setAngles(1.797689000f, 0.331613000f, 1.239184000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 2 ] = skeleton;
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.14000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.368485000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(2.967060000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.520403000f, 4.677483000f, 5.270895000f);
        skeleton.limbN.setAngles(1.431170000f, 1.727876000f, 2.024582000f);
        // Limb O's third angle is 5.148721 here, the only frame in this animation where it departs
        // from -1.570796.
        skeleton.limbO.setAngles(4.956735000f, 5.916666000f, 5.148721000f);
        skeleton.limbP.setAngles(0.645772000f, 0.052360000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 3 ] = skeleton;
        // Frame 4 returns to frame 2's rest x of -0.16 and its knee K, but uses its own knee L of
        // 3.193953 and its own limb angles.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.16000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(2.827433000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.193953000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.061455000f, 4.433136000f, 4.258604000f);
        skeleton.limbN.setAngles(1.658063000f, 1.378810000f, 1.169371000f);
        skeleton.limbO.setAngles(5.934119000f, 6.178465000f, -1.570796000f);
        skeleton.limbP.setAngles(0.907571000f, 0.331613000f, 1.239184000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 4 ] = skeleton;
        // Frames 5 to 7 repeat AttackAnimation's frames 1, 0 and 1 exactly. Because the values are
        // written out separately in each class, editing those poses in one class leaves the other
        // unchanged.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.15000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(2.792527000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.799655000f, 3.333579000f, 3.892084000f);
        skeleton.limbN.setAngles(1.082104000f, 5.078908000f, 0.000000000f);
        skeleton.limbO.setAngles(4.764749000f, 0.331613000f, -1.570796000f);
        skeleton.limbP.setAngles(1.500983000f, 0.401426000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 5 ] = skeleton;
        // Frame 6 matches AttackAnimation's frame 0 and differs from this class's own frame 0 in
        // limbs M, N, O and P.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.183628000f, 3.211406000f, -2.356194000f);
        skeleton.limbN.setAngles(1.221730000f, 5.305801000f, 0.087266000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 6 ] = skeleton;
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.15000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(2.792527000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.799655000f, 3.333579000f, 3.892084000f);
        skeleton.limbN.setAngles(1.082104000f, 5.078908000f, 0.000000000f);
        skeleton.limbO.setAngles(4.764749000f, 0.331613000f, -1.570796000f);
        skeleton.limbP.setAngles(1.500983000f, 0.401426000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 7 ] = skeleton;

        // Every frame holds 2, so one pass totals 8 × 2 = 16.
        holdFrames = new int[8];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 2;
        holdFrames[4] = 2;
        holdFrames[5] = 2;
        holdFrames[6] = 2;
        holdFrames[7] = 2;
        // Easings are indexed by keyframe, like holdFrames and the returned array.
        easings = new float[8];
        easings[ 0 ] = 0.000000000f;
        easings[ 1 ] = 0.000000000f;
        easings[ 2 ] = 0.000000000f;
        easings[ 3 ] = 0.000000000f;
        // Frame 4 alone gets easing 1.5, while the other seven stay at 0, making it the one
        // keyframe whose easing differs.
        easings[ 4 ] = 1.500000000f;
        easings[ 5 ] = 0.000000000f;
        easings[ 6 ] = 0.000000000f;
        easings[ 7 ] = 0.000000000f;

        // Hold and easing data are already assigned, so the caller receives the poses after all
        // three arrays are in place.
        return temp;
    }
}
