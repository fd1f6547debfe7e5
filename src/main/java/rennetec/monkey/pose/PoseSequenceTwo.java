/*
 * Builds the seven keyframe poses of a SpiderAnimation and, in the same call, fills the inherited
 * holdFrames and easings arrays with one entry per pose. The rest position carries the body from x
 * 0.5 across to -0.5 and back. Throughout, y stays 0.7, rotation stays 0 and kneeBoneL stays fixed
 * at 3.141593. Neighbouring poses reuse many values, so several keyframes change only one or two
 * limbs from the pose before.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSequenceTwo extends SpiderAnimation {

    PoseSequenceTwo(String name) {
        super(name);
    }
    
    /**
     * Every call creates new Skeleton objects and reassigns holdFrames and easings, so the
     * returned poses and those fields line up only when they come from the same call.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[7];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0.0f;
        // restPosition x runs 0.5, 0.5, 0.08, -0.5, -0.5, 0.5, 0.5 over the seven poses, so the
        // largest step is the 1.0 jump from skeletons[4] to skeletons[5].
        skeletons[0].restPosition = new PointF(0.5f, 0.7f);
        // kneeBoneK's first value varies per pose, while kneeBoneL stays at 3.141593 in all seven;
        // its second argument is 1.0, against 0.5 for kneeBoneK.
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[0].limbM.setAngles(5.235988f, 0.767945f, 5.916666f);
        skeletons[0].limbN.setAngles(0.977384f, 5.497787f, 0.645772f);
        // limbO's third value is -1.570796 in the first two poses and positive afterwards
        // (5.305801, 4.450590, 5.253441). These values reach setAngles exactly as written, and
        // this code does not reduce them to one turn.
        skeletons[0].limbO.setAngles(6.056293f, 0.000000f, -1.570796f);
        skeletons[0].limbP.setAngles(0.104720f, 0.000000f, 1.570796f);
        skeletons[0].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbP.setFactors(0.5f, 0.4f, 0.2f);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0.0f;
        skeletons[1].restPosition = new PointF(0.5f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(2.408554f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        // skeletons[1] and skeletons[3] share limbM and limbN exactly. skeletons[2] keeps their
        // second and third values for both limbs and changes only the first.
        skeletons[1].limbM.setAngles(4.293510f, 0.191986f, 1.553343f);
        skeletons[1].limbN.setAngles(1.884956f, 6.108653f, 4.468043f);
        skeletons[1].limbO.setAngles(3.752458f, 0.000000f, -1.570796f);
        skeletons[1].limbP.setAngles(0.104720f, 0.000000f, 1.570796f);
        skeletons[1].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0.0f;
        // With restPosition x at 0.08, this is the only pose not placed at 0.5 or -0.5.
        skeletons[2].restPosition = new PointF(0.08f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.176499f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[2].limbM.setAngles(5.637414f, 0.191986f, 1.553343f);
        skeletons[2].limbN.setAngles(0.506145f, 6.108653f, 4.468043f);
        skeletons[2].limbO.setAngles(4.380776f, 5.619960f, 5.305801f);
        skeletons[2].limbP.setAngles(1.727876f, 0.331613f, 1.570796f);
        skeletons[2].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0.0f;
        skeletons[3].restPosition = new PointF(-0.5f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.612832f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[3].limbM.setAngles(4.293510f, 0.191986f, 1.553343f);
        skeletons[3].limbN.setAngles(1.884956f, 6.108653f, 4.468043f);
        skeletons[3].limbO.setAngles(5.916666f, 0.069813f, 4.450590f);
        skeletons[3].limbP.setAngles(1.082104f, 0.000000f, 1.570796f);
        skeletons[3].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setFactors(0.5f, 0.4f, 0.2f);

        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0.0f;
        // skeletons[4] keeps restPosition and limbO from skeletons[3]. It changes kneeBoneK,
        // limbN, limbP and the first limbM value.
        skeletons[4].restPosition = new PointF(-0.5f, 0.7f);
        skeletons[4].kneeBoneK = new Segment(4.276057f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[4].limbM.setAngles(5.323254f, 0.191986f, 1.553343f);
        skeletons[4].limbN.setAngles(1.919862f, 1.832596f, 2.373648f);
        skeletons[4].limbO.setAngles(5.916666f, 0.069813f, 4.450590f);
        skeletons[4].limbP.setAngles(2.268928f, 1.099557f, 1.570796f);
        skeletons[4].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setFactors(0.5f, 0.4f, 0.2f);

        skeletons[5] = new Skeleton();
        skeletons[5].rotation = 0.0f;
        skeletons[5].restPosition = new PointF(0.5f, 0.7f);
        skeletons[5].kneeBoneK = new Segment(2.757620f, 0.5f, null);
        skeletons[5].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[5].limbM.setAngles(5.323254f, 3.839724f, 4.206244f);
        skeletons[5].limbN.setAngles(0.942478f, 1.675516f, 4.468043f);
        skeletons[5].limbO.setAngles(4.241150f, 5.131268f, 4.450590f);
        skeletons[5].limbP.setAngles(0.209440f, 6.003932f, 1.570796f);
        skeletons[5].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbP.setFactors(0.5f, 0.4f, 0.2f);

        // skeletons[6] copies restPosition and both knee segments from skeletons[5] and changes
        // only limb angles. limbP's third value 1.570796 is the same in every pose of this file.
        skeletons[6] = new Skeleton();
        skeletons[6].rotation = 0.0f;
        skeletons[6].restPosition = new PointF(0.5f, 0.7f);
        skeletons[6].kneeBoneK = new Segment(2.757620f, 0.5f, null);
        skeletons[6].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[6].limbM.setAngles(4.293510f, 3.839724f, 4.206244f);
        skeletons[6].limbN.setAngles(0.942478f, 0.715585f, 1.308997f);
        skeletons[6].limbO.setAngles(4.607669f, 0.488692f, 5.253441f);
        skeletons[6].limbP.setAngles(1.396263f, 5.096362f, 1.570796f);
        skeletons[6].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[6].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[6].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[6].limbP.setFactors(0.5f, 0.4f, 0.2f);

        // skeletons[4] alone holds for 4 and the rest hold for 2, with one entry per pose across
        // all seven.
        holdFrames = new int[7];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 2;
        holdFrames[4] = 4;
        holdFrames[5] = 2;
        holdFrames[6] = 2;
        
        // All seven easings are 0.0.
        easings = new float[7];
        easings[0] = 0.0f;
        easings[1] = 0.0f;
        easings[2] = 0.0f;
        easings[3] = 0.0f;
        easings[4] = 0.0f;
        easings[5] = 0.0f;
        easings[6] = 0.0f;
        
        return skeletons;
    }
}
