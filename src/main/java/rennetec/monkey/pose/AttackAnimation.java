/*
 * Supplies an eight-keyframe pose sequence to SpiderAnimation by overriding createSkeletons. That
 * method builds each Skeleton from fixed values and also fills the inherited holdFrames and
 * easings arrays with one entry per keyframe. The frames come in repeated pairs: frames 0 and 2
 * hold identical values, as do 1 and 3, 4 and 6, and 5 and 7. So the sequence alternates between
 * two poses and then between two others. Every limb keeps the same three lengths throughout; only
 * angles, knee segments and the rest position change.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

/**
 * All pose data is fixed inside createSkeletons; only the name given to the constructor varies
 * between instances.
 */
class AttackAnimation extends SpiderAnimation {

    /**
     * Forwards the name unchanged to SpiderAnimation and sets no other state.
     */
    AttackAnimation(String name) {
        super(name);
    }

    /**
     * Returns a new array of eight Skeleton objects and, along the way, replaces holdFrames and
     * easings. The hold and easing values below are therefore in place only once this method has
     * run. Indexes 0 to 7 are all filled before the return, so no slot is left null.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        // The size 8 matches the holdFrames and easings arrays built at the end, so each keyframe
        // index 0 to 7 has a pose, a hold and an easing.
        Skeleton[] temp = new Skeleton[8];
        // One local is reused, but a fresh Skeleton is created before each frame, so no two array
        // slots refer to the same Skeleton object.
        Skeleton skeleton;

        // Frame 0 sits at x offset 0 with knee K equal to knee L's first value. Limb O's first and
        // third angles are the negatives of limb P's. Frame 2 repeats these values.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.183628000f, 3.211406000f, -2.356194000f);
        skeleton.limbN.setAngles(1.221730000f, 5.305801000f, 0.087266000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        // Lengths 0.5, 0.4 and 0.2 are given to all four limbs in every frame of every animation
        // here, so between keyframes the limbs differ only in their angles.
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 0 ] = skeleton;
        // Frame 1 shifts the rest position to x = -0.15 and lowers knee K from 3.141593 to
        // 2.792527; frame 3 repeats it exactly.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.15000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(2.792527000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.799655000f, 3.333579000f, 3.892084000f);
        skeleton.limbN.setAngles(1.082104000f, 5.078908000f, 0.000000000f);
        skeleton.limbO.setAngles(4.764749000f, 0.331613000f, -1.570796000f);
        skeleton.limbP.setAngles(1.500983000f, 0.401426000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 1 ] = skeleton;
        // Frame 2 copies frame 0 value for value, so the first four keyframes swing 0, 1, 0, 1
        // between two poses.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.183628000f, 3.211406000f, -2.356194000f);
        skeleton.limbN.setAngles(1.221730000f, 5.305801000f, 0.087266000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 2 ] = skeleton;
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.15000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(2.792527000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.799655000f, 3.333579000f, 3.892084000f);
        skeleton.limbN.setAngles(1.082104000f, 5.078908000f, 0.000000000f);
        skeleton.limbO.setAngles(4.764749000f, 0.331613000f, -1.570796000f);
        skeleton.limbP.setAngles(1.500983000f, 0.401426000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 3 ] = skeleton;
        // Frame 4 starts the second pair: rest x moves to 0.17 and knee K rises to 3.595378, and
        // frame 6 repeats these values. From here on, limb P's third angle is 1.535890 instead of
        // 1.570796.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.17000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.595378000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.148721000f, 1.308997000f, 6.283185000f);
        skeleton.limbN.setAngles(1.832596000f, 5.619960000f, 0.855211000f);
        skeleton.limbO.setAngles(4.660029000f, 5.864306000f, -1.570796000f);
        skeleton.limbP.setAngles(1.658063000f, 0.017453000f, 1.535890000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 4 ] = skeleton;
        // Frame 5 pulls back to rest x = -0.02 with knee K at 3.071779, and frame 7 repeats it.
        // Frames 4 to 7 therefore alternate like frames 0 to 3, but around a different pair of
        // poses.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.02000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.071779000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.904375000f, 0.715585000f, 0.000000000f);
        skeleton.limbN.setAngles(1.204277000f, 5.253441000f, 6.283185000f);
        skeleton.limbO.setAngles(4.555309000f, 6.283185000f, -1.570796000f);
        skeleton.limbP.setAngles(1.605703000f, 0.523599000f, 1.535890000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 5 ] = skeleton;
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.17000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.595378000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.148721000f, 1.308997000f, 6.283185000f);
        skeleton.limbN.setAngles(1.832596000f, 5.619960000f, 0.855211000f);
        skeleton.limbO.setAngles(4.660029000f, 5.864306000f, -1.570796000f);
        skeleton.limbP.setAngles(1.658063000f, 0.017453000f, 1.535890000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 6 ] = skeleton;
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(-0.02000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.071779000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.904375000f, 0.715585000f, 0.000000000f);
        skeleton.limbN.setAngles(1.204277000f, 5.253441000f, 6.283185000f);
        skeleton.limbO.setAngles(4.555309000f, 6.283185000f, -1.570796000f);
        skeleton.limbP.setAngles(1.605703000f, 0.523599000f, 1.535890000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 7 ] = skeleton;

        // Frames 0 to 2 and frame 7 hold 2, and the middle frames 3 to 6 hold 4. One pass totals 4
        // × 2 + 4 × 4 = 24.
        holdFrames = new int[8];
        holdFrames[0] = 2;
        holdFrames[1] = 2;
        holdFrames[2] = 2;
        holdFrames[3] = 4;
        holdFrames[4] = 4;
        holdFrames[5] = 4;
        holdFrames[6] = 4;
        holdFrames[7] = 2;
        // All eight easings are 0, so no keyframe's easing differs from the rest; SpinAnimation2,
        // by contrast, sets 1.5 on one frame.
        easings = new float[8];
        easings[ 0 ] = 0.000000000f;
        easings[ 1 ] = 0.000000000f;
        easings[ 2 ] = 0.000000000f;
        easings[ 3 ] = 0.000000000f;
        easings[ 4 ] = 0.000000000f;
        easings[ 5 ] = 0.000000000f;
        easings[ 6 ] = 0.000000000f;
        easings[ 7 ] = 0.000000000f;

        // By this point holdFrames and easings have already been replaced, so the caller gets
        // poses and timing data that agree in length.
        return temp;
    }
}
