/*
 * Defines a seven-frame SpiderAnimation. createSkeletons returns the keyframes and, as a side
 * effect, assigns the inherited holdFrames and easings arrays, one entry per frame. Frame 0 is a
 * neutral pose. Frames 1 to 6 alternate restPosition x between -0.16 and 0.06. Between frames of
 * the same parity, little except limbM changes. Among the classes in this package's shown files,
 * this is the only one that sets holdFrames or easings.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class PoseSevenFrames extends SpiderAnimation {

    PoseSevenFrames(String name) {
        super(name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The array length sets the frame count. It must agree with holdFrames and easings
        // below, which are also sized 7.
        Skeleton[] skeletons = new Skeleton[7];
        // Frame 0 matches frame 0 of PoseFourFramesStride value for value: restPosition (0, 0.7),
        // both knees at 3.141593, and the same mirrored limb angles.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = (float) (0. / 180. * Math.PI);
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[0].limbM.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[0].limbO.setAngles(-1.570796f, 0, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0, 1.570796f);
        skeletons[0].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[0].limbP.setLengths(0.5f,0.4f,0.2f);
        // Odd frames 1, 3 and 5 share restPosition (-0.16, 0.7), kneeBoneK (2.80998, 0.5),
        // kneeBoneL, and the limbO and limbP angles. They differ only in limbM and in limbN's
        // first angle, which is 0.645772 here and 0 in frames 3 and 5.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = (float) (0. / 180. * Math.PI);
        skeletons[1].restPosition = new PointF(-0.16f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(2.80998f, 0.5f);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[1].limbM.setAngles(5.148721f, 6.003932f, 5.235988f);
        skeletons[1].limbN.setAngles(0.645772f, 2.024582f, 1.675516f);
        skeletons[1].limbO.setAngles(5.67232f, 4.485496f, 5.166174f);
        skeletons[1].limbP.setAngles(1.570796f, 0.436332f, 1.570796f);
        skeletons[1].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[1].limbP.setLengths(0.5f,0.4f,0.2f);
        // Even frames 2, 4 and 6 share restPosition (0.06, 0.7), kneeBoneK (3.403392, 0.5), and
        // the limbN, limbO and limbP angles. Only limbM differs here from frames 4 and 6.
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = (float) (0. / 180. * Math.PI);
        skeletons[2].restPosition = new PointF(0.06f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.403392f, 0.5f);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[2].limbM.setAngles(5.410521f, 0.855211f, 6.003932f);
        skeletons[2].limbN.setAngles(6.038839f, 2.024582f, 1.675516f);
        skeletons[2].limbO.setAngles(5.253441f, 4.502949f, 5.166174f);
        skeletons[2].limbP.setAngles(1.884956f, 0.f, 1.570796f);
        skeletons[2].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[2].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = (float) (0. / 180. * Math.PI);
        skeletons[3].restPosition = new PointF(-0.16f, 0.7f);
        skeletons[3].kneeBoneK = new Segment(2.80998f, 0.5f);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.f);
        // Frames 3 and 5 are identical field by field. An edit meant for both must be made in both
        // places, or the two will no longer match.
        skeletons[3].limbM.setAngles(5.358161f, 1.343904f, 2.007129f);
        skeletons[3].limbN.setAngles(0, 2.024582f, 1.675516f);
        skeletons[3].limbO.setAngles(5.67232f, 4.485496f, 5.166174f);
        skeletons[3].limbP.setAngles(1.570796f, 0.436332f, 1.570796f);
        skeletons[3].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[3].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[4] = new Skeleton();
        skeletons[4].rotation = (float) (0. / 180. * Math.PI);
        skeletons[4].restPosition = new PointF(0.06f, 0.7f);
        skeletons[4].kneeBoneK = new Segment(3.403392f, 0.5f);
        skeletons[4].kneeBoneL = new Segment(3.141593f, 1.f);
        // Frames 4 and 6 are identical field by field, including limbM (5.323254, 0.855211,
        // 1.588250). This frame differs from frame 2 only in limbM's first and third angles.
        skeletons[4].limbM.setAngles(5.323254f, 0.855211f, 1.588250f);
        skeletons[4].limbN.setAngles(6.038839f, 2.024582f, 1.675516f);
        skeletons[4].limbO.setAngles(5.253441f, 4.502949f, 5.166174f);
        skeletons[4].limbP.setAngles(1.884956f, 0.f, 1.570796f);
        skeletons[4].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[4].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[4].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[4].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[5] = new Skeleton();
        skeletons[5].rotation = (float) (0. / 180. * Math.PI);
        skeletons[5].restPosition = new PointF(-0.16f, 0.7f);
        skeletons[5].kneeBoneK = new Segment(2.80998f, 0.5f);
        skeletons[5].kneeBoneL = new Segment(3.141593f, 1.f);
        skeletons[5].limbM.setAngles(5.358161f, 1.343904f, 2.007129f);
        skeletons[5].limbN.setAngles(0, 2.024582f, 1.675516f);
        skeletons[5].limbO.setAngles(5.67232f, 4.485496f, 5.166174f);
        skeletons[5].limbP.setAngles(1.570796f, 0.436332f, 1.570796f);
        skeletons[5].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[5].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[5].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[5].limbP.setLengths(0.5f,0.4f,0.2f);
        skeletons[6] = new Skeleton();
        skeletons[6].rotation = (float) (0. / 180. * Math.PI);
        skeletons[6].restPosition = new PointF(0.06f, 0.7f);
        skeletons[6].kneeBoneK = new Segment(3.403392f, 0.5f);
        skeletons[6].kneeBoneL = new Segment(3.141593f, 1.f);
        // Frame 6, the last index, repeats frame 4. Any frame added after it would require growing
        // all three arrays to the same new length.
        skeletons[6].limbM.setAngles(5.323254f, 0.855211f, 1.588250f);
        skeletons[6].limbN.setAngles(6.038839f, 2.024582f, 1.675516f);
        skeletons[6].limbO.setAngles(5.253441f, 4.502949f, 5.166174f);
        skeletons[6].limbP.setAngles(1.884956f, 0.f, 1.570796f);
        skeletons[6].limbM.setLengths(0.5f,0.4f,0.2f);
        skeletons[6].limbN.setLengths(0.5f,0.4f,0.2f);
        skeletons[6].limbO.setLengths(0.5f,0.4f,0.2f);
        skeletons[6].limbP.setLengths(0.5f,0.4f,0.2f);
        // per-frame settings for all seven frames
        holdFrames = new int[7];
        // Every frame receives the same value, 4. A slot left unassigned would read 0, because new
        // int[7] starts zeroed.
        holdFrames[0] = 4;
        holdFrames[1] = 4;
        holdFrames[2] = 4;
        holdFrames[3] = 4;
        holdFrames[4] = 4;
        holdFrames[5] = 4;
        holdFrames[6] = 4;
        easings = new float[7];
        // new float[7] already holds 0.0f in each slot, so these seven assignments keep the
        // default values. Each index lines up with the skeleton at the same index.
        easings[0] = 0.0f;
        easings[1] = 0.0f;
        easings[2] = 0.0f;
        easings[3] = 0.0f;
        easings[4] = 0.0f;
        easings[5] = 0.0f;
        easings[6] = 0.0f;
        // Both side arrays are assigned before this return, so they already hold seven entries
        // when the caller receives the seven skeletons.
        return skeletons;
    }
}
