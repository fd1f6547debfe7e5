/*
 * Supplies SpiderAnimation with two Skeleton poses, newly built on each createSkeletons call. The
 * two poses differ in the angles of all four limbs, while rotation, rest position, knee Segments
 * and limb scales stay equal. No holdFrames or easings are set here, so those inherited fields are
 * left as they are.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class CrouchAnimation2 extends SpiderAnimation {
    CrouchAnimation2(String debug_name) {
        super(debug_name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[2];

        // Pose 0 matches pose 0 of IdleAnimation and WaveAnimation, and pose 5 of WalkAnimation,
        // value for value.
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

        // Pose 1 is the same data as pose 0 of TurnAnimation and WalkAnimation.
        // CrouchTimedAnimation repeats both poses of this class and adds timing arrays.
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

        return skeletons;
    }
}
