/*
 * Supplies a SpiderAnimation with four fixed skeleton poses. The constructor forwards the shader
 * string to the superclass. createSkeletons builds a four-slot array in which each Skeleton gets a
 * rest position, two knee Segments, three values per limb and one shared limb colour, all taken
 * from literals. Every slot is filled before the array is returned, so it holds no null entries.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourPartPoseA extends SpiderAnimation {
    FourPartPoseA(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];
        // leftArm, rightArm, leftLeg and rightLeg are used without being assigned here, so the
        // Skeleton constructor must create them; otherwise the setAngles calls throw
        // NullPointerException.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7f);
        // In every pose the Segment's second argument stays .5 for kneeBoneK and 1 for kneeBoneL,
        // and the third is null; only the first argument changes between skeletons.
        skeletons[0].kneeBoneK = new Segment(3.141593f, .5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[0].leftArm.setAngles(-1.570796f, 3.141593f, -2.356194f);
        skeletons[0].rightArm.setAngles(1.570796f, 3.141593f, 2.356194f);
        // These leg values are identical to the first pose of FourPartPoseF.
        skeletons[0].leftLeg.setAngles(-1.570796f, 0, -1.570796f);
        skeletons[0].rightLeg.setAngles(1.570796f, 0, 1.570796f);
        // All sixteen setColor calls in this method pass the same three components, so a colour
        // change must be made in each of them.
        skeletons[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7f);
        skeletons[1].kneeBoneK = new Segment(3.141593f, .5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1, null);
        // Both arm calls here match skeleton 0 of FourPartPoseE value for value.
        skeletons[1].leftArm.setAngles(4.712389f, 3.141593f, 3.926991f);
        skeletons[1].rightArm.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[1].leftLeg.setAngles(5.305801f, 0, 4.712389f);
        skeletons[1].rightLeg.setAngles(0.907571f, 0, 1.570796f);
        skeletons[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(.13f, .7f);
        skeletons[2].kneeBoneK = new Segment(3.822271f, .5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[2].leftArm.setAngles(1.204277f, 1.692969f, 2.617994f);
        skeletons[2].rightArm.setAngles(1.780236f, 2.199115f, 1.27409f);
        skeletons[2].leftLeg.setAngles(4.34587f, 0, 4.712389f);
        skeletons[2].rightLeg.setAngles(0.907571f, 5.916666f, 1.570796f);
        skeletons[2].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        // Skeleton 3 is the only pose here with a negative rest x and a non-zero middle value on
        // both legs.
        skeletons[3].restPosition = new PointF(-.05f, .7f);
        skeletons[3].kneeBoneK = new Segment(2.617994f, .5f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[3].leftArm.setAngles(5.148721f, 3.979351f, 4.625123f);
        skeletons[3].rightArm.setAngles(0.959931f, 2.775074f, 3.403392f);
        skeletons[3].leftLeg.setAngles(5.305801f, 0.593412f, 4.712389f);
        skeletons[3].rightLeg.setAngles(1.884956f, 0.541052f, 2.007129f);
        skeletons[3].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        return skeletons;
    }
}
