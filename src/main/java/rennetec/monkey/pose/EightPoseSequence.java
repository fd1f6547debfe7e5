/*
 * Builds a fixed cycle of eight poses for a SpiderAnimation from hard-coded numbers.
 * createSkeletons fills one Skeleton per slot with a rotation, a rest position, two new Segments,
 * and three angles and three lengths for each of four limbs. As a side effect it assigns the
 * inherited holdFrames and easings arrays, so those are set only once createSkeletons has run. The
 * second half repeats itself: temp[6] and temp[7] copy temp[4] and temp[3].
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class EightPoseSequence extends SpiderAnimation {

    EightPoseSequence(String name) {
        super(name);
    }

    /**
     * Returns a new array on each call; if the array size stays 8 while a block is removed, the
     * matching slot stays null.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[8];
        // Each pose gets its own PointF and Segment objects, so editing one pose never changes
        // another, even where the numbers match. temp[0] has the same numbers as temp[0] in
        // ThreePoseSequence and SevenPoseSequence.
        temp[0] = new Skeleton(); // new pose 1
        temp[0].rotation = 0.0f;
        temp[0].restPosition = new PointF(0.0f,0.7f);
        // The Segment's second argument is 0.5 for kneeBoneK and 1.0 for kneeBoneL in every pose;
        // only the first argument changes.
        temp[0].kneeBoneK= new Segment(3.141593f,0.5f,null);
        temp[0].kneeBoneL= new Segment(3.141593f,1.0f,null);
        // limbM to limbP are never assigned here, so these calls depend on new Skeleton() having
        // created all four limbs; otherwise they throw a NullPointerException.
        temp[0].limbM.setAngles(5.358161f,2.199115f,3.036873f);
        temp[0].limbN.setAngles(0.872665f,4.188790f,3.281219f);
        temp[0].limbO.setAngles(3.874631f,0.436332f,5.462881f);
        temp[0].limbP.setAngles(2.234021f,5.654867f,1.047198f);
        // Every limb in every pose gets lengths 0.5, 0.4 and 0.2, so the poses differ only in
        // angles and in the first Segment arguments.
        temp[0].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[1] = new Skeleton();
        temp[1].rotation = 0.0f;
        temp[1].restPosition = new PointF(0.0f,0.7f);
        // temp[1] is the only pose here whose kneeBoneL first argument is not 3.141593.
        // SevenPoseSequence temp[4] repeats it except for the first limbP angle: 2.548181 there,
        // 1.413717 here.
        temp[1].kneeBoneK= new Segment(4.904375f,0.5f,null);
        temp[1].kneeBoneL= new Segment(3.874631f,1.0f,null);
        temp[1].limbM.setAngles(5.340707f,5.166174f,5.026548f);
        temp[1].limbN.setAngles(2.286381f,1.780236f,5.934119f);
        temp[1].limbO.setAngles(5.864306f,0.645772f,6.003932f);
        temp[1].limbP.setAngles(1.413717f,2.391101f,2.478368f);
        temp[1].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[2] = new Skeleton();
        temp[2].rotation = 0.0f;
        temp[2].restPosition = new PointF(0.0f,0.7f);
        temp[2].kneeBoneK= new Segment(0.017453f,0.5f,null);
        temp[2].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[2].limbM.setAngles(4.555309f,4.502949f,5.986479f);
        temp[2].limbN.setAngles(1.378810f,1.256637f,2.967060f);
        temp[2].limbO.setAngles(5.218534f,0.837758f,6.003932f);
        temp[2].limbP.setAngles(1.343904f,0.000000f,0.261799f);
        temp[2].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[3] = new Skeleton();
        temp[3].rotation = 0.0f;
        temp[3].restPosition = new PointF(0.0f,0.7f);
        temp[3].kneeBoneK= new Segment(1.867502f,0.5f,null);
        temp[3].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[3].limbM.setAngles(4.293510f,5.567600f,5.986479f);
        temp[3].limbN.setAngles(0.209440f,3.874631f,3.385939f);
        temp[3].limbO.setAngles(6.213372f,4.049164f,6.003932f);
        temp[3].limbP.setAngles(0.593412f,1.745329f,0.261799f);
        temp[3].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbP.setLengths(0.5f,0.4f,0.2f);

        // With temp[6] copying temp[4] and temp[7] copying temp[3], indexes 3 to 7 run through the
        // shapes 3, 4, 5, 4, 3.
        temp[4] = new Skeleton();
        temp[4].rotation = 0.0f;
        temp[4].restPosition = new PointF(0.0f,0.7f);
        temp[4].kneeBoneK= new Segment(0.331613f,0.5f,null);
        temp[4].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[4].limbM.setAngles(4.241150f,4.345870f,4.415683f);
        temp[4].limbN.setAngles(2.600541f,1.954769f,3.385939f);
        temp[4].limbO.setAngles(5.044002f,0.383972f,4.485496f);
        temp[4].limbP.setAngles(1.361357f,5.550147f,0.802851f);
        temp[4].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[5] = new Skeleton();
        temp[5].rotation = 0.0f;
        temp[5].restPosition = new PointF(0.0f,0.7f);
        temp[5].kneeBoneK= new Segment(4.468043f,0.5f,null);
        temp[5].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[5].limbM.setAngles(4.241150f,5.375614f,5.986479f);
        temp[5].limbN.setAngles(2.094395f,1.186824f,3.385939f);
        temp[5].limbO.setAngles(5.742133f,4.520403f,6.003932f);
        temp[5].limbP.setAngles(0.593412f,1.745329f,0.261799f);
        temp[5].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[5].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[5].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[5].limbP.setLengths(0.5f,0.4f,0.2f);

        // Exact copy of temp[4]; editing only one of the two breaks the 4, 5, 4 return.
        temp[6] = new Skeleton();
        temp[6].rotation = 0.0f;
        temp[6].restPosition = new PointF(0.0f,0.7f);
        temp[6].kneeBoneK= new Segment(0.331613f,0.5f,null);
        temp[6].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[6].limbM.setAngles(4.241150f,4.345870f,4.415683f);
        temp[6].limbN.setAngles(2.600541f,1.954769f,3.385939f);
        temp[6].limbO.setAngles(5.044002f,0.383972f,4.485496f);
        temp[6].limbP.setAngles(1.361357f,5.550147f,0.802851f);
        temp[6].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[6].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[6].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[6].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[7] = new Skeleton();
        temp[7].rotation = 0.0f;
        temp[7].restPosition = new PointF(0.0f,0.7f);
        temp[7].kneeBoneK= new Segment(1.867502f,0.5f,null);
        temp[7].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[7].limbM.setAngles(4.293510f,5.567600f,5.986479f);
        temp[7].limbN.setAngles(0.209440f,3.874631f,3.385939f);
        temp[7].limbO.setAngles(6.213372f,4.049164f,6.003932f);
        temp[7].limbP.setAngles(0.593412f,1.745329f,0.261799f);
        temp[7].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[7].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[7].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[7].limbP.setLengths(0.5f,0.4f,0.2f);

        // One entry per pose, 8 in each array: every pose holds 4 and every easing is 0.0. Adding
        // or removing a pose means resizing temp, holdFrames and easings together.
        holdFrames = new int[] {4,4,4,4,4,4,4,4 };
        easings = new float[] { 0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f };

        return temp;
    }
}
