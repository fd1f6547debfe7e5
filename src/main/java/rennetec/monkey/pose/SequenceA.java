/*
 * Builds four fixed poses for a SpiderAnimation subclass. createSkeletons fills a new Skeleton
 * array and returns it. Each pose gets a zero rotation, a rest position, two knee Segments, and
 * angles plus lengths for limbM through limbP. The constructor only passes the name to the
 * superclass, and the class keeps no state of its own. Every call allocates new Skeleton, PointF
 * and Segment objects, so no two poses share an instance and editing one pose leaves the others
 * unchanged.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SequenceA extends SpiderAnimation {

    SequenceA(String name) { super(name); }

    @Override protected Skeleton[] createSkeletons() {
        // The array length sets the pose count at four, and every slot from 0 to 3 is filled
        // below; a slot left unassigned would be returned as null.
        Skeleton[] skels = new Skeleton[4];

        skels[0] = new Skeleton();
        skels[0].rotation = 0.0F;
        skels[0].restPosition = new PointF(0.000000F, 0.700000F);

        // In every pose here, kneeBoneK's second argument is 0.5 and kneeBoneL's is 1.0, so only
        // the first argument differs from pose to pose.
        skels[0].kneeBoneK = new Segment(3.333579F, 0.500000F, null);
        skels[0].kneeBoneL = new Segment(3.019420F, 1.000000F, null);

        // limbM to limbP are never assigned in this class, so these calls rely on the Skeleton
        // constructor having created all four limbs; a null limb would throw NullPointerException
        // here.
        skels[0].limbM.setAngles(0.331613F, 2.234021F, -2.356194F);
        skels[0].limbN.setAngles(1.780236F, 5.899213F, 3.892084F);
        skels[0].limbO.setAngles(4.502949F, 0.226893F, -1.570796F);
        skels[0].limbP.setAngles(1.727876F, 0.366519F, 1.570796F);

        // All four limbs get lengths 0.5, 0.4 and 0.2 in every pose, so only angles, rest position
        // and knee segments tell the poses apart.
        skels[0].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[0].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[1] = new Skeleton();
        skels[1].rotation = 0.0F;
        // The rest x alternates between 0.0 in poses 0 and 2 and 0.17 in poses 1 and 3, while y
        // stays at 0.7.
        skels[1].restPosition = new PointF(0.170000F, 0.700000F);

        skels[1].kneeBoneK = new Segment(2.583087F, 0.500000F, null);
        skels[1].kneeBoneL = new Segment(3.001966F, 1.000000F, null);

        skels[1].limbM.setAngles(5.253441F, 1.204277F, 4.939282F);
        skels[1].limbN.setAngles(0.994838F, 4.939282F, 3.455752F);
        skels[1].limbO.setAngles(-1.570796F, 6.038839F, -1.570796F);
        skels[1].limbP.setAngles(1.413717F, 5.829400F, 1.570796F);

        skels[1].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[1].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[2] = new Skeleton();
        skels[2].rotation = 0.0F;
        skels[2].restPosition = new PointF(0.000000F, 0.700000F);

        skels[2].kneeBoneK = new Segment(3.787364F, 0.500000F, null);
        skels[2].kneeBoneL = new Segment(3.368485F, 1.000000F, null);

        skels[2].limbM.setAngles(5.183628F, 1.535890F, 2.234021F);
        skels[2].limbN.setAngles(1.326450F, 5.410521F, 3.228859F);
        skels[2].limbO.setAngles(5.235988F, 0.436332F, -1.570796F);
        skels[2].limbP.setAngles(1.186824F, 0.366519F, 1.570796F);

        skels[2].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[2].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        skels[3] = new Skeleton();
        skels[3].rotation = 0.0F;
        skels[3].restPosition = new PointF(0.170000F, 0.700000F);

        skels[3].kneeBoneK = new Segment(2.757620F, 0.500000F, null);
        skels[3].kneeBoneL = new Segment(2.583087F, 1.000000F, null);

        skels[3].limbM.setAngles(5.462881F, 1.274090F, 5.078908F);
        skels[3].limbN.setAngles(0.471239F, 4.485496F, 2.600541F);
        // limbO's third angle is -1.570796 (minus π/2) in poses 0 to 2 and becomes 4.502949 only
        // here. limbP's third angle stays at 1.570796 in all four poses.
        skels[3].limbO.setAngles(4.764749F, 6.038839F, 4.502949F);
        skels[3].limbP.setAngles(1.413717F, 5.829400F, 1.570796F);

        skels[3].limbM.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbN.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbO.setLengths(0.500000F, 0.400000F, 0.200000F);
        skels[3].limbP.setLengths(0.500000F, 0.400000F, 0.200000F);

        // The method returns the array it just built and caches nothing, so each call produces a
        // separate set of poses.
        return skels;
    }

}
