/*
 * Defines a seven-pose sequence for a SpiderAnimation subclass. Unlike a plain pose list, its
 * createSkeletons also assigns the inherited holdFrames and easings arrays. Each pose is built
 * from new objects with zero rotation, a rest position, two knee Segments and four limbs of
 * lengths 0.5, 0.4 and 0.2. Poses 5 and 6 repeat pose 0 value for value. The per-pose arrays are
 * written only as a side effect of createSkeletons, so they hold these values only after that
 * method has run. Entry i of each array lines up with skels[i].
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SequenceC extends SpiderAnimation {

    SequenceC(String name) { super(name); }

    @Override protected Skeleton[] createSkeletons() {
        // Seven slots match the seven entries later written into holdFrames and easings. Changing
        // one length without the others would break the index-by-index pairing.
        Skeleton[] skels = new Skeleton[7];

        skels[0] = new Skeleton();
        skels[0].rotation = 0.0F;
        // A rest x of -0.01 appears here and again in poses 5 and 6, so the last pose returns to
        // the starting rest point. The poses in between use 0.12, 0.08, 0.08 and 0.0, with y fixed
        // at 0.7.
        skels[0].restPosition = new PointF(-0.010000F, 0.700000F);

        // Each knee Segment is a separate instance per pose, even where values repeat. This holds
        // for the copies in poses 5 and 6, so changing one object never changes another pose.
        skels[0].kneeBoneK = new Segment(3.560472F, 0.500000F, null);
        skels[0].kneeBoneL = new Segment(3.804818F, 1.000000F, null);

        // limbM to limbP are not assigned in this class, so these calls depend on the Skeleton
        // constructor having created them; otherwise they throw NullPointerException.
        skels[0].limbM.setAngles(6.161012F, 1.884956F, 3.001966F);
        skels[0].limbN.setAngles(2.024582F, 4.398230F, 6.283185F);
        skels[0].limbO.setAngles(4.572762F, 0.314159F, -1.570796F);
        skels[0].limbP.setAngles(1.675516F, 0.139626F, 1.570796F);

        skels[0].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[1] = new Skeleton();
        skels[1].rotation = 0.0F;
        skels[1].restPosition = new PointF(0.120000F, 0.700000F);

        skels[1].kneeBoneK = new Segment(2.495821F, 0.500000F, null);
        skels[1].kneeBoneL = new Segment(2.897247F, 1.000000F, null);

        skels[1].limbM.setAngles(4.590216F, 4.241150F, 4.572762F);
        skels[1].limbN.setAngles(1.884956F, 4.171337F, 5.759586F);
        skels[1].limbO.setAngles(3.595378F, 5.969026F, -1.570796F);
        skels[1].limbP.setAngles(0.767945F, 0.000000F, 1.570796F);

        skels[1].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[2] = new Skeleton();
        skels[2].rotation = 0.0F;
        skels[2].restPosition = new PointF(0.080000F, 0.700000F);

        skels[2].kneeBoneK = new Segment(3.141593F, 0.500000F, null);
        skels[2].kneeBoneL = new Segment(3.525565F, 1.000000F, null);

        skels[2].limbM.setAngles(5.340707F, 5.427974F, 3.892084F);
        skels[2].limbN.setAngles(2.129302F, 4.328416F, 6.283185F);
        skels[2].limbO.setAngles(5.881760F, 0.296706F, -1.570796F);
        skels[2].limbP.setAngles(1.378810F, 5.881760F, 1.570796F);

        skels[2].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[3] = new Skeleton();
        skels[3].rotation = 0.0F;
        skels[3].restPosition = new PointF(0.080000F, 0.700000F);

        skels[3].kneeBoneK = new Segment(3.560472F, 0.500000F, null);
        skels[3].kneeBoneL = new Segment(2.687807F, 1.000000F, null);

        skels[3].limbM.setAngles(6.108653F, 4.642576F, 4.747295F);
        skels[3].limbN.setAngles(0.000000F, 3.333579F, 4.485496F);
        skels[3].limbO.setAngles(4.782202F, 0.715585F, -1.570796F);
        skels[3].limbP.setAngles(1.378810F, 0.977384F, 1.570796F);

        skels[3].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[4] = new Skeleton();
        skels[4].rotation = 0.0F;
        skels[4].restPosition = new PointF(0.000000F, 0.700000F);

        // Pose 4 uses round inputs: both knee Segments take 3.141593 (π) as their first argument,
        // and limbO and limbP have a middle angle of 0.
        skels[4].kneeBoneK = new Segment(3.141593F, 0.500000F, null);
        skels[4].kneeBoneL = new Segment(3.141593F, 1.000000F, null);

        skels[4].limbM.setAngles(-1.570796F, 3.141593F, -2.356194F);
        skels[4].limbN.setAngles(1.570796F, 3.141593F, 5.811946F);
        skels[4].limbO.setAngles(-1.570796F, 0.000000F, -1.570796F);
        skels[4].limbP.setAngles(1.570796F, 0.000000F, 1.570796F);

        skels[4].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[4].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[4].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[4].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[5] = new Skeleton();
        skels[5].rotation = 0.0F;
        // Pose 5 is a field-by-field copy of pose 0 and pose 6 is another. A change to pose 0 must
        // be repeated in both by hand to keep them identical.
        skels[5].restPosition = new PointF(-0.010000F, 0.700000F);

        skels[5].kneeBoneK = new Segment(3.560472F, 0.500000F, null);
        skels[5].kneeBoneL = new Segment(3.804818F, 1.000000F, null);

        skels[5].limbM.setAngles(6.161012F, 1.884956F, 3.001966F);
        skels[5].limbN.setAngles(2.024582F, 4.398230F, 6.283185F);
        skels[5].limbO.setAngles(4.572762F, 0.314159F, -1.570796F);
        skels[5].limbP.setAngles(1.675516F, 0.139626F, 1.570796F);

        skels[5].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[5].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[5].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[5].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[6] = new Skeleton();
        skels[6].rotation = 0.0F;
        skels[6].restPosition = new PointF(-0.010000F, 0.700000F);

        skels[6].kneeBoneK = new Segment(3.560472F, 0.500000F, null);
        skels[6].kneeBoneL = new Segment(3.804818F, 1.000000F, null);

        skels[6].limbM.setAngles(6.161012F, 1.884956F, 3.001966F);
        skels[6].limbN.setAngles(2.024582F, 4.398230F, 6.283185F);
        skels[6].limbO.setAngles(4.572762F, 0.314159F, -1.570796F);
        skels[6].limbP.setAngles(1.675516F, 0.139626F, 1.570796F);

        skels[6].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[6].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[6].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[6].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);
        // holdFrames gets one int per pose. The values add up to 4+4+4+2+4+12+2 = 32, and pose 5
        // has the largest entry at 12. The field is replaced with a new array on every call rather
        // than appended to.
        holdFrames = new int[7];
        holdFrames[0] = 4;
        holdFrames[1] = 4;
        holdFrames[2] = 4;
        holdFrames[3] = 2;
        holdFrames[4] = 4;
        holdFrames[5] = 12;
        holdFrames[6] = 2;

        // easings also has one entry per pose: 2.0 for poses 0 to 4, and 0.0 for poses 5 and 6,
        // the two copies of pose 0.
        easings = new float[7];
        easings[0] = 2.0F;
        easings[1] = 2.0F;
        easings[2] = 2.0F;
        easings[3] = 2.0F;
        easings[4] = 2.0F;
        easings[5] = 0.0F;
        easings[6] = 0.0F;

        // Only skels is returned; holdFrames and easings reach the rest of the program through the
        // inherited fields set above.
        return skels;
    }

}
