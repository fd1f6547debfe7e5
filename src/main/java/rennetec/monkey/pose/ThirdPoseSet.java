/*
 * Five skeleton poses that start from the same pose as SecondPoseSet but swing restPosition x to
 * both sides of zero. They move limbO's and limbP's first and second angles from pose 2 on. The
 * createSkeletons override returns the skeletons and sets the inherited holdFrames and easings
 * alongside them. holdFrames matches SecondPoseSet entry for entry, while easings differs only in
 * the last two entries. Every pose uses full 0.5, 0.4, 0.2 weights on all four limbs.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ThirdPoseSet extends SpiderAnimation {
    /**
     * Hands name to SpiderAnimation without further setup.
     */
    ThirdPoseSet(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // This array, holdFrames and easings are all sized 5 so their indices line up pose for
        // pose.
        Skeleton[] skeletons = new Skeleton[5];
        // This pose is field-for-field the same as SecondPoseSet's pose 0.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0f;
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1f, null);
        skeletons[0].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[0].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[0].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[0].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[0].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[0].limbP.setWeights(0.5f, 0.4f, 0.2f);


        // Only the two knee-bone first arguments differ from pose 0 (3.054326 and 3.351032 instead
        // of 3.141593). Every limb value is unchanged.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0f;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.054326f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.351032f, 1f, null);
        skeletons[1].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[1].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[1].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[1].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[1].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[1].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[1].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[1].limbP.setWeights(0.5f, 0.4f, 0.2f);


        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0f;
        // restPosition x runs 0, 0, -0.12, 0.08, -0.11 across the poses, crossing zero twice,
        // unlike SecondPoseSet, which stays at or below zero.
        skeletons[2].restPosition = new PointF(-0.12f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.682645f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(2.687807f, 1f, null);
        skeletons[2].limbM.setAngles(4.974188f, 3.735005f, 5.218534f);
        skeletons[2].limbN.setAngles(1.745329f, 0.645772f, 1.553343f);
        skeletons[2].limbO.setAngles(5.009095f, 0.366519f, -1.570796f);
        skeletons[2].limbP.setAngles(1.343904f, 0.366519f, 1.570796f);
        skeletons[2].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setWeights(0.5f, 0.4f, 0.2f);


        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0f;
        skeletons[3].restPosition = new PointF(0.08f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(2.70526f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.769911f, 1f, null);
        // limbM's third angle returns to -2.356194 in this pose, between 5.218534 in pose 2 and
        // 5.480334 in pose 4.
        skeletons[3].limbM.setAngles(4.502949f, 5.67232f, -2.356194f);
        skeletons[3].limbN.setAngles(1.256637f, 3.141593f, 1.151917f);
        skeletons[3].limbO.setAngles(4.572762f, 6.021386f, -1.570796f);
        skeletons[3].limbP.setAngles(1.727876f, 6.143559f, 1.570796f);
        skeletons[3].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0f;
        skeletons[4].restPosition = new PointF(-0.11f, 0.7f);
        skeletons[4].kneeBoneK = new Segment(3.839724f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(2.75762f, 1f, null);
        skeletons[4].limbM.setAngles(5.288348f, 3.141593f, 5.480334f);
        skeletons[4].limbN.setAngles(1.919862f, 0.628319f, 2.356194f);
        // limbO's first angle goes back to pose 0's -1.570796. limbP's third angle, 1.27409, is
        // the only one in this set that differs from 1.570796.
        skeletons[4].limbO.setAngles(-1.570796f, 0.383972f, -1.570796f);
        skeletons[4].limbP.setAngles(1.675516f, 0.383972f, 1.27409f);
        skeletons[4].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setWeights(0.5f, 0.4f, 0.2f);


        // The entries are 6, 2, 2, 4, 2, the same as SecondPoseSet, for a total of 16.
        holdFrames = new int[5];
        holdFrames[0] = 6;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 4;
        holdFrames[4] = 2;

        // The entries are 0, 1.5, 1.5, 2, 1.5. They differ from SecondPoseSet only at index 3 (2
        // instead of 3) and index 4 (1.5 instead of 0).
        easings = new float[5];
        easings[0] = 0f;
        easings[1] = 1.5f;
        easings[2] = 1.5f;
        easings[3] = 2f;
        easings[4] = 1.5f;
        // The caller gets the skeleton array. The holdFrames and easings set above stay on this
        // object.
        return skeletons;
    }

}
