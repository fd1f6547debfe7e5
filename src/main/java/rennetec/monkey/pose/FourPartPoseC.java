/*
 * Supplies a SpiderAnimation with four fixed skeleton poses, all resting at (0, .55). The
 * constructor passes the shader string to the superclass. createSkeletons fills each slot of a
 * four-element array with a new Skeleton whose knee Segments, limb values and limb colour are
 * literals. No slot is left null when the array is returned.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourPartPoseC extends SpiderAnimation {
    FourPartPoseC(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // The array length must stay equal to the number of slots filled below; an index past 3
        // would throw ArrayIndexOutOfBoundsException, and a skipped index would be returned as
        // null.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .55f);
        skeletons[0].kneeBoneK = new Segment(2.513274f, .5f, null);
        skeletons[0].kneeBoneL = new Segment(3.281219f, 1, null);
        // These two arm calls repeat the first beat of TwoPartPoseD exactly.
        skeletons[0].leftArm.setAngles(1.797689f, 1.989675f, 1.745329f);
        skeletons[0].rightArm.setAngles(2.024582f, 1.797689f, 1.570796f);
        skeletons[0].leftLeg.setAngles(1.623156f, 0.383972f, 0.907571f);
        skeletons[0].rightLeg.setAngles(1.151917f, 5.497787f, 1.570796f);
        skeletons[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .55f);
        skeletons[1].kneeBoneK = new Segment(3.106686f, .5f, null);
        // Skeletons 1 and 2 share the kneeBoneL value 2.984513; the other two poses use different
        // values.
        skeletons[1].kneeBoneL = new Segment(2.984513f, 1, null);
        skeletons[1].leftArm.setAngles(4.39823f, 3.368485f, 3.996804f);
        skeletons[1].rightArm.setAngles(0.942478f, 2.827433f, 3.700098f);
        skeletons[1].leftLeg.setAngles(5.5676f, 0.750492f, 5.026548f);
        // The right legs of skeletons 1 and 2 both carry a middle value of 6.283185.
        skeletons[1].rightLeg.setAngles(2.321288f, 6.283185f, 2.356194f);
        skeletons[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .55f);
        skeletons[2].kneeBoneK = new Segment(3.735005f, .5f, null);
        skeletons[2].kneeBoneL = new Segment(2.984513f, 1, null);
        skeletons[2].leftArm.setAngles(4.782202f, 4.834562f, 4.45059f);
        skeletons[2].rightArm.setAngles(4.607669f, 4.834562f, 4.974188f);
        // This left leg is identical to skeleton 2 of FourPartPoseG.
        skeletons[2].leftLeg.setAngles(4.101524f, 0.261799f, 4.677483f);
        skeletons[2].rightLeg.setAngles(4.13643f, 6.283185f, 4.572762f);
        skeletons[2].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, .55f);
        skeletons[3].kneeBoneK = new Segment(2.460914f, .5f, null);
        skeletons[3].kneeBoneL = new Segment(2.617994f, 1, null);
        // Both arms and the right leg of skeleton 3 repeat skeleton 3 of FourPartPoseG; only the
        // left leg and knee Segments differ.
        skeletons[3].leftArm.setAngles(0.593412f, 0.890118f, 1.64061f);
        skeletons[3].rightArm.setAngles(3.839724f, 3.106686f, 4.363323f);
        skeletons[3].leftLeg.setAngles(4.258604f, 5.358161f, 4.625123f);
        skeletons[3].rightLeg.setAngles(6.143559f, 1.850049f, 1.204277f);
        skeletons[3].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        return skeletons;
    }
}
