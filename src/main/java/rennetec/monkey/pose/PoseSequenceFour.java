/*
 * Builds the four keyframe poses of a SpiderAnimation and, in the same call, fills the inherited
 * holdFrames and easings arrays with one entry per pose. Each Skeleton gets a new rest position
 * and two new knee segments. Its four limbs are used as already present on a new Skeleton and get
 * three angles and three factors each through setAngles and setFactors. All four poses keep
 * rotation 0, rest position (0, 0.7) and factors 0.5, 0.4, 0.2, so only the angle values set them
 * apart.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSequenceFour extends SpiderAnimation {

    PoseSequenceFour(String name) {
        super(name);
    }
    
    /**
     * Each call returns new Skeleton objects and reassigns holdFrames and easings to new arrays,
     * so the returned poses and those two fields match only when they come from the same call.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0.0f;
        skeletons[0].restPosition = new PointF(0.0f, 0.7f);
        skeletons[0].kneeBoneK = new Segment(2.844887f, 0.5f, null);
        // kneeBoneL is 3.420845 only in this first pose; the other three use 3.141593, which is π
        // to six places.
        skeletons[0].kneeBoneL = new Segment(3.420845f, 1.0f, null);
        skeletons[0].limbM.setAngles(5.166174f, 4.537856f, 4.101524f);
        skeletons[0].limbN.setAngles(1.675516f, 1.134464f, 0.977384f);
        // The third value is -1.570796 for limbO and 1.570796 for limbP in every pose here, so
        // only the first two values of these limbs move.
        skeletons[0].limbO.setAngles(5.358161f, 0.890118f, -1.570796f);
        skeletons[0].limbP.setAngles(1.762783f, 6.091199f, 1.570796f);
        skeletons[0].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[0].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0.0f;
        skeletons[1].restPosition = new PointF(0.0f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.612832f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[1].limbM.setAngles(4.433136f, 4.869469f, 5.305801f);
        skeletons[1].limbN.setAngles(1.291544f, 1.640610f, 2.024582f);
        skeletons[1].limbO.setAngles(4.241150f, 0.174533f, -1.570796f);
        skeletons[1].limbP.setAngles(1.256637f, 5.986479f, 1.570796f);
        skeletons[1].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[1].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0.0f;
        skeletons[2].restPosition = new PointF(0.0f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(2.862340f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[2].limbM.setAngles(4.869469f, 4.293510f, 4.677483f);
        skeletons[2].limbN.setAngles(1.832596f, 1.378810f, 0.925025f);
        skeletons[2].limbO.setAngles(5.078908f, 0.000000f, -1.570796f);
        skeletons[2].limbP.setAngles(1.623156f, 0.209440f, 1.570796f);
        skeletons[2].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[2].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0.0f;
        skeletons[3].restPosition = new PointF(0.0f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.385939f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[3].limbM.setAngles(4.380776f, 4.660029f, 5.078908f);
        skeletons[3].limbN.setAngles(1.291544f, 1.535890f, 2.007129f);
        skeletons[3].limbO.setAngles(4.188790f, 0.000000f, -1.570796f);
        skeletons[3].limbP.setAngles(1.256637f, 0.209440f, 1.570796f);
        skeletons[3].limbM.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbN.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbO.setFactors(0.5f, 0.4f, 0.2f);
        skeletons[3].limbP.setFactors(0.5f, 0.4f, 0.2f);
        
        // holdFrames and easings are both sized to the four poses, with one entry per index, so a
        // pose added above needs a matching entry in both arrays.
        holdFrames = new int[4];
        holdFrames[0] = 4;
        holdFrames[1] = 4;
        holdFrames[2] = 4;
        holdFrames[3] = 4;
        
        easings = new float[4];
        easings[0] = 0.0f;
        easings[1] = 0.0f;
        easings[2] = 0.0f;
        easings[3] = 0.0f;
        
        return skeletons;
    }
}
