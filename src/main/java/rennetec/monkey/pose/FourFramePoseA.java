/*
 * Defines a four-frame SpiderAnimation whose createSkeletons builds four Skeleton objects from
 * fixed constants and returns them. The constructor only hands the name to SpiderAnimation. Only
 * skeleton data is assigned here; no hold counts or easings are set by this class.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourFramePoseA extends SpiderAnimation {

    FourFramePoseA(String animationName) {

        super(animationName);

    }
    /**
     * Each frame is a new Skeleton with rotation 0, a rest point, two knee Segments with lengths
     * 0.5 and 1.0 and a null third argument, then angles and lengths for limbM to limbP. The limb
     * fields are used without being created here, so the Skeleton constructor must provide them.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];


        skeletons[0] = new Skeleton();

        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0.000000f, 0.700000f);
        // Frames 0 and 2 share these knee values. Frame 1 changes both knee angles, and frame 3
        // changes only kneeBoneK, to 3.752458.
        skeletons[0].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[0].limbM.setAngles(5.113815f, 1.658063f, 1.675516f);
        skeletons[0].limbN.setAngles(1.099557f, 4.660029f, 4.014257f);
        skeletons[0].limbO.setAngles(6.283185f, 0.000000f, -1.570796f);
        skeletons[0].limbP.setAngles(0.000000f, 0.000000f, 1.570796f);
        skeletons[0].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[0].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[1] = new Skeleton();

        skeletons[1].rotation = 0;
        // Frame 1 is the only frame whose rest x leaves 0. It moves to -0.33 while y stays 0.7.
        skeletons[1].restPosition = new PointF(-0.330000f, 0.700000f);
        skeletons[1].kneeBoneK = new Segment(2.321288f, 0.500000f, null);
        skeletons[1].kneeBoneL = new Segment(2.775074f, 1.000000f, null);
        skeletons[1].limbM.setAngles(4.310963f, 2.897247f, 5.218534f);
        skeletons[1].limbN.setAngles(3.822271f, 3.839724f, 5.183628f);
        skeletons[1].limbO.setAngles(3.752458f, 0.000000f, -1.570796f);
        skeletons[1].limbP.setAngles(1.029744f, 0.000000f, 1.570796f);
        skeletons[1].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[1].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[2] = new Skeleton();

        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[2].kneeBoneK = new Segment(3.141593f, 0.500000f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[2].limbM.setAngles(4.939282f, 1.413717f, 1.378810f);
        skeletons[2].limbN.setAngles(1.169371f, 4.939282f, 4.328416f);
        // From frame 2 on, limbO and limbP end on 5.427974 and 0.715585 instead of the -1.570796
        // and 1.570796 used in frames 0 and 1.
        skeletons[2].limbO.setAngles(0.575959f, 6.073746f, 5.427974f);
        skeletons[2].limbP.setAngles(5.619960f, 6.003932f, 0.715585f);
        skeletons[2].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[2].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);


        skeletons[3] = new Skeleton();

        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0.000000f, 0.700000f);
        skeletons[3].kneeBoneK = new Segment(3.752458f, 0.500000f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1.000000f, null);
        skeletons[3].limbM.setAngles(2.321288f, 1.902409f, 2.321288f);
        skeletons[3].limbN.setAngles(1.954769f, 1.902409f, 3.089233f);
        skeletons[3].limbO.setAngles(5.201081f, 6.283185f, 5.427974f);
        skeletons[3].limbP.setAngles(2.164208f, 1.780236f, 0.715585f);
        // Lengths 0.5, 0.4 and 0.2 are identical for every limb in every frame, so only angles,
        // knee angles and rest x vary.
        skeletons[3].limbM.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbN.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbO.setLengths(0.500000f, 0.400000f, 0.200000f);
        skeletons[3].limbP.setLengths(0.500000f, 0.400000f, 0.200000f);



        // Returns all four filled slots. No timing arrays are assigned in this class.
        return skeletons;

    }
}
