/*
 * Supplies a four-keyframe pose sequence by overriding createSkeletons with fixed values. Frames 0
 * and 2 are identical. Frames 1 and 3 match each other except for limb M's first angle, so the
 * sequence alternates between a base pose and two close variants. Unlike the other animations
 * here, it assigns neither holdFrames nor easings, so whatever those inherited fields hold when
 * this runs stays as it is.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class JumpAnimation3 extends SpiderAnimation {

    /**
     * Passes the name straight to SpiderAnimation.
     */
    JumpAnimation3(String name) {
        super(name);
    }

    /**
     * Builds four new Skeleton objects, one per slot, so no two indexes share an object, and every
     * slot is set before the return.
     */
    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] temp = new Skeleton[4];
        Skeleton skeleton;

        // Frame 0 has rest position (0, 0.7) and both knee segments at 3.141593. Limb O's first
        // and third angles are the negatives of limb P's. Frame 2 repeats it exactly.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.817109000f, 3.141593000f, -2.356194000f);
        skeleton.limbN.setAngles(1.570796000f, 3.141593000f, 2.356194000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 0 ] = skeleton;
        // Frame 1 keeps the rest position but lowers knee L from 3.141593 to 2.844887 and bends
        // limbs M and N. Limbs O and P are unchanged from frame 0 and stay so in all four frames.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(2.844887000f, 1.00000000f, null);
        skeleton.limbM.setAngles(5.218534000f, 4.206244000f, 2.600541000f);
        skeleton.limbN.setAngles(2.199115000f, 3.839724000f, 3.769911000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 1 ] = skeleton;
        // Frame 2 is a value-for-value copy of frame 0.
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(3.141593000f, 1.00000000f, null);
        skeleton.limbM.setAngles(4.817109000f, 3.141593000f, -2.356194000f);
        skeleton.limbN.setAngles(1.570796000f, 3.141593000f, 2.356194000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 2 ] = skeleton;
        skeleton = new Skeleton();
        skeleton.rotation = 0.000000000f;
        skeleton.restPosition = new PointF(0.00000000f, 0.70000000f);
        skeleton.kneeBoneK = new Segment(3.141593000f, 0.50000000f, null);
        skeleton.kneeBoneL = new Segment(2.844887000f, 1.00000000f, null);
        // Only limb M's first angle differs from frame 1: 4.502949 here against 5.218534 there, a
        // gap of 0.715585.
        skeleton.limbM.setAngles(4.502949000f, 4.206244000f, 2.600541000f);
        skeleton.limbN.setAngles(2.199115000f, 3.839724000f, 3.769911000f);
        skeleton.limbO.setAngles(-1.570796000f, 0.000000000f, -1.570796000f);
        skeleton.limbP.setAngles(1.570796000f, 0.000000000f, 1.570796000f);
        skeleton.limbM.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbN.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbO.setLengths(0.5f, 0.4f, 0.2f);
        skeleton.limbP.setLengths(0.5f, 0.4f, 0.2f);

        temp[ 3 ] = skeleton;

        // No hold or easing data is written before returning.
        return temp;
    }
}
