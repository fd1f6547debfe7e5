/*
 * Defines a fixed four-pose keyframe set for a SpiderAnimation: the constructor only forwards its
 * path to the superclass, and createSkeletons builds the poses and returns them in index order.
 * All four poses keep rotation 0, rest position (0, 0.7), a kneeBoneL of angle 3.141593 and length
 * 1.0, and limb lengths 0.5, 0.4 and 0.2, so only kneeBoneK's angle and the limb angles vary.
 * Poses 0 and 2 hold identical values, so poses 1 and 3 are each reached from the same stance.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ArmSwingPoses extends SpiderAnimation
{
    ArmSwingPoses(String path)
    {
        super(path);
    }

    @Override
    protected Skeleton[] createSkeletons()
    {
        // The array length must equal the number of poses filled below; a larger length would
        // return null slots.
        Skeleton [] poses = new Skeleton[4];

        // pose #0

        poses[0] = new Skeleton();
        // limbM to limbP are used without being assigned, so a new Skeleton must already hold
        // them.
        poses[0].rotation = (float)0;
        poses[0].restPosition = new PointF(0, (float)0.7);

        // kneeBoneK keeps length 0.3 in all four poses; its angle is 3.351032 in poses 0, 2 and 3
        // and 2.932153 in pose 1.
        poses[0].kneeBoneK = new Segment(3.351032f, 0.3f, null);
        poses[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        // Angles go to setAngles exactly as written, with no wrapping or range check in this
        // method.
        poses[0].limbM.setAngles(0.279253f, 6.126106f, 5.131268f);
        poses[0].limbN.setAngles(1.832596f, 2.303835f, 2.356194f);
        poses[0].limbO.setAngles(4.677483f, 0.733038f, 4.869469f);
        poses[0].limbP.setAngles(1.797689f, 1.099557f, 1.570796f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #1

        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF(0, (float)0.7);

        poses[1].kneeBoneK = new Segment(2.932153f, 0.3f, null);
        poses[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        poses[1].limbM.setAngles(4.45059f, 4.258604f, 5.131268f);
        poses[1].limbN.setAngles(6.091199f, 6.283185f, 1.099557f);
        poses[1].limbO.setAngles(1.570796f, 5.288348f, 1.169371f);
        poses[1].limbP.setAngles(4.45059f, 5.253441f, 4.660029f);
        poses[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #2

        poses[2] = new Skeleton();
        // Pose 2 repeats pose 0 value for value but uses fresh Skeleton, Segment and PointF
        // objects, so editing one pose does not alter the other.
        poses[2].rotation = (float)0;
        poses[2].restPosition = new PointF(0, (float)0.7);

        poses[2].kneeBoneK = new Segment(3.351032f, 0.3f, null);
        poses[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        poses[2].limbM.setAngles(0.279253f, 6.126106f, 5.131268f);
        poses[2].limbN.setAngles(1.832596f, 2.303835f, 2.356194f);
        poses[2].limbO.setAngles(4.677483f, 0.733038f, 4.869469f);
        poses[2].limbP.setAngles(1.797689f, 1.099557f, 1.570796f);
        poses[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #3

        poses[3] = new Skeleton();
        poses[3].rotation = (float)0;
        poses[3].restPosition = new PointF(0, (float)0.7);

        poses[3].kneeBoneK = new Segment(3.351032f, 0.3f, null);
        poses[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        // Pose 3 keeps limbO's last two angles and limbP's last angle from pose 0, while limbM and
        // limbN change in all three angles.
        poses[3].limbM.setAngles(4.415683f, 0.575959f, 4.660029f);
        poses[3].limbN.setAngles(0.785398f, 0.802851f, 1.256637f);
        poses[3].limbO.setAngles(0.645772f, 0.733038f, 4.869469f);
        poses[3].limbP.setAngles(5.707227f, 5.61996f, 1.570796f);
        poses[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

        return poses;
    }
}
