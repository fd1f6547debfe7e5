/*
 * Returns four keyframes for a SpiderAnimation from createSkeletons. kneeBoneL is (3.141593, 1) in
 * every frame, so among the knees only kneeBoneK's first argument varies. restPosition x goes 0,
 * 0.07, 0, 0.17 at a constant y of 0.7, and limb lengths never change.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseFourFramesTwist extends SpiderAnimation {

    PoseFourFramesTwist(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Each of the four slots is filled in order below; a skipped slot would be returned as
        // null.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = (float) (0. / 180. * Math.PI);
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[0].limbM.setAngles(4.031711f, 2.199115f, 1.675516f);
        skeletons[0].limbN.setAngles(1.204277f, 2.740167f, 2.268928f);
        // limbO's first and third angles are both -1.570796 in frame 0. In the later frames they
        // take values between about 4.55 and 5.26, and this code passes each number through
        // unchanged.
        skeletons[0].limbO.setAngles(-1.570796f, 0, -1.570796f);
        skeletons[0].limbP.setAngles(1.780236f, 5.864306f, 1.570796f);
        skeletons[0].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = (float) (0. / 180. * Math.PI);
        skeletons[1].restPosition = new PointF(0.07f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.193953f, 0.5f);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.f);
        // limbM keeps its third angle of 1.675516 from frame 0 and changes only its first two
        // angles here.
        skeletons[1].limbM.setAngles(3.996804f, 2.111848f, 1.675516f);
        skeletons[1].limbN.setAngles(1.64061f, 1.937315f, 2.635447f);
        skeletons[1].limbO.setAngles(5.253441f, 5.811946f, 4.712389f);
        skeletons[1].limbP.setAngles(1.151917f, 0.802851f, 1.204277f);
        skeletons[1].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = (float) (0. / 180. * Math.PI);
        skeletons[2].restPosition = new PointF(0, 0.7f);
        // Frames 2 and 3 share kneeBoneK (3.036873, 0.5). They differ in restPosition x: 0 here
        // and 0.17 in frame 3.
        skeletons[2].kneeBoneK = new Segment(3.036873f, 0.5f);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[2].limbM.setAngles(4.101524f, 2.007129f, 2.007129f);
        skeletons[2].limbN.setAngles(1.099557f, 1.413717f, 1.884956f);
        skeletons[2].limbO.setAngles(4.869469f, 6.038839f, 5.183628f);
        skeletons[2].limbP.setAngles(1.151917f, 0.383972f, 1.48353f);
        skeletons[2].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = (float) (0. / 180. * Math.PI);
        skeletons[3].restPosition = new PointF(0.17f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.036873f, 0.5f);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.f);
        // limbM's third angle changes from 2.007129 in frame 2 to 3.455752 here, the largest step
        // that limb takes in this file.
        skeletons[3].limbM.setAngles(3.560472f, 1.466077f, 3.455752f);
        skeletons[3].limbN.setAngles(1.850049f, 1.884956f, 2.268928f);
        skeletons[3].limbO.setAngles(5.096362f, 0.366519f, 4.555309f);
        skeletons[3].limbP.setAngles(1.413717f, 5.986479f, 0.959931f);
        skeletons[3].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbP.setLengths(0.5f,0.4f,0.2f);
        return skeletons;
    }
}
