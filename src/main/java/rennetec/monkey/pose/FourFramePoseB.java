/*
 * Defines a four-frame SpiderAnimation. createSkeletons fills four Skeleton objects with constant
 * poses and returns them, and the constructor just forwards the name to SpiderAnimation. Rest
 * point, rotation, knee Segments and limb lengths are the same in every frame, so motion comes
 * only from the limb angles. No hold counts or easings are assigned here.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourFramePoseB extends SpiderAnimation {

    FourFramePoseB(String animationName) {

        super(animationName);

    }
    /**
     * Every frame uses the same block: a new Skeleton, rotation 0, rest point (0, 0.7), knee
     * Segments at 3.141593 with lengths 0.5 and 1.0, then setAngles and setLengths on limbM to
     * limbP. The Skeleton constructor must already have created those limb fields.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];


        skeletons[0] = new Skeleton();

        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[0].limbM.setAngles(5.148721f, 6.230825f, 4.520403f);
        // limbN's third angle is 4.014257 in all four frames.
        skeletons[0].limbN.setAngles(1.570796f, 1.675516f, 4.014257f);
        // Frames 0 and 2 give limbO and limbP the angles -1.570796, 0, -1.570796 and 1.570796, 0,
        // 1.570796. Frames 1 and 3 use 6.283185, 0, -1.570796 and 0, 0, 1.570796.
        skeletons[0].limbO.setAngles(-1.570796f, 0.000000f, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
        skeletons[0].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[1] = new Skeleton();

        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[1].limbM.setAngles(3.525565f, 2.583087f, 1.850049f);
        skeletons[1].limbN.setAngles(2.809980f, 3.839724f, 4.014257f);
        skeletons[1].limbO.setAngles(6.283185f, 0.000000f, -1.570796f);
        skeletons[1].limbP.setAngles(0.000000f, 0.000000f, 1.570796f);
        skeletons[1].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[2] = new Skeleton();

        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[2].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[2].limbM.setAngles(1.378810f, 0.558505f, 1.518436f);
        skeletons[2].limbN.setAngles(4.677483f, 4.642576f, 4.014257f);
        skeletons[2].limbO.setAngles(-1.570796f, 0.000000f, -1.570796f);
        skeletons[2].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
        skeletons[2].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[3] = new Skeleton();

        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[3].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        // Frame 3 copies frame 1's values exactly, so the frames go 0, 1, 2 and then back to frame
        // 1's pose. Editing frame 1 without frame 3 breaks that repeat.
        skeletons[3].limbM.setAngles(3.525565f, 2.583087f, 1.850049f);
        skeletons[3].limbN.setAngles(2.809980f, 3.839724f, 4.014257f);
        skeletons[3].limbO.setAngles(6.283185f, 0.000000f, -1.570796f);
        skeletons[3].limbP.setAngles(0.000000f, 0.000000f, 1.570796f);
        skeletons[3].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);



        // Returns the four skeletons. Rest, knees and lengths are unchanged across all of them.
        return skeletons;

    }
}
