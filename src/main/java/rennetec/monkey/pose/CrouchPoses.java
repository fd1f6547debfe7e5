/*
 * Builds four keyframe poses for a SpiderAnimation whose constructor only forwards its path. The
 * poses alternate between two placements: poses 0 and 2 rest at (0, 0.7) with kneeBoneK angle
 * 3.787364 and kneeBoneL angle 3.106686, while poses 1 and 3 move x to 0.17 with angles 2.583087
 * and 3.001966. Poses 1 and 3 are identical, and all four use limb lengths 0.5, 0.4 and 0.2.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class CrouchPoses extends SpiderAnimation
{
    CrouchPoses(String path)
    {
        super(path);
    }

    @Override
    protected Skeleton[] createSkeletons()
    {
        // Four slots, one per pose below; none is left null.
        Skeleton [] poses = new Skeleton[4];

        // pose #0

        poses[0] = new Skeleton();
        poses[0].rotation = (float)0;
        poses[0].restPosition = new PointF(0, (float)0.7);

        // kneeBoneK has length 0.5 here, not the 0.3 of the arm-swing and short-hop sets;
        // kneeBoneL stays at 1.0.
        poses[0].kneeBoneK = new Segment(3.787364f, 0.5f, null);
        poses[0].kneeBoneL = new Segment(3.106686f, 1.0f, null);

        // Negative angles such as -1.570796 sit beside values up to 6.283185; this method passes
        // both unchanged and does no range handling.
        poses[0].limbM.setAngles(-1.570796f, 3.926991f, -2.356194f);
        poses[0].limbN.setAngles(1.361357f, 6.283185f, 2.356194f);
        poses[0].limbO.setAngles(-1.570796f, 0.436332f, -1.570796f);
        poses[0].limbP.setAngles(1.570796f, 0.366519f, 1.570796f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #1

        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF((float)0.17, (float)0.7);

        poses[1].kneeBoneK = new Segment(2.583087f, 0.5f, null);
        poses[1].kneeBoneL = new Segment(3.001966f, 1.0f, null);

        poses[1].limbM.setAngles(5.67232f, 1.099557f, 1.954769f);
        poses[1].limbN.setAngles(0.645772f, 4.572762f, 4.45059f);
        poses[1].limbO.setAngles(-1.570796f, 6.038839f, -1.570796f);
        poses[1].limbP.setAngles(1.413717f, 5.8294f, 1.570796f);
        poses[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #2

        poses[2] = new Skeleton();
        // Pose 2 shares pose 0's placement and knee segments; limbM and limbN change in all three
        // angles, while limbO and limbP keep their first two angles and change only the third.
        poses[2].rotation = (float)0;
        poses[2].restPosition = new PointF(0, (float)0.7);

        poses[2].kneeBoneK = new Segment(3.787364f, 0.5f, null);
        poses[2].kneeBoneL = new Segment(3.106686f, 1.0f, null);

        poses[2].limbM.setAngles(3.612832f, 2.775074f, 3.263766f);
        poses[2].limbN.setAngles(2.321288f, 3.036873f, 2.984513f);
        poses[2].limbO.setAngles(-1.570796f, 0.436332f, 4.782202f);
        poses[2].limbP.setAngles(1.570796f, 0.366519f, 1.466077f);
        poses[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #3

        poses[3] = new Skeleton();
        // Pose 3 copies pose 1 value for value, built from separate objects.
        poses[3].rotation = (float)0;
        poses[3].restPosition = new PointF((float)0.17, (float)0.7);

        poses[3].kneeBoneK = new Segment(2.583087f, 0.5f, null);
        poses[3].kneeBoneL = new Segment(3.001966f, 1.0f, null);

        poses[3].limbM.setAngles(5.67232f, 1.099557f, 1.954769f);
        poses[3].limbN.setAngles(0.645772f, 4.572762f, 4.45059f);
        poses[3].limbO.setAngles(-1.570796f, 6.038839f, -1.570796f);
        poses[3].limbP.setAngles(1.413717f, 5.8294f, 1.570796f);
        poses[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

        return poses;
    }
}
