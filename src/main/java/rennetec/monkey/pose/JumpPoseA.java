/*
 * Overrides createSkeletons with a three-entry Skeleton array built from fixed constants, and the
 * constructor forwards its string to SpiderAnimation. Entry 0 is set field for field the same as
 * entry 0 of JumpPoseB and SwingPoseA. A change to it here leaves those copies as they are.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class JumpPoseA extends SpiderAnimation {
    JumpPoseA(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[3];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7F);
        skeletons[0].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[0].limbM.setAngles(5.305801F, 1.32645F, 1.745329F);
        skeletons[0].limbN.setAngles(0.942478F, 4.939282F, 4.625123F);
        // limbO and limbP both take 0 as their middle angle. Their first and third arguments
        // mirror each other in sign, -1.570796 against 1.570796.
        skeletons[0].limbO.setAngles(-1.570796F, 0, -1.570796F);
        skeletons[0].limbP.setAngles(1.570796F, 0, 1.570796F);
        skeletons[0].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        // restPosition x shifts across the entries, 0 then .12 then -.15, while y stays .7. Apart
        // from JumpPoseB, the other pose files shown leave x at 0.
        skeletons[1].restPosition = new PointF(.12F, .7F);
        skeletons[1].kneeBoneK = new Segment(2.408554F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(2.827433F, 1F, null);
        skeletons[1].limbM.setAngles(1.937315F, 1.745329F, 1.850049F);
        skeletons[1].limbN.setAngles(1.832596F, 1.797689F, 2.059489F);
        skeletons[1].limbO.setAngles(4.782202F, 6.038839F, 4.555309F);
        skeletons[1].limbP.setAngles(1.58825F, 5.986479F, 1.570796F);
        skeletons[1].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(-.15F, .7F);
        // kneeBoneK's first value, 3.944444, equals the first angle given to limbM two lines
        // below.
        skeletons[2].kneeBoneK = new Segment(3.944444F, 0.5F, null);
        skeletons[2].kneeBoneL = new Segment(3.368485F, 1F, null);
        skeletons[2].limbM.setAngles(3.944444F, 3.682645F, 4.13643F);
        skeletons[2].limbN.setAngles(4.066617F, 3.839724F, 3.630285F);
        skeletons[2].limbO.setAngles(5.078908F, 0.226893F, 4.782202F);
        skeletons[2].limbP.setAngles(1.204277F, 0.383972F, 1.797689F);
        skeletons[2].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
