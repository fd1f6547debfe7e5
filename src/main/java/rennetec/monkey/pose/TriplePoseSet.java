/*
 * Overrides createSkeletons with three hard-coded poses. Unlike QuadPoseSet, each pose also sets
 * kneeBoneL, the segment whose length sizes the body in drawBase. All three keep restPosition (0,
 * 0.7) and the same kneeBoneL, so they differ only in kneeBoneK and the limb angles.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

// TriplePoseSet — animation with 3 poses.
class TriplePoseSet extends SpiderAnimation {

    TriplePoseSet(String name) { super(name); }

    @Override
    protected Skeleton[] createSkeletons() {
        Skeleton[] spiders = new Skeleton[3];

        spiders[0] = new Skeleton();
        spiders[0].rotation = 0;
        spiders[0].restPosition = new PointF(0.0f, 0.7f);
        spiders[0].kneeBoneK = new Segment(3.839724f, 0.5f, null);
        spiders[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        spiders[0].limbM.setAngles(5.288348f, 5.201081f, 4.485496f);
        spiders[0].limbN.setAngles(5.358161f, 5.305801f, 4.834562f);
        // limbO's outer angles are negative here but lie near positive values in the other poses.
        // Because computeJoints only feeds them to sin and cos, values a full turn apart place the
        // joints identically.
        spiders[0].limbO.setAngles(-1.570796f, 0.0f, -1.570796f);
        spiders[0].limbP.setAngles(1.623156f, 0.0f, 1.570796f);
        // The stiffness triple matches QuadPoseSet's and is the same for every limb in every pose.
        spiders[0].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[0].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[0].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[0].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        spiders[1] = new Skeleton();
        spiders[1].rotation = 0;
        spiders[1].restPosition = new PointF(0.0f, 0.7f);
        spiders[1].kneeBoneK = new Segment(3.263766f, 0.5f, null);
        spiders[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        spiders[1].limbM.setAngles(5.235988f, 5.340707f, 4.572762f);
        spiders[1].limbN.setAngles(5.480334f, 5.270895f, 4.607669f);
        spiders[1].limbO.setAngles(4.677483f, 5.654867f, 4.712389f);
        spiders[1].limbP.setAngles(2.059489f, 1.117011f, 2.146755f);
        spiders[1].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[1].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[1].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[1].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        spiders[2] = new Skeleton();
        spiders[2].rotation = 0;
        spiders[2].restPosition = new PointF(0.0f, 0.7f);
        spiders[2].kneeBoneK = new Segment(2.879793f, 0.5f, null);
        spiders[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
        spiders[2].limbM.setAngles(5.305801f, 5.201081f, 5.235988f);
        spiders[2].limbN.setAngles(5.532694f, 5.078908f, 5.061455f);
        spiders[2].limbO.setAngles(4.34587f, 0.122173f, 4.939282f);
        spiders[2].limbP.setAngles(1.378810f, 0.575959f, 1.588250f);
        spiders[2].limbM.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[2].limbN.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[2].limbO.setStiffness(0.5f, 0.4f, 0.2f);
        spiders[2].limbP.setStiffness(0.5f, 0.4f, 0.2f);

        return spiders;
    }
}
