/*
 * Gives SpiderAnimation the same two Skeleton poses as CrouchAnimation2, value for value. It also
 * fills the inherited holdFrames and easings arrays before returning. Each createSkeletons call
 * builds new objects.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class CrouchTimedAnimation extends SpiderAnimation {
    CrouchTimedAnimation(String debug_name) {
        super(debug_name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[2];

        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[0].limbM.setAngles(5.148721f, 6.230825f, 4.520403f);
        skeletons[0].limbN.setAngles(1.570796f, 1.675516f, 4.014257f);
        skeletons[0].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        skeletons[0].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        skeletons[0].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[1].limbM.setAngles(3.525565f, 2.583087f, 1.850049f);
        skeletons[1].limbN.setAngles(2.80998f, 3.839724f, 4.014257f);
        skeletons[1].limbO.setAngles(6.283185f, 0.0f, -1.570796f);
        skeletons[1].limbP.setAngles(0.0f, 0.0f, 1.570796f);
        skeletons[1].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbP.setScale(0.50f, 0.40f, 0.20f);

        // These two arrays are the only values that set this class apart from CrouchAnimation2.
        // They are assigned inside createSkeletons as a side effect, so they are only set once
        // that method has run. Each holds one entry per pose, two here, as TurnAnimation and
        // WalkAnimation also keep their array lengths equal to the skeleton count.
        holdFrames = new int[]{4, 4};
        easings = new float[]{0, 0};

        return skeletons;
    }
}
