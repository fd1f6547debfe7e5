/*
 * Supplies a SpiderAnimation with two fixed skeleton poses. The constructor forwards the shader
 * string to the superclass, and createSkeletons returns a two-element array of new Skeletons
 * configured from literals.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class TwoPartPoseB extends SpiderAnimation {
    TwoPartPoseB(String shader) {
        super(shader);
    }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] poses = new Skeleton[2];
        poses[0] = new Skeleton();
        poses[0].rotation = 0;
        poses[0].restPosition = new PointF(0, .7f);
        poses[0].kneeBoneK = new Segment(3.141593f, .5f, null);
        poses[0].kneeBoneL = new Segment(3.141593f, 1, null);
        // The arm values, knee Segments, rest point and rotation are identical in both poses, so
        // only the leg values change between them.
        poses[0].leftArm.setAngles(5.305801f, 0.907571f, 1.832596f);
        poses[0].rightArm.setAngles(1.012291f, 5.358161f, 4.974188f);
        poses[0].leftLeg.setAngles(5.288348f, 1.256637f, 5.410521f);
        poses[0].rightLeg.setAngles(1.797689f, 1.413717f, 2.216568f);
        // Both poses give every limb the same colour components.
        poses[0].leftArm.setColor(0.5f, 0.4f, 0.2f);
        poses[0].rightArm.setColor(0.5f, 0.4f, 0.2f);
        poses[0].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        poses[0].rightLeg.setColor(0.5f, 0.4f, 0.2f);
        poses[1] = new Skeleton();
        poses[1].rotation = 0;
        poses[1].restPosition = new PointF(0, .7f);
        poses[1].kneeBoneK = new Segment(3.141593f, .5f, null);
        poses[1].kneeBoneL = new Segment(3.141593f, 1, null);
        poses[1].leftArm.setAngles(5.305801f, 0.907571f, 1.832596f);
        poses[1].rightArm.setAngles(1.012291f, 5.358161f, 4.974188f);
        // Both legs here differ from pose 0 in all three of their values.
        poses[1].leftLeg.setAngles(4.625123f, 4.677483f, 3.577925f);
        poses[1].rightLeg.setAngles(1.064651f, 5.288348f, 1.22173f);
        poses[1].leftArm.setColor(0.5f, 0.4f, 0.2f);
        poses[1].rightArm.setColor(0.5f, 0.4f, 0.2f);
        poses[1].leftLeg.setColor(0.5f, 0.4f, 0.2f);
        poses[1].rightLeg.setColor(0.5f, 0.4f, 0.2f);

        return poses;
    }
}
