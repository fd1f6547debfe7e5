/*
 * Overrides createSkeletons with three Skeleton entries built from literal constants, passing the
 * constructor's string to SpiderAnimation. Entry 0 repeats JumpPoseA's entry 0 value for value.
 * Entries 1 and 2 differ from it, with restPosition x moving to -.42 and then -.28 while y stays
 * .7.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class JumpPoseB extends SpiderAnimation {
    JumpPoseB(String text) {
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
        skeletons[0].limbO.setAngles(-1.570796F, 0, -1.570796F);
        skeletons[0].limbP.setAngles(1.570796F, 0, 1.570796F);
        skeletons[0].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        // A restPosition x of -.42 is the largest offset from 0 among these pose files, and y is
        // .7 as in every other entry.
        skeletons[1].restPosition = new PointF(-.42F, .7F);
        skeletons[1].kneeBoneK = new Segment(3.193953F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(3.665191F, 1F, null);
        // limbM's middle angle here is 3.141593, the same value kneeBoneL received in entry 0.
        skeletons[1].limbM.setAngles(3.403392F, 3.141593F, 2.792527F);
        skeletons[1].limbN.setAngles(2.949606F, 3.106686F, 3.403392F);
        skeletons[1].limbO.setAngles(5.969026F, 0, 5.72468F);
        skeletons[1].limbP.setAngles(2.617994F, 0, 0.261799F);
        skeletons[1].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);

        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(-.28F, .7F);
        skeletons[2].kneeBoneK = new Segment(2.792527F, 0.5F, null);
        skeletons[2].kneeBoneL = new Segment(2.879793F, 1F, null);
        skeletons[2].limbM.setAngles(1.151917F, 0.802851F, 0.785398F);
        skeletons[2].limbN.setAngles(0.802851F, 0.890118F, 0.855211F);
        skeletons[2].limbO.setAngles(4.29351F, 0, 4.572762F);
        // limbP's middle angle is 6.283185 here. limbO in this entry, and both limbs in entries 0
        // and 1, use 0 in that place instead.
        skeletons[2].limbP.setAngles(2.216568F, 6.283185F, 1.902409F);
        skeletons[2].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
