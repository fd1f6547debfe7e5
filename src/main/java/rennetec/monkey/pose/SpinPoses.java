/*
 * Builds four keyframe poses for a SpiderAnimation whose constructor only forwards its path, and
 * alone among these sets it also assigns holdFrames and easings, fields not declared in this class
 * and so inherited from SpiderAnimation. Both arrays are set inside createSkeletons rather than
 * the constructor, so these values are in place only after that method has run. Rest position
 * stays (0, 0.7) while the knee segments and limb angles vary.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class SpinPoses extends SpiderAnimation
{
    SpinPoses(String path)
    {
        super(path);
    }

    @Override
    protected Skeleton[] createSkeletons()
    {
        // Four slots, the same count as the holdFrames and easings entries set at the end.
        Skeleton [] poses = new Skeleton[4];

        // pose #0

        poses[0] = new Skeleton();
        poses[0].rotation = (float)0;
        poses[0].restPosition = new PointF(0, (float)0.7);

        // kneeBoneK alternates between 3.385939 in poses 0 and 2 and 3.543018 in poses 1 and 3,
        // while kneeBoneL takes a different angle in every pose.
        poses[0].kneeBoneK = new Segment(3.385939f, 0.5f, null);
        poses[0].kneeBoneL = new Segment(3.508112f, 1.0f, null);

        // limbM's third angle 5.358161 and limbN's third angle 2.356194 are the same in all four
        // poses.
        poses[0].limbM.setAngles(5.288348f, 0.628319f, 5.358161f);
        poses[0].limbN.setAngles(2.251475f, 2.75762f, 2.356194f);
        // limbO and limbP keep a middle angle of 0.0 in all four poses.
        poses[0].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        poses[0].limbP.setAngles(1.570796f, 0.0f, 2.024582f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #1

        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF(0, (float)0.7);

        poses[1].kneeBoneK = new Segment(3.543018f, 0.5f, null);
        poses[1].kneeBoneL = new Segment(3.420845f, 1.0f, null);

        poses[1].limbM.setAngles(5.201081f, 0.628319f, 5.358161f);
        poses[1].limbN.setAngles(2.164208f, 2.146755f, 2.356194f);
        poses[1].limbO.setAngles(4.572762f, 0.0f, -1.570796f);
        poses[1].limbP.setAngles(1.710423f, 0.0f, 1.570796f);
        poses[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #2

        poses[2] = new Skeleton();
        poses[2].rotation = (float)0;
        poses[2].restPosition = new PointF(0, (float)0.7);

        poses[2].kneeBoneK = new Segment(3.385939f, 0.5f, null);
        poses[2].kneeBoneL = new Segment(3.403392f, 1.0f, null);

        poses[2].limbM.setAngles(5.078908f, 0.401426f, 5.358161f);
        poses[2].limbN.setAngles(2.426008f, 2.6529f, 2.356194f);
        poses[2].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        poses[2].limbP.setAngles(1.570796f, 0.0f, 2.146755f);
        poses[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #3

        poses[3] = new Skeleton();
        poses[3].rotation = (float)0;
        poses[3].restPosition = new PointF(0, (float)0.7);

        // Pose 3 repeats pose 1's limbM and limbN angles and kneeBoneK, differing in kneeBoneL
        // (3.560472) and in the first angles of limbO and limbP.
        poses[3].kneeBoneK = new Segment(3.543018f, 0.5f, null);
        poses[3].kneeBoneL = new Segment(3.560472f, 1.0f, null);

        poses[3].limbM.setAngles(5.201081f, 0.628319f, 5.358161f);
        poses[3].limbN.setAngles(2.164208f, 2.146755f, 2.356194f);
        poses[3].limbO.setAngles(4.555309f, 0.0f, -1.570796f);
        poses[3].limbP.setAngles(1.762783f, 0.0f, 1.570796f);
        poses[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // Both arrays hold four entries, one for each pose in the array returned below.
        holdFrames = new int[]{4, 4, 4, 4};
        easings = new float[]{0.0f,0.0f,0.0f,0.0f};

        return poses;
    }
}
