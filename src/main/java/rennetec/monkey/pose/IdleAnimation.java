/*
 * Defines two Skeleton poses for SpiderAnimation that differ only slightly. Pose 1 changes
 * kneeBoneL and the first angle of each limb, and leaves every other value of pose 0 as it is. No
 * holdFrames or easings are set here.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class IdleAnimation extends SpiderAnimation {
    IdleAnimation(String debug_name) {
        super(debug_name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[2];

        // Pose 0 is shared value for value with both CrouchAnimation2 poses 0, WaveAnimation pose
        // 0 and WalkAnimation pose 5.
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
        // Changes from pose 0: kneeBoneL goes from 3.141593 to 3.089233, limbM from 5.148721 to
        // 5.305801, limbN from 1.570796 to 1.396263 and limbP from 1.570796 to 1.466077. limbO's
        // first angle goes from -1.570796 to 4.817109.
        skeletons[1].kneeBoneL = new Segment(3.089233f, 1.0f, null);
        skeletons[1].limbM.setAngles(5.305801f, 6.230825f, 4.520403f);
        skeletons[1].limbN.setAngles(1.396263f, 1.675516f, 4.014257f);
        skeletons[1].limbO.setAngles(4.817109f, 0.0f, -1.570796f);
        skeletons[1].limbP.setAngles(1.466077f, 0.0f, 1.570796f);
        skeletons[1].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbP.setScale(0.50f, 0.40f, 0.20f);

        return skeletons;
    }
}
