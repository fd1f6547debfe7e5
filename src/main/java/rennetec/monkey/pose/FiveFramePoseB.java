/*
 * Builds a five-frame SpiderAnimation from hard-coded poses. createSkeletons creates and fills one
 * Skeleton per frame and returns the array. As a side effect before returning, it assigns the
 * inherited holdFrames and easings arrays. The constructor passes the name through unchanged, so
 * all frame data comes from that one method.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FiveFramePoseB extends SpiderAnimation {

    /**
     * Only forwards the name. Pose data is not set here.
     */
    FiveFramePoseB(String animationName) {

        super(animationName);

    }
    /**
     * The five frame blocks share one shape: a new Skeleton, rotation 0, a rest point, two knee
     * Segments (lengths 0.5 and 1.0, null third argument), then setAngles and setLengths on limbM
     * through limbP. Those limb fields are used without being created here, so they must already
     * exist when the Skeleton constructor returns.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[5];


        skeletons[0] = new Skeleton();

        skeletons[0].rotation = 0;
        // Rest y stays at 0.7 throughout. Rest x is 0 for frames 0 to 2, -0.32 for frame 3 and
        // 0.22 for frame 4.
        skeletons[0].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[0].limbM.setAngles(5.183628f, 0.907571f, 5.288348f);
        skeletons[0].limbN.setAngles(1.117011f, 5.480334f, 0.994838f);
        skeletons[0].limbO.setAngles(6.178465f, 0.087266f, -1.570796f);
        skeletons[0].limbP.setAngles(0.209440f, 6.248279f, 1.570796f);
        // Lengths 0.5, 0.4 and 0.2 repeat for all four limbs in all five frames. A new frame that
        // changes them would be the only one that does.
        skeletons[0].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[1] = new Skeleton();

        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[1].kneeBoneK = new Segment(2.583087f, 0.500000f, null);
        skeletons[1].kneeBoneL = new Segment(2.984513f, 1.000000f, null);
        skeletons[1].limbM.setAngles(4.991642f, 4.590216f, 4.276057f);
        skeletons[1].limbN.setAngles(1.378810f, 0.663225f, 1.605703f);
        skeletons[1].limbO.setAngles(4.485496f, 5.218534f, 3.752458f);
        skeletons[1].limbP.setAngles(1.291544f, 5.340707f, 1.570796f);
        skeletons[1].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[2] = new Skeleton();

        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[2].kneeBoneK = new Segment(3.351032f, 0.500000f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        // Frame 2's limbM and limbN end on -2.356194 and 2.356194, a sign-mirrored pair like limbO
        // and limbP's -1.570796 and 1.570796.
        skeletons[2].limbM.setAngles(5.009095f, 3.595378f, -2.356194f);
        skeletons[2].limbN.setAngles(1.570796f, 2.757620f, 2.356194f);
        skeletons[2].limbO.setAngles(-1.570796f, 0.000000f, -1.570796f);
        skeletons[2].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
        skeletons[2].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[3] = new Skeleton();

        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(-0.320000f, 0.700000f);
        skeletons[3].kneeBoneK = new Segment(3.752458f, 0.500000f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[3].limbM.setAngles(5.864306f, 1.518436f, 5.288348f);
        skeletons[3].limbN.setAngles(1.396263f, 6.161012f, 1.413717f);
        skeletons[3].limbO.setAngles(6.283185f, 0.872665f, -1.570796f);
        skeletons[3].limbP.setAngles(0.733038f, 0.226893f, 1.570796f);
        skeletons[3].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[4] = new Skeleton();

        skeletons[4].rotation = 0;
        skeletons[4].restPosition = new PointF(0.220000f, 0.700000f);
        skeletons[4].kneeBoneK = new Segment(2.635447f, 0.500000f, null);
        skeletons[4].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[4].limbM.setAngles(4.852015f, 2.007129f, 1.605703f);
        skeletons[4].limbN.setAngles(1.605703f, 2.024582f, 2.024582f);
        skeletons[4].limbO.setAngles(4.590216f, 0.628319f, -1.570796f);
        skeletons[4].limbP.setAngles(1.832596f, 0.471239f, 1.570796f);
        skeletons[4].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[4].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[4].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[4].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);

        // One hold count per skeleton: 4, 2, 2, 4, 4, which sums to 16. The two middle frames are
        // given the shorter count of 2.
        holdFrames = new int[5];
        holdFrames[0] = 4;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 4;
        holdFrames[4] = 4;
        // One easing per skeleton: 1.5 for frame 0, 2.0 for frame 3 and 0 elsewhere. Both arrays
        // are sized to the five skeletons and must change with them.
        easings = new float[5];
        easings[0] = 1.500000f;
        easings[1] = 0.000000f;
        easings[2] = 0.000000f;
        easings[3] = 2.000000f;
        easings[4] = 0.000000f;



        // Every index from 0 to 4 has been assigned, and the hold and easing arrays are already in
        // place.
        return skeletons;

    }
}
