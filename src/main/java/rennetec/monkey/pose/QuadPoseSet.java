/*
 * Overrides createSkeletons with four hard-coded poses. Each pose sets the same Skeleton fields
 * that LimbRenderer reads from an actor's chain: rotation, restPosition, kneeBoneK and the angle
 * triples of limbs M, N, O and P. kneeBoneL is left as the Skeleton constructor sets it, and
 * drawBase still reads its length and angle.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

// QuadPoseSet — animation with 4 poses.
class QuadPoseSet extends SpiderAnimation {

    QuadPoseSet(String name) { super(name); }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] spiders = new Skeleton[4];

        // Poses 0 and 2 share restPosition, kneeBoneK and the angles of limbs O and P, so only M
        // and N differ between them.
        spiders[0] = new Skeleton();
        spiders[0].rotation = 0;
        spiders[0].restPosition = new PointF(0.0f, 0.7f);
        spiders[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        spiders[0].limbM.setAngles(4.712389f, 3.141593f, 3.926991f);
        spiders[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
        spiders[0].limbO.setAngles(4.712389f, 0.0f, 4.712389f);
        spiders[0].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        // All four limbs in all four poses use the same stiffness triple, so only the angles and
        // positions change from pose to pose.
        spiders[0].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[0].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[0].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[0].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        spiders[1] = new Skeleton();
        spiders[1].rotation = 0;
        // Poses 1 and 3 move the rest position sideways, by 0.24 and -0.28, and tilt kneeBoneK to
        // either side of the pose 0 value.
        spiders[1].restPosition = new PointF(0.24f, 0.7f);
        spiders[1].kneeBoneK = new Segment(2.687807f, 0.5f, null);
        spiders[1].limbM.setAngles(5.393067f, 3.787364f, 4.625123f);
        spiders[1].limbN.setAngles(0.994838f, 3.316126f, 1.483530f);
        spiders[1].limbO.setAngles(4.886922f, 5.707227f, 4.712389f);
        spiders[1].limbP.setAngles(1.431170f, 5.829400f, 1.570796f);
        spiders[1].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[1].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[1].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[1].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        spiders[2] = new Skeleton();
        spiders[2].rotation = 0;
        spiders[2].restPosition = new PointF(0.0f, 0.7f);
        spiders[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
        spiders[2].limbM.setAngles(4.782202f, 4.153883f, 4.817109f);
        spiders[2].limbN.setAngles(1.413717f, 1.850049f, 1.361357f);
        spiders[2].limbO.setAngles(4.712389f, 0.0f, 4.712389f);
        spiders[2].limbP.setAngles(1.570796f, 0.0f, 1.570796f);
        spiders[2].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[2].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[2].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[2].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        spiders[3] = new Skeleton();
        spiders[3].rotation = 0;
        spiders[3].restPosition = new PointF(-0.28f, 0.7f);
        spiders[3].kneeBoneK = new Segment(3.665191f, 0.5f, null);
        spiders[3].limbM.setAngles(5.201081f, 3.368485f, 4.625123f);
        spiders[3].limbN.setAngles(1.204277f, 2.146755f, 1.483530f);
        spiders[3].limbO.setAngles(4.869469f, 0.593412f, 4.712389f);
        spiders[3].limbP.setAngles(1.431170f, 0.593412f, 1.570796f);
        spiders[3].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[3].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[3].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[3].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        return spiders;
    }
}
