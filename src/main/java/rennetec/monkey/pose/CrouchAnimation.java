/*
 * Builds four crouching poses for SpiderAnimation and, in the same call, assigns the inherited
 * holdFrames and easings arrays with one entry per pose. Across the four poses, both knee
 * segments, all of limbN and limbM's first angle stay the same. Only limbM's second and third
 * angles, limbO and limbP vary. Because holdFrames and easings are set inside createSkeletons,
 * they are reassigned each time this method runs.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class CrouchAnimation extends SpiderAnimation {
  CrouchAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    // This length of 4 must match the lengths of holdFrames and easings below, so adding a pose
    // means growing all three arrays.
    Skeleton[] spiderSkeletons = new Skeleton[4];

    // Both knee segments use 3.141593 in every pose of this file, and limbN keeps 1.570796,
    // 3.141593, 2.356194 throughout. These limbN values are the same ones SitAnimation uses.
    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0;
    spiderSkeletons[0].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(5.270895f, 1.500983f, 1.727876f);
    spiderSkeletons[0].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
    spiderSkeletons[0].limbO.setAngles(1.099557f, 5.410521f, 1.361357f);
    spiderSkeletons[0].limbP.setAngles(1.623156f, 5.375614f, 0.645772f);
    spiderSkeletons[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // limbM's second and third angles rise from 1.500983 and 1.727876 in pose 0 to 3.682645 and
    // 3.001966 here, then to 4.956735 and 4.852015 in pose 2. They fall to 1.099557 and 0.733038
    // in pose 3.
    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(5.270895f, 3.682645f, 3.001966f);
    spiderSkeletons[1].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
    spiderSkeletons[1].limbO.setAngles(1.483530f, 5.532694f, 1.361357f);
    spiderSkeletons[1].limbP.setAngles(1.343904f, 5.323254f, 0.942478f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    spiderSkeletons[2] = new Skeleton();
    spiderSkeletons[2].rotation = 0;
    spiderSkeletons[2].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[2].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[2].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[2].limbM.setAngles(5.270895f, 4.956735f, 4.852015f);
    spiderSkeletons[2].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
    spiderSkeletons[2].limbO.setAngles(1.884956f, 5.602507f, 0.959931f);
    spiderSkeletons[2].limbP.setAngles(1.082104f, 5.235988f, 1.186824f);
    spiderSkeletons[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

    spiderSkeletons[3] = new Skeleton();
    spiderSkeletons[3].rotation = 0;
    spiderSkeletons[3].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[3].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[3].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[3].limbM.setAngles(5.270895f, 1.099557f, 0.733038f);
    spiderSkeletons[3].limbN.setAngles(1.570796f, 3.141593f, 2.356194f);
    spiderSkeletons[3].limbO.setAngles(1.553343f, 5.480334f, 0.750492f);
    spiderSkeletons[3].limbP.setAngles(1.535890f, 5.550147f, 1.186824f);
    spiderSkeletons[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // Each of the four poses gets a hold count of 4. The array is rebuilt on every call, replacing
    // whatever the inherited field held before.
    holdFrames = new int[4];
    holdFrames[0] = 4;
    holdFrames[1] = 4;
    holdFrames[2] = 4;
    holdFrames[3] = 4;

    // All easings are 0.0f, and the indexes line up with spiderSkeletons, one entry per pose.
    easings = new float[4];
    easings[0] = 0.0f;
    easings[1] = 0.0f;
    easings[2] = 0.0f;
    easings[3] = 0.0f;

    return spiderSkeletons;
  }
}
