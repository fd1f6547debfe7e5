/*
 * Supplies a SpiderAnimation with four fixed skeleton poses, all resting at (0, .7) with rotation
 * 0. The constructor forwards the shader string to the superclass. createSkeletons returns a newly
 * built four-element array of Skeletons configured from literal knee, limb and colour values.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourPartPoseE extends SpiderAnimation {
    FourPartPoseE(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] skeletons = new Skeleton[4];
        // Limb fields are called on without assignment, so each new Skeleton must arrive with its
        // arm and leg objects already created.
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7f);
        skeletons[0].kneeBoneK = new Segment(4.34587f, .5f, null);
        // Skeleton 0 is the only pose here whose kneeBoneL first argument differs from 3.141593;
        // its value 3.351032 reappears as kneeBoneK of skeleton 1.
        skeletons[0].kneeBoneL = new Segment(3.351032f, 1, null);
        // These arm values are the same as skeleton 1 of FourPartPoseA.
        skeletons[0].leftArm.setAngles(4.712389f, 3.141593f, 3.926991f);
        skeletons[0].rightArm.setAngles(1.570796f, 3.141593f, 2.356194f);
        skeletons[0].leftLeg.setAngles(5.602507f, 0, 4.712389f);
        skeletons[0].rightLeg.setAngles(2.321288f, 0.488692f, 1.570796f);
        skeletons[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7f);
        skeletons[1].kneeBoneK = new Segment(3.351032f, .5f, null);
        skeletons[1].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[1].leftArm.setAngles(1.675516f, 3.141593f, 2.164208f);
        // Skeletons 1 and 2 both start the right arm with 5.288348 and end the left arm with
        // 2.164208.
        skeletons[1].rightArm.setAngles(5.288348f, 3.141593f, 2.356194f);
        skeletons[1].leftLeg.setAngles(2.199115f, 0, 0.541052f);
        skeletons[1].rightLeg.setAngles(5.5676f, 5.916666f, 5.602507f);
        skeletons[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .7f);
        skeletons[2].kneeBoneK = new Segment(2.635447f, .5f, null);
        skeletons[2].kneeBoneL = new Segment(3.141593f, 1, null);
        // Skeletons 2 and 3 share the left arm's first value and the left leg's first and third
        // values; their remaining limb values and kneeBoneK differ.
        skeletons[2].leftArm.setAngles(0.802851f, 3.455752f, 2.164208f);
        skeletons[2].rightArm.setAngles(5.288348f, 4.572762f, 5.201081f);
        skeletons[2].leftLeg.setAngles(4.206244f, 6.091199f, 4.869469f);
        skeletons[2].rightLeg.setAngles(2.303835f, 5.88176f, 0.366519f);
        skeletons[2].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, .7f);
        skeletons[3].kneeBoneK = new Segment(2.408554f, .5f, null);
        skeletons[3].kneeBoneL = new Segment(3.141593f, 1, null);
        skeletons[3].leftArm.setAngles(0.802851f, 1.099557f, 2.251475f);
        skeletons[3].rightArm.setAngles(4.502949f, 3.735005f, 3.577925f);
        skeletons[3].leftLeg.setAngles(4.206244f, 5.044002f, 4.869469f);
        skeletons[3].rightLeg.setAngles(6.073746f, 0.314159f, 5.410521f);
        skeletons[3].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        // The array is returned without being stored in a field, so each call hands over a
        // separate set of poses.
        return skeletons;
    }
}
