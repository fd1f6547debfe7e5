/*
 * Five skeleton poses that begin from the same pose that ends FullCyclePoseSet. They shift
 * restPosition slightly to negative x and then change knee and limb angles, moving limbO's and
 * limbP's third angles only in the last pose. The createSkeletons override returns the poses and
 * fills the inherited holdFrames and easings, one entry per pose. All poses use full 0.5, 0.4, 0.2
 * weights and the knee-bone second arguments 0.5 and 1.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SecondPoseSet extends SpiderAnimation {
    /**
     * Passes name to the base constructor and sets nothing else.
     */
    SecondPoseSet(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The length 5 matches the five-entry holdFrames and easings arrays below.
        Skeleton[] skeletons = new Skeleton[5];
        // Pose 0 is identical to ThirdPoseSet's pose 0 and to FullCyclePoseSet's pose 10.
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


        // Pose 1 repeats pose 0 exactly, so going from pose 0 to pose 1 changes nothing. Only its
        // own holdFrames and easings entries differ from pose 0.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0f;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1f, null);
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
        // restPosition x takes the values 0, 0, -0.08, -0.02, -0.02 across the poses, so it never
        // goes positive in this set.
        skeletons[2].restPosition = new PointF(-0.08f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.612832f, 1f, null);
        skeletons[2].limbM.setAngles(4.991642f, 4.066617f, -2.356194f);
        skeletons[2].limbN.setAngles(1.832596f, 3.769911f, 2.356194f);
        skeletons[2].limbO.setAngles(5.358161f, 0.296706f, -1.570796f);
        skeletons[2].limbP.setAngles(2.024582f, 0f, 1.570796f);
        skeletons[2].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setWeights(0.5f, 0.4f, 0.2f);


        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0f;
        skeletons[3].restPosition = new PointF(-0.02f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.490659f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(2.722714f, 1f, null);
        // limbM's third angle leaves -2.356194 for the first time, moving to 5.67232 here and to
        // 1.58825 in pose 4.
        skeletons[3].limbM.setAngles(4.066617f, 4.939282f, 5.67232f);
        skeletons[3].limbN.setAngles(1.239184f, 1.832596f, 2.356194f);
        skeletons[3].limbO.setAngles(1.134464f, 0.436332f, -1.570796f);
        skeletons[3].limbP.setAngles(5.77704f, 5.288348f, 1.570796f);
        skeletons[3].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0f;
        skeletons[4].restPosition = new PointF(-0.02f, 0.7f);
        skeletons[4].kneeBoneK = new Segment(2.75762f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(3.543018f, 1f, null);
        skeletons[4].limbM.setAngles(4.694936f, 6.161012f, 1.58825f);
        skeletons[4].limbN.setAngles(1.466077f, 5.654867f, 4.520403f);
        // Only this pose changes limbO's and limbP's third angles, to 5.131268 and 1.012291, from
        // the -1.570796 and 1.570796 used in poses 0 to 3.
        skeletons[4].limbO.setAngles(0.453786f, 1.37881f, 5.131268f);
        skeletons[4].limbP.setAngles(5.72468f, 5.078908f, 1.012291f);
        skeletons[4].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setWeights(0.5f, 0.4f, 0.2f);


        // The values are 6, 2, 2, 4, 2, for a total of 16. Pose 0 gets the largest share.
        holdFrames = new int[5];
        holdFrames[0] = 6;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 4;
        holdFrames[4] = 2;

        // The values are 0, 1.5, 1.5, 3, 0. The 3 at index 3 is the largest easing in any of these
        // sets.
        easings = new float[5];
        easings[0] = 0f;
        easings[1] = 1.5f;
        easings[2] = 1.5f;
        easings[3] = 3f;
        easings[4] = 0f;
        return skeletons;
    }
}
