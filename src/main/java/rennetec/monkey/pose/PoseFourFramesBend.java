/*
 * Builds a four-frame SpiderAnimation by returning four hand-set Skeleton keyframes from
 * createSkeletons. Every frame keeps rotation 0, restPosition (0, 0.7) and the same limb lengths.
 * As a result, the frames differ only in the first arguments of the two knee Segments and in the
 * twelve limb angles, three for each of limbM, limbN, limbO and limbP.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseFourFramesBend extends SpiderAnimation {
    PoseFourFramesBend(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The array is sized 4, and indices 0 to 3 are each filled below. An index left unassigned
        // would stay null in the returned array, because a new Java object array starts out with
        // null in every slot.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        // The expression converts 0 degrees to radians and yields 0. Writing 90 in place of the
        // leading 0 would give 90 / 180 × π ≈ 1.5708.
        skeletons[0].rotation = (float) (0. / 180. * Math.PI);
        skeletons[0].restPosition = new PointF(0, 0.7f);
        // kneeBoneK and kneeBoneL receive new Segment objects here. limbM to limbP are only
        // configured through setAngles and setLengths, so this code relies on new Skeleton()
        // having created those four limbs; otherwise these calls would throw NullPointerException.
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f);
        skeletons[0].kneeBoneL = new Segment(3.281219f, 1.f);
        skeletons[0].limbM.setAngles(0.471239f, 1.710423f, 0.279253f);
        skeletons[0].limbN.setAngles(0.226893f, 1.605703f, 0.506145f);
        skeletons[0].limbO.setAngles(1.151917f, 0.139626f, 1.727876f);
        skeletons[0].limbP.setAngles(6.108653f, 5.148721f, 1.413717f);
        // Every limb in every frame receives the same values 0.5, 0.4 and 0.2. Changing them in
        // one frame alone would make that limb's values differ from frame to frame.
        skeletons[0].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = (float) (0. / 180. * Math.PI);
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(2.687807f, 0.5f);
        skeletons[1].kneeBoneL = new Segment(3.246312f, 1.f);
        skeletons[1].limbM.setAngles(5.8294f, 1.500983f, 0.506145f);
        skeletons[1].limbN.setAngles(0.383972f, 1.937315f, 0.488692f);
        skeletons[1].limbO.setAngles(0.436332f, 5.410521f, 1.361357f);
        skeletons[1].limbP.setAngles(0.942478f, 5.288348f, 1.308997f);
        skeletons[1].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = (float) (0. / 180. * Math.PI);
        skeletons[2].restPosition = new PointF(0, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.106686f, 0.5f);
        skeletons[2].kneeBoneL = new Segment(3.246312f, 1.f);
        skeletons[2].limbM.setAngles(0.418879f, 2.024582f, 0.471239f);
        skeletons[2].limbN.setAngles(0.383972f, 2.286381f, 0.436332f);
        skeletons[2].limbO.setAngles(5.986479f, 5.113815f, 1.815142f);
        skeletons[2].limbP.setAngles(0.994838f, 0.226893f, 1.727876f);
        skeletons[2].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = (float) (0. / 180. * Math.PI);
        skeletons[3].restPosition = new PointF(0, 0.7f);
        skeletons[3].kneeBoneK = new Segment(2.478368f, 0.5f);
        skeletons[3].kneeBoneL = new Segment(3.211406f, 1.f);
        skeletons[3].limbM.setAngles(0.10472f, 1.745329f, 0f);
        skeletons[3].limbN.setAngles(5.986479f, 1.745329f, 0.15708f);
        skeletons[3].limbO.setAngles(0.959931f, 5.026548f, 1.256637f);
        skeletons[3].limbP.setAngles(0.436332f, 5.270895f, 1.623156f);
        skeletons[3].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbP.setLengths(0.5f,0.4f,0.2f);
        return skeletons;
    }
}
