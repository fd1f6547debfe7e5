/*
 * Produces four fixed poses for a SpiderAnimation subclass. createSkeletons allocates a new
 * Skeleton array, fills every field it sets with new objects, and returns it. All poses share zero
 * rotation, rest position (0, 0.7), knee second arguments 0.425 and 1.0, and limb lengths 0.5, 0.4
 * and 0.2. They differ only in knee first arguments and limb angles. The constructor just forwards
 * the name.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SequenceE extends SpiderAnimation {

    SequenceE(String name) { super(name); }

    @Override protected Skeleton[] createSkeletons() {
        // The size must match the highest index filled below plus one, which is four here.
        Skeleton[] skels = new Skeleton[4];

        skels[0] = new Skeleton();
        skels[0].rotation = 0.0F;
        skels[0].restPosition = new PointF(0.000000F, 0.700000F);

        // Pose 0 here carries exactly the same values as pose 0 of SequenceD, but as separate
        // objects, so editing one does not change the other.
        skels[0].kneeBoneK = new Segment(3.141593F, 0.425000F, null);
        skels[0].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        // limbM to limbP are used without being assigned here, which requires the Skeleton
        // constructor to have created them.
        skels[0].limbM.setAngles(5.305801F, 5.672320F, 5.201081F);
        skels[0].limbN.setAngles(1.256637F, 1.518436F, 2.356194F);
        skels[0].limbO.setAngles(4.345870F, 0.000000F, -1.570796F);
        skels[0].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[0].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[1] = new Skeleton();
        skels[1].rotation = 0.0F;
        skels[1].restPosition = new PointF(0.000000F, 0.700000F);

        skels[1].kneeBoneK = new Segment(3.246312F, 0.425000F, null);
        skels[1].kneeBoneL = new Segment(3.333579F, 1.000000F, null);

        skels[1].limbM.setAngles(5.288348F, 5.044002F, 4.834562F);
        skels[1].limbN.setAngles(1.658063F, 1.797689F, 1.239184F);
        skels[1].limbO.setAngles(4.206244F, 6.038839F, 4.974188F);
        // limbP stays at (1.954769, 0, 1.570796) in poses 0 to 2. Only pose 3 changes it.
        skels[1].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[1].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[2] = new Skeleton();
        skels[2].rotation = 0.0F;
        skels[2].restPosition = new PointF(0.000000F, 0.700000F);

        // As in pose 0, both knee Segments take 3.141593 (π) as their first argument, and limbO
        // and limbP repeat pose 0's angles. Pose 2 differs from pose 0 only in limbM and limbN.
        skels[2].kneeBoneK = new Segment(3.141593F, 0.425000F, null);
        skels[2].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        skels[2].limbM.setAngles(5.358161F, 0.401426F, 1.029744F);
        skels[2].limbN.setAngles(1.256637F, 1.745329F, 2.897247F);
        skels[2].limbO.setAngles(4.345870F, 0.000000F, -1.570796F);
        skels[2].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[2].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[3] = new Skeleton();
        skels[3].rotation = 0.0F;
        skels[3].restPosition = new PointF(0.000000F, 0.700000F);

        skels[3].kneeBoneK = new Segment(3.019420F, 0.425000F, null);
        skels[3].kneeBoneL = new Segment(3.176499F, 1.000000F, null);

        skels[3].limbM.setAngles(4.956735F, 4.694936F, 3.874631F);
        skels[3].limbN.setAngles(1.850049F, 2.740167F, 2.408554F);
        // limbO's middle angle 6.283185 is 2π to six places, while the other poses use 0 or
        // 6.038839 there.
        skels[3].limbO.setAngles(4.625123F, 6.283185F, 4.694936F);
        skels[3].limbP.setAngles(1.815142F, 6.178465F, 1.675516F);

        skels[3].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        // Each call returns a newly built array, so no pose objects are shared between calls.
        return skels;
    }
    
}
