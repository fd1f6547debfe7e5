/*
 * Defines a two-frame SpiderAnimation. createSkeletons builds two constant Skeleton poses, then
 * assigns the inherited holdFrames and easings with one entry per frame before returning the
 * array. The constructor only forwards the name.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class TwoFramePose extends SpiderAnimation {

    TwoFramePose(String animationName) {

        super(animationName);

    }
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[2];


        skeletons[0] = new Skeleton();

        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0.000000f, 0.700000f);
        // In frame 0 both knee Segments use 2.949606. Frame 1 moves kneeBoneK to 3.420845 and
        // kneeBoneL to 3.141593.
        skeletons[0].kneeBoneK = new Segment(2.949606f, 0.500000f, null);
        skeletons[0].kneeBoneL = new Segment(2.949606f, 1.000000f, null);
        skeletons[0].limbM.setAngles(5.166174f, 1.326450f, 2.094395f);
        skeletons[0].limbN.setAngles(6.073746f, 2.268928f, 1.954769f);
        skeletons[0].limbO.setAngles(0.418879f, 5.777040f, 1.151917f);
        skeletons[0].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
        skeletons[0].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        // limbP gets zero for all three lengths in both frames, while its angles are still set and
        // match between frames.
        skeletons[0].limbP.setLengths(0.000000f, 0.000000f, 0.000000f);


        skeletons[1] = new Skeleton();

        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[1].kneeBoneK = new Segment(3.420845f, 0.500000f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        // Between frames, limbM, limbN and limbO keep their third angles (2.094395, 1.954769,
        // 1.151917). Only their first two angles change.
        skeletons[1].limbM.setAngles(5.811946f, 1.605703f, 2.094395f);
        skeletons[1].limbN.setAngles(0.383972f, 2.600541f, 1.954769f);
        skeletons[1].limbO.setAngles(0.000000f, 5.567600f, 1.151917f);
        skeletons[1].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
        skeletons[1].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbP.setLengths(0.000000f, 0.000000f, 0.000000f);

        // Both frames hold for 4 with easing 0. The arrays are sized to the two skeletons.
        holdFrames = new int[2];
        holdFrames[0] = 4;
        holdFrames[1] = 4;
        easings = new float[2];
        easings[0] = 0.000000f;
        easings[1] = 0.000000f;



        return skeletons;

    }
}
