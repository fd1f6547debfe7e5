/*
 * Builds four fixed poses for a SpiderAnimation subclass in createSkeletons and returns them as a
 * new array. Every pose has zero rotation, rest position (0, 0.7), knee second arguments 0.425 and
 * 1.0, and limb lengths 0.5, 0.4 and 0.2. limbO and limbP have the same angles in all four poses,
 * so only the knee segments, limbM and limbN change from pose to pose. The constructor just passes
 * the name to the superclass.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SequenceF extends SpiderAnimation {

    SequenceF(String name) { super(name); }

    @Override protected Skeleton[] createSkeletons() {
        // Four slots, each assigned below. Adding a pose means enlarging this array, or the new
        // assignment throws ArrayIndexOutOfBoundsException.
        Skeleton[] skels = new Skeleton[4];

        skels[0] = new Skeleton();
        skels[0].rotation = 0.0F;
        skels[0].restPosition = new PointF(0.000000F, 0.700000F);

        // The poses pair up by parity: poses 0 and 2 give kneeBoneK a first argument of 3.036873,
        // and poses 1 and 3 give it 3.141593 (π). kneeBoneL gets π in all four.
        skels[0].kneeBoneK = new Segment(3.036873F, 0.425000F, null);
        skels[0].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        // limbM to limbP are not assigned here, so these calls need the Skeleton constructor to
        // have created them. Otherwise each call throws NullPointerException.
        skels[0].limbM.setAngles(4.625123F, 3.752458F, 3.385939F);
        // limbN's third angle follows the same pairing: 2.356194 (3π/4) in poses 0 and 2, and
        // 2.600541 in poses 1 and 3. limbM's third angle does the same with 3.385939 and 4.328416.
        skels[0].limbN.setAngles(1.029744F, 1.204277F, 2.356194F);
        // limbO (4.345870, 0, -1.570796) and limbP (1.954769, 0, 1.570796) repeat unchanged in
        // every pose. A change meant for all poses has to be made in all four places.
        skels[0].limbO.setAngles(4.345870F, 0.000000F, -1.570796F);
        skels[0].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[0].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[1] = new Skeleton();
        skels[1].rotation = 0.0F;
        skels[1].restPosition = new PointF(0.000000F, 0.700000F);

        skels[1].kneeBoneK = new Segment(3.141593F, 0.425000F, null);
        skels[1].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        skels[1].limbM.setAngles(5.096362F, 5.026548F, 4.328416F);
        skels[1].limbN.setAngles(2.199115F, 1.204277F, 2.600541F);
        skels[1].limbO.setAngles(4.345870F, 0.000000F, -1.570796F);
        skels[1].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[1].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[2] = new Skeleton();
        skels[2].rotation = 0.0F;
        skels[2].restPosition = new PointF(0.000000F, 0.700000F);

        skels[2].kneeBoneK = new Segment(3.036873F, 0.425000F, null);
        skels[2].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        skels[2].limbM.setAngles(4.206244F, 3.752458F, 3.385939F);
        skels[2].limbN.setAngles(1.029744F, 1.780236F, 2.356194F);
        skels[2].limbO.setAngles(4.345870F, 0.000000F, -1.570796F);
        skels[2].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[2].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[3] = new Skeleton();
        skels[3].rotation = 0.0F;
        skels[3].restPosition = new PointF(0.000000F, 0.700000F);

        skels[3].kneeBoneK = new Segment(3.141593F, 0.425000F, null);
        skels[3].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        skels[3].limbM.setAngles(5.323254F, 5.026548F, 4.328416F);
        skels[3].limbN.setAngles(2.024582F, 1.658063F, 2.600541F);
        skels[3].limbO.setAngles(4.345870F, 0.000000F, -1.570796F);
        skels[3].limbP.setAngles(1.954769F, 0.000000F, 1.570796F);

        skels[3].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        // The caller gets this new array, and no Skeleton, Segment or PointF is reused between
        // calls.
        return skels;
    }
    
}
