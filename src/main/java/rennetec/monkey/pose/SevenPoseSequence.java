package rennetec.monkey.pose;

import android.graphics.PointF;

class SevenPoseSequence extends SpiderAnimation {

    SevenPoseSequence(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[7];
        // As in the other sequences, every pose has rotation 0.0, rest position (0.0, 0.7) and
        // limb lengths 0.5, 0.4 and 0.2. Each pose gets its own PointF and Segments, so editing
        // one pose never affects another.
        temp[0] = new Skeleton(); // new pose 1
        temp[0].rotation = 0.0f;
        temp[0].restPosition = new PointF(0.0f,0.7f);
        temp[0].kneeBoneK= new Segment(3.141593f,0.5f,null);
        temp[0].kneeBoneL= new Segment(3.141593f,1.0f,null);
        // limbM to limbP are not created here; these calls depend on new Skeleton() having set up
        // all four limbs.
        temp[0].limbM.setAngles(5.358161f,2.199115f,3.036873f);
        temp[0].limbN.setAngles(0.872665f,4.188790f,3.281219f);
        temp[0].limbO.setAngles(3.874631f,0.436332f,5.462881f);
        temp[0].limbP.setAngles(2.234021f,5.654867f,1.047198f);
        temp[0].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[1] = new Skeleton();
        temp[1].rotation = 0.0f;
        temp[1].restPosition = new PointF(0.0f,0.7f);
        temp[1].kneeBoneK= new Segment(3.141593f,0.5f,null);
        temp[1].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[1].limbM.setAngles(3.420845f,3.141593f,2.967060f);
        temp[1].limbN.setAngles(3.193953f,3.141593f,3.490659f);
        // limbO and limbP take -1.570796, 0.0, -1.570796 and 1.570796, 0.0, 1.570796, the same
        // values as the last pose of FivePoseSequence.
        temp[1].limbO.setAngles(-1.570796f,0.000000f,-1.570796f);
        temp[1].limbP.setAngles(1.570796f,0.000000f,1.570796f);
        temp[1].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[2] = new Skeleton();
        temp[2].rotation = 0.0f;
        temp[2].restPosition = new PointF(0.0f,0.7f);
        temp[2].kneeBoneK= new Segment(3.141593f,0.5f,null);
        temp[2].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[2].limbM.setAngles(5.131268f,5.707227f,5.986479f);
        temp[2].limbN.setAngles(1.204277f,0.820305f,0.453786f);
        temp[2].limbO.setAngles(5.986479f,0.017453f,6.003932f);
        temp[2].limbP.setAngles(0.261799f,0.000000f,0.261799f);
        temp[2].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[3] = new Skeleton();
        temp[3].rotation = 0.0f;
        temp[3].restPosition = new PointF(0.0f,0.7f);
        // temp[3] is the only pose here whose kneeBoneL first argument is below 3.141593
        // (2.495821). It links the ThreePoseSequence poses before it to the EightPoseSequence
        // poses after it.
        temp[3].kneeBoneK= new Segment(3.926991f,0.5f,null);
        temp[3].kneeBoneL= new Segment(2.495821f,1.0f,null);
        temp[3].limbM.setAngles(4.869469f,3.368485f,5.026548f);
        temp[3].limbN.setAngles(1.396263f,0.733038f,5.934119f);
        temp[3].limbO.setAngles(6.283185f,0.017453f,6.003932f);
        temp[3].limbP.setAngles(2.303835f,0.000000f,0.261799f);
        temp[3].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[4] = new Skeleton();
        temp[4].rotation = 0.0f;
        temp[4].restPosition = new PointF(0.0f,0.7f);
        // Matches EightPoseSequence temp[1] except for the first limbP angle: 2.548181 here
        // against 1.413717 there.
        temp[4].kneeBoneK= new Segment(4.904375f,0.5f,null);
        temp[4].kneeBoneL= new Segment(3.874631f,1.0f,null);
        temp[4].limbM.setAngles(5.340707f,5.166174f,5.026548f);
        temp[4].limbN.setAngles(2.286381f,1.780236f,5.934119f);
        temp[4].limbO.setAngles(5.864306f,0.645772f,6.003932f);
        temp[4].limbP.setAngles(2.548181f,2.391101f,2.478368f);
        temp[4].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[5] = new Skeleton();
        temp[5].rotation = 0.0f;
        temp[5].restPosition = new PointF(0.0f,0.7f);
        // Same numbers as EightPoseSequence temp[2].
        temp[5].kneeBoneK= new Segment(0.017453f,0.5f,null);
        temp[5].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[5].limbM.setAngles(4.555309f,4.502949f,5.986479f);
        temp[5].limbN.setAngles(1.378810f,1.256637f,2.967060f);
        temp[5].limbO.setAngles(5.218534f,0.837758f,6.003932f);
        temp[5].limbP.setAngles(1.343904f,0.000000f,0.261799f);
        temp[5].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[5].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[5].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[5].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[6] = new Skeleton();
        temp[6].rotation = 0.0f;
        temp[6].restPosition = new PointF(0.0f,0.7f);
        // Same numbers as EightPoseSequence temp[3] and temp[7]. Its limbP angles (0.593412,
        // 1.745329, 0.261799) also appear in several poses there.
        temp[6].kneeBoneK= new Segment(1.867502f,0.5f,null);
        temp[6].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[6].limbM.setAngles(4.293510f,5.567600f,5.986479f);
        temp[6].limbN.setAngles(0.209440f,3.874631f,3.385939f);
        temp[6].limbO.setAngles(6.213372f,4.049164f,6.003932f);
        temp[6].limbP.setAngles(0.593412f,1.745329f,0.261799f);
        temp[6].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[6].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[6].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[6].limbP.setLengths(0.5f,0.4f,0.2f);

        // Seven holds of 4 and seven easings of 0.0, one per pose. Resize both arrays with temp
        // when a pose is added or removed.
        holdFrames = new int[] {4,4,4,4,4,4,4 };
        easings = new float[] { 0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f };

        return temp;
    }
}
