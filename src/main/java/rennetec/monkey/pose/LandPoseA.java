/*
 * Overrides createSkeletons to return two Skeleton entries set from constants, with the
 * constructor forwarding its string to SpiderAnimation. Entry 0 matches JumpPoseA's entry 0 in
 * position, kneeBone segments, limbM and limbN. It differs by giving limbO and limbP a middle
 * angle of 6.283185 and different third angles.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class LandPoseA extends SpiderAnimation {
    LandPoseA(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Two entries, the fewest among these pose files along with SwingPoseB.
        Skeleton[] skeletons = new Skeleton[2];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7F);
        skeletons[0].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[0].limbM.setAngles(5.305801F, 1.32645F, 1.745329F);
        skeletons[0].limbN.setAngles(0.942478F, 4.939282F, 4.625123F);
        skeletons[0].limbO.setAngles(-1.570796F, 6.283185F, 4.625123F);
        skeletons[0].limbP.setAngles(1.570796F, 6.283185F, 1.64061F);
        skeletons[0].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7F);
        skeletons[1].kneeBoneK = new Segment(3.159046F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(3.036873F, 1F, null);
        skeletons[1].limbM.setAngles(5.235988F, 1.204277F, 1.902409F);
        skeletons[1].limbN.setAngles(0.855211F, 4.991642F, 4.520403F);
        // In this entry the middle angle returns to 0 for limbO and limbP. limbO's third value is
        // -1.570796, as in JumpPoseA's entry 0.
        skeletons[1].limbO.setAngles(4.886922F, 0, -1.570796F);
        skeletons[1].limbP.setAngles(1.413717F, 0, 1.570796F);
        skeletons[1].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
