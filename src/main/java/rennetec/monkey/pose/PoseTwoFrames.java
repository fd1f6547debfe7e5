/*
 * Returns two keyframes for a SpiderAnimation from createSkeletons. Both frames have rotation 0,
 * restPosition (0, 0.7) and the same limb lengths, and limbO and limbP keep a middle angle of 0 in
 * each.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseTwoFrames extends SpiderAnimation {
    PoseTwoFrames(String name) {
        super(name);
    }


    @Override
    protected Skeleton[] createSkeletons() {
        // Two slots are allocated and both are filled; an omitted slot would be returned as null.
        Skeleton[] skeletons = new Skeleton[2];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = (float) (0. / 180. * Math.PI);
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.385939f, 0.5f);
        skeletons[0].kneeBoneL = new Segment(4.049164f, 1.f);
        skeletons[0].limbM.setAngles(0.925025f, 2.844887f, 2.408554f);
        skeletons[0].limbN.setAngles(0.872665f, 2.75762f, 2.356194f);
        skeletons[0].limbO.setAngles(4.153883f, 0f, -1.570796f);
        skeletons[0].limbP.setAngles(1.448623f, 0f, 1.570796f);
        skeletons[0].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = (float) (0. / 180. * Math.PI);
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(2.949606f, 0.5f);
        // kneeBoneL's first argument falls from 4.049164 in frame 0 to 2.268928 here, the largest
        // knee change in this file. Both Segments keep their second arguments, 0.5 and 1.
        skeletons[1].kneeBoneL = new Segment(2.268928f, 1.f);
        // limbM's third angle switches sign between the two frames, from 2.408554 to -2.356194.
        skeletons[1].limbM.setAngles(5.218534f, 3.612832f, -2.356194f);
        skeletons[1].limbN.setAngles(5.131268f, 3.560472f, 3.804818f);
        skeletons[1].limbO.setAngles(4.852015f, 0f, -1.570796f);
        skeletons[1].limbP.setAngles(2.129302f, 0f, 1.570796f);
        skeletons[1].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbP.setLengths(0.5f,0.4f,0.2f);
        return skeletons;
    }
}
