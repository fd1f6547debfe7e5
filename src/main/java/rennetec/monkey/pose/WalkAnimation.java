/*
 * Fills a six-pose Skeleton array for SpiderAnimation, with one holdFrames and one easings entry
 * per pose. Poses 0 to 2 are the three poses of TurnAnimation value for value. Pose 5 equals pose
 * 0 of IdleAnimation and differs from pose 0 here, so the array starts and ends on different data.
 * Each createSkeletons call builds all objects anew.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class WalkAnimation extends SpiderAnimation {
    WalkAnimation(String debug_name) {
        super(debug_name);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[6];

        // Pose 0 is also pose 1 of CrouchAnimation2. In all six poses both knee Segments keep
        // 3.141593 as their first argument, with 0.5 and 1.0 as their second.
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

        // Pose 2 is the only pose here with a nonzero rotation, 0.34. Poses 1 and 3 on either side
        // set rotation back to 0.
        skeletons[2] = new Skeleton();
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

        // limbM's and limbN's last two angles here equal those of pose 1, so pose 3 mainly moves
        // their first angles and replaces limbO and limbP. Poses 3 and 4 share limbO (4.206244,
        // 0.0, -1.570796) and limbP (2.094395, 0.0, 1.570796).
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, 0.7f);
        skeletons[3].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[3].limbM.setAngles(3.961897f, 1.448623f, 2.094395f);
        skeletons[3].limbN.setAngles(2.268928f, 4.991642f, 4.014257f);
        skeletons[3].limbO.setAngles(4.206244f, 0.0f, -1.570796f);
        skeletons[3].limbP.setAngles(2.094395f, 0.0f, 1.570796f);
        skeletons[3].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[3].limbP.setScale(0.50f, 0.40f, 0.20f);

        // Pose 4 keeps limbN's first and third angles from pose 3. It changes every angle of limbM
        // and sets limbN's second angle to 3.769911.
        skeletons[4] = new Skeleton();
        skeletons[4].rotation = 0;
        skeletons[4].restPosition = new PointF(0, 0.7f);
        skeletons[4].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[4].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[4].limbM.setAngles(4.590216f, 3.368485f, 3.595378f);
        skeletons[4].limbN.setAngles(2.268928f, 3.769911f, 4.014257f);
        skeletons[4].limbO.setAngles(4.206244f, 0.0f, -1.570796f);
        skeletons[4].limbP.setAngles(2.094395f, 0.0f, 1.570796f);
        skeletons[4].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[4].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[4].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[4].limbP.setScale(0.50f, 0.40f, 0.20f);

        // Pose 5 shares no limb angles with pose 4. It returns limbO and limbP to -1.570796, 0.0,
        // ±1.570796, which is also what poses 1 and 3 of TurnAnimation's data would suggest for
        // pose 1 here.
        skeletons[5] = new Skeleton();
        skeletons[5].rotation = 0;
        skeletons[5].restPosition = new PointF(0, 0.7f);
        skeletons[5].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        skeletons[5].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        skeletons[5].limbM.setAngles(5.148721f, 6.230825f, 4.520403f);
        skeletons[5].limbN.setAngles(1.570796f, 1.675516f, 4.014257f);
        skeletons[5].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        skeletons[5].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        skeletons[5].limbM.setScale(0.50f, 0.40f, 0.20f);
        skeletons[5].limbN.setScale(0.50f, 0.40f, 0.20f);
        skeletons[5].limbO.setScale(0.50f, 0.40f, 0.20f);
        skeletons[5].limbP.setScale(0.50f, 0.40f, 0.20f);

        // Both arrays have six entries, matching the skeleton array, and are indexed the same way.
        // The holds 4, 1, 1, 2, 3, 4 sum to 15, and every easing is 0.
        holdFrames = new int[]{4, 1, 1, 2, 3, 4};
        easings = new float[]{0, 0, 0, 0, 0, 0};

        return skeletons;
    }
}
