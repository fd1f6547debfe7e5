/*
 * Builds the six keyframe poses of a SpiderAnimation and, in the same call, fills the inherited
 * holdFrames and easings arrays with one entry per pose. skeletons[0] and skeletons[2] share body,
 * knees, limbM and limbN. Between them sits skeletons[1], a mirrored pose built from multiples of
 * π/2 and π/4. The last three poses then change kneeBoneK and the limbs away from that shape. All
 * poses rest at (0, 0.7) with rotation 0, and only this sequence uses nonzero easings.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSequenceThree extends SpiderAnimation {

    PoseSequenceThree(String name) {
        super(name);
    }
    
    /**
     * Each call creates new Skeleton objects and reassigns holdFrames and easings, so the returned
     * poses and those fields match only when they come from the same call.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[6];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0.0f;
        skeletons[0].restPosition = new PointF(0.0f, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.106686f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.019420f, 1.0f, null);
        skeletons[0].limbM.setAngles(4.502949f, 4.502949f, 4.485496f);
        skeletons[0].limbN.setAngles(1.500983f, 1.535890f, 1.500983f);
        // limbO's third value is -1.570796 and limbP's third is 1.570796 in all six poses.
        skeletons[0].limbO.setAngles(4.555309f, 5.462881f, -1.570796f);
        skeletons[0].limbP.setAngles(1.762783f, 0.663225f, 1.570796f);
        skeletons[0].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0.0f;
        skeletons[1].restPosition = new PointF(0.0f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        // Here limbM and limbN, and likewise limbO and limbP, have equal second values and negated
        // first and third values, e.g. -1.570796 vs 1.570796 and -2.356194 vs 2.356194; keep each
        // pair matched when changing one side.
        skeletons[1].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[1].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[1].limbO.setAngles(-1.570796f, 0.000000f, -1.570796f);
        skeletons[1].limbP.setAngles(1.570796f, 0.000000f, 1.570796f);
        skeletons[1].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0.0f;
        skeletons[2].restPosition = new PointF(0.0f, 0.7f);
        // Apart from limbO and limbP, skeletons[2] repeats skeletons[0] value for value.
        skeletons[2].kneeBoneK = new Segment(3.106686f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.019420f, 1.0f, null);
        skeletons[2].limbM.setAngles(4.502949f, 4.502949f, 4.485496f);
        skeletons[2].limbN.setAngles(1.500983f, 1.535890f, 1.500983f);
        // limbO takes 6.283185 (2π to six places) where limbP takes 0.000000. The values are
        // passed exactly as written, and this code does not reduce them to one turn.
        skeletons[2].limbO.setAngles(6.283185f, 6.283185f, -1.570796f);
        skeletons[2].limbP.setAngles(0.000000f, 0.000000f, 1.570796f);
        skeletons[2].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0.0f;
        skeletons[3].restPosition = new PointF(0.0f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(4.206244f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.019420f, 1.0f, null);
        // limbM's third value 4.485496 and limbN's third value 1.500983 hold in every pose except
        // skeletons[1].
        skeletons[3].limbM.setAngles(0.942478f, 4.642576f, 4.485496f);
        skeletons[3].limbN.setAngles(3.996804f, 1.535890f, 1.500983f);
        skeletons[3].limbO.setAngles(5.777040f, 0.663225f, -1.570796f);
        skeletons[3].limbP.setAngles(2.094395f, 0.000000f, 1.570796f);
        skeletons[3].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0.0f;
        skeletons[4].restPosition = new PointF(0.0f, 0.7f);
        skeletons[4].kneeBoneK = new Segment(4.380776f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(4.537856f, 1.0f, null);
        skeletons[4].limbM.setAngles(2.164208f, 4.642576f, 4.485496f);
        skeletons[4].limbN.setAngles(5.288348f, 1.535890f, 1.500983f);
        skeletons[4].limbO.setAngles(5.777040f, 0.663225f, -1.570796f);
        skeletons[4].limbP.setAngles(2.094395f, 1.937315f, 1.570796f);
        skeletons[4].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[4].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[5] = new Skeleton();
        skeletons[5].rotation = 0.0f;
        skeletons[5].restPosition = new PointF(0.0f, 0.7f);
        skeletons[5].kneeBoneK = new Segment(3.926991f, 0.5f, null);
        skeletons[5].kneeBoneL = new Segment(2.827433f, 1.0f, null);
        skeletons[5].limbM.setAngles(5.201081f, 4.991642f, 4.485496f);
        skeletons[5].limbN.setAngles(1.308997f, 3.316126f, 1.500983f);
        skeletons[5].limbO.setAngles(4.886922f, 0.663225f, -1.570796f);
        skeletons[5].limbP.setAngles(0.541052f, 1.937315f, 1.570796f);
        skeletons[5].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[5].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        // Only skeletons[2] holds for 4; the other five hold for 2.
        holdFrames = new int[6];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 4;
        holdFrames[3] = 2;
        holdFrames[4] = 2;
        holdFrames[5] = 2;
        
        // The first two poses get an easing of 2.0 and the rest get 0.0; PoseSequenceOne, Two and
        // Four set every easing to 0.0.
        easings = new float[6];
        easings[0] = 2.0f;
        easings[1] = 2.0f;
        easings[2] = 0.0f;
        easings[3] = 0.0f;
        easings[4] = 0.0f;
        easings[5] = 0.0f;
        
        return skeletons;
    }
}
