/*
 * Supplies a SpiderAnimation with two fixed skeleton poses resting at (0, .55). The constructor
 * forwards the shader string to the superclass, and createSkeletons returns a two-element array of
 * new Skeletons built from literal knee, limb and colour values.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class TwoPartPoseD extends SpiderAnimation {

    TwoPartPoseD(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] beats = new Skeleton[2];
        beats[0] = new Skeleton();
        beats[0].rotation = 0;
        beats[0].restPosition = new PointF(0, .55f);
        beats[0].kneeBoneK = new Segment(2.792527f, .5f, null);
        beats[0].kneeBoneL = new Segment(3.525565f, 1, null);
        // These arm values repeat skeleton 0 of FourPartPoseC exactly.
        beats[0].leftArm.setAngles(1.797689f, 1.989675f, 1.745329f);
        beats[0].rightArm.setAngles(2.024582f, 1.797689f, 1.570796f);
        // Every leg in both beats has a middle value of 0.
        beats[0].leftLeg.setAngles(5.201081f, 0, 5.934119f);
        beats[0].rightLeg.setAngles(1.954769f, 0, 1.570796f);
        beats[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        beats[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        beats[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        beats[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        beats[1] = new Skeleton();
        beats[1].rotation = 0;
        beats[1].restPosition = new PointF(0, .55f);
        // Beat 1's kneeBoneK reuses 3.525565, the kneeBoneL value of beat 0, while every non-zero
        // arm and leg value changes.
        beats[1].kneeBoneK = new Segment(3.525565f, .5f, null);
        beats[1].kneeBoneL = new Segment(3.001966f, 1, null);
        beats[1].leftArm.setAngles(4.625123f, 4.39823f, 4.153883f);
        beats[1].rightArm.setAngles(4.415683f, 4.468043f, 4.625123f);
        beats[1].leftLeg.setAngles(4.066617f, 0, 4.153883f);
        beats[1].rightLeg.setAngles(0.750492f, 0, 0.488692f);
        beats[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        beats[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        beats[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        beats[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        return beats;
    }
}
