/*
 * Eleven skeleton poses that bring the limbs in one group at a time, starting from a pose with
 * every weight and knee-bone length argument at zero. limbO and limbP gain weight first, over
 * poses 1 to 4, and move while limbM and limbN stay fixed. limbM and limbN then gain weight over
 * poses 7 to 9 while the kneeBoneK second argument rises. The createSkeletons override returns the
 * array and also sets the inherited holdFrames and easings, both of length 11. Every entry of each
 * is the same value. The final pose matches the first pose of SecondPoseSet and ThirdPoseSet field
 * for field.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FullCyclePoseSet extends SpiderAnimation {
    /**
     * Forwards name unchanged to SpiderAnimation. All pose data is built in createSkeletons.
     */
    FullCyclePoseSet(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The size 11 must agree with the lengths of holdFrames and easings set below.
        Skeleton[] skeletons = new Skeleton[11];

        // Pose 0 is the only pose where every limb weight is 0 and both knee-bone second arguments
        // are 0.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0f;
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[0].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.286381f);
        skeletons[0].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[0].limbM.setWeights(0f, 0f, 0f);
        skeletons[0].limbN.setWeights(0f, 0f, 0f);
        skeletons[0].limbO.setWeights(0f, 0f, 0f);
        skeletons[0].limbP.setWeights(0f, 0f, 0f);

        // limbO and limbP get their first nonzero weight here, only the first slot at 0.5. They
        // also start moving away from pose 0's angles.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0f;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, 0, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[1].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[1].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[1].limbO.setAngles(4.24115f, 3.176499f, -1.570796f);
        skeletons[1].limbP.setAngles(2.024582f, 3.141593f, 1.570796f);
        skeletons[1].limbM.setWeights(0f, 0f, 0f);
        skeletons[1].limbN.setWeights(0f, 0f, 0f);
        skeletons[1].limbO.setWeights(0.5f, 0f, 0f);
        skeletons[1].limbP.setWeights(0.5f, 0f, 0f);

        // The second weight slot of limbO and limbP becomes 0.4. The third slot stays 0 until pose
        // 4.
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0f;
        skeletons[2].restPosition = new PointF(0, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.141593f, 0, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[2].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[2].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[2].limbO.setAngles(4.258604f, 3.647738f, -1.570796f);
        skeletons[2].limbP.setAngles(2.094395f, 2.6529f, 1.570796f);
        skeletons[2].limbM.setWeights(0f, 0f, 0f);
        skeletons[2].limbN.setWeights(0f, 0f, 0f);
        skeletons[2].limbO.setWeights(0.5f, 0.4f, 0f);
        skeletons[2].limbP.setWeights(0.5f, 0.4f, 0f);

        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0f;
        skeletons[3].restPosition = new PointF(0, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.141593f, 0, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[3].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[3].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        // Poses 3 and 4 are the only ones where limbO's and limbP's third angles leave -1.570796
        // and 1.570796. Pose 4 already puts them back.
        skeletons[3].limbO.setAngles(4.101524f, 5.811946f, 2.687807f);
        skeletons[3].limbP.setAngles(2.216568f, 0.436332f, 3.560472f);
        skeletons[3].limbM.setWeights(0f, 0f, 0f);
        skeletons[3].limbN.setWeights(0f, 0f, 0f);
        skeletons[3].limbO.setWeights(0.5f, 0.4f, 0f);
        skeletons[3].limbP.setWeights(0.5f, 0.4f, 0f);


        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0f;
        skeletons[4].restPosition = new PointF(0, 0.7f);
        skeletons[4].kneeBoneK = new Segment(3.141593f, 0, null);
        skeletons[4].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[4].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[4].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[4].limbO.setAngles(4.101524f, 5.916666f, -1.570796f);
        skeletons[4].limbP.setAngles(2.164208f, 0.279253f, 1.570796f);
        skeletons[4].limbM.setWeights(0f, 0f, 0f);
        skeletons[4].limbN.setWeights(0f, 0f, 0f);
        // From here to pose 10, limbO and limbP keep the full 0.5, 0.4, 0.2 weights.
        skeletons[4].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[5] = new Skeleton();
        skeletons[5].rotation = 0f;
        skeletons[5].restPosition = new PointF(0, 0.7f);
        skeletons[5].kneeBoneK = new Segment(3.141593f, 0, null);
        skeletons[5].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[5].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[5].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        // limbO and limbP return to pose 0's angles and keep them through pose 10, so after this
        // point only the knees and limbM and limbN change.
        skeletons[5].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[5].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[5].limbM.setWeights(0f, 0f, 0f);
        skeletons[5].limbN.setWeights(0f, 0f, 0f);
        skeletons[5].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[5].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[6] = new Skeleton();
        skeletons[6].rotation = 0f;
        skeletons[6].restPosition = new PointF(0, 0.7f);
        // The kneeBoneK second argument goes 0.425, 0.5, 0.575, 0.5, 0.5 over poses 6 to 10. It
        // peaks at pose 8 and settles back to 0.5.
        skeletons[6].kneeBoneK = new Segment(3.141593f, 0.425f, null);
        skeletons[6].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[6].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[6].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[6].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[6].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[6].limbM.setWeights(0f, 0f, 0f);
        skeletons[6].limbN.setWeights(0f, 0f, 0f);
        skeletons[6].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[6].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[7] = new Skeleton();
        skeletons[7].rotation = 0f;
        skeletons[7].restPosition = new PointF(0, 0.7f);
        skeletons[7].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[7].kneeBoneL = new Segment(3.141593f, 0, null);
        // This is the only pose where limbM's second angle is 1.570796 and limbN's is 4.694936
        // instead of 3.141593. It is also where limbM and limbN first get weight, at 0.5.
        skeletons[7].limbM.setAngles(-1.570796f, 1.570796f, -2.356194f);
        skeletons[7].limbN.setAngles(1.570796f, 4.694936f, 2.356194f);
        skeletons[7].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[7].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[7].limbM.setWeights(0.5f, 0f, 0f);
        skeletons[7].limbN.setWeights(0.5f, 0f, 0f);
        skeletons[7].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[7].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[8] = new Skeleton();
        skeletons[8].rotation = 0f;
        skeletons[8].restPosition = new PointF(0, 0.7f);
        skeletons[8].kneeBoneK = new Segment(3.141593f, 0.575f, null);
        skeletons[8].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[8].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[8].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[8].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[8].limbP.setAngles(1.570796f, 0f, 1.570796f);
        // limbM and limbN add their 0.4 second weight here. Their third weight stays 0 until pose
        // 9.
        skeletons[8].limbM.setWeights(0.5f, 0.4f, 0f);
        skeletons[8].limbN.setWeights(0.5f, 0.4f, 0f);
        skeletons[8].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[8].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[9] = new Skeleton();
        skeletons[9].rotation = 0f;
        skeletons[9].restPosition = new PointF(0, 0.7f);
        skeletons[9].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[9].kneeBoneL = new Segment(3.141593f, 0, null);
        skeletons[9].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[9].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[9].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[9].limbP.setAngles(1.570796f, 0f, 1.570796f);
        // With this pose, all four limbs carry 0.5, 0.4, 0.2.
        skeletons[9].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[9].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[9].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[9].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[10] = new Skeleton();
        skeletons[10].rotation = 0f;
        skeletons[10].restPosition = new PointF(0, 0.7f);
        skeletons[10].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        // kneeBoneL's second argument jumps from 0 straight to 1 in this last pose. It is the only
        // step in this set with no intermediate value.
        skeletons[10].kneeBoneL = new Segment(3.141593f, 1f, null);
        skeletons[10].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[10].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[10].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[10].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[10].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[10].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[10].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[10].limbP.setWeights(0.5f, 0.4f, 0.2f);



        // All eleven entries are 4, for a total of 44 across the set.
        holdFrames = new int[11];
        holdFrames[0] = 4;
        holdFrames[1] = 4;
        holdFrames[2] = 4;
        holdFrames[3] = 4;
        holdFrames[4] = 4;
        holdFrames[5] = 4;
        holdFrames[6] = 4;
        holdFrames[7] = 4;
        holdFrames[8] = 4;
        holdFrames[9] = 4;
        holdFrames[10] = 4;

        // Every easing here is 1.5, whereas the other sets mix 0 with nonzero values.
        easings = new float[11];
        easings[0] = 1.5f;
        easings[1] = 1.5f;
        easings[2] = 1.5f;
        easings[3] = 1.5f;
        easings[4] = 1.5f;
        easings[5] = 1.5f;
        easings[6] = 1.5f;
        easings[7] = 1.5f;
        easings[8] = 1.5f;
        easings[9] = 1.5f;
        easings[10] = 1.5f;


        // Only the skeleton array is returned. holdFrames and easings remain set on this object.
        return skeletons;
    }
}
