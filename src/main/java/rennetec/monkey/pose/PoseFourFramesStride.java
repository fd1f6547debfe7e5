/*
 * Supplies the four keyframes of a SpiderAnimation from createSkeletons. Each keyframe is a
 * Skeleton built with its own PointF and Segment objects, so no two frames share a mutable value.
 * Frame 0 is built in mirror pairs: limbN's and limbP's first and third angles are limbM's and
 * limbO's negated, and the middle angles are equal.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseFourFramesStride extends SpiderAnimation {

    PoseFourFramesStride(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Four slots are created and all four are filled below; any slot left out would be
        // returned as null.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = (float) (0. / 180. * Math.PI);
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.f);
        // Angle values mix signs and magnitudes. This slot is -1.570796 in frame 0 and 4.34587 in
        // frame 1, so no single range is kept from frame to frame.
        skeletons[0].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[0].limbO.setAngles(-1.570796f, 0f, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0f, 1.570796f);
        skeletons[0].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = (float) (0. / 180. * Math.PI);
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(2.86234f, 0.5f);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.f);
        // limbM's third angle stays -2.356194 and limbN's third angle stays 2.356194 in all four
        // frames. Only the first two angles of these limbs change.
        skeletons[1].limbM.setAngles(4.34587f, 4.258604f, -2.356194f);
        skeletons[1].limbN.setAngles(0.698132f, 5.654867f, 2.356194f);
        skeletons[1].limbO.setAngles(4.34587f, 5.323254f, 4.206244f);
        // limbP repeats frame 0's values exactly, so its angles are equal in frames 0 and 1.
        skeletons[1].limbP.setAngles(1.570796f, 0, 1.570796f);
        skeletons[1].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = (float) (0. / 180. * Math.PI);
        // This frame and frame 3 are the only ones with a nonzero restPosition x: -0.14 here and
        // 0.08 in frame 3. y stays 0.7 throughout.
        skeletons[2].restPosition = new PointF(-0.14f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.420845f, 0.5f);
        skeletons[2].kneeBoneL = new Segment(3.560472f, 1.f);
        skeletons[2].limbM.setAngles(5.72468f, 4.258604f, -2.356194f);
        skeletons[2].limbN.setAngles(2.059489f, 2.460914f, 2.356194f);
        skeletons[2].limbO.setAngles(4.974188f, .418879f, 4.677483f);
        skeletons[2].limbP.setAngles(2.164208f, 0f, 1.570796f);
        skeletons[2].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = (float) (0. / 180. * Math.PI);
        skeletons[3].restPosition = new PointF(0.08f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.141593f, 0.5f);
        // kneeBoneL keeps 3.141593 in frames 0 and 1, rises to 3.560472 in frame 2 and drops to
        // 2.740167 here. kneeBoneK returns to its frame 0 value of 3.141593.
        skeletons[3].kneeBoneL = new Segment(2.740167f, 1.f);
        skeletons[3].limbM.setAngles(-1.570796f, 4.537856f, -2.356194f);
        skeletons[3].limbN.setAngles(1.570796f, 1.58825f, 2.356194f);
        skeletons[3].limbO.setAngles(4.642576f, 4.782202f, -1.570796f);
        skeletons[3].limbP.setAngles(1.570796f, 1.48353f, 1.570796f);
        skeletons[3].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbP.setLengths(0.5f,0.4f,0.2f);
        return skeletons;
    }
}
