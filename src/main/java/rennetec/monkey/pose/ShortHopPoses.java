/*
 * Builds a two-pose keyframe set for a SpiderAnimation whose constructor only forwards its path.
 * The two poses carry the same values as poses 0 and 1 of the arm-swing set, but are written out
 * separately, so editing one file's numbers leaves the other unchanged.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ShortHopPoses extends SpiderAnimation
{
    ShortHopPoses(String path)
    {
        super(path);
    }

    @Override
    protected Skeleton[] createSkeletons()
    {
        // Two slots, matching the two poses filled below.
        Skeleton [] poses = new Skeleton[2];

        // Pose 0
        poses[0] = new Skeleton();

        poses[0].rotation = (float)0;
        poses[0].restPosition = new PointF(0, (float)0.7);

        poses[0].kneeBoneK = new Segment(3.351032f, 0.3f, null);
        poses[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        poses[0].limbM.setAngles(0.279253f, 6.126106f, 5.131268f);
        poses[0].limbN.setAngles(1.832596f, 2.303835f, 2.356194f);
        poses[0].limbO.setAngles(4.677483f, 0.733038f, 4.869469f);
        poses[0].limbP.setAngles(1.797689f, 1.099557f, 1.570796f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);


        // Pose 1
        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF(0, (float)0.7);

        // Against pose 0, only kneeBoneK's angle (3.351032 to 2.932153) and the limb angles
        // change; rest position, kneeBoneL and lengths stay.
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

        return poses;
    }
}
