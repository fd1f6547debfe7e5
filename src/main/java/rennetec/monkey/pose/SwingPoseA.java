/*
 * Overrides createSkeletons to build four Skeleton entries from literal constants, forwarding the
 * constructor's string to SpiderAnimation. Entry 0 carries the same values as entry 0 of JumpPoseA
 * and JumpPoseB. Entries 2 and 3 repeat entries 0 and 1 of SwingPoseB exactly, so edits to those
 * values must be copied by hand to keep them in step.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SwingPoseA extends SpiderAnimation {
    SwingPoseA(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7F);
        // kneeBoneK keeps 3.141593 as its first value in all four entries. kneeBoneL does too in
        // entries 0 and 1, then changes to 3.080453 in entries 2 and 3.
        skeletons[0].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[0].limbM.setAngles(5.305801F, 1.32645F, 1.745329F);
        skeletons[0].limbN.setAngles(0.942478F, 4.939282F, 4.625123F);
        // Only this entry gives limbO -1.570796 as its first and third angles. Later entries give
        // limbO values between 5.235988 and 5.72468 in those places.
        skeletons[0].limbO.setAngles(-1.570796F, 0, -1.570796F);
        skeletons[0].limbP.setAngles(1.570796F, 0, 1.570796F);
        // All four limbs are sized 0.5, 0.4 and 0.2 in every entry.
        skeletons[0].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7F);
        skeletons[1].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[1].limbM.setAngles(5.707227F, 2.129302F, 2.426008F);
        skeletons[1].limbN.setAngles(0.663225F, 4.18879F, 3.996804F);
        skeletons[1].limbO.setAngles(5.497787F, 0.506145F, 5.235988F);
        skeletons[1].limbP.setAngles(1.064651F, 6.056293F, 0.645772F);
        skeletons[1].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .7F);
        skeletons[2].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[2].kneeBoneL = new Segment(3.080453F, 1F, null);
        skeletons[2].limbM.setAngles(5.532694F, 3.833182F, 4.468043F);
        skeletons[2].limbN.setAngles(0.698132F, 2.386696F, 1.884956F);
        skeletons[2].limbO.setAngles(5.654867F, 6.195919F, 5.588074F);
        skeletons[2].limbP.setAngles(0.628319F, 6.248279F, 0.855211F);
        skeletons[2].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, .7F);
        skeletons[3].kneeBoneK = new Segment(3.141593F, 0.5F, null);
        skeletons[3].kneeBoneL = new Segment(3.080453F, 1F, null);
        // Entry 3 differs from entry 2 in the first angles of limbM and limbN and in all three
        // angles of limbO and limbP. limbM and limbN keep their second and third angles.
        skeletons[3].limbM.setAngles(5.480334F, 3.833182F, 4.468043F);
        skeletons[3].limbN.setAngles(0.820305F, 2.386696F, 1.884956F);
        skeletons[3].limbO.setAngles(5.72468F, 6.283185F, 5.270895F);
        skeletons[3].limbP.setAngles(0.610865F, 6.126106F, 0.977384F);
        skeletons[3].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
