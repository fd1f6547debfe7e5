/*
 * Builds the four skeleton poses of a climbing action for SpiderAnimation by filling each slot of
 * a fixed-size array field by field and then returning it. Each pose sets a rotation, a rest
 * position, two knee segments, and three angles plus three lengths for each of limbM, limbN, limbO
 * and limbP. Unlike CrouchAnimation and SitAnimation, this method assigns no holdFrames or
 * easings, so it leaves those inherited fields as they are.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class ClimbAnimation extends SpiderAnimation {
  ClimbAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    // The length 4 fixes the pose count. Every slot from 0 to 3 is filled below, and any slot left
    // unfilled would be returned as null.
    Skeleton[] spiderSkeletons = new Skeleton[4];

    // This first pose matches FallAnimation's first pose value for value, including limbM's
    // negative third angle. Editing one without the other makes the two actions start from
    // different poses.
    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0;
    spiderSkeletons[0].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(4.625123f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(4.066617f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(4.869469f, 4.729842f, -2.356194f);
    spiderSkeletons[0].limbN.setAngles(1.483530f, 4.747295f, 4.921828f);
    spiderSkeletons[0].limbO.setAngles(1.570796f, 1.483530f, 2.583087f);
    spiderSkeletons[0].limbP.setAngles(1.710423f, 1.343904f, 2.635447f);
    spiderSkeletons[0].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // kneeBoneL drops from 4.066617 to 3.403392 here and keeps that value in the next pose.
    // limbN's second and third angles stay at 4.747295 and 4.921828, as in pose 0.
    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(4.310963f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.403392f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(5.393067f, 4.729842f, 4.747295f);
    spiderSkeletons[1].limbN.setAngles(0.855211f, 4.747295f, 4.921828f);
    spiderSkeletons[1].limbO.setAngles(1.954769f, 0.907571f, 1.623156f);
    spiderSkeletons[1].limbP.setAngles(1.535890f, 1.500983f, 2.338741f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // limbO repeats pose 1's angles exactly, and limbP's angles here carry over unchanged into
    // pose 3.
    spiderSkeletons[2] = new Skeleton();
    spiderSkeletons[2].rotation = 0f;
    spiderSkeletons[2].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[2].kneeBoneK = new Segment(3.752458f, 0.5f, null);
    spiderSkeletons[2].kneeBoneL = new Segment(3.403392f, 1.0f, null);
    spiderSkeletons[2].limbM.setAngles(5.689774f, 5.393067f, 4.782202f);
    spiderSkeletons[2].limbN.setAngles(0.855211f, 5.742133f, 4.921828f);
    spiderSkeletons[2].limbO.setAngles(1.954769f, 0.907571f, 1.623156f);
    spiderSkeletons[2].limbP.setAngles(2.234021f, 0.383972f, 1.605703f);
    spiderSkeletons[2].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[2].limbP.setLengths(0.5f, 0.4f, 0.2f);

    // This last pose is repeated value for value as ReachAnimation's first pose, so the two stay
    // identical only if both are edited together.
    spiderSkeletons[3] = new Skeleton();
    spiderSkeletons[3].rotation = 0;
    spiderSkeletons[3].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[3].kneeBoneK = new Segment(3.141593f, 0.5f, null);
    spiderSkeletons[3].kneeBoneL = new Segment(3.036873f, 1.0f, null);
    spiderSkeletons[3].limbM.setAngles(5.358161f, 1.466077f, 2.426008f);
    spiderSkeletons[3].limbN.setAngles(1.134464f, 5.794493f, 5.532694f);
    spiderSkeletons[3].limbO.setAngles(1.954769f, 0.907571f, 1.623156f);
    spiderSkeletons[3].limbP.setAngles(2.234021f, 0.383972f, 1.605703f);
    spiderSkeletons[3].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[3].limbP.setLengths(0.5f, 0.4f, 0.2f);

    return spiderSkeletons;
  }
}
