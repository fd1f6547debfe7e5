/*
 * Builds a two-pose falling action for SpiderAnimation. The first pose repeats ClimbAnimation's
 * first pose exactly, and the second shifts every knee and limb angle away from it. No holdFrames
 * or easings are assigned here.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class FallAnimation extends SpiderAnimation {
  FallAnimation(String actionName) {
    super(actionName);
  }

  @Override
    protected Skeleton[] createSkeletons() {
    Skeleton[] spiderSkeletons = new Skeleton[2];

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

    // The knee segments, limbO and limbP move by about 0.1 or less from pose 0. limbN's first two
    // angles shift further, and limbM's third angle goes from -2.356194 to 3.804818.
    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[1].kneeBoneK = new Segment(4.729842f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(4.153883f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(4.852015f, 4.817109f, 3.804818f);
    spiderSkeletons[1].limbN.setAngles(1.884956f, 5.323254f, 4.799655f);
    spiderSkeletons[1].limbO.setAngles(1.605703f, 1.378810f, 2.635447f);
    spiderSkeletons[1].limbP.setAngles(1.762783f, 1.239184f, 2.548181f);
    spiderSkeletons[1].limbM.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    return spiderSkeletons;
  }
}
