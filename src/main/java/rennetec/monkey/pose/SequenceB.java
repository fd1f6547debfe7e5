/*
 * Supplies four fixed poses to a SpiderAnimation subclass through the createSkeletons override.
 * Each pose is built from new objects: a zero rotation, a rest position, two knee Segments and
 * four limbs with angle triples and lengths. The constructor only forwards the name. Nothing else
 * is stored, so the returned array is the only output.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SequenceB extends SpiderAnimation {

    SequenceB(String name) { super(name); }

    @Override protected Skeleton[] createSkeletons() {
        // The four slots must all be filled before the return; if another pose is added, this size
        // has to grow with it, or the new index will throw ArrayIndexOutOfBoundsException.
        Skeleton[] skels = new Skeleton[4];

        skels[0] = new Skeleton();
        skels[0].rotation = 0.0F;
        // The rest x moves through -0.08, 0.12, 0.08 and -0.12 across poses 0 to 3, so the rest
        // point crosses to both sides of x = 0 while y holds at 0.7.
        skels[0].restPosition = new PointF(-0.080000F, 0.700000F);

        // Every knee Segment here is a new instance with null as its third argument. kneeBoneK
        // always gets 0.5 and kneeBoneL always gets 1.0 as the second argument.
        skels[0].kneeBoneK = new Segment(2.897247F, 0.500000F, null);
        skels[0].kneeBoneL = new Segment(3.420845F, 1.000000F, null);

        // In all four poses, limbM's third angle stays at 3.001966, limbO's at -1.570796 and
        // limbP's at 1.570796, so the pose-to-pose variation sits in the other angles.
        skels[0].limbM.setAngles(5.811946F, 2.076942F, 3.001966F);
        skels[0].limbN.setAngles(2.164208F, 3.630285F, 5.305801F);
        skels[0].limbO.setAngles(4.485496F, 0.244346F, -1.570796F);
        skels[0].limbP.setAngles(1.727876F, 0.017453F, 1.570796F);

        // The limbs are reached through Skeleton fields not assigned here, so they must already
        // exist after new Skeleton(). Lengths are 0.5, 0.4 and 0.2 for every limb.
        skels[0].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[1] = new Skeleton();
        skels[1].rotation = 0.0F;
        skels[1].restPosition = new PointF(0.120000F, 0.700000F);

        skels[1].kneeBoneK = new Segment(3.560472F, 0.500000F, null);
        skels[1].kneeBoneL = new Segment(3.804818F, 1.000000F, null);

        skels[1].limbM.setAngles(6.161012F, 1.884956F, 3.001966F);
        skels[1].limbN.setAngles(2.321288F, 4.171337F, 5.550147F);
        skels[1].limbO.setAngles(4.572762F, 5.969026F, -1.570796F);
        skels[1].limbP.setAngles(1.675516F, 5.881760F, 1.570796F);

        skels[1].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[2] = new Skeleton();
        skels[2].rotation = 0.0F;
        skels[2].restPosition = new PointF(0.080000F, 0.700000F);

        skels[2].kneeBoneK = new Segment(3.543018F, 0.500000F, null);
        skels[2].kneeBoneL = new Segment(3.525565F, 1.000000F, null);

        skels[2].limbM.setAngles(6.108653F, 2.321288F, 3.001966F);
        skels[2].limbN.setAngles(2.321288F, 4.171337F, 5.497787F);
        skels[2].limbO.setAngles(5.166174F, 6.021386F, -1.570796F);
        skels[2].limbP.setAngles(1.204277F, 6.126106F, 1.570796F);

        skels[2].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[3] = new Skeleton();
        skels[3].rotation = 0.0F;
        skels[3].restPosition = new PointF(-0.120000F, 0.700000F);

        skels[3].kneeBoneK = new Segment(2.617994F, 0.500000F, null);
        skels[3].kneeBoneL = new Segment(3.019420F, 1.000000F, null);

        skels[3].limbM.setAngles(5.323254F, 1.151917F, 3.001966F);
        skels[3].limbN.setAngles(0.977384F, 3.333579F, 3.979351F);
        skels[3].limbO.setAngles(4.869469F, 0.366519F, -1.570796F);
        skels[3].limbP.setAngles(1.500983F, 0.383972F, 1.570796F);

        skels[3].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        // The caller receives a freshly built array on each call; no pose is reused between calls.
        return skels;
    }

}
