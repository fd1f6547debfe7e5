/*
 * Returns three Skeleton poses for SpiderAnimation and sets one holdFrames and one easings entry
 * per pose. The three poses equal poses 0 to 2 of WalkAnimation value for value. The hold counts
 * 4, 1, 1 also match that animation's first three.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class TurnAnimation extends SpiderAnimation {
    TurnAnimation(String debug_name) {
        super(debug_name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[3];

        // Pose 0 is the same data as pose 1 of CrouchAnimation2 and CrouchTimedAnimation.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, 0.7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[0].limbM.setAngles(3.525565f, 2.583087f, 1.850049f);
        skeletons[0].limbN.setAngles(2.80998f, 3.839724f, 4.014257f);
        skeletons[0].limbO.setAngles(6.283185f, 0.0f, -1.570796f);
        skeletons[0].limbP.setAngles(0.0f, 0.0f, 1.570796f);
        skeletons[0].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbP.setScale(0.50f, 0.40f, 0.20f);

        // Pose 1 changes only the angles of limbM, limbN, limbO and limbP. Knees, rotation and
        // rest position stay as in pose 0.
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, 0.7f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[1].limbM.setAngles(5.061455f, 1.448623f, 2.094395f);
        skeletons[1].limbN.setAngles(1.343904f, 4.991642f, 4.014257f);
        skeletons[1].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        skeletons[1].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        skeletons[1].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[2] = new Skeleton();
        // Pose 2 is the only pose in this class with a nonzero rotation, 0.34. It keeps limbM and
        // limbN's first two angles from pose 1. It changes limbN's third angle to 3.909538 and
        // every angle of limbO and limbP.
        skeletons[2].rotation = 0.34f;
        skeletons[2].restPosition = new PointF(0, 0.7f);
        skeletons[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[2].limbM.setAngles(5.061455f, 1.448623f, 2.094395f);
        skeletons[2].limbN.setAngles(1.343904f, 4.991642f, 3.909538f);
        skeletons[2].limbO.setAngles(4.34587f, 5.846853f, 4.433136f);
        skeletons[2].limbP.setAngles(1.884956f, 0.575959f, 2.007129f);
        skeletons[2].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbP.setScale(0.50f, 0.40f, 0.20f);

        // Both arrays have three entries, matching the returned skeleton array. The holds sum to
        // 6, and every easing is 0.
        holdFrames = new int[]{4, 1, 1};
        easings = new float[]{0, 0, 0};

        return skeletons;
    }
}
