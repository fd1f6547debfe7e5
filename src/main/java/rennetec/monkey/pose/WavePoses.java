/*
 * Builds four keyframe poses for a SpiderAnimation whose constructor only forwards its path. limbM
 * and limbN hold the same three angles in all four poses, so only limbO, limbP, the knee segments
 * and the rest x change. Rest x runs -0.08, 0.12, 0.08, -0.12 with y fixed at 0.7, so poses 0 and
 * 3 sit on the negative side of x = 0 and poses 1 and 2 on the positive side.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class WavePoses extends SpiderAnimation
{
    WavePoses(String path)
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
        // This is the only set here with a negative rest x.
        poses[0].restPosition = new PointF((float)-0.08, (float)0.7);

        // kneeBoneK is 2.897247, 3.543018, 3.543018 and 2.792527 across poses 0 to 3, so only
        // poses 1 and 2 share it; kneeBoneL differs in every pose.
        poses[0].kneeBoneK = new Segment(2.897247f, 0.5f, null);
        poses[0].kneeBoneL = new Segment(3.420845f, 1.0f, null);

        poses[0].limbM.setAngles(4.031711f, 2.076942f, 3.001966f);
        poses[0].limbN.setAngles(2.321288f, 4.171337f, 3.455752f);
        // The third angles of limbO and limbP stay -1.570796 and 1.570796 in all four poses; only
        // their first two angles change.
        poses[0].limbO.setAngles(4.485496f, 0.244346f, -1.570796f);
        poses[0].limbP.setAngles(1.727876f, 0.017453f, 1.570796f);
        poses[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #1

        poses[1] = new Skeleton();
        poses[1].rotation = (float)0;
        poses[1].restPosition = new PointF((float)0.12, (float)0.7);

        poses[1].kneeBoneK = new Segment(3.543018f, 0.5f, null);
        poses[1].kneeBoneL = new Segment(3.036873f, 1.0f, null);

        poses[1].limbM.setAngles(4.031711f, 2.076942f, 3.001966f);
        poses[1].limbN.setAngles(2.321288f, 4.171337f, 3.455752f);
        poses[1].limbO.setAngles(4.572762f, 5.969026f, -1.570796f);
        poses[1].limbP.setAngles(1.675516f, 5.88176f, 1.570796f);
        poses[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #2

        poses[2] = new Skeleton();
        poses[2].rotation = (float)0;
        poses[2].restPosition = new PointF((float)0.08, (float)0.7);

        poses[2].kneeBoneK = new Segment(3.543018f, 0.5f, null);
        poses[2].kneeBoneL = new Segment(3.525565f, 1.0f, null);

        poses[2].limbM.setAngles(4.031711f, 2.076942f, 3.001966f);
        poses[2].limbN.setAngles(2.321288f, 4.171337f, 3.455752f);
        poses[2].limbO.setAngles(5.166174f, 6.021386f, -1.570796f);
        poses[2].limbP.setAngles(1.204277f, 6.126106f, 1.570796f);
        poses[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

        // pose #3

        poses[3] = new Skeleton();
        poses[3].rotation = (float)0;
        poses[3].restPosition = new PointF((float)-0.12, (float)0.7);

        poses[3].kneeBoneK = new Segment(2.792527f, 0.5f, null);
        poses[3].kneeBoneL = new Segment(3.01942f, 1.0f, null);

        poses[3].limbM.setAngles(4.031711f, 2.076942f, 3.001966f);
        poses[3].limbN.setAngles(2.321288f, 4.171337f, 3.455752f);
        poses[3].limbO.setAngles(4.869469f, 0.366519f, -1.570796f);
        poses[3].limbP.setAngles(1.500983f, 0.383972f, 1.570796f);
        poses[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
        poses[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

        return poses;
    }
}
