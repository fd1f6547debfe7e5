/*
 * Overrides createSkeletons to return a three-entry Skeleton array filled from literal constants,
 * and the constructor passes its string unchanged to SpiderAnimation. Each call allocates a new
 * array and new Skeleton and Segment objects.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ClimbPoseB extends SpiderAnimation {
    ClimbPoseB(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Indices 0 to 2 are each assigned below, so no slot of this three-entry array is left
        // null.
        Skeleton[] skeletons = new Skeleton[3];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7F);
        // kneeBoneL keeps the same first value, 3.141593, in all three entries. Only kneeBoneK's
        // first value changes, going from 3.333579 to 3.612832 to 2.75762.
        skeletons[0].kneeBoneK = new Segment(3.333579F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[0].limbM.setAngles(5.288348F, 5.72468F, 4.921828F);
        skeletons[0].limbN.setAngles(1.27409F, 0.331613F, 1.204277F);
        skeletons[0].limbO.setAngles(4.415683F, 0.017453F, 4.712389F);
        skeletons[0].limbP.setAngles(1.850049F, 6.143559F, 1.570796F);
        // Unlike ClimbPoseA, limbM here is sized 0.5 like the other limbs. All four limbs of every
        // entry therefore share the sizes 0.5, 0.4 and 0.2.
        skeletons[0].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7F);
        skeletons[1].kneeBoneK = new Segment(3.612832F, 0.5F, null);
        skeletons[1].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[1].limbM.setAngles(4.764749F, 4.782202F, 4.572762F);
        skeletons[1].limbN.setAngles(1.43117F, 1.32645F, 2.199115F);
        skeletons[1].limbO.setAngles(4.677483F, 5.759586F, 4.712389F);
        skeletons[1].limbP.setAngles(2.059489F, 1.413717F, 2.146755F);
        skeletons[1].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .7F);
        skeletons[2].kneeBoneK = new Segment(2.75762F, 0.5F, null);
        skeletons[2].kneeBoneL = new Segment(3.141593F, 1F, null);
        skeletons[2].limbM.setAngles(4.660029F, 4.782202F, 4.572762F);
        skeletons[2].limbN.setAngles(1.047198F, 1.675516F, 1.937315F);
        skeletons[2].limbO.setAngles(4.34587F, 0.122173F, 4.939282F);
        skeletons[2].limbP.setAngles(1.37881F, 0.802851F, 1.58825F);
        skeletons[2].limbM.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
