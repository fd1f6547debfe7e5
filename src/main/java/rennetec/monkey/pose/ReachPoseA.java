/*
 * Overrides createSkeletons with a four-entry Skeleton array of constants, and the constructor
 * passes its string on to SpiderAnimation. Entries 0 and 2 are set to identical values, so a
 * change meant for both has to be made at each index. The kneeBoneK value 1.623156 and the 0.54
 * limbM size match ClimbPoseA's entry 0, and so does kneeBoneL's 3.01942 in entry 0.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ReachPoseA extends SpiderAnimation {
    ReachPoseA(String text) {
        super(text);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Indices 0 to 3 are filled in order, and each one is a separate Skeleton even where its
        // values repeat another entry's.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7F);
        skeletons[0].kneeBoneK = new Segment(1.623156F, 0.5F, null);
        skeletons[0].kneeBoneL = new Segment(3.01942F, 1F, null);
        skeletons[0].limbM.setAngles(0.506145F, 5.131268F, 1.48353F);
        skeletons[0].limbN.setAngles(0.820305F, 5.480334F, 1.518436F);
        skeletons[0].limbO.setAngles(0.715585F, 5.078908F, 1.169371F);
        skeletons[0].limbP.setAngles(0.925025F, 5.480334F, 1.570796F);
        // limbM is sized 0.54 in each entry, while the other three limbs use 0.5.
        skeletons[0].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[0].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[0].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7F);
        skeletons[1].kneeBoneK = new Segment(1.623156F, 0.5F, null);
        // Entry 1 differs from entry 0 only in kneeBoneL (2.583087) and in the first angles of
        // limbM and limbO (1.48353 and 1.518436). limbN and limbP are unchanged.
        skeletons[1].kneeBoneL = new Segment(2.583087F, 1F, null);
        skeletons[1].limbM.setAngles(1.48353F, 5.131268F, 1.48353F);
        skeletons[1].limbN.setAngles(0.820305F, 5.480334F, 1.518436F);
        skeletons[1].limbO.setAngles(1.518436F, 5.078908F, 1.169371F);
        skeletons[1].limbP.setAngles(0.925025F, 5.480334F, 1.570796F);
        skeletons[1].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[1].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[1].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .7F);
        skeletons[2].kneeBoneK = new Segment(1.623156F, 0.5F, null);
        skeletons[2].kneeBoneL = new Segment(3.01942F, 1F, null);
        skeletons[2].limbM.setAngles(0.506145F, 5.131268F, 1.48353F);
        skeletons[2].limbN.setAngles(0.820305F, 5.480334F, 1.518436F);
        skeletons[2].limbO.setAngles(0.715585F, 5.078908F, 1.169371F);
        skeletons[2].limbP.setAngles(0.925025F, 5.480334F, 1.570796F);
        skeletons[2].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[2].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[2].limbP.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, .7F);
        skeletons[3].kneeBoneK = new Segment(1.623156F, 0.5F, null);
        // Entry 3 keeps limbM and limbO from entry 0. It changes kneeBoneL to 3.333579 and sets
        // the first angles of limbN and limbP to 1.570796 and 1.518436.
        skeletons[3].kneeBoneL = new Segment(3.333579F, 1F, null);
        skeletons[3].limbM.setAngles(0.506145F, 5.131268F, 1.48353F);
        skeletons[3].limbN.setAngles(1.570796F, 5.480334F, 1.518436F);
        skeletons[3].limbO.setAngles(0.715585F, 5.078908F, 1.169371F);
        skeletons[3].limbP.setAngles(1.518436F, 5.480334F, 1.570796F);
        skeletons[3].limbM.setSize(0.54F, 0.4F, 0.2F);
        skeletons[3].limbN.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbO.setSize(0.5F, 0.4F, 0.2F);
        skeletons[3].limbP.setSize(0.5F, 0.4F, 0.2F);
        return skeletons;
    }
}
