/*
 * Builds four keyframe poses for a SpiderAnimation whose constructor only forwards its path.
 * Rotation, rest position (0, 0.7) and both knee segments are the same in all four poses, so only
 * the limb angles move, and lengths stay 0.5, 0.4 and 0.2 throughout. Poses 1 and 3 differ only in
 * the first angle of limbM and of limbN.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class LungePoses extends SpiderAnimation
{
    LungePoses(String path)
    {
        super(path);
    }

    @Override
    protected Skeleton[] createSkeletons()
    {
        // Four slots, matching the four poses filled below.
        Skeleton [] poses = new Skeleton[4];

        // pose #0

        poses[0] = new Skeleton();
        poses[0].rotation = (float)0;
        poses[0].restPosition = new PointF(0, (float)0.7);

        // Both knee segments take angle 3.141593 in all four poses, differing only in length, 0.5
        // against 1.0.
        poses[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        poses[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        poses[0].limbM.setAngles(5.550147f, 1.27409f, 2.094395f);
        poses[0].limbN.setAngles(0.942478f, 4.799655f, 3.333579f);
        // limbO and limbP keep a middle angle of 0.0 in all four poses; in poses 1 and 3 their
        // first angles are -1.570796 and 1.570796, while poses 0 and 2 use other values.
        poses[0].limbO.setAngles(4.921828f, 0.0f, -1.570796f);
        poses[0].limbP.setAngles(1.396263f, 0.0f, 1.570796f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #1

        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF(0, (float)0.7);

        poses[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        poses[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        poses[1].limbM.setAngles(5.270895f, 1.396263f, 2.094395f);
        poses[1].limbN.setAngles(1.047198f, 4.049164f, 3.333579f);
        poses[1].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        poses[1].limbP.setAngles(1.570796f, 0.0f, 2.216568f);
        poses[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #2

        poses[2] = new Skeleton();
        poses[2].rotation = (float)0;
        poses[2].restPosition = new PointF(0, (float)0.7);

        poses[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        poses[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        // Pose 2 alone gives limbM a third angle of 1.710423 and limbN one of 2.146755; the other
        // poses hold 2.094395 and 3.333579.
        poses[2].limbM.setAngles(5.305801f, 1.53589f, 1.710423f);
        poses[2].limbN.setAngles(1.32645f, 1.605703f, 2.146755f);
        poses[2].limbO.setAngles(4.991642f, 0.0f, -1.570796f);
        poses[2].limbP.setAngles(1.32645f, 0.0f, 1.570796f);
        poses[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #3

        poses[3] = new Skeleton();
        poses[3].rotation = (float)0;
        poses[3].restPosition = new PointF(0, (float)0.7);

        poses[3].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        poses[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);

        // Against pose 1, only limbM's first angle (5.270895 to 5.305801) and limbN's first angle
        // (1.047198 to 1.32645) change.
        poses[3].limbM.setAngles(5.305801f, 1.396263f, 2.094395f);
        poses[3].limbN.setAngles(1.32645f, 4.049164f, 3.333579f);
        poses[3].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        poses[3].limbP.setAngles(1.570796f, 0.0f, 2.216568f);
        poses[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

        return poses;
    }
}
