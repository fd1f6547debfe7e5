/*
 * Supplies a SpiderAnimation with four fixed skeleton poses. The constructor forwards the shader
 * string to the superclass. createSkeletons returns a four-element array of new Skeletons set up
 * from literal rest points, knee Segments, limb values and one limb colour. Skeletons 0 and 1 rest
 * at y = .7 and skeletons 2 and 3 at y = .55, and no other pose class in this package mixes the
 * two heights.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FourPartPoseG extends SpiderAnimation {
    FourPartPoseG(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        // Every index from 0 to 3 is assigned below, so the returned array contains no null slot.
        Skeleton[] skeletons = new Skeleton[4];
        skeletons[0] = new Skeleton();
        skeletons[0].rotation = 0;
        skeletons[0].restPosition = new PointF(0, .7f);
        skeletons[0].kneeBoneK = new Segment(3.141593f, .5f, null);
        skeletons[0].kneeBoneL = new Segment(3.141593f, 1, null);
        // In skeletons 0 and 1 the arms end on -2.356194 and 2.356194 and the left leg on
        // -1.570796, so those third values stay fixed while the first two change.
        skeletons[0].leftArm.setAngles(6.283185f, 3.281219f, -2.356194f);
        skeletons[0].rightArm.setAngles(1.53589f, 3.089233f, 2.356194f);
        skeletons[0].leftLeg.setAngles(0.750492f, 6.283185f, -1.570796f);
        skeletons[0].rightLeg.setAngles(0.383972f, 5.148721f, 1.466077f);
        skeletons[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1] = new Skeleton();
        skeletons[1].rotation = 0;
        skeletons[1].restPosition = new PointF(0, .7f);
        skeletons[1].kneeBoneK = new Segment(3.351032f, .5f, null);
        skeletons[1].kneeBoneL = new Segment(3.926991f, 1, null);
        skeletons[1].leftArm.setAngles(5.497787f, 5.078908f, -2.356194f);
        skeletons[1].rightArm.setAngles(1.047198f, 1.797689f, 2.356194f);
        skeletons[1].leftLeg.setAngles(4.625123f, 5.934119f, -1.570796f);
        // The right leg here uses 0.488692 for both its first and middle values.
        skeletons[1].rightLeg.setAngles(0.488692f, 0.488692f, 1.570796f);
        skeletons[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2] = new Skeleton();
        skeletons[2].rotation = 0;
        skeletons[2].restPosition = new PointF(0, .55f);
        skeletons[2].kneeBoneK = new Segment(2.513274f, .5f, null);
        // The kneeBoneK value above, 2.513274, matches skeleton 0 of FourPartPoseC, and the left
        // leg below matches skeleton 2 of that class.
        skeletons[2].kneeBoneL = new Segment(1.954769f, 1, null);
        skeletons[2].leftArm.setAngles(3.036873f, 2.635447f, 4.45059f);
        skeletons[2].rightArm.setAngles(2.844887f, 4.834562f, 4.974188f);
        skeletons[2].leftLeg.setAngles(4.101524f, 0.261799f, 4.677483f);
        skeletons[2].rightLeg.setAngles(4.886922f, 1.466077f, 1.518436f);
        skeletons[2].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[2].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3] = new Skeleton();
        skeletons[3].rotation = 0;
        skeletons[3].restPosition = new PointF(0, .55f);
        skeletons[3].kneeBoneK = new Segment(4.031711f, .5f, null);
        skeletons[3].kneeBoneL = new Segment(3.455752f, 1, null);
        // Both arms and the right leg of this pose repeat skeleton 3 of FourPartPoseC value for
        // value.
        skeletons[3].leftArm.setAngles(0.593412f, 0.890118f, 1.64061f);
        skeletons[3].rightArm.setAngles(3.839724f, 3.106686f, 4.363323f);
        skeletons[3].leftLeg.setAngles(5.77704f, 6.283185f, 4.625123f);
        skeletons[3].rightLeg.setAngles(6.143559f, 1.850049f, 1.204277f);
        skeletons[3].leftArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightArm.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        skeletons[3].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        return skeletons;
    }
}
