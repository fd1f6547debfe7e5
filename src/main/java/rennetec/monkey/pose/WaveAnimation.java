/*
 * Builds two Skeleton poses for SpiderAnimation, with no holdFrames or easings of its own. Pose 0
 * is the same data as pose 0 of IdleAnimation. Pose 1 moves the rest position to x = 0.16 and
 * changes both knees, limbN's third angle, and the first two angles of limbO and limbP.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class WaveAnimation extends SpiderAnimation {
    WaveAnimation(String debug_name) {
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
        // Only pose 1 moves the rest position off x = 0, to 0.16. y stays 0.7 as in pose 0.
        skeletons[1].restPosition = new PointF(0.16f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(2.740167f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(3.01942f, 1.0f, null);
        // limbM gets the same angles in both poses and is the only limb left unchanged. limbN
        // changes only its third angle, from 4.014257 to 2.949606.
        skeletons[1].limbM.setAngles(5.148721f, 6.230825f, 4.520403f);
        skeletons[1].limbN.setAngles(1.570796f, 1.675516f, 2.949606f);
        skeletons[1].limbO.setAngles(5.148721f, 5.794493f, -1.570796f);
        skeletons[1].limbP.setAngles(1.169371f, 5.77704f, 1.570796f);
        skeletons[1].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbP.setScale(0.50f, 0.40f, 0.20f);

        return skeletons;
    }
}
