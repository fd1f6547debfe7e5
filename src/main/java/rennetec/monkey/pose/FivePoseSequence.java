package rennetec.monkey.pose;

import android.graphics.PointF;

class FivePoseSequence extends SpiderAnimation {

    FivePoseSequence(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[5];
        temp[0] = new Skeleton(); // new pose 1
        temp[0].rotation = 0.0f;
        temp[0].restPosition = new PointF(0.0f,0.7f);
        // temp[0] is the only pose here whose kneeBoneL first argument differs from 3.141593; it
        // uses 3.420845.
        temp[0].kneeBoneK= new Segment(2.844887f,0.5f,null);
        temp[0].kneeBoneL= new Segment(3.420845f,1.0f,null);
        temp[0].limbM.setAngles(5.166174f,4.537856f,4.101524f);
        temp[0].limbN.setAngles(1.675516f,1.134464f,0.977384f);
        // limbO ends on -1.570796 and limbP on 1.570796 in all five poses, so only their first two
        // angles move. The angles are not kept in one range: -1.570796 and 6.283185 both appear.
        temp[0].limbO.setAngles(5.358161f,0.890118f,-1.570796f);
        temp[0].limbP.setAngles(1.274090f,6.091199f,1.570796f);
        temp[0].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[0].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[1] = new Skeleton();
        temp[1].rotation = 0.0f;
        temp[1].restPosition = new PointF(0.0f,0.7f);
        temp[1].kneeBoneK= new Segment(3.612832f,0.5f,null);
        temp[1].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[1].limbM.setAngles(4.433136f,4.869469f,5.305801f);
        temp[1].limbN.setAngles(1.291544f,1.640610f,2.024582f);
        temp[1].limbO.setAngles(4.974188f,0.174533f,-1.570796f);
        temp[1].limbP.setAngles(1.256637f,5.986479f,1.570796f);
        temp[1].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[1].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[2] = new Skeleton();
        temp[2].rotation = 0.0f;
        temp[2].restPosition = new PointF(0.0f,0.7f);
        temp[2].kneeBoneK= new Segment(2.862340f,0.5f,null);
        temp[2].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[2].limbM.setAngles(4.869469f,4.293510f,4.677483f);
        temp[2].limbN.setAngles(1.832596f,1.378810f,0.925025f);
        // temp[2] and temp[3] share the middle angles of limbO (0.0) and limbP (0.209440). Between
        // these two poses, those limbs change only in their first angle.
        temp[2].limbO.setAngles(5.078908f,0.000000f,-1.570796f);
        temp[2].limbP.setAngles(1.221730f,0.209440f,1.570796f);
        temp[2].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[3] = new Skeleton();
        temp[3].rotation = 0.0f;
        temp[3].restPosition = new PointF(0.0f,0.7f);
        temp[3].kneeBoneK= new Segment(3.385939f,0.5f,null);
        temp[3].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[3].limbM.setAngles(4.380776f,4.660029f,5.078908f);
        temp[3].limbN.setAngles(1.291544f,1.535890f,2.007129f);
        temp[3].limbO.setAngles(4.974188f,0.000000f,-1.570796f);
        temp[3].limbP.setAngles(1.256637f,0.209440f,1.570796f);
        temp[3].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[3].limbP.setLengths(0.5f,0.4f,0.2f);

        temp[4] = new Skeleton();
        temp[4].rotation = 0.0f;
        temp[4].restPosition = new PointF(0.0f,0.7f);
        // In the last pose both kneeBone first arguments are 3.141593, and limbO and limbP mirror
        // each other in sign. The middle angle of limbM and limbN is 6.283185, above every earlier
        // pose's value for those limbs.
        temp[4].kneeBoneK= new Segment(3.141593f,0.5f,null);
        temp[4].kneeBoneL= new Segment(3.141593f,1.0f,null);
        temp[4].limbM.setAngles(-1.570796f,6.283185f,1.343904f);
        temp[4].limbN.setAngles(1.570796f,6.283185f,5.078908f);
        temp[4].limbO.setAngles(-1.570796f,0.000000f,-1.570796f);
        temp[4].limbP.setAngles(1.570796f,0.000000f,1.570796f);
        temp[4].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[4].limbP.setLengths(0.5f,0.4f,0.2f);

        // Five holds of 4 and five easings of 0.0, one per pose. Keep both arrays the same size as
        // temp when poses change.
        holdFrames = new int[] {4,4,4,4,4 };
        easings = new float[] { 0.0f,0.0f,0.0f,0.0f,0.0f };

        return temp;
    }
}
