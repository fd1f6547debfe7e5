/*
 * Five skeleton poses that differ only in their knee-bone and limb angles, with a per-pose count
 * and easing value for each. The createSkeletons override builds the five Skeleton objects and
 * returns them. As a side effect it fills the inherited holdFrames and easings arrays, so those
 * fields hold these values only after createSkeletons has run. Rotation, rest position, the
 * knee-bone second arguments and all limb weights are the same in every pose.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FirstPoseSet extends SpiderAnimation{



    /**
     * Only passes name to the SpiderAnimation constructor, so every pose value here comes from
     * createSkeletons.
     */
    FirstPoseSet(String name){
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The length 5 has to match the lengths given to holdFrames and easings below, so that
        // index i describes the same pose in all three arrays.
        Skeleton[] skeletons = new Skeleton[5];
        // The code relies on new Skeleton() already supplying limbM through limbP, because
        // setAngles and setWeights are called on them without assigning them first.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0f;
        // Each pose gets its own PointF, so changing one pose's restPosition does not move any
        // other pose.
        skeletons[0].restPosition = new PointF(0, 0.7f);
        // Across all five poses kneeBoneK keeps 0.5 and kneeBoneL keeps 1 as the second argument.
        // Only the first argument changes from pose to pose.
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1f, null);
        // In every pose of this set, limbM's third angle stays 4.956735, limbO's stays -1.570796
        // and limbP's stays 1.570796. Only limbN's third angle moves, in poses 2 to 4.
        skeletons[0].limbM.setAngles(5.218534f, 0.244346f, 4.956735f);
        skeletons[0].limbN.setAngles(1.082104f, 6.073746f, 1.186824f);
        skeletons[0].limbO.setAngles(5.009095f, 0.558505f, -1.570796f);
        skeletons[0].limbP.setAngles(1.27409f, 5.794493f, 1.570796f);
        // All four limbs use the same 0.5, 0.4, 0.2 weights in every pose here. FullCyclePoseSet
        // instead ramps these weights up from zero.
        skeletons[0].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[0].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[0].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[0].limbP.setWeights(0.5f, 0.4f, 0.2f);

        // Compared with pose 0, only the knee-bone first arguments and the limb angles change.
        // Rotation, restPosition and the weights are carried over unchanged.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0f;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.054326f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.263766f, 1f, null);
        skeletons[1].limbM.setAngles(4.625123f, 4.18879f, 4.956735f);
        skeletons[1].limbN.setAngles(1.954769f, 6.073746f, 1.186824f);
        skeletons[1].limbO.setAngles(4.24115f, 0.558505f, -1.570796f);
        skeletons[1].limbP.setAngles(2.094395f, 5.986479f, 1.570796f);
        skeletons[1].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[1].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[1].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[1].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0f;
        skeletons[2].restPosition = new PointF(0, 0.7f);
        skeletons[2].kneeBoneK = new Segment(4.310963f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.263766f, 1f, null);
        skeletons[2].limbM.setAngles(4.712389f, 4.18879f, 4.956735f);
        // This is the first pose where limbN's third angle leaves 1.186824. It goes to 2.70526
        // here, then to 3.612832 and 1.815142 in the next two poses.
        skeletons[2].limbN.setAngles(1.954769f, 1.919862f, 2.70526f);
        skeletons[2].limbO.setAngles(5.410521f, 0.366519f, -1.570796f);
        skeletons[2].limbP.setAngles(2.164208f, 1.204277f, 1.570796f);
        skeletons[2].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0f;
        skeletons[3].restPosition = new PointF(0, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.473205f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(5.096362f, 1f, null);
        skeletons[3].limbM.setAngles(6.283185f, 5.131268f, 4.956735f);
        skeletons[3].limbN.setAngles(0.767945f, 3.036873f, 3.612832f);
        skeletons[3].limbO.setAngles(4.468043f, 0.366519f, -1.570796f);
        skeletons[3].limbP.setAngles(1.884956f, 0.244346f, 1.570796f);
        skeletons[3].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setWeights(0.5f, 0.4f, 0.2f);

        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0f;
        skeletons[4].restPosition = new PointF(0, 0.7f);
        skeletons[4].kneeBoneK = new Segment(2.792527f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(2.286381f, 1f, null);
        skeletons[4].limbM.setAngles(4.555309f, 5.131268f, 4.956735f);
        skeletons[4].limbN.setAngles(0.767945f, 1.710423f, 1.815142f);
        skeletons[4].limbO.setAngles(4.014257f, 5.899213f, -1.570796f);
        skeletons[4].limbP.setAngles(1.012291f, 5.8294f, 1.570796f);
        skeletons[4].limbM.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbN.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbO.setWeights(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setWeights(0.5f, 0.4f, 0.2f);

        // The entries pair index for index with the skeletons: 4, 4, 2, 2, 4, which sums to 14.
        // Poses 2 and 3 get half the count of the others.
        holdFrames = new int[5];
        holdFrames[0] = 4;
        holdFrames[1] = 4;
        holdFrames[2] = 2;
        holdFrames[3] = 2;
        holdFrames[4] = 4;

        // Only the first and last poses carry a nonzero easing of 1.5. The three middle poses use
        // 0.
        easings = new float[5];
        easings[0] = 1.5f;
        easings[1] = 0f;
        easings[2] = 0f;
        easings[3] = 0f;
        easings[4] = 1.5f;
        // The caller receives only the skeletons. The holdFrames and easings assigned above stay
        // on this object.
        return skeletons;
    }
}
