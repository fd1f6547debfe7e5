/*
 * Builds three keyframe poses for a SpiderAnimation whose constructor only forwards its path.
 * Unlike the other sets here, it assigns only kneeBoneK and never kneeBoneL, so kneeBoneL keeps
 * whatever a new Skeleton starts with.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class RollPoses extends SpiderAnimation
{
    RollPoses(String path)
    {
        super(path);
    }

    @Override
    protected Skeleton[] createSkeletons()
    {
        // Three slots, one per pose below; this set has fewer poses than most others here.
        Skeleton [] poses = new Skeleton[3];

        // pose #0

        poses[0] = new Skeleton();
        poses[0].rotation = (float)0;
        poses[0].restPosition = new PointF(0, (float)0.7);

        // kneeBoneK is 3.455752 in poses 0 and 1 and 2.879793 in pose 2, with length 0.5
        // throughout.
        poses[0].kneeBoneK = new Segment(3.455752f, 0.5f, null);
        poses[0].limbM.setAngles(5.078908f, 5.462881f, 4.921828f);
        poses[0].limbN.setAngles(1.27409f, 0.680678f, 1.204277f);
        // limbO's third angle is 4.712389 in poses 0 and 1 and 4.939282 in pose 2.
        poses[0].limbO.setAngles(4.415683f, 0.017453f, 4.712389f);
        poses[0].limbP.setAngles(1.850049f, 6.143559f, 1.570796f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #1

        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF(0, (float)0.7);

        poses[1].kneeBoneK = new Segment(3.455752f, 0.5f, null);
        // limbM's last two angles set here, 4.782202 and 4.572762, carry into pose 2 unchanged;
        // only its first angle moves there.
        poses[1].limbM.setAngles(4.764749f, 4.782202f, 4.572762f);
        poses[1].limbN.setAngles(1.43117f, 1.32645f, 2.199115f);
        poses[1].limbO.setAngles(4.677483f, 5.654867f, 4.712389f);
        poses[1].limbP.setAngles(2.059489f, 1.117011f, 2.146755f);
        poses[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #2

        poses[2] = new Skeleton();
        poses[2].rotation = (float)0;
        poses[2].restPosition = new PointF(0, (float)0.7);

        poses[2].kneeBoneK = new Segment(2.879793f, 0.5f, null);
        poses[2].limbM.setAngles(4.660029f, 4.782202f, 4.572762f);
        poses[2].limbN.setAngles(1.047198f, 1.675516f, 1.937315f);
        poses[2].limbO.setAngles(4.34587f, 0.122173f, 4.939282f);
        poses[2].limbP.setAngles(1.37881f, 0.575959f, 1.58825f);
        poses[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

        return poses;
    }
}
