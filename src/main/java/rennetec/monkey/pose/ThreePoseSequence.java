package rennetec.monkey.pose;

import android.graphics.PointF;

class ThreePoseSequence extends SpiderAnimation {

    ThreePoseSequence(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[3];
        // temp[0] also matches EightPoseSequence temp[0]. Every pose here gives both kneeBones a
        // first argument of 3.141593, so only the limb angles vary.
        temp[0] = new Skeleton(); // new pose 1
        temp[0].rotation = 0.0f;
        temp[0].restPosition = new PointF(0.0f,0.7f);
        temp[0].kneeBoneK= new Segment(3.141593f,0.5f,null);
        temp[0].kneeBoneL= new Segment(3.141593f,1.0f,null);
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
        // limbO and limbP mirror each other in sign here, with a middle angle of 0.0.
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
        // limbP's first and last angles are both 0.261799, with 0.0 between them.
        temp[2].limbO.setAngles(5.986479f,0.017453f,6.003932f);
        temp[2].limbP.setAngles(0.261799f,0.000000f,0.261799f);
        temp[2].limbM.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbN.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbO.setLengths(0.5f,0.4f,0.2f);
        temp[2].limbP.setLengths(0.5f,0.4f,0.2f);

        // Three holds of 4 and three easings of 0.0, one per pose. Keep these arrays the same size
        // as temp.
        holdFrames = new int[] {4,4,4 };
        easings = new float[] { 0.0f,0.0f,0.0f };

        return temp;
    }
}
