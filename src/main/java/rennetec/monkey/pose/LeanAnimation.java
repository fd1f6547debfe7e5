/*
 * Builds two leaning poses for SpiderAnimation that swap their limb angles. limbM and limbO take
 * first angles near 5.7 in the first pose and below 0.9 in the second, while limbN and limbP go
 * the opposite way. limbM's first length is set to 0.54 here, rather than the 0.5 used by the
 * other limbs. No holdFrames or easings are assigned.
 */
package rennetec.monkey.pose;

import android.graphics.PointF;

class LeanAnimation extends SpiderAnimation {
  LeanAnimation(String actionName) {
    super(actionName);
  }


  @Override
    protected Skeleton[] createSkeletons() {
    Skeleton[] spiderSkeletons = new Skeleton[2];

    spiderSkeletons[0] = new Skeleton();
    spiderSkeletons[0].rotation = 0;
    spiderSkeletons[0].restPosition = new PointF(0.0f, 0.7f);
    spiderSkeletons[0].kneeBoneK = new Segment(1.692969f, 0.5f, null);
    spiderSkeletons[0].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[0].limbM.setAngles(5.707227f, 5.707227f, 1.483530f);
    spiderSkeletons[0].limbN.setAngles(0.750492f, 0.017453f, 1.518436f);
    spiderSkeletons[0].limbO.setAngles(5.707227f, 5.567600f, 1.570796f);
    spiderSkeletons[0].limbP.setAngles(0.645772f, 0.279253f, 1.570796f);
    // limbM's first length is 0.54 in both poses, while every other limb keeps 0.5.
    spiderSkeletons[0].limbM.setLengths(0.54f, 0.4f, 0.2f);
    spiderSkeletons[0].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[0].limbP.setLengths(0.5f, 0.4f, 0.2f);

    spiderSkeletons[1] = new Skeleton();
    spiderSkeletons[1].rotation = 0;
    spiderSkeletons[1].restPosition = new PointF(0.0f, 0.7f);
    // Of the two knee segments, only kneeBoneK changes between the poses, from 1.692969 to
    // 1.553343. kneeBoneL stays at 3.141593.
    spiderSkeletons[1].kneeBoneK = new Segment(1.553343f, 0.5f, null);
    spiderSkeletons[1].kneeBoneL = new Segment(3.141593f, 1.0f, null);
    spiderSkeletons[1].limbM.setAngles(0.890118f, 0.000000f, 1.483530f);
    spiderSkeletons[1].limbN.setAngles(5.567600f, 5.619960f, 1.256637f);
    spiderSkeletons[1].limbO.setAngles(0.785398f, 0.000000f, 1.483530f);
    spiderSkeletons[1].limbP.setAngles(5.777040f, 5.497787f, 1.570796f);
    spiderSkeletons[1].limbM.setLengths(0.54f, 0.4f, 0.2f);
    spiderSkeletons[1].limbN.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbO.setLengths(0.5f, 0.4f, 0.2f);
    spiderSkeletons[1].limbP.setLengths(0.5f, 0.4f, 0.2f);

    return spiderSkeletons;
  }
}
