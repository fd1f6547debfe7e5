/*
 * Builds the six keyframe poses of a SpiderAnimation and, in the same call, fills the inherited
 * holdFrames and easings arrays with one entry per pose. The first four poses alternate between
 * two near-identical shapes. The last two change kneeBoneK and every limb, and they share the same
 * limbO angles. Every pose rests at y 0.55, lower than the 0.7 of the other sequences, and only x
 * shifts, between -0.21 and 0.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSequenceOne extends SpiderAnimation {

    PoseSequenceOne(String name) {
        super(name);
    }
    
    /**
     * Every call builds fresh Skeleton objects and reassigns holdFrames and easings, so the
     * returned array and those fields line up only when they come from the same call.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[6];
        
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0.0f;
        // Each pose gets its own new PointF, so no two skeletons share one point object.
        skeletons[0].restPosition = new PointF(-0.19f, 0.55f);
        // Throughout this file kneeBoneK takes 0.5 and kneeBoneL 1.0 as second argument, and both
        // take null as third. kneeBoneL's first value stays 3.246312, so only kneeBoneK's first
        // value varies from pose to pose.
        skeletons[0].kneeBoneK = new Segment(2.478368f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.246312f, 1.0f, null);
        skeletons[0].limbM.setAngles(4.572762f, 0.104720f, 4.764749f);
        skeletons[0].limbN.setAngles(1.431170f, 3.385939f, 1.431170f);
        skeletons[0].limbO.setAngles(0.558505f, 4.555309f, 5.201081f);
        skeletons[0].limbP.setAngles(1.361357f, 0.575959f, 1.570796f);
        skeletons[0].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        // skeletons[1] is repeated exactly as skeletons[3]. skeletons[0] and skeletons[2] differ
        // only in restPosition x (-0.19 vs -0.21), kneeBoneK, limbO and limbP. Editing one member
        // of either pair without the other breaks that alternation.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0.0f;
        skeletons[1].restPosition = new PointF(0.0f, 0.55f);
        skeletons[1].kneeBoneK = new Segment(2.862340f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.246312f, 1.0f, null);
        skeletons[1].limbM.setAngles(4.712389f, 5.951573f, 5.148721f);
        skeletons[1].limbN.setAngles(1.553343f, 2.740167f, 1.431170f);
        skeletons[1].limbO.setAngles(0.000000f, 4.555309f, 5.201081f);
        skeletons[1].limbP.setAngles(1.361357f, 0.000000f, 1.570796f);
        skeletons[1].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0.0f;
        skeletons[2].restPosition = new PointF(-0.21f, 0.55f);
        skeletons[2].kneeBoneK = new Segment(2.443461f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.246312f, 1.0f, null);
        skeletons[2].limbM.setAngles(4.572762f, 0.104720f, 4.764749f);
        skeletons[2].limbN.setAngles(1.431170f, 3.385939f, 1.431170f);
        skeletons[2].limbO.setAngles(0.645772f, 4.555309f, 5.201081f);
        skeletons[2].limbP.setAngles(1.361357f, 0.453786f, 1.570796f);
        skeletons[2].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0.0f;
        skeletons[3].restPosition = new PointF(0.0f, 0.55f);
        skeletons[3].kneeBoneK = new Segment(2.862340f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.246312f, 1.0f, null);
        skeletons[3].limbM.setAngles(4.712389f, 5.951573f, 5.148721f);
        skeletons[3].limbN.setAngles(1.553343f, 2.740167f, 1.431170f);
        skeletons[3].limbO.setAngles(0.000000f, 4.555309f, 5.201081f);
        skeletons[3].limbP.setAngles(1.361357f, 0.000000f, 1.570796f);
        skeletons[3].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        // skeletons[4] and skeletons[5] share all three limbO values and the first limbP value;
        // the rest of their limbs differ.
        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0.0f;
        skeletons[4].restPosition = new PointF(0.0f, 0.55f);
        skeletons[4].kneeBoneK = new Segment(3.490659f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(3.246312f, 1.0f, null);
        skeletons[4].limbM.setAngles(4.712389f, 3.892084f, 5.148721f);
        skeletons[4].limbN.setAngles(1.099557f, 2.373648f, 1.431170f);
        skeletons[4].limbO.setAngles(4.956735f, 0.191986f, 4.747295f);
        skeletons[4].limbP.setAngles(0.314159f, 1.588250f, 1.570796f);
        skeletons[4].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[5] = new Skeleton();
        skeletons[5].rotation = 0.0f;
        skeletons[5].restPosition = new PointF(-0.09f, 0.55f);
        skeletons[5].kneeBoneK = new Segment(3.036873f, 0.5f, null);
        skeletons[5].kneeBoneL = new Segment(3.246312f, 1.0f, null);
        skeletons[5].limbM.setAngles(4.886922f, 3.106686f, 4.869469f);
        skeletons[5].limbN.setAngles(1.186824f, 5.550147f, 0.506145f);
        skeletons[5].limbO.setAngles(4.956735f, 0.191986f, 4.747295f);
        skeletons[5].limbP.setAngles(0.314159f, 1.727876f, 1.396263f);
        skeletons[5].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        // Holds are 2 for the four alternating poses and 4 for the last two, so the last two get
        // twice the value of the first four.
        holdFrames = new int[6];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 2;
        holdFrames[4] = 4;
        holdFrames[5] = 4;
        
        // All six easings are 0.0; PoseSequenceThree is the one that sets nonzero easings.
        easings = new float[6];
        easings[0] = 0.0f;
        easings[1] = 0.0f;
        easings[2] = 0.0f;
        easings[3] = 0.0f;
        easings[4] = 0.0f;
        easings[5] = 0.0f;
        
        return skeletons;
    }
}
