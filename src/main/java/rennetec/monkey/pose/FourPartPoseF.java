/*
 * Supplies a SpiderAnimation with four fixed skeleton poses. The constructor hands the shader
 * string to the superclass. createSkeletons fills a four-element array with new Skeletons whose
 * rest point, knee Segments, limb values and shared limb colour all come from literals.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourPartPoseF extends SpiderAnimation {
    FourPartPoseF(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Indices 0 to 3 must each be assigned below; any index left unset would be returned as
        // null.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7f);
        // Skeletons 0 and 2 both use 3.141593 as the first argument of each knee Segment, while
        // skeletons 1 and 3 change both knees.
        skeletons[0].kneeBoneK = new Segment(3.141593f, .5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[0].leftArm.setAngles(5.305801f, 1.32645f, 1.745329f);
        skeletons[0].rightArm.setAngles(0.942478f, 4.939282f, 4.625123f);
        // These leg values are identical to the first pose of FourPartPoseA.
        skeletons[0].leftLeg.setAngles(-1.570796f, 0, -1.570796f);
        skeletons[0].rightLeg.setAngles(1.570796f, 0, 1.570796f);
        skeletons[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7f);
        skeletons[1].kneeBoneK = new Segment(2.897247f, .5f, null);
        skeletons[1].kneeBoneL = new Segment(2.687807f, 1, null);
        // Both arms in skeleton 1 have a middle value of 0, unlike every other arm in this class.
        skeletons[1].leftArm.setAngles(0.959931f, 0, 0.314159f);
        skeletons[1].rightArm.setAngles(5.550147f, 0, 5.864306f);
        // The legs of skeletons 1 and 2 differ only in their first values; the middle and third
        // values of each leg are shared.
        skeletons[1].leftLeg.setAngles(4.625123f, 6.248279f, 4.712389f);
        skeletons[1].rightLeg.setAngles(1.675516f, 0.10472f, 1.64061f);
        skeletons[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .7f);
        skeletons[2].kneeBoneK = new Segment(3.141593f, .5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[2].leftArm.setAngles(4.18879f, 3.665191f, 3.403392f);
        skeletons[2].rightArm.setAngles(1.884956f, 2.687807f, 2.879793f);
        skeletons[2].leftLeg.setAngles(5.305801f, 6.248279f, 4.712389f);
        skeletons[2].rightLeg.setAngles(0.942478f, 0.10472f, 1.64061f);
        skeletons[2].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        // Skeleton 3 is the only pose here with a non-zero rest x, at -.35, and both its arms
        // start with the same value 2.740167.
        skeletons[3].restPosition = new PointF(-.35f, .7f);
        skeletons[3].kneeBoneK = new Segment(4.153883f, .5f, null);
        skeletons[3].kneeBoneL = new Segment(4.468043f, 1, null);
        skeletons[3].leftArm.setAngles(2.740167f, 3.193953f, 3.211406f);
        skeletons[3].rightArm.setAngles(2.740167f, 3.455752f, 2.879793f);
        skeletons[3].leftLeg.setAngles(5.026548f, 0.942478f, 4.712389f);
        skeletons[3].rightLeg.setAngles(1.43117f, 0.802851f, 2.007129f);
        skeletons[3].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        return skeletons;
    }
}
