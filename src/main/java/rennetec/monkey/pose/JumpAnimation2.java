/*
 * Builds four Skeleton poses for SpiderAnimation and sets no holdFrames or easings of its own.
 * Every pose has rest position (0.5, 0.7), where most other animations here use x = 0. The first
 * argument of both knee Segments grows from pose to pose and comes close to 3.141593 in the last
 * pose.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class JumpAnimation2 extends SpiderAnimation {
    JumpAnimation2(String debug_name) {
        super(debug_name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];

        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0.5f, 0.7f);
        // Pose 0 holds the smallest knee values: kneeBoneK 1.22173 and kneeBoneL 2.251475. They
        // then rise to 1.867502 and 2.391101, then 2.164208 and 2.600541, and finally 3.141593 and
        // 3.124139.
        skeletons[0].kneeBoneK = new Segment(1.22173f, 0.5f, null);
        skeletons[0].kneeBoneL = new Segment(2.251475f, 1.0f, null);
        skeletons[0].limbM.setAngles(1.692969f, 1.780236f, 1.22173f);
        skeletons[0].limbN.setAngles(1.58825f, 1.797689f, 2.670354f);
        // limbO and limbP have a nonzero second angle in every pose here except limbP in pose 3.
        // In most other poses of these animations that second angle is 0.0.
        skeletons[0].limbO.setAngles(5.044002f, 4.502949f, 5.096362f);
        skeletons[0].limbP.setAngles(4.991642f, 3.926991f, 5.811946f);
        skeletons[0].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[0].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0.5f, 0.7f);
        skeletons[1].kneeBoneK = new Segment(1.867502f, 0.5f, null);
        skeletons[1].kneeBoneL = new Segment(2.391101f, 1.0f, null);
        skeletons[1].limbM.setAngles(3.735005f, 5.986479f, 0.436332f);
        skeletons[1].limbN.setAngles(1.134464f, 0.663225f, 1.658063f);
        // Pose 1 keeps limbO's last two angles from pose 0 and only moves its first angle, from
        // 5.044002 to 5.393067.
        skeletons[1].limbO.setAngles(5.393067f, 4.502949f, 5.096362f);
        skeletons[1].limbP.setAngles(5.5676f, 4.29351f, 5.811946f);
        skeletons[1].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[1].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0.5f, 0.7f);
        skeletons[2].kneeBoneK = new Segment(2.164208f, 0.5f, null);
        skeletons[2].kneeBoneL = new Segment(2.600541f, 1.0f, null);
        skeletons[2].limbM.setAngles(4.415683f, 5.637414f, 5.72468f);
        skeletons[2].limbN.setAngles(0.261799f, 0.0f, 0.558505f);
        // Pose 2 sets limbO's first angle back to 5.044002. Its third angle stays 5.096362 through
        // poses 0 to 2 and changes only in pose 3, to 4.729842.
        skeletons[2].limbO.setAngles(5.044002f, 5.707227f, 5.096362f);
        skeletons[2].limbP.setAngles(0.715585f, 5.340707f, 0.593412f);
        skeletons[2].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[2].limbP.setScale(0.50f, 0.40f, 0.20f);

        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0.5f, 0.7f);
        // Pose 3 is the only pose here with kneeBoneK at 3.141593, the value that every pose of
        // CrouchAnimation2 and IdleAnimation uses.
        skeletons[3].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.124139f, 1.0f, null);
        skeletons[3].limbM.setAngles(4.625123f, 0.698132f, 1.117011f);
        skeletons[3].limbN.setAngles(1.151917f, 0.471239f, 1.64061f);
        skeletons[3].limbO.setAngles(4.729842f, 6.143559f, 4.729842f);
        skeletons[3].limbP.setAngles(1.448623f, 0.0f, 1.518436f);
        skeletons[3].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbP.setScale(0.50f, 0.40f, 0.20f);

        return skeletons;
    }
}
